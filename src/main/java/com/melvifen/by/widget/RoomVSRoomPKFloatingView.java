/*
 * A draggable floating panel for a room-versus-room PK, which switches between a big and a small
 * layout inside one FrameLayout. setStartRoomVsRoomPkBean fills both layouts from one bean:
 * covers, names, scores, a split progress bar with a marker line, a top-sender row and up to four
 * more ranking rows. It also restarts a CountDownTimer whose finish reports type 1 to
 * EndRoomPKClickListener, while the end button reports type 0. Touch handling moves the panel
 * within the screen and on release animates it to the left or right edge. cleanView cancels the
 * timer; otherwise it keeps ticking until the end time.
 */
package com.melvifen.by.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.RoomVSRoomPKListAdapter;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RoomVSRoomPKFloatingView extends FrameLayout implements View.OnClickListener {

    RelativeLayout bigContentRl;
    TextView endPKTv;
    ShapeImageView bigPkAHeadIv;
    ShapeImageView bigPkBHeadIv;
    ShapeImageView smallPkAHeadIv;
    ShapeImageView smallPkBHeadIv;
    TextView smallPkAScoreTv;
    TextView smallPkBScoreTv;
    TextView bigPkAScoreTv;
    TextView bigPkBScoreTv;
    RelativeLayout bigViewRl;
    RelativeLayout smallViewRl;
    TextView smallTv;
    TextView bigTv;
    ProgressBar progressBar;
    RecyclerView mRecyclerView;
    TextView tvPos;
    FrameLayout haveSendGiftFl;
    RelativeLayout haveSendGiftRl;
    CustomProgressBar mCustomProgressBar;
    boolean showSmallView;
    ProgressBar bigProgressBar;
    ProgressBar smallProgressBar;
    private EndRoomPKClickListener endRoomPKClickListener;
    private ImageView bigLineIv;
    private ImageView smallLineIv;
    /**
     * Share of the bar given to room A, from 0 to 100; setGiftCount writes it and its posted
     * Runnable reads it later to place the marker lines.
     */
    private int progress;
    private RoomVSRoomPKListAdapter adapter;
    /**
     * Holds only the ranking rows after the first entry, at most four; the same instance is handed
     * to the adapter, and its size picks the expanded background drawable.
     */
    private List<StartRoomVsRoomPkBean.RoomVsRoomPkBean.ListBean> list = new ArrayList<>();
    private CountDownTimer timer;
    TextView themeTv;
    TextView bigPkANameTv;
    TextView bigPkBNameTv;
    TextView smallTimeTv;
    TextView timeTv;
    TextView bigPkARoomIdTv;
    TextView bigPkBRoomIdTv;
    LinearLayout giftRankingLl;
    private CheckBox isShowMoreCk;
    private TextView nickNameTv;
    private ShapeImageView nickImgIv;
    private TextView sendGiftNameTv;
    private ShapeImageView sendGiftHeadIv;
    /**
     * Stays 0 until setRoomId runs; it decides the stroke colour of the top-sender row and is
     * forwarded to the adapter.
     */
    private int roomId;

    public RoomVSRoomPKFloatingView(@NonNull Context context) {
        this(context, null);
    }

    public RoomVSRoomPKFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context context;

    /**
     * Read once in the constructor and used as drag and snap bounds, so a later change in screen
     * size is not picked up.
     */
    int screenWidth;
    int screenHeight;
    int statusBarHeight;
    /**
     * Set by any ACTION_MOVE; on ACTION_UP it chooses between snapping to an edge and showing the
     * big layout, then resets.
     */
    private boolean isMove = false;
    /**
     * Only touchUp updates this field, because touchMove declares a local of the same name;
     * showBigPk and resetView reuse it as the start of their snap animation.
     */
    private float moveX;
    private float moveY;
    private boolean isBig = true;
    /**
     * Time of the last ACTION_DOWN, compared on ACTION_UP to detect a tap shorter than 100 ms.
     */
    private long lastTime = 0;
    ValueAnimator animator;
    /**
     * Cached in onMeasure; they are 0 until the first measure pass, so drags before layout are
     * bounded by the screen alone.
     */
    int viewWidth;
    int viewHeight;
    /**
     * Gap kept from the screen edge when snapping, also used as the left margin in getParams.
     */
    int paddingLeft = 0;

    public RoomVSRoomPKFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        if (!(from instanceof LayoutInflater)) {
            from.inflate(R.layout.room_vs_room_view_layout, this, true);
        } else {
            XMLParseInstrumentation.inflate(from, R.layout.room_vs_room_view_layout, this, true);
        }
        initView();

        // Screen metrics are read after inflation and initView, before the layout params that
        // frame the panel are set.
        screenWidth = ScreenUtil.getScreenWidth(context);
        screenHeight = ScreenUtil.getScreenHeight(context);
        statusBarHeight = ScreenUtil.getStatusBarHeight(context);
        setLayoutParams(getParams(context));
    }

    private void initView() {
        bigContentRl = findViewById(R.id.big_content_rl);
        endPKTv = findViewById(R.id.end_pk);
        smallTv = findViewById(R.id.small_tv);
        themeTv = findViewById(R.id.theme_tv);
        giftRankingLl = findViewById(R.id.gift_ranking_ll);
        // mutate() stops the alpha change from reaching other views that share the same background
        // drawable; alpha is on the 0 to 255 scale.
        themeTv.getBackground().mutate().setAlpha(12);
        giftRankingLl.getBackground().mutate().setAlpha(60);


        bigPkAHeadIv = findViewById(R.id.big_pk_a_head_iv);
        bigPkBHeadIv = findViewById(R.id.big_pk_b_head_iv);
        bigPkANameTv = findViewById(R.id.big_pk_a_name_tv);
        bigPkBNameTv = findViewById(R.id.big_pk_b_name_tv);
        bigPkARoomIdTv = findViewById(R.id.big_pk_a_room_id_tv);
        bigPkBRoomIdTv = findViewById(R.id.big_pk_b_room_id_tv);


        smallPkAHeadIv = findViewById(R.id.small_a_head_img);
        smallPkBHeadIv = findViewById(R.id.small_b_head_img);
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
        progressBar = findViewById(R.id.progressBar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        tvPos = findViewById(R.id.tv_pos);
        haveSendGiftFl = findViewById(R.id.have_send_gift_fl);
        haveSendGiftRl = findViewById(R.id.have_send_gift_rl);
        mCustomProgressBar = findViewById(R.id.mCustomProgressBar);
        // Uses the same id as progressBar, so bigProgressBar and progressBar refer to one view.
        bigProgressBar = findViewById(R.id.progressBar);
        smallProgressBar = findViewById(R.id.small_b_ProgressBar);
        bigLineIv = findViewById(R.id.line_iv);
        smallLineIv = findViewById(R.id.small_b_line_iv);
        isShowMoreCk = findViewById(R.id.is_show_more_send_gift_ck);
        nickNameTv = findViewById(R.id.nickName_tv);
        sendGiftNameTv = findViewById(R.id.send_gift_name_tv);
        nickImgIv = findViewById(R.id.head_img_iv);
        sendGiftHeadIv = findViewById(R.id.send_gift_head_iv);

        tvPos.getPaint().setFakeBoldText(true);

        tvPos.setTextColor(ContextCompat.getColor(context, R.color.c_fff672));

        // Both calls need the views found above, and the adapter must exist before setRoomId can
        // be called.
        initRecyclerView();
        setOnClickListener();

    }

    /**
     * Also set this before setStartRoomVsRoomPkBean, which compares the top entry's room id
     * against it to pick stroke colours.
     */
    public void setRoomId(int roomId) {
        this.roomId = roomId;
        adapter.setRoomId(roomId);
    }

    /**
     * The adapter wraps the shared list field; roomId is still 0 at this point unless set earlier.
     */
    private void initRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        adapter = new RoomVSRoomPKListAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setRoomId(roomId);
    }


    private void setOnClickListener() {
        endPKTv.setOnClickListener(this);
        smallTv.setOnClickListener(this);
        bigTv.setOnClickListener(this);
        isShowMoreCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The background is chosen by how many extra rows are shown: for example 3 rows
                // give icon_room_pk_bg_4. Sizes 0 or above 4 keep whatever background was set
                // before.
                if (b) {
                    mRecyclerView.setVisibility(VISIBLE);
                    int size = list.size();
                    switch (size) {
                        case 1:
                            bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_2);
                            break;
                        case 2:
                            bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_3);
                            break;
                        case 3:
                            bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_4);
                            break;
                        case 4:
                            bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_5);
                            break;
                        default:
                            break;
                    }
                    isShowMoreCk.setText("收起更多排名");
                } else {
                    mRecyclerView.setVisibility(GONE);
                    bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_m);
                    isShowMoreCk.setText("展开更多排名");
                }
            }
        });
    }

    /**
     * Wraps content on both axes and offsets the panel from the start edge by paddingLeft.
     */
    private FrameLayout.LayoutParams getParams(Context context) {
        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START | Gravity.FILL_VERTICAL;
        params.setMargins(paddingLeft, 0, 0, 0);
        return params;
    }


    /**
     * Keeps the measured size for the drag bounds in touchMove and the right-edge target in
     * scrollToEdge.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setRemainingTime(long remainingTime) {
    }

    /**
     * Returning true consumes the whole gesture, so the panel receives MOVE and UP after DOWN. A
     * release without movement shows the big layout. A release under 100 ms while small does the
     * same a second time.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("MyViewGroupA", "onTouchEvent_ACTION_DOWN");
                lastTime = System.currentTimeMillis();
                touchStart(event);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("MyViewGroupA", "onTouchEvent_ACTION_MOVE");
                isMove = true;
                touchMove(event);
                break;
            case MotionEvent.ACTION_UP:
                Log.i("MyViewGroupA", "onTouchEvent_ACTION_UP");
                if (isMove) {
                    touchUp(event);
                    isMove = false;
                } else {
                    showBigPk(View.GONE, View.VISIBLE);
                }

                //判断点击时间
                if (System.currentTimeMillis() - lastTime < 100 && !isBig) {
                    showBigPk(View.GONE, View.VISIBLE);
                }

                break;

        }
        return true;
    }

    private float startX;
    private float startY;
    private float startRawX;
    private float startRawY;

    // 触摸开始
    private void touchStart(MotionEvent event) {
        startX = getX();
        startY = getY();
        startRawX = event.getRawX();
        startRawY = event.getRawY();
    }

    // 触摸移动
    private void touchMove(MotionEvent event) {
        // Example: startX 40 and raw x going from 300 to 360 gives 100. Each axis is checked on
        // its own; a step that would leave the bounds is skipped, and that axis stays where it
        // was.
        float moveX = startX + event.getRawX() - startRawX;// 移动中动态设置位置
        if ((moveX + viewWidth) <= screenWidth && moveX > 0) {
            setX(moveX);
        }
        moveY = startY + event.getRawY() - startRawY;
        Log.e("touchMove", "viewHeight---" + viewHeight + "screenHeight-----" + screenHeight + "statusBarHeight----" + statusBarHeight);
        // The vertical limit excludes the status bar, so the bottom edge stops at screenHeight
        // minus statusBarHeight.
        if ((moveY + viewHeight) <= (screenHeight - statusBarHeight) && moveY > 0) {
            Log.e("touchMove", "moveY---" + moveY);
            setY(moveY);
        }
    }

    // 触摸结束
    private void touchUp(MotionEvent event) {
        // Integer division sets the split at a quarter of the width: with screenWidth 1080 the
        // threshold is 270, so moveX 300 snaps right and 200 snaps left.
        moveX = startX + event.getRawX() - startRawX;
        Log.e("touchUp", "moveX---" + moveX + "startX------" + startX + "event.getRawX()---" + event.getRawX() + "startRawX----" + startRawX);
        // 判断是靠近左还是右,并自动靠边
        if (moveX > screenWidth / 4) {
            scrollToEdge(moveX, false);
        } else {
            scrollToEdge(moveX, true);

        }
    }

    //滑动到屏幕边缘
    private void scrollToEdge(float moveX, boolean left) {
        // The animator runs from 0 to 100 as a percentage of the trip. Going left, x moves from
        // moveX to paddingLeft. Going right, x moves from moveX to screenWidth minus viewWidth
        // minus paddingLeft.
        animator = ObjectAnimator.ofFloat(0f, 100f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                if (left) {
                    float setX = moveX * (100 - value) / 100 + paddingLeft;
                    Log.e("setX", "setX---" + setX);
                    setX(setX);
                } else {
                    float setX = moveX + (screenWidth - moveX - viewWidth) * value / 100 - paddingLeft;
                    setX(setX);
                }
            }
        });
        animator.setStartDelay(0);
        try {
            if (left) {
                // Duration is proportional to the distance, up to 700 ms for a full screen width.
                // Example: moveX 540 of 1080 gives 350 ms to the left. Going right with moveX 700
                // and viewWidth 200 gives 180 / 1080 × 700, about 116 ms.
                animator.setDuration(((long) (moveX / screenWidth * 700)));
            } else {
                animator.setDuration((long) (((screenWidth - moveX - viewWidth) / screenWidth * 700)));
            }

        } catch (Exception e) {
            // ValueAnimator rejects a negative duration, which the right-edge formula produces
            // when moveX is already past screenWidth minus viewWidth; the jump then happens at
            // once.
            animator.setDuration(0);
        }

        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // The enter and end calls bracket the whole dispatch, so every branch passes through both.
        MethodInfo.onClickEventEnter(v, RoomVSRoomPKFloatingView.class);
        switch (v.getId()) {
            case R.id.small_tv:
                // small_tv collapses to the small layout; big_tv expands back to the big one.
                showBigPk(View.VISIBLE, View.GONE);
                break;
            case R.id.big_tv:
            case R.id.smallViewRl:
                showBigPk(View.GONE, View.VISIBLE);
                break;
            case R.id.end_pk:
                if (endRoomPKClickListener != null) {
                    // Type 0 marks a manual end, as opposed to the timer's type 1.
                    endRoomPKClickListener.endRoomPK(0);
                }
                break;
            default:
                break;
        }
        MethodInfo.onClickEventEnd();
    }

    /**
     * Expanding also snaps to the left edge from the last moveX. If the big layout would reach
     * below the status-bar-adjusted bottom, it is lifted. Example: screenHeight 2000, status bar
     * 60, moveY 1700 and height 400 give 2100 > 1940, so y becomes 1540.
     */
    private void showBigPk(int smallVisibility, int bigVisibility) {
        if (bigVisibility == View.VISIBLE) {
            isBig = true;
        } else {
            isBig = false;
        }
        smallViewRl.setVisibility(smallVisibility);
        bigViewRl.setVisibility(bigVisibility);
        if (bigVisibility == View.VISIBLE) {
            scrollToEdge(moveX, true);
            if ((moveY + bigViewRl.getMeasuredHeight()) > (screenHeight - statusBarHeight)) {
                setY(screenHeight - statusBarHeight - bigViewRl.getMeasuredHeight());
            }

        }
    }

    public void setEndRoomPKClickListener(EndRoomPKClickListener endRoomPKClickListener) {
        this.endRoomPKClickListener = endRoomPKClickListener;
    }


    /**
     * A null bean is ignored. Side A takes the bean's own room fields and side B the apply-room
     * fields. getList() is dereferenced without a null check, so it must be non-null.
     */
    public void setStartRoomVsRoomPkBean(StartRoomVsRoomPkBean.RoomVsRoomPkBean roomVsRoomPkBean) {
        if (roomVsRoomPkBean == null) {
            return;
        }
        themeTv.setText(roomVsRoomPkBean.getTheme());
        bigPkARoomIdTv.setText("ID:" + roomVsRoomPkBean.getShowRoomId());
        bigPkBRoomIdTv.setText("ID:" + roomVsRoomPkBean.getShowOpponentRoomId());
        PicUtils.showHeadPic(context, bigPkAHeadIv, roomVsRoomPkBean.getRoomCover(), R.drawable.ranking_default_head);
        PicUtils.showHeadPic(context, smallPkAHeadIv, roomVsRoomPkBean.getRoomCover(), R.drawable.ranking_default_head);
        bigPkANameTv.setText(roomVsRoomPkBean.getRoomTheme());
        PicUtils.showHeadPic(context, bigPkBHeadIv, roomVsRoomPkBean.getApplyRoomCover(), R.drawable.ranking_default_head);
        PicUtils.showHeadPic(context, smallPkBHeadIv, roomVsRoomPkBean.getApplyRoomCover(), R.drawable.ranking_default_head);
        bigPkBNameTv.setText(roomVsRoomPkBean.getApplyRoomTheme());

        setGiftCount(roomVsRoomPkBean.getScore(), roomVsRoomPkBean.getApplyScore());

        smallPkAScoreTv.setText(String.valueOf(roomVsRoomPkBean.getScore()));
        smallPkBScoreTv.setText(String.valueOf(roomVsRoomPkBean.getApplyScore()));

        list.clear();
        // The first entry goes to the top-sender row, and at most the next four fill the list.
        // Seven entries give indices 1 to 4, three entries give 1 and 2, and a single entry leaves
        // the list empty.
        if (roomVsRoomPkBean.getList().size() > 1) {
            if (roomVsRoomPkBean.getList().size() > 5) {
                list.addAll(roomVsRoomPkBean.getList().subList(1, 5));
            } else {

                list.addAll(roomVsRoomPkBean.getList().subList(1, roomVsRoomPkBean.getList().size()));
            }
        }
        adapter.setNewData(list);


        // The first entry fills the top-sender row; with no boss list it shows an empty name and
        // the default picture.
        if (!roomVsRoomPkBean.getList().isEmpty()) {
            List<StartRoomVsRoomPkBean.RoomVsRoomPkBean.ListBean.BossListBean> bosses = roomVsRoomPkBean.getList().get(0).getBossList();
            boolean hasBoss = bosses != null && !bosses.isEmpty();
            nickNameTv.setText(roomVsRoomPkBean.getList().get(0).getNickName());
            sendGiftNameTv.setText(hasBoss ? bosses.get(0).getNickName() : "");
            PicUtils.showHeadPic(getContext(), nickImgIv, roomVsRoomPkBean.getList().get(0).getHeadPortrait(), R.drawable.ic_default_play_with);
            PicUtils.showHeadPic(getContext(), sendGiftHeadIv, hasBoss ? bosses.get(0).getHeadPortrait() : null, R.drawable.ic_default_play_with);

            // The stroke colour marks whether the top entry belongs to this panel's room, compared
            // with roomId.
            if (roomVsRoomPkBean.getList().get(0).getRoomId() == roomId) {
                nickImgIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_0088ff)).intoBackground();
                sendGiftHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_0088ff)).intoBackground();
            } else {
                nickImgIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_ff002a)).intoBackground();
                sendGiftHeadIv.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.c_ff002a)).intoBackground();
            }


            // Runs after the list is refilled, because setHaveSendGift reads the list size to
            // decide whether the checkbox shows and which background fits.
            setHaveSendGift(true);
        } else {
            setHaveSendGift(false);
        }


        // Cancelling first keeps a single countdown running, so the null check below always
        // passes.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null) {
            // Counts down from endTime minus the current epoch milliseconds, ticking every second.
            // An end time already past makes CountDownTimer call onFinish at once, which reports
            // type 1 straight away.
            timer = new CountDownTimer(roomVsRoomPkBean.getEndTime() - new Date().getTime(), 1000) {
                @Override
                public void onTick(long remainingTime) {
                    timeTv.setText(TimeUtils.secToTime1(remainingTime));
                    smallTimeTv.setText(TimeUtils.secToTime1(remainingTime));
                }

                @Override
                public void onFinish() {
                    if (endRoomPKClickListener != null) {
                        endRoomPKClickListener.endRoomPK(1);
                    }
                }
            }.start();
        }
    }

    public void setGiftTopThreeUser(List<String> list) {
    }

    /**
     * Puts the panel back in its expanded state 100 dp from the top, snapped left, with the
     * ranking cleared. The small layout becomes INVISIBLE rather than GONE, and the timer and
     * isBig are left as they were.
     */
    public void resetView() {
        smallViewRl.setVisibility(View.INVISIBLE);
        bigViewRl.setVisibility(View.VISIBLE);
        setY(ScreenUtil.getPxByDp(context, 100));
        scrollToEdge(moveX, true);
        list.clear();
        adapter.setNewData(list);
        setHaveSendGift(false);

    }

    public void setCanCloseRoomPk(boolean canCloseRoomPk) {
        if (canCloseRoomPk) {
            endPKTv.setVisibility(VISIBLE);
        } else {
            endPKTv.setVisibility(GONE);
        }
    }

    /**
     * True shows the sender row on icon_room_pk_bg_m. The checkbox appears only when extra rows
     * exist, and if the list is already expanded the background is resized to the row count, as in
     * the checkbox listener. False hides the row and the checkbox and uses the plain background.
     */
    private void setHaveSendGift(boolean haveSendGift) {
        if (haveSendGift) {
            haveSendGiftRl.setVisibility(VISIBLE);
            haveSendGiftFl.setVisibility(VISIBLE);
            bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_m);
            if (!list.isEmpty()) {
                isShowMoreCk.setVisibility(VISIBLE);
            }else {
                isShowMoreCk.setVisibility(GONE);
            }

            if (mRecyclerView.getVisibility() == VISIBLE) {
                int size2 = list.size();
                switch (size2) {
                    case 1:
                        bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_2);
                        break;
                    case 2:
                        bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_3);
                        break;
                    case 3:
                        bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_4);
                        break;
                    case 4:
                        bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg_5);
                        break;
                    default:
                        break;
                }

            }


        } else {
            haveSendGiftRl.setVisibility(GONE);
            haveSendGiftFl.setVisibility(GONE);
            bigContentRl.setBackgroundResource(R.drawable.icon_room_pk_bg);
            isShowMoreCk.setVisibility(GONE);
        }

    }


    /**
     * Progress is room A's share of the total, truncated. Example: 30 vs 10 gives 75. 10 vs 30
     * gives 100 − 75 = 25. 1 vs 2 gives 33. Equal scores, including 0 vs 0, give 50 and avoid a
     * division by zero.
     */
    public void setGiftCount(int xCount, int yCount) {
        smallPkAScoreTv.setText(String.valueOf(xCount));
        smallPkBScoreTv.setText(String.valueOf(yCount));
        bigPkAScoreTv.setText(String.valueOf(xCount));
        bigPkBScoreTv.setText(String.valueOf(yCount));
        double total = xCount + yCount;
        int diff = xCount - yCount;
        if (diff == 0) {
            progress = 50;
        } else if (diff > 0) {
            progress = (int) ((xCount / total) * 100);
        } else {
            progress = (int) (100 - (yCount / total) * 100);
        }
        Log.e("progress", "xCount----" + xCount + "yCount-----" + yCount + "progress====" + progress);
        smallProgressBar.setProgress(progress);
        bigProgressBar.setProgress(progress);
        smallProgressBar.post(new Runnable() {
            @Override
            public void run() {
                int smallProgressWidth = smallProgressBar.getWidth();
                RelativeLayout.LayoutParams smallLayoutParams = (RelativeLayout.LayoutParams) smallLineIv.getLayoutParams();
                BigDecimal smallProgressBd = new BigDecimal(progress * smallProgressWidth);
                BigDecimal smallLineIvBd = new BigDecimal(smallLineIv.getWidth());
                Log.e("progress", "smallProgressBar----" + smallProgressWidth + "smallLineIv-----" + smallLineIv.getWidth());
                smallLayoutParams.setMargins(smallProgressBd.divide(new BigDecimal(100)).intValue() - smallLineIvBd.divide(new BigDecimal(2)).intValue() + DisplayUtil.dp2px(Objects.requireNonNull(context), 2), 0, 0, 0);
                smallLineIv.setLayoutParams(smallLayoutParams);
                int bigProgressWidth = bigProgressBar.getWidth();
                RelativeLayout.LayoutParams bigLayoutParams = (RelativeLayout.LayoutParams) bigLineIv.getLayoutParams();
                BigDecimal bigProgressBd = new BigDecimal(progress * bigProgressWidth);
                BigDecimal bigLineIvBd = new BigDecimal(bigLineIv.getWidth());
                Log.e("progress", "bigProgressBar----" + bigProgressWidth + "bigLineIv-----" + bigLineIv.getWidth());
                bigLayoutParams.setMargins(bigProgressBd.divide(new BigDecimal(100)).intValue() - bigLineIvBd.divide(new BigDecimal(2)).intValue() + DisplayUtil.dp2px(Objects.requireNonNull(context), 2), 0, 0, 0);
                bigLineIv.setLayoutParams(bigLayoutParams);

            }
        });
    }

    /**
     * Drives the separate custom bar only; the two score bars are set by setGiftCount.
     */
    public void setProgress(int progress) {
        mCustomProgressBar.setProgress(progress);
    }

    /**
     * Stops further ticks and the onFinish callback; any running snap animation is left alone.
     */
    public void cleanView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    public interface EndRoomPKClickListener {
        /**
         * 结束PK点击事件
         *
         * @param type 0正常点击结束PK 1到时自动结束PK
         */
        void endRoomPK(int type);
    }

}
