/*
 * Base activity for the app's screens. In onCreate it injects route arguments, makes the status
 * bar transparent and edge-to-edge, registers with EventBus and inflates the layout from
 * getContentView or initDataBind. It then calls initView and setListener and adds three overlays
 * to the window: a bottom drop-zone strip, a match-invite bubble and an ongoing-call bubble.
 * onResume runs initData once per load cycle and sets overlay visibility from static flags shared
 * by every instance and from saved preferences. The invite, call-start and red/blue result
 * handlers act only when this activity is on top; the new-message and call-timer handlers run in
 * every instance that is still registered.
 */
package com.melvifen.by.mvvm.base;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding3.view.RxView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.callback.EmptyCallback;
import com.p.component_base.callback.LoadingCallback;
import com.p.component_base.callback.TimeoutCallback;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.ConfirmDialog.ConfirmCallback;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.observer.NetStateChangeObserver;
import com.p.component_base.receiver.NetStateChangeReceiver;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.NetworkUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RedBluePkResultBean;
import com.p.component_data.event.BaseEvent;
import com.p.component_data.event.GameRoomInviteEvent;
import com.p.component_data.event.LoginEvent;
import com.p.component_retrofit.BanyouModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.bean.CheckCampUserIsRewardBean;
import com.melvifen.by.mvvm.bean.RedBlueReceiveRecordBean;
import com.melvifen.by.mvvm.event.C2CNewMessageEvent;
import com.melvifen.by.mvvm.event.CallCountDownTimeEvent;
import com.melvifen.by.mvvm.event.CallVisbilityEvent;
import com.melvifen.by.mvvm.event.ChatRoomRedBlueResultEvent;
import com.melvifen.by.mvvm.event.CtDivorceStartEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.event.UpdateMatchViewEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomRedBluePkViewModel;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.VibratorUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.call.ConversationActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.ShowInviteGameDialog;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueRecord;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueResult;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import com.melvifen.by.mvvm.widget.floatball.MagnetViewListener;
import com.melvifen.by.widget.NewMessageNotifView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements NetStateChangeObserver {
    protected String TAG = getClass().getSimpleName();
    protected LoadService mLoadService;
    //下拉刷新
    protected SmartRefreshLayout mSmartRefreshLayout;

    protected Context mContext;

    /**
     * When true, dispatchTouchEvent hides the soft keyboard on a tap outside the focused EditText;
     * setInterceptor(false) restores the plain activity dispatch.
     */
    public boolean isInterceptor = true;

    private CompositeDisposable mCompositeDisposable;
    private TextView mTvTitle;
    private TextView mTvRight;

    private NiceDialog mNiceDialog;

    /**
     * Paging state for subclasses; finishLoadMore reads mCurrentPage so the "bottom reached" toast
     * is skipped on page 1.
     */
    protected int mCurrentPage = 1;
    protected int mPageSize = 10;

    private ImageView mImgLeft;
    private ImageView mImgRight;
    protected Activity activity;

    public View floatBottom;

    /**
     * Copied from SPUserUtils.isLogin in onCreate and in isLogin(), and overwritten by each
     * LoginEvent.
     */
    protected boolean isLogin;
    /**
     * Gates initData in onResume; a LoginEvent resets it to false so the next resume loads again.
     */
    public boolean isLoadComplete;
    /**
     * Subclasses set this to true to keep the floating live ball removed while they are shown;
     * setFloatStatus checks it.
     */
    protected boolean hideFloatBall = false;
    /**
     * Static, so every BaseActivity instance shares one pending match; the match bubble click
     * sends these two values to acceptMatch.
     */
    public static String matchKey;
    public static String applyUserId;
    /**
     * Shared visibility flag for the match bubble, applied in onResume and on
     * UpdateMatchViewEvent; accepting or closing the bubble clears it.
     */
    public static boolean isMatchVisibility;
    /**
     * Set by CallCountDownTimeEvent and read in onResume and callVisbilityEvent to decide whether
     * the call bubble shows.
     */
    public static boolean isCallVisibility;
    /**
     * Edge flag for the drag-to-remove zone: true while the ball is outside it, so only the first
     * move into the zone vibrates.
     */
    private boolean isVibrator;
    public int result;
    private ImageView ivClose;
    public RelativeLayout layoutMatch;
    private RelativeLayout layoutCall;
    private ImageView deleteIv;
    private View floatView;
    /**
     * Avatar URL for the floating ball; setFloatStatus reloads it from preferences on each resume.
     */
    protected String liveImageUrl = "";
    private ImageView ivPhotoImage;
    protected String liveName = "";
    public void setInterceptor(boolean interceptor) {
        isInterceptor = interceptor;
    }

    private boolean isShowLive;
    private ObjectAnimator objectAnimator;
    public String className;

    public String getLiveImageUrl() {
        return liveImageUrl;
    }

    /**
     * Writes to preferences as well as the field, so another screen's setFloatStatus picks up the
     * new avatar on its next resume.
     */
    public void setLiveImageUrl(String liveImageUrl) {
        this.liveImageUrl = liveImageUrl;
        SPUserUtils.putString("liveImageUrl", liveImageUrl);
    }

    public String getLiveName() {
        return liveName;
    }

    /**
     * Persisted under "liveName"; this class does not read the key back.
     */
    public void setLiveName(String liveName) {
        this.liveName = liveName;
        SPUserUtils.putString("liveName", liveName);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = new Configuration();
            config.setToDefaults();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    private DialogRedBlueResult dialogRedBlueResult;
    private DialogRedBlueRecord dialogRedBlueRecord;

    private RedBluePkResultBean redBluePkResult;
    private ChatRoomRedBluePkViewModel mChatRoomRedBluePkViewModel;

    private TextView tvLiveBaseName;

    @Subscribe
    public void callCountDownTimeEvent(CallCountDownTimeEvent event) {
        // Only updates the timer text and sets the shared flag; the bubble becomes visible on a
        // later CallVisbilityEvent or onResume. There is no top-activity check, so every
        // registered instance updates its own bubble.
        tvTime.setText(event.time);
        isCallVisibility = true;
    }

    @Subscribe
    public void callVisbilityEvent(CallVisbilityEvent event) {
        // The call screen itself keeps the bubble hidden; INVISIBLE is used instead of GONE, so
        // the view keeps its place in the decor.
        if (isInCallActivity) {
            layoutCall.setVisibility(View.INVISIBLE);
        } else {
            layoutCall.setVisibility(isCallVisibility ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private TextView tvTime;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when focus is in an EditText and the touch falls
        // outside it; the event is then dispatched normally, so the tapped view still gets it.
        if (isInterceptor) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService may return null, so the hide is skipped rather than
                    // dereferenced.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Throttle window in seconds for addClick.
     */
    private long windowDuration = 2;

    /**
     * throttleFirst passes the first click and drops the others until the window ends. For
     * example, with clicks at 0 s, 1 s and 2.5 s and a 2-second window, the clicks at 0 s and 2.5
     * s reach the consumer.
     */
    public void addClick(View view, Consumer consumer) {
        /*
         * 用来防止重复点击。
         */
        io.reactivex.Observable io = RxView.clicks(view).throttleFirst(windowDuration, TimeUnit.SECONDS);
        io.subscribe(consumer);
    }

    /**
     * Same throttling with a caller-chosen window in seconds; the parameter shadows the field of
     * the same name.
     */
    public void addClick(View view, Consumer consumer, int windowDuration) {
        /*
         * 用来防止重复点击。
         */
        io.reactivex.Observable io = RxView.clicks(view).throttleFirst(windowDuration, TimeUnit.SECONDS);
        io.subscribe(consumer);
    }

    /**
     * Compares the touch point with the EditText's bounds in window coordinates. The inequalities
     * are strict, so a touch exactly on an edge counts as outside. Example: an EditText at
     * (100,200) sized 300x80 gives false for a touch at (150,250) and true for one at (50,250). A
     * null or non-EditText view gives false.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Retrofit service created once per activity instance; acceptMatch uses it.
     */
    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);

    /**
     * Created on the first C2C message and reused for later ones in this activity.
     */
    private NewMessageNotifView notifView = null;
    /**
     * Subclasses set this to true to keep the call bubble hidden while they are shown.
     */
    protected boolean isInCallActivity = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        mContext = this;
        try {
            // An injection failure is logged and ignored, so the screen still opens without routed
            // arguments.
            ARouter.getInstance().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initWindow(false);

        EventBus.getDefault().register(this);
        isLogin = SPUserUtils.isLogin;
        // A non-zero layout id wins; otherwise the subclass supplies a View through initDataBind.
        if (getContentView() != 0)
            setContentView(getContentView());
        else
            setContentView(initDataBind());
        // Kept for later callers such as showInputKeyboard(EditText) and the floating ball click.
        activity = getActivity();
        initView();
        setListener();
        floatView = FloatingView.get().getView();
        initFloatBall();
        addMatchView();
        addCallView();

        ActivityInfo.endTraceActivity(getClass().getName());

    }

    /**
     * Sends both ids as a form map with the stored user token. The response is observed on the
     * main thread, and only a zero code while a chat room id is positive shows the toast about
     * leaving the room.
     */
    public void acceptMatch(String applyUserId, String matchKey) {
        Map<String, String> map = new HashMap<>();
        map.put("applyUserId", applyUserId);
        map.put("matchKey", matchKey);
        mApiUserService.acceptMatch(map, SPUserUtils.getString("cmi_userToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {

                    @Override
                    public void error(BaseData data) {

                    }

                    @Override
                    public void next(BaseData simpleApiBaseBean) {
                        if (simpleApiBaseBean.getCode() == 0) {
                            if (BanyouApplication.roomId > 0) {
                                Toast.makeText(mContext, "开始匹配将退出当前聊天室", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }


    /**
     * Confirm dialog with a custom background and a fixed height of 200.
     */
    public void showConfirmDialog(String title, String content, String cancelText, String confirmText, int backgroundResId, ConfirmCallback confirmCallback) {
        ConfirmDialog.with(mContext)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setBackgroundResId(backgroundResId)
                .setHeight(200)
                .initDialog().show(getSupportFragmentManager());
    }

    /**
     * Confirm dialog with the title visibility set by the caller and the builder's default
     * background and height.
     */
    public void showConfirmDialog(int titleVisibility, String title, String content, String cancelText, String confirmText, ConfirmCallback confirmCallback) {
        ConfirmDialog.with(mContext)
                .setTitleVisibility(titleVisibility)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText).initDialog().show(getSupportFragmentManager());
    }

    /**
     * Same as the title-visibility variant, and also passes outCancel to the builder.
     */
    public void showConfirmDialog(int titleVisibility, String title, String content, String cancelText, String confirmText, boolean outCancel, ConfirmCallback confirmCallback) {
        ConfirmDialog.with(mContext)
                .setTitleVisibility(titleVisibility)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setContent(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setOutCancel(outCancel)
                .initDialog().show(getSupportFragmentManager());
    }

    /**
     * Background variant that also sets the content text colour.
     */
    public void showConfirmDialog(String title, String content, int contentColor, String cancelText, String confirmText, int backgroundResId, ConfirmCallback confirmCallback) {
        ConfirmDialog.with(mContext)
                .setConfirmCallback(confirmCallback)
                .setTitle(title)
                .setColor(contentColor)
                .setContent(content)
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setBackgroundResId(backgroundResId)
                .setHeight(200)
                .initDialog().show(getSupportFragmentManager());
    }

    /**
     * The bubble is added to the decor view rather than the content frame, so it floats over the
     * whole layout: 108dp square, bottom-right, 50dp above the bottom.
     */
    private void addMatchView() {
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        LayoutInflater inflater = getLayoutInflater();
        // This local shadows the field; the field is later set to the inner layout_match child, so
        // visibility changes act on that child while the inflated wrapper stays attached.
        View layoutMatch = XMLParseInstrumentation.inflate(inflater, R.layout.layout_match_view, null, false);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(getDimension(R.dimen.dp_108), getDimension(R.dimen.dp_108));
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.bottomMargin = getDimension(R.dimen.dp_50);
        ivClose = layoutMatch.findViewById(R.id.iv_close);
        layoutMatch.setLayoutParams(lp);
        decorView.addView(layoutMatch);
        this.layoutMatch = layoutMatch.findViewById(R.id.layout_match);
        this.layoutMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BaseActivity.class);
                // Accepting while in a room (saved roomId above 0) or on the chat room screen
                // needs a confirmation first. Both paths hide the bubble, accept with the shared
                // ids and clear the shared flag, so other screens keep it hidden on resume.
                if (SPUserUtils.getInt("roomId", 0) > 0 || BaseActivity.this instanceof NewChatRoomGalleryActivity) {
                    showConfirmDialog("", "接通语音通话，会暂时挂起聊天室", "取消", "确认", R.drawable.shape_ffffff_12_radius, new ConfirmCallback() {
                        @Override
                        public void confirm() {
                            BaseActivity.this.layoutMatch.setVisibility(View.GONE);
                            acceptMatch(applyUserId, matchKey);
                            isMatchVisibility = false;
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    BaseActivity.this.layoutMatch.setVisibility(View.GONE);
                    acceptMatch(applyUserId, matchKey);
                    isMatchVisibility = false;
                }
                MethodInfo.onClickEventEnd();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BaseActivity.class);
                BaseActivity.this.layoutMatch.setVisibility(View.GONE);
                isMatchVisibility = false;
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * Ongoing-call bubble in the decor view, 77dp square, bottom-left, 100dp above the bottom. The
     * field keeps the inner layout_call child, while the click listener sits on the inflated
     * wrapper.
     */
    private void addCallView() {
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        LayoutInflater inflater = getLayoutInflater();
        View layoutCall = XMLParseInstrumentation.inflate(inflater, R.layout.layout_float_call, null, false);
        this.layoutCall = layoutCall.findViewById(R.id.layout_call);
        tvTime = layoutCall.findViewById(R.id.tv_time);
        layoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, BaseActivity.class);
                // Opens the call screen only when the application holds a non-empty call payload;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(BanyouApplication.getInstance().callJson)) {
                    ConversationActivity.start(BaseActivity.this, BanyouApplication.getInstance().callJson);
                }
                MethodInfo.onClickEventEnd();
            }
        });
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(getDimension(R.dimen.dp_77), getDimension(R.dimen.dp_77));
        lp1.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp1.bottomMargin = getDimension(R.dimen.dp_100);
        layoutCall.setLayoutParams(lp1);
        decorView.addView(layoutCall);

    }

    /**
     * Full-width strip 60dp high, placed at the bottom of the content frame. It starts INVISIBLE
     * and becomes the drop zone while the floating ball is dragged.
     */
    private void initFloatBall() {
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
        LayoutInflater inflater = getLayoutInflater();
        floatBottom = XMLParseInstrumentation.inflate(inflater, R.layout.float_bottom, null);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) (new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.dp_60)));
        lp.gravity = Gravity.BOTTOM;
        floatBottom.setLayoutParams(lp);
        decorView.addView(floatBottom);
        floatBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * Uses screen coordinates on both sides, and the edges count as inside. Example: a strip at
     * (0,1800) sized 1080x180 gives true for a raw point (500,1850) and false for (500,1790).
     */
    private boolean inRangeOfView(View view, MotionEvent ev) {
        int[] position = new int[2];
        view.getLocationOnScreen(position);
        int x = position[0];
        int y = position[1];
        if (ev.getRawX() < x
                || ev.getRawX() > (x + view.getWidth())
                || ev.getRawY() < y
                || ev.getRawY() > (y + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * Casts the pixel size to int, so a fractional value such as 60.75 px becomes 60.
     */
    public int getDimension(int id) {
        return (int) mContext.getResources().getDimension(id);
    }

    public boolean isShowLive() {
        return isShowLive;
    }

    /**
     * Persists both values, which setFloatStatus and the match bubble click read in every screen.
     */
    public void setShowLive(boolean showLive, int roomId) {
        isShowLive = showLive;
        SPUserUtils.putBoolean("isShowLive", showLive);
        SPUserUtils.putInt("roomId", roomId);
    }

    @Override
    protected void onResume() {

        ActivityInfo.resumeActivity(getClass().getName());

        super.onResume();

        if (SPUserUtils.isLogin) {
            layoutMatch.setVisibility(isMatchVisibility ? View.VISIBLE : View.GONE);
        } else {
            layoutMatch.setVisibility(View.GONE);
        }
        if (!isLoadComplete) {
            initData();
            isLoadComplete = true;
        }
        setFloatStatus();

        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.registerObserver(this);
        }
        if (isInCallActivity) {
            layoutCall.setVisibility(View.INVISIBLE);
        } else {
            layoutCall.setVisibility(isCallVisibility ? View.VISIBLE : View.INVISIBLE);
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Subscribe
    public void UpdateMatchViewEvent(UpdateMatchViewEvent event) {
        // Applies the shared flag without the login check that onResume makes.
        layoutMatch.setVisibility(isMatchVisibility ? View.VISIBLE : View.GONE);
    }

    /** An accepted call match starts: the screen on top opens the call screen with the push's match. */
    @Subscribe
    public void ctDivorceStartEvent(CtDivorceStartEvent event) {
        if (BanyouApplication.getInstance().getTopActivity() == this) ConversationActivity.start(this, event.json);
    }

    /** An invitation into a room or its game: the screen on top shows it. */
    @Subscribe
    public void gameRoomInviteEvent(GameRoomInviteEvent event) {
        if (BanyouApplication.getInstance().getTopActivity() != this) return;
        // The dialog gets this activity and its fragment manager, so it is shown on the top screen
        // only.
        ShowInviteGameDialog dialog = new ShowInviteGameDialog(this, getSupportFragmentManager(), this);
        dialog.setInviteEvent(event);
        dialog.show();
    }

    private void setFloatData() {

    }

    /**
     * State comes from preferences because another screen may have changed it. When live is on and
     * not hidden, the shared floating view is attached to this activity, added, given a 5-second
     * endless linear spin and a fresh listener, and loaded with the circle-cropped avatar.
     * Otherwise it is removed.
     */
    public void setFloatStatus() {

        isShowLive = SPUserUtils.getBoolean("isShowLive", false);
        liveImageUrl = SPUserUtils.getString("liveImageUrl");
        // Read once per resume; the click listener below opens this captured room id.
        final int roomId = SPUserUtils.getInt("roomId");
        if (isShowLive && !hideFloatBall) {
            try {
                // Attach errors are swallowed so the rest of the setup still runs.
                FloatingView.get().attach(this);
            } catch (Exception e) {

            }
            BanyouApplication.isFloatToChatRoom = false;
            FloatingView.get().add();
            ivPhotoImage = (ImageView) FloatingView.get().getView().findViewById(R.id.icon);
            // The earlier animator is cancelled before it is replaced, so only one rotation drives
            // the icon.
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            objectAnimator = ObjectAnimator.ofFloat(ivPhotoImage, "rotation", 0, 360);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setDuration(5000);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
            FloatingView.get().listener(new MagnetViewListener() {

                @Override
                public void onRemove(FloatingMagnetView magnetView) {
                    // Removing the ball also stops the room's background music.
                    BackgroundMusicUtils.getInstance(mContext).stopBackGroundMusic();
                }

                @Override
                public void onClick(FloatingMagnetView magnetView) {
                    // Stores the current activity in a static field before opening the chat room
                    // with the captured room id.
                    BanyouApplication.activity = activity;
                    NewChatRoomGalleryActivity.newStart(BaseActivity.this, roomId);
                }

                @Override
                public void onMove(FloatingMagnetView magnetView, MotionEvent motionEvent) {
                    // Dragging shows the drop zone. Trace: a move outside sets isVibrator to true;
                    // the next move inside vibrates and sets it to false; further moves inside do
                    // not vibrate until the ball leaves again.
                    floatBottom.setVisibility(View.VISIBLE);
                    if (inRangeOfView(floatBottom, motionEvent)) {
                        if (isVibrator) {
                            VibratorUtils.startVibrator();
                        }
                        isVibrator = false;
                    } else {
                        isVibrator = true;
                    }
                }

                @Override
                public void onCancel(FloatingMagnetView magnetView, MotionEvent motionEvent) {
                    // The strip is hidden first, but the layout pass has not run yet, so
                    // inRangeOfView still checks the bounds the strip had while shown. Releasing
                    // inside removes the ball, clears the live flag in preferences and in the
                    // field, posts ExitChatRoomEvent and stops the music.
                    floatBottom.setVisibility(View.GONE);
                    if (inRangeOfView(floatBottom, motionEvent)) {
                        FloatingView.get().remove();
                        SPUserUtils.putBoolean("isShowLive", false);
                        isShowLive = false;
                        EventBus.getDefault().post(new ExitChatRoomEvent());
                        BackgroundMusicUtils.getInstance(BaseActivity.this).stopBackGroundMusic();
                    }

                }
            });

            GlideApp.with(mContext)
                    .asBitmap()
                    .load(liveImageUrl)
                    .circleCrop()
                    .into(ivPhotoImage);
            Log.e("isShowLive", "isShowLive" + "----add-");
        } else {
            FloatingView.get().remove();
            Log.e("isShowLive", "isShowLive" + "----remove-");
        }

    }

    @Override
    protected void onStop() {

        ActivityInfo.stopActivity();

        super.onStop();
        if (needRegisterNetworkChangeObserver()) {
            NetStateChangeReceiver.unregisterObserver(this);
        }
        FloatingView.get().detach(this);
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    protected void onStart() {

        ActivityInfo.onStartTrace(getClass().getName());

        super.onStart();

        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearDisposable();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Layout resource id; returning 0 makes onCreate use initDataBind.
     */
    protected abstract int getContentView();

    /**
     * The result is stored in the activity field during onCreate.
     */
    protected abstract Activity getActivity();

    /**
     * Default for screens that use a layout id; screens that return 0 from getContentView override
     * it.
     */
    public View initDataBind() {
        return null;
    }

    /**
     * Called from onResume on the first resume and again after a LoginEvent clears isLoadComplete.
     */
    protected abstract void initData();

    //初始化view
    protected abstract void initView();

    //设置事件监听
    protected abstract void setListener();

    /**
     * 设置刷新空状态
     */
    protected void showNetError() {
        // Registers the whole activity with the default LoadSir each time before showing the empty
        // page, so mLoadService is replaced on every call.
        initLoading(null);
        mLoadService.showCallback(EmptyCallback.class);
    }


    /**
     * 绑定标题中间的textview
     *
     * @param title 标题
     */
    protected void bindTitleMiddle(String title) {
        // Does nothing when the layout has no toolbar title view.
        mTvTitle = bindViewById(R.id.toolbar_tv_title);
        if (mTvTitle != null) {
            mTvTitle.setText(title);

        }
    }

    protected TextView getMiddleTv() {
        // Looks the title up by id until bindTitleMiddle has cached it.
        if (mTvTitle == null) {
            return bindViewById(R.id.toolbar_tv_title);
        } else {
            return mTvTitle;
        }
    }

    protected ImageView getImgLeft() {
        // When mImgLeft is null the view is found by id on each call.
        if (mImgLeft == null) {
            return bindViewById(R.id.toolbar_img_left);
        } else {
            return mImgLeft;
        }
    }

    /**
     * Shows the back arrow and finishes on a click throttled to 2 seconds; the isFinishing check
     * stops a second finish. The subscription is tracked so onDestroy clears it.
     */
    protected void initFinishByImgLeft() {
        getImgLeft().setVisibility(View.VISIBLE);
        getImgLeft().setImageResource(R.drawable.icon_white_back);
        Disposable disposable = RxView.clicks(getImgLeft())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (!isFinishing()) {
                        finish();
                    }
                });
        addDisPosable(disposable);
    }

    protected void setLeftImg(int resId) {
        getImgLeft().setImageResource(resId);
    }

    protected void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Java picks this overload for any EditText argument. It makes the field focusable, gives it
     * focus, asks the activity's window to keep the keyboard visible, and then requests an
     * implicit show.
     */
    protected void showInputKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    protected TextView getTvRight() {
        if (mTvRight == null) {
            return bindViewById(R.id.toolbar_tv_right);
        } else {
            return mTvRight;
        }
    }

    /**
     * Caches the view on the first call and makes it visible on every call.
     */
    protected ImageView getImgRight() {
        if (mImgRight == null) {
            mImgRight = bindViewById(R.id.toolbar_img_right);
        }
        mImgRight.setVisibility(View.VISIBLE);
        return mImgRight;
    }

    /**
     * 初始化
     */
    protected void initLoading(View view) {
        //初始化
        if (view != null) {
            mLoadService = new LoadSir.Builder()
                    .addCallback(new TimeoutCallback())
                    .setDefaultCallback(LoadingCallback.class)
                    .build()
                    .register(view, v -> {
                        //重新加载
                        mLoadService.showCallback(LoadingCallback.class);
                        onReload();
                    });

        } else
            mLoadService = LoadSir.getDefault().register(this, v -> {
                //重新加载
                mLoadService.showCallback(LoadingCallback.class);
                onReload();
            });
    }

    /**
     * Retry hook from the load pages; the default does nothing.
     */
    protected void onReload() {

    }

    protected void showLoading() {
    }

    /**
     * 加载成功
     */
    protected void loadingSucess() {
        // No-op until initLoading or showNetError has created mLoadService.
        if (mLoadService != null)
            mLoadService.showSuccess();
    }

    protected boolean isLogin() {
        // Refreshes the field from SPUserUtils. When the user is logged out it posts LoginOptEvent
        // and returns false, so callers can guard an action with one call.
        isLogin = SPUserUtils.isLogin;
        if (isLogin) {
            return true;
        } else {
            EventBus.getDefault().post(new LoginOptEvent());
            return false;
        }
    }

    @Subscribe
    public void ChatRoomRedBlueResultEvent(ChatRoomRedBlueResultEvent event) {
        // Only the top screen handles the result. A null bean shows the result dialog with only
        // the room's host list. Otherwise the reward check runs first, and its answer decides how
        // the dialog opens.
        if (BanyouApplication.getInstance().getTopActivity() != this) return;

        if (event.getRedBluePkResultBean() == null) {
            if (dialogRedBlueResult != null)
                dialogRedBlueResult = null;
            dialogRedBlueResult = new DialogRedBlueResult(CrashReport.getContext());
            dialogRedBlueResult.setOutCancel(false);
            dialogRedBlueResult.setOpenEgg(new DialogRedBlueResult.OpenEgg() {
                @Override
                public void openEgg() {
                }

                @Override
                public void hideRedBlue() {

                }
            });
            dialogRedBlueResult.setMicroList(BanyouApplication.chatRoomInfoData.getChatHosts());
            dialogRedBlueResult.show(getSupportFragmentManager());
        } else {
            redBluePkResult = event.getRedBluePkResultBean();
            // Each event builds a new view model and new observers; the owner is the top activity,
            // which the early return makes equal to this one.
            mChatRoomRedBluePkViewModel = new ChatRoomRedBluePkViewModel(getApplication());
            mChatRoomRedBluePkViewModel.checkCampUserIsReward(BanyouApplication.chatRoomInfoData.getRoomid());
            mChatRoomRedBluePkViewModel.getCheckCampUserIsRewardLiveData().observe((LifecycleOwner) BanyouApplication.getInstance().getTopActivity(), new Observer<CheckCampUserIsRewardBean>() {
                @Override
                public void onChanged(CheckCampUserIsRewardBean checkCampUserIsRewardBean) {
                    if (dialogRedBlueResult != null)
                        dialogRedBlueResult = null;
                    dialogRedBlueResult = new DialogRedBlueResult(CrashReport.getContext());
                    dialogRedBlueResult.setOutCancel(false);
                    dialogRedBlueResult.setOpenEgg(new DialogRedBlueResult.OpenEgg() {
                        @Override
                        public void openEgg() {
                            // Opening the egg asks for the receive record with the room, invoke
                            // and package ids kept from this result.
                            Map<String, Object> map = new HashMap<>();
                            map.put("roomId", BanyouApplication.chatRoomInfoData.getRoomid());
                            map.put("invokeId", redBluePkResult.getInvokeId());
                            map.put("packageId", redBluePkResult.getPackageId());
                            mChatRoomRedBluePkViewModel.receiveRecord(map);
                        }

                        @Override
                        public void hideRedBlue() {

                        }
                    });
                    // The second argument is true only when the user is rewarded and the package
                    // id is non-zero; for example, rewarded with package 0 gives false.
                    dialogRedBlueResult.setRedBlueResult(redBluePkResult, checkCampUserIsRewardBean.getData() && redBluePkResult.getPackageId() != 0);
                    dialogRedBlueResult.show(getSupportFragmentManager());
                    // The result is kept only when rewarded, since only then can openEgg read its
                    // ids.
                    if (!checkCampUserIsRewardBean.getData()) {
                        redBluePkResult = null;
                    }
                }
            });
            mChatRoomRedBluePkViewModel.getReceiveRecordLiveData().observe((LifecycleOwner) BanyouApplication.getInstance().getTopActivity(), new Observer<RedBlueReceiveRecordBean>() {
                @Override
                public void onChanged(RedBlueReceiveRecordBean redBlueReceiveRecordBean) {
                    if (dialogRedBlueRecord != null)
                        dialogRedBlueRecord = null;
                    dialogRedBlueRecord = new DialogRedBlueRecord(CrashReport.getContext());
                    // An empty record list shows the record dialog without a gift entry.
                    if (redBlueReceiveRecordBean.getData().size() > 0)
                        dialogRedBlueRecord.setGiftRecord(redBlueReceiveRecordBean.getData().get(0));
                    dialogRedBlueRecord.show(getSupportFragmentManager());
                }
            });
        }

    }


    @Subscribe
    public void c2CNewMessageEvent(C2CNewMessageEvent event) {
        // No top-activity check here, so each created and not yet destroyed instance shows the
        // message in its own view.
        if (notifView == null) {
            notifView = new NewMessageNotifView(this);
        }
        notifView.show(event.getTimMessage());
    }

    /**
     * 下拉刷新
     * 上拉加载
     */
    protected void initRefresh(int refreshId, OnRefreshLoadMoreListener refreshLoadMoreListener) {
        // Returns silently when the layout lacks the id. A null listener turns off both refresh
        // and load-more before it is set.
        mSmartRefreshLayout = bindViewById(refreshId);
        if (mSmartRefreshLayout == null) {
            return;
        }

        if (refreshLoadMoreListener == null) {
            mSmartRefreshLayout.setEnableLoadMore(false);
            mSmartRefreshLayout.setEnableRefresh(false);
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    /**
     * 刷新完成
     *
     * @param isLoadComplete false 时不可以再下拉刷新
     */
    protected void finishRefresh(boolean isLoadComplete) {
        if (mSmartRefreshLayout != null) {

            // The flag is passed as the refresh outcome; false also turns off pull-to-refresh
            // until a caller turns it back on.
            mSmartRefreshLayout.finishRefresh(isLoadComplete);


            if (!isLoadComplete) {
                mSmartRefreshLayout.setEnableRefresh(isLoadComplete);
            }
        }
    }

    /**
     * 加载完成
     *
     * @param isLoadComplete true 加载下一页面 false 不可以加载下一页面
     */
    protected void finishLoadMore(boolean isLoadComplete) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();

            // False ends paging: load-more is turned off, and the toast appears only past page 1.
            // For example, with mCurrentPage 3 the toast shows; with 1 it does not. Callers keep
            // mCurrentPage up to date.
            if (!isLoadComplete) {
                mSmartRefreshLayout.setEnableLoadMore(isLoadComplete);
                if (mCurrentPage != 1)
                    ToastUtils.showToastShort("刷新到底啦");
            }
        }
    }

    /**
     * Content is laid out under the status bar. true keeps the stable layout flag with default
     * light icons; false, as used in onCreate, asks for dark status icons.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the transparent colour to apply.
     */
    protected void initWindow(boolean isAddStickHeight) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (isAddStickHeight) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    @Subscribe
    public void reEvent(BaseEvent event) {
    }

    protected <T extends View> T bindViewById(int id) {
        return findViewById(id);
    }

    protected void addDisPosable(Disposable disposable) {
        // The container is created on the first add.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void clearDisposable() {
        // clear disposes every tracked subscription and leaves the container usable for later
        // adds.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 取消订阅
     */
    protected void clearDisposable(Disposable disposable) {
        // Disposes one subscription and drops it from the tracked set; a null argument is ignored.
        if (disposable != null) {
            disposable.dispose();
            if (mCompositeDisposable != null) {
                mCompositeDisposable.remove(disposable);
            }
        }
    }

    /**
     * Runs on the main thread. It saves the user a login carries; the reload happens at the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reEvent(LoginEvent event) {
        // Only the logout type clears the flag; every other login type sets it. User info is saved
        // only when the event carries it.
        if (event.mLoginType == LoginEvent.loginType.out) {
            isLogin = false;
        } else {
            isLogin = true;
        }
        if (event.getMineInfo() != null) {
            LocalUserUtils.saveUserInfo(event.getMineInfo());
        }
        isLoadComplete = false;
    }


    protected void closeLoading() {
        // No-op when no dialog has been set.
        if (mNiceDialog != null)
            mNiceDialog.dismiss();
    }

    protected boolean isLoading() {
        // Reports whether the loading dialog fragment is resumed; with no dialog the answer is
        // false.
        if (mNiceDialog != null) {
            return mNiceDialog.isResumed();
        }
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // The trace end is recorded after the framework's finish has run.
        ActivityInfo.finishActivity(getClass().getName());
    }

    @Override
    public void onRestart() {

        ActivityInfo.onReStartTrace(getClass().getName());

        super.onRestart();

        ActivityInfo.endReStartTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    /**
     * Read in both onResume and onStop; an override must return the same value in both so each
     * registration has a matching unregistration.
     */
    protected boolean needRegisterNetworkChangeObserver() {
        return true;
    }

    @Override
    public void onNetConnected(NetworkUtils.NetworkType networkType) {

    }

    @Override
    public void onNetDisconnected() {

    }

    public int getIntColor(int color) {
        // Goes through the overridden getResources, so the configuration reset runs, and resolves
        // the colour without a theme.
        return getResources().getColor(color);
    }
}
