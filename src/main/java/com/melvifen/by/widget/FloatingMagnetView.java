/*
 * Shows a draggable floating panel for a two-sided PK contest, or, when built through the
 * protected constructor, any given layout that acts as a magnet ball. Touches follow one path: the
 * down event records the view and finger positions, movement past the touch slop drags the view
 * within the screen, and release either animates the view to a side edge through scrollToEdge or
 * is treated as a tap. In PK mode the panel switches between a big and a small layout.
 * setStartRoomPkBean fills both layouts, builds the top-gift rows and restarts a countdown whose
 * finish reports endRoomPK(1). The touch methods and animations share the start positions,
 * moveX/moveY, the measured view size and the cached screen metrics.
 */
package com.melvifen.by.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.RoomPkGiftBossBean;
import com.p.component_data.bean.StartRoomPkBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.RoomPKListAdapter;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.widget.floatball.MagnetViewListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FloatingMagnetView extends FrameLayout implements View.OnClickListener{

    private Context context;
    RecyclerView mRecyclerView;
    private RoomPKListAdapter adapter;
    /**
     * Merged boss rows for both sides, rebuilt on each setStartRoomPkBean; the adapter is given at
     * most the first three.
     */
    private List<RoomPkGiftBossBean> list = new ArrayList<>();
    /**
     * At most one countdown runs: setStartRoomPkBean cancels the old one before starting a new
     * one, and cleanView cancels it.
     */
    private CountDownTimer timer;


    TextView timeTv, smallTimeTv, endPKTv, smallTv, themeTv;
    ShapeImageView bigPkAHeadIv,bigPkBHeadIv, smallPkAHeadIv, smallPkBHeadIv;
    TextView bigPkANameTv, bigPkBNameTv, smallPkAScoreTv, smallPkBScoreTv;
    TextView bigPkAScoreTv, bigPkBScoreTv, bigTv;
    RelativeLayout bigViewRl;
    RelativeLayout smallViewRl;
    CustomProgressBar mCustomProgressBar;
    ShapeImageView bigPkABossHeadIv, bigPkBBossHeadIv;
    ShapeImageView smallPkABossHeadIv, smallPkBBossHeadIv;
    RelativeLayout bigContentRl;
    ProgressBar progressBar, bigProgressBar, smallProgressBar;
    private ImageView bigLineIv, smallLineIv;

    /**
     * startX/startY hold the view position and startRawX/startRawY the finger's screen position at
     * the down event; moveX is the x that edge snaps start from, and moveY is the last dragged y.
     */
    private float startX,startY,startRawX,startRawY,moveX,moveY;
    /**
     * Set once the finger passes the touch slop and reset only on a new down event, so it
     * separates a drag from a tap for the whole gesture.
     */
    private boolean isMove = false;
    /**
     * Mirrors whether the big panel is visible; only showBigPk writes it.
     */
    private boolean isBig = true;
    /**
     * Time of the last down event, used by the PK touch path to spot releases within 100 ms.
     */
    private long lastTime = 0;
    /**
     * paddingLeft stays 0 here; a left snap adds it and a right snap subtracts it. viewWidth and
     * viewHeight come from onMeasure and are 0 until the first measure.
     */
    int paddingLeft = 0,viewWidth,viewHeight;
    boolean showSmallView;
    /**
     * Cached screen metrics used by the drag bounds and edge snaps; the magnet path refreshes them
     * on every down event.
     */
    int screenHeight,screenWidth,statusBarHeight;
    /**
     * Last share of the bar given to side A, 0 to 100; the runnable posted by setGiftCount reads
     * it when it runs, not when it is posted.
     */
    private int progress;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout is attached to this view, so initView must come after it: findViewById only
        // searches children that already exist.
        XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.float_view_layout, this, true);
        initView();

        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);
        statusBarHeight = ScreenUtil.getStatusBarHeight(context);

        // Wrap-content params with a left margin of paddingLeft; the drag itself moves the view
        // with setX/setY, not with margins.
        setLayoutParams(getParams(context));
    }

    /**
     * A magnet view that shows layoutId instead of the PK panel: the floating balls of
     * mvvm.widget.floatball. Touches then drag it, snap it to the nearer side edge and go to the
     * MagnetViewListener.
     */
    protected FloatingMagnetView(Context context, int layoutId) {
        super(context);
        this.context = context;
        // initView is not run on this path, so the PK fields stay null and only the magnet methods
        // apply.
        customContent = true;
        LayoutInflater.from(context).inflate(layoutId, this, true);
        // The other constructors' metric reads are skipped here, so the bounds and snaps need this
        // call.
        updateSize();
    }

    private boolean customContent;
    private MagnetViewListener magnetViewListener;
    public final MoveAnimator mMoveAnimator = new MoveAnimator();

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    /**
     * Re-reads the screen metrics so the drag bounds and edge snaps use current values;
     * onMagnetTouchEvent calls it on every down event.
     */
    public void updateSize() {
        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);
        statusBarHeight = ScreenUtil.getStatusBarHeight(context);
    }

    /**
     * Start of a gesture: remembers where the view and the finger are.
     */
    public void changeOriginalTouchParams(MotionEvent event) {
        // touchStart has to run before any move, because touchMove measures every offset from the
        // values it stores.
        touchStart(event);
        lastTime = System.currentTimeMillis();
        isMove = false;
    }

    /**
     * Follows the finger once it has moved past the touch slop; smaller moves still count as a
     * click.
     */
    public void updateViewPosition(MotionEvent event) {
        // The slop is compared against the down point, not the previous move. With a slop of 8 px,
        // a finger 10 px to the right sets isMove, and it stays set until the next down event.
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (Math.abs(event.getRawX() - startRawX) > slop || Math.abs(event.getRawY() - startRawY) > slop) {
            isMove = true;
        }
        if (isMove) {
            touchMove(event);
        }
    }

    /**
     * Slides to the side edge nearer the view's centre.
     */
    public void moveToEdge() {
        // The view goes left when its centre is left of the screen's centre. With screenWidth 1080
        // and viewWidth 200, x 300 gives a centre of 400 < 540, so it goes left; x 700 gives 800,
        // so it goes right.
        moveX = getX();
        scrollToEdge(moveX, moveX + viewWidth / 2f < screenWidth / 2f);
    }

    public boolean isOnClickEvent() {
        return !isMove;
    }

    public void dealClickEvent() {
        if (magnetViewListener != null) {
            magnetViewListener.onClick(this);
        }
    }

    /**
     * Tells the listener that the view is being removed.
     */
    public void onRemove() {
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }

    /**
     * On a down event the running snap is stopped so it cannot overwrite setX during the new drag.
     * Up and cancel both snap to an edge, even after a tap, and then report a click if no move
     * happened. Returning true keeps the rest of the gesture coming to this view.
     */
    private boolean onMagnetTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                changeOriginalTouchParams(event);
                updateSize();
                mMoveAnimator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                if (magnetViewListener != null) {
                    magnetViewListener.onMove(this, event);
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a cancelled gesture that never moved still counts as a
            // click.
            case MotionEvent.ACTION_CANCEL:
                if (magnetViewListener != null) {
                    magnetViewListener.onCancel(this, event);
                }
                moveToEdge();
                if (isOnClickEvent()) {
                    dealClickEvent();
                }
                break;
        }
        return true;
    }

    /**
     * Stops the edge snap in progress, so a new drag does not fight it.
     */
    public class MoveAnimator {
        /**
         * Cancelling leaves the view wherever the animation had reached; before the first snap,
         * animator is null and nothing happens.
         */
        public void stop() {
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    /**
     * Looks up the views of both the big and the small layout; the recycler setup and the
     * listeners below depend on these fields being set.
     */
    private void initView() {
        endPKTv = findViewById(R.id.end_pk);
        smallTv = findViewById(R.id.small_tv);
        themeTv = findViewById(R.id.theme_tv);
        bigContentRl = findViewById(R.id.big_content_rl);
        bigPkAHeadIv = findViewById(R.id.big_pk_a_head_iv);
        bigPkBHeadIv = findViewById(R.id.big_pk_b_head_iv);
        bigPkANameTv = findViewById(R.id.big_pk_a_name_tv);
        bigPkBNameTv = findViewById(R.id.big_pk_b_name_tv);
        bigPkABossHeadIv = findViewById(R.id.big_pk_a_boss_head_iv);
        bigPkBBossHeadIv = findViewById(R.id.big_pk_b_boss_head_iv);

        smallPkAHeadIv = findViewById(R.id.small_a_head_img);
        smallPkBHeadIv = findViewById(R.id.small_b_head_img);
        smallPkABossHeadIv = findViewById(R.id.small_a_gift_top_iv);
        smallPkBBossHeadIv = findViewById(R.id.small_b_gift_top_iv);
        smallPkAScoreTv = findViewById(R.id.small_a_score_tv);
        smallPkBScoreTv = findViewById(R.id.small_b_score_tv);
        bigPkAScoreTv = findViewById(R.id.pk_a_gift_count_tv);
        bigPkBScoreTv = findViewById(R.id.pk_b_gift_count_tv);
        timeTv = findViewById(R.id.time_tv);
        smallTimeTv = findViewById(R.id.small_time_tv);
        bigViewRl = findViewById(R.id.bigViewRl);
        smallViewRl = findViewById(R.id.smallViewRl);

        smallTv = findViewById(R.id.small_tv);
        bigTv = findViewById(R.id.big_tv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mCustomProgressBar = (CustomProgressBar) findViewById(R.id.mCustomProgressBar);

        bigProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        smallProgressBar = (ProgressBar) findViewById(R.id.small_b_ProgressBar);
        bigLineIv = (ImageView) findViewById(R.id.line_iv);
        smallLineIv = (ImageView) findViewById(R.id.small_b_line_iv);

        initRecyclerView();
        setOnClickListener();
    }

    /**
     * The adapter is built on the list field itself; later updates hand it subList views of that
     * same list.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new RoomPKListAdapter(list);
        mRecyclerView.setAdapter(adapter);
        //获得图的background
        Drawable background = mRecyclerView.getBackground().mutate();
        //设置透明度
        background.setAlpha(60);
    }

    /**
     * Makes this view the click handler for the end, small and big buttons; onClick routes them by
     * id.
     */
    private void setOnClickListener() {
        endPKTv.setOnClickListener(this);
        smallTv.setOnClickListener(this);
        bigTv.setOnClickListener(this);
    }

    private LayoutParams getParams(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.FILL_VERTICAL;
        params.setMargins(paddingLeft, 0, 0, 0);
        return params;
    }

    /**
     * The measured size is cached because touchMove's bounds and scrollToEdge's right-edge target
     * both need it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Only logs the action; the default dispatch decides routing.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("MyViewGroupA", "dispatchTouchEvent_ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("MyViewGroupA", "dispatchTouchEvent_ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.i("MyViewGroupA", "dispatchTouchEvent_ACTION_UP");
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only logs; the default result is returned, so child buttons with listeners keep their own
     * taps.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("MyViewGroupA", "onInterceptTouchEvent_ACTION_DOWN");
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("MyViewGroupA", "onInterceptTouchEvent_ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                Log.i("MyViewGroupA", "onInterceptTouchEvent_ACTION_UP");
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    /**
     * Magnet views take the magnet path. In PK mode a release after a drag snaps the view, and a
     * release with no drag shows the big panel. The 100 ms check then expands a small panel after
     * a quick drag; after a tap isBig is already true, so it does nothing. Returning true keeps
     * the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customContent) {
            return onMagnetTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("MyViewGroupA", "onTouchEvent_ACTION_DOWN");
                //记录按下的位置
                touchStart(event);
                lastTime = System.currentTimeMillis();
                isMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("MyViewGroupA", "onTouchEvent_ACTION_MOVE");
                updateViewPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                Log.i("MyViewGroupA", "onTouchEvent_ACTION_UP");
                if (isMove) {
                    touchUp(event);
                    isMove = false;
                } else {
                    showBigPk(View.GONE, View.VISIBLE);
                }
                if (System.currentTimeMillis() - lastTime < 100 && !isBig) {
                    showBigPk(View.GONE, View.VISIBLE);
                }
                break;
        }
        return true;
    }
    /**按下时的处理*/
    private void touchStart(MotionEvent event) {
        //event.getRawX()是相对于整个手机屏幕的，getX()是相对于控件的
        //x,y 是相对于悬浮窗左上角的坐标,rawX,rawY 是相对手机左上角的坐标
        startX = getX();
        startY = getY();
        // Raw coordinates are screen-based, so the finger deltas stay correct while the view moves
        // under the finger. getX includes the translation that setX writes.
        startRawX = event.getRawX();
        startRawY = event.getRawY();
    }
    /**
     * 按住移动时的处理
     */
    private void touchMove(MotionEvent event) {
        // Each axis is the start position plus the finger delta: startX 100, raw down 300, raw now
        // 350 gives 150. An axis changes only if the whole view stays in bounds; otherwise it
        // keeps its last value, so the view stops short of the edge instead of being clamped to
        // it.
        float offsetX = startX + event.getRawX() - startRawX;
        if (offsetX + viewWidth <= screenWidth && offsetX > 0) {
            setX(offsetX);
        }
        // moveY is stored even when it is out of bounds; showBigPk later reads it.
        moveY = startY + event.getRawY() - startRawY;
        // The bottom limit leaves out the status bar height.
        if (moveY + viewHeight <= screenHeight - statusBarHeight && moveY > 0) {
            setY(moveY);
        }
    }
    /**抬起时的事件处理*/
    private void touchUp(MotionEvent event) {
        // moveX is taken from the finger, not from getX, so it can differ from where the bounds
        // checks left the view. The split is a quarter of the screen (integer division): at 1080
        // the threshold is 270, so 300 snaps right and 200 snaps left.
        moveX = startX + event.getRawX() - startRawX;
        Log.e("touchUp","moveX---"+moveX +"startX------"+startX+"event.getRawX()---"+event.getRawX()+"startRawX----"+startRawX);
        if(moveX > screenWidth/4){
            scrollToEdge(moveX,false);
        }else{
            scrollToEdge(moveX,true);
        }
    }
    /**
     * Shared between snaps: each scrollToEdge replaces it, and MoveAnimator.stop cancels only the
     * latest one.
     */
    ValueAnimator animator;
    /**
     * Animates 0 to 100 as a percent. Left: x = distance·(100−v)/100 + paddingLeft, from distance
     * down to paddingLeft, so 300 at v 50 gives 150. Right: from distance to screenWidth −
     * viewWidth − paddingLeft; with 1080 and 200, 300 at v 50 gives 300 + 580·0.5 = 590 and ends
     * at 880.
     */
    private void scrollToEdge(final float distance, final boolean isLeft) {
        animator = ObjectAnimator.ofFloat(0f, 100f);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                if (isLeft) {
                    float x = distance * (100 - value)/100 + paddingLeft;
                    Log.e("setX","setX---"+x);
                    setX(x);
                } else {
                    setX(distance + (screenWidth - distance-viewWidth)*value/100 - paddingLeft);
                }
            }
        });

        animator.setStartDelay(0);
        try {
            if(isLeft){
                // The duration scales with the distance, 700 ms for a full screen width:
                // 300/1080·700 truncates to 194 ms. setDuration rejects a negative value, which
                // happens when the view already lies past the target; the catch then uses 0.
                animator.setDuration((long) (( distance/screenWidth)*700));
            }else{
                animator.setDuration((long) (( (screenWidth - distance-viewWidth)/screenWidth)*700));
            }

        } catch (Exception e) {
            animator.setDuration(0);
        }
        // Accelerating, so the snap starts slowly and speeds up into the edge.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * small_tv and smallViewRl show the small panel, big_tv shows the big one, and end_pk reports
     * type 0. The paired enter/end calls wrap the handler, so each case breaks instead of
     * returning to keep them paired.
     */
    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, FloatingMagnetView.class);
        switch (v.getId()) {
            case R.id.small_tv:
            case R.id.smallViewRl:
                showBigPk(View.VISIBLE, View.GONE);
                break;
            case R.id.big_tv:
                showBigPk(View.GONE, View.VISIBLE);
                break;
            case R.id.end_pk:
                if (endRoomPKClickListener != null) {
                    endRoomPKClickListener.endRoomPK(0);
                }
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Showing the big panel snaps it left from moveX and lifts it if it would pass the usable
     * height. This uses bigViewRl's last measured height: screenHeight 2000, status bar 60, height
     * 600 and moveY 1500 give 2100 > 1940, so y becomes 1340. Showing the small panel does not
     * move the view.
     */
    private void showBigPk(int smallVisibility, int bigVisibility) {
        if (bigVisibility == View.VISIBLE) {
            isBig = true;
        } else {
            isBig = false;
        }
        smallViewRl.setVisibility(smallVisibility);
        bigViewRl.setVisibility(bigVisibility);
        if(bigVisibility == View.VISIBLE){
            scrollToEdge(moveX,true);

            if(moveY + bigViewRl.getMeasuredHeight()>screenHeight-statusBarHeight){
                setY(screenHeight-statusBarHeight-bigViewRl.getMeasuredHeight());
            }
        }
    }

    private EndRoomPKClickListener endRoomPKClickListener;

    public void setEndRoomPKClickListener(EndRoomPKClickListener endRoomPKClickListener) {
        this.endRoomPKClickListener = endRoomPKClickListener;
    }

    /**
     * onClick passes 0 and the countdown's onFinish passes 1.
     */
    public interface EndRoomPKClickListener {

        /**
         * @param type 0-主动结束，1-倒计时结束
         */
        void endRoomPK(int type);
    }

    /**
     * Expects at least two list entries with non-null boss lists: the first fills side A (x) and
     * the second side B (y), in both the big and the small layout.
     */
    public void setStartRoomPkBean(StartRoomPkBean.RoomPkBean roomPkBean) {
        if (roomPkBean == null) {
            return;
        }
        themeTv.setText(roomPkBean.getTheme());
        StartRoomPkBean.RoomPkBean.ListBean xBean = roomPkBean.getList().get(0);
        StartRoomPkBean.RoomPkBean.ListBean yBean = roomPkBean.getList().get(1);
        PicUtils.showHeadPic(context, bigPkAHeadIv, xBean.getHeadPortrait(), R.drawable.ranking_default_head);
        PicUtils.showHeadPic(context, smallPkAHeadIv, xBean.getHeadPortrait(), R.drawable.ranking_default_head);
        bigPkANameTv.setText(StringUtils.stringSub(xBean.getNickName(), 5));
        // The first boss avatar is shown on both panels. INVISIBLE keeps its space, so the layout
        // does not shift when a side has no boss.
        if(xBean.getBossList().size() >0){
            bigPkABossHeadIv.setVisibility(View.VISIBLE);
            smallPkABossHeadIv.setVisibility(View.VISIBLE);
            PicUtils.showHeadPic(context, bigPkABossHeadIv, xBean.getBossList().get(0).getHeadPortrait(), R.drawable.ranking_default_head);
            PicUtils.showHeadPic(context, smallPkABossHeadIv, xBean.getBossList().get(0).getHeadPortrait(), R.drawable.ranking_default_head);
        }else{
            bigPkABossHeadIv.setVisibility(View.INVISIBLE);
            smallPkABossHeadIv.setVisibility(View.INVISIBLE);
        }
        PicUtils.showHeadPic(context, bigPkBHeadIv, yBean.getHeadPortrait(), R.drawable.ranking_default_head);
        PicUtils.showHeadPic(context, smallPkBHeadIv, yBean.getHeadPortrait(), R.drawable.ranking_default_head);
        bigPkBNameTv.setText(StringUtils.stringSub(yBean.getNickName(), 5));
        if(yBean.getBossList().size() >0){
            bigPkBBossHeadIv.setVisibility(View.VISIBLE);
            smallPkBBossHeadIv.setVisibility(View.VISIBLE);
            PicUtils.showHeadPic(context, bigPkBBossHeadIv, yBean.getBossList().get(0).getHeadPortrait(), R.drawable.ranking_default_head);
            PicUtils.showHeadPic(context, smallPkBBossHeadIv, yBean.getBossList().get(0).getHeadPortrait(), R.drawable.ranking_default_head);
        }else{
            bigPkBBossHeadIv.setVisibility(View.INVISIBLE);
            smallPkBBossHeadIv.setVisibility(View.INVISIBLE);
        }
        mCustomProgressBar.setGiftCount(xBean.getScore(), yBean.getScore());
        setGiftCount(xBean.getScore(), yBean.getScore());
        smallPkAScoreTv.setText(String.valueOf(xBean.getScore()));
        smallPkBScoreTv.setText(String.valueOf(yBean.getScore()));
        // Rows pair the two boss lists by index, and the longer list sets the row count; equal
        // lengths take the first branch. With 3 A bosses and 1 B boss there are 3 rows, and only
        // row 0 has a B entry.
        list.clear();
        if (xBean.getBossList().size() >= yBean.getBossList().size()) {
            for (int i = 0; i < xBean.getBossList().size(); i++) {
                RoomPkGiftBossBean bean = new RoomPkGiftBossBean();
                bean.setxBossListBean(xBean.getBossList().get(i));
                if (yBean.getBossList().size() > i) {
                    bean.setyBossListBean(yBean.getBossList().get(i));
                }
                list.add(bean);
            }
        } else {
            for (int i = 0; i < yBean.getBossList().size(); i++) {
                RoomPkGiftBossBean bean = new RoomPkGiftBossBean();
                bean.setyBossListBean(yBean.getBossList().get(i));
                if (xBean.getBossList().size() > i) {
                    bean.setxBossListBean(xBean.getBossList().get(i));
                }
                list.add(bean);
            }
        }
        // Caps the shown rows at three: five rows show only the first three.
        if (list.size() > 3) {
            adapter.setNewData(list.subList(0, 3));
        }else{
            adapter.setNewData(list.subList(0, list.size()));
        }
        // The background matches the row count: 1, 2, or 3 and more (the display is capped at 3).
        // An empty list gets its own background.
        if (list.size() > 0) {
            switch (list.size()) {
                case 1:
                    bigContentRl.setBackgroundResource(R.drawable.icon_pk_1);
                    break;
                case 2:
                    bigContentRl.setBackgroundResource(R.drawable.icon_pk_2);
                    break;
                case 3:
                default:
                    bigContentRl.setBackgroundResource(R.drawable.icon_pk_3);
                    break;
            }
        } else {
            bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_s_bg);
        }
        // Cancelling first keeps one countdown ticking, so the null check below always passes.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            // The length is endTime minus now in milliseconds. An end time already past makes the
            // timer finish at once and report endRoomPK(1).
            timer = new CountDownTimer(roomPkBean.getEndTime() - new Date().getTime(), 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formatting in UTC makes the milliseconds read as a duration: 125000 shows
                    // "02:05". Hours are not shown, so minutes wrap at 60.
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    timeTv.setText(format.format(millisUntilFinished));
                    smallTimeTv.setText(format.format(millisUntilFinished));
                }
                @Override
                public void onFinish() {
                    if (endRoomPKClickListener != null) {
                        endRoomPKClickListener.endRoomPK(1);
                    }
                }
            };
            timer.start();
        }
    }

    /**
     * Restores the big panel at 100 dp from the top and snaps it left from the last moveX; the
     * small panel is made INVISIBLE, not GONE.
     */
    public void resetView(){
        smallViewRl.setVisibility(View.INVISIBLE);
        bigViewRl.setVisibility(View.VISIBLE);
        setY(ScreenUtil.getPxByDp(context, 100f));
        scrollToEdge(moveX,true);
    }

    /**
     * GONE also removes the button's space from the layout.
     */
    public void setCanCloseRoomPk(boolean canCloseRoomPk) {
        if (canCloseRoomPk) {
            endPKTv.setVisibility(View.VISIBLE);
        } else {
            endPKTv.setVisibility(GONE);
        }
    }

    public void setGiftTopThreeUser(List<String> headList) {
    }

    /**
     * progress is side A's share of the total: 30 vs 10 gives 75, and 10 vs 30 gives 100 − 75 =
     * 25. Equal scores, including 0 and 0, give 50 without dividing by zero. The int cast
     * truncates: 1 vs 2 gives 33.
     */
    public void setGiftCount(int x, int y) {
        smallPkAScoreTv.setText(String.valueOf(x));
        smallPkBScoreTv.setText(String.valueOf(y));

        bigPkAScoreTv.setText(String.valueOf(x));
        bigPkBScoreTv.setText(String.valueOf(y));
        double gift = x + y;
        if (x - y == 0) {
            progress = 50;
        }else if((x - y) > 0){
            progress = (int) ((x / gift) * 100);
        } else {
            progress = (int) (100 - (y / gift) * 100);
        }
        Log.e("progress","xCount----"+x+"yCount-----"+y+"progress====" + progress);

        smallProgressBar.setProgress(progress);
        bigProgressBar.setProgress(progress);
        // Posted so the bar and line widths are read after the pending layout pass. Each divider's
        // left margin is barWidth·progress/100 − lineWidth/2 + 5: with a width of 400, progress 75
        // and a 10 px line, that gives 300 − 5 + 5 = 300. Dividing by 100 or 2 always terminates,
        // so BigDecimal does not throw, and intValue truncates.
        smallProgressBar.post(() -> {
            int smallProgressBarWidth = smallProgressBar.getWidth();
            RelativeLayout.LayoutParams smallLayoutParams = (RelativeLayout.LayoutParams) smallLineIv.getLayoutParams();
            BigDecimal marginLeft = new BigDecimal(smallProgressBarWidth * progress);//计算leftMargin
            BigDecimal divide = new BigDecimal(smallLineIv.getWidth());//中间线view的宽度，下面除以2
            Log.e("progress","smallProgressBar----"+smallProgressBarWidth+"smallLineIv-----"+smallLineIv.getWidth());
            int leftOffset = 5;
            smallLayoutParams.setMargins(marginLeft.divide(new BigDecimal(100)).intValue() - divide.divide(new BigDecimal(2)).intValue()+leftOffset, 0, 0, 0);
            smallLineIv.setLayoutParams(smallLayoutParams);
            int bigProgressBarWidth = bigProgressBar.getWidth();
            RelativeLayout.LayoutParams bigreLayoutParams = (RelativeLayout.LayoutParams) bigLineIv.getLayoutParams();
            BigDecimal bigMarginLeft = new BigDecimal(bigProgressBarWidth * progress);//计算leftMargin
            BigDecimal bigDivide = new BigDecimal(bigLineIv.getWidth());//中间线view的宽度，下面除以2
            Log.e("progress","bigProgressBar----"+bigProgressBarWidth+"bigLineIv-----"+bigLineIv.getWidth());
            bigreLayoutParams.setMargins(bigMarginLeft.divide(new BigDecimal(100)).intValue() - bigDivide.divide(new BigDecimal(2)).intValue()+leftOffset, 0, 0, 0);
            bigLineIv.setLayoutParams(bigreLayoutParams);
        });
    }

    /**
     * Only the custom bar changes; the two ProgressBars and their divider lines keep the values
     * from setGiftCount.
     */
    public void setProgress(int value){
        mCustomProgressBar.setProgress(value);
    }

    /**
     * After cancelling, no further ticks arrive and onFinish never reports endRoomPK(1).
     */
    public void cleanView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setRemainingTime(long millisUntilFinished) {
    }
}
