/*
 * Shows a launch screen that fades in a cover image, then fetches a splash image (or skips the
 * fetch when no user token is stored), runs a skip countdown and routes to the main screen.
 * onCreate drops duplicate launches, init turns a deep link or push action into sticky EventBus
 * events or a web page, and the end of the fade animation starts the data flow. getSplashImg shows
 * the consent dialog when consent is not yet stored and starts the countdown. The countdown, skip
 * clicks, dialog confirm and the consent event all funnel into jumpToMain, which acts only after
 * consent, may request notification permission, and hands over to toMain, which checks a saved
 * room id before opening NewMainActivity.
 */
package com.melvifen.by.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.ActivityInfo;
import com.openrum.sdk.agent.engine.external.GsonInstrumentation;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.AllGameList;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.GameInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.SplashImgInfo;
import com.p.component_data.bean.VersionInfo;
import com.tencent.tauth.Tencent;
import com.umeng.umverify.UMVerifyHelper;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.dialog.ServiceProtocolDialog;
import com.melvifen.by.mvp.contract.GetAllGameKindContract;
import com.melvifen.by.mvp.contract.GetSplashImgContract;
import com.melvifen.by.mvp.contract.VersionContract;
import com.melvifen.by.mvp.presenter.SplashPresenter;
import com.melvifen.by.mvvm.event.JumpRoomEvent;
import com.melvifen.by.mvvm.event.ServiceAgainEvent;
import com.melvifen.by.mvvm.event.ShowMsgFragmentEvent;
import com.melvifen.by.mvvm.model.FindModel;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the view for three presenter contracts: getSplashImg drives navigation, getVersion
 * only stores the result for the main screen, and reAllGameList caches the game list.
 */
public class SplashActivity extends FragmentActivity implements GetAllGameKindContract.View, VersionContract.VersionView, GetSplashImgContract.View {
    protected String TAG = SplashActivity.class.getSimpleName();

    /**
     * Request type codes dispatched by http(); they only need to be distinct from each other.
     */
    public static final int CHECK_VERSION = 1;
    public static final int GET_GAME_KIND = 2;
    public static final int GET_SPLASH_IMG = 3;
    private TextView mTvSkip;
    private ImageView mImgCover;
    private Context mContext;
    private VersionInfo mVersionInfo;
    private SplashPresenter mSplashPresenter;
    private int mUseTimes;
    /**
     * Seconds counted down on the skip label; getSplashImg lowers it to 1 when there is no splash
     * image, so the screen leaves after a single tick.
     */
    private int LOADING_COOL_DOWN = 3;
    private Disposable mCountDownDisposable;
    private Gson mGson = new Gson();
    private CompositeDisposable mCompositeDisposable;
    private String deviceCode;
    private Tencent mTencent;
    //记录是否隐私协议已接受
    private boolean isAgreetAuth;
    private ServiceProtocolDialog dialog;
    /**
     * Seconds left on the skip label: -1 before the first tick and 0 once the countdown completes.
     * The consent handlers check time == 0 to learn that the countdown already ended while consent
     * was still missing.
     */
    private long time = -1;
    /**
     * First entry of the server's splash list; it stays null when the request is skipped or the
     * list is empty, which selects the one-second path.
     */
    private SplashImgInfo mSplashImgInfo;
    private LocalUserUtils mLocalUserUtils;
    private RelativeLayout loginContentRl;

    //一键登录
    private UMVerifyHelper umVerifyHelper;

    private boolean isSupportPhoneLogin;//是否打开一键登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each ActivityInfo start/end pair brackets a lifecycle callback for tracing, so every
        // early return below ends the trace before returning.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // A launch that only brings an existing task to the front finishes at once, so the running
        // screens show instead of the splash flow starting again.
        if ((this.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            Log.e("isTaskRoo", "finish1");
            ActivityInfo.endTraceActivity(getClass().getName());

            return;
        }
        // Tapping the launcher icon while the app already runs creates this activity outside the
        // task root; finishing keeps the existing task on top. Non-launcher intents such as deep
        // links continue.
        if (!isTaskRoot()) {
            Log.e("isTaskRoo", "finish2");
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    Log.e("isTaskRoo", "finish3");
                    finish();
                    ActivityInfo.endTraceActivity(getClass().getName());

                    return;
                }
            }
        }

        // requestWindowFeature has to run before setContentView; the platform rejects it once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        init();
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    public void init() {

        mContext = this;
        mLocalUserUtils = new LocalUserUtils();
        // A roomid that is neither empty nor "0" becomes a sticky JumpRoomEvent for a later screen
        // to consume. Otherwise the url parameter opens a web page, but only when
        // ConstantsUtil.isOwnPage accepts it.
        Uri mUri = getIntent().getData();
        if (null != mUri) {

            String roomid = mUri.getQueryParameter("roomid");
            String url = mUri.getQueryParameter("url");

            if (TextUtils.isEmpty(roomid) || "0".equals(roomid)) {
                if (ConstantsUtil.isOwnPage(url)) {
                    WebViewActivity.newStart(this, url);
                }
            } else {
                JumpRoomEvent jumpRoomEvent = new JumpRoomEvent();
                try {
                    // A non-numeric roomid throws NumberFormatException, which is only logged, so
                    // no room jump is posted.
                    jumpRoomEvent.roomid = Integer.parseInt(roomid);
                    EventBus.getDefault().postSticky(jumpRoomEvent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // The event is posted sticky so the main screen receives it even though it subscribes
        // after this activity posts.
        if ("com.melvifen.by.push".equals(getIntent().getAction())) {//跳转到消息list
            EventBus.getDefault().postSticky(new ShowMsgFragmentEvent());
        }
        // If the read throws, isAgreetAuth stays false and the consent dialog is shown again.
        try {
            isAgreetAuth = SPUserUtils.getBooleanSystemInfo("isAgressAuth");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SPUserUtils.setmContext(getApplicationContext());
        SPCommenUtils.setmContext(getApplicationContext());

        SPUserUtils.putBoolean("isShowLive", false);//置空数据
        LogUtils.init(true, getApplicationContext());

        // Fades the cover from 0.2 to full opacity over 2000 ms, and fillAfter keeps it opaque.
        // The splash request starts only when the animation ends, so the network flow begins about
        // 2 s after launch.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                initData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Must come before startAnimation, because mImgCover is looked up here.
        initView();

        mImgCover.startAnimation(alphaAnimation);
        SPUserUtils.putBoolean("isShowLive", false);//置空数据
        setListener();
        // When the room gallery's static flag is set, the saved room id is copied into the
        // application and the splash flow is bypassed for the main screen.
        if (NewChatRoomGalleryActivity.isStart) {
            BanyouApplication.roomId = SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_ID");
            startActivity(new Intent(SplashActivity.this, NewMainActivity.class));
            finish();
        }
    }

    /**
     * Receives consent given again through EventBus and applies the same rule as the dialog
     * confirm. It navigates at once when there is no splash image or the countdown has already run
     * out (skip label visible and time 0); otherwise the running countdown or a skip click
     * navigates later.
     */
    @Subscribe
    public void serviceAgainEvent(ServiceAgainEvent serviceAgainEvent) {
        isAgreetAuth = true;
        if (mSplashImgInfo == null) {
            jumpToMain();
        } else if (mTvSkip.getVisibility() == View.VISIBLE && time == 0) {
            jumpToMain();
        }
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());

        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());

    }

    protected void initView() {
        loginContentRl = findViewById(R.id.login_content_rl);
        mTvSkip = findViewById(R.id.splash_tv_skip);
        mImgCover = findViewById(R.id.splash_img_cover);
    }

    protected void initData() {
        httpGetSplashImg();
    }

    /**
     * Clears translucent status, asks for dark status-bar icons, lets the layout extend under the
     * status bar and paints that bar transparent.
     */
    protected void initWindow() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Reads the launch counter with default 0 and stores it plus one; a stored 4 gives mUseTimes 4
     * and stores 5.
     */
    private void checkUseTimes() {
        mUseTimes = SPCommenUtils.getInt("use_times", 0);
        SPCommenUtils.putInt("use_times", mUseTimes + 1);
    }

    private void httpGetSplashImg() {
        // Without a stored user token no request is made, and getSplashImg(null) takes the
        // no-image path with a one-second countdown.
        if (TextUtils.isEmpty(SPUserUtils.getString("cmi_userToken"))) {
            getSplashImg(null);
        } else {
            http(GET_SPLASH_IMG, null);
        }
    }

    private void httpGetGameKinds() {
        http(GET_GAME_KIND, null);
    }

    private void httpCheckVersion() {
        Map<String, Object> la_params = new HashMap<>();
        la_params.put("platform", "Android");
        la_params.put("code", 1);
        http(CHECK_VERSION, la_params);
    }

    /**
     * The presenter is created on the first request and registered as all three views. Any value
     * from its integer LiveData calls getSplashImg(null), a second route into the no-image path,
     * and updates arrive only while this activity is started. A null params map becomes an empty
     * map, so the presenter always gets a non-null map, and an unknown type is ignored.
     */
    private void http(int type, Map<String, Object> params) {
        if (mSplashPresenter == null) {

            mSplashPresenter = new SplashPresenter();
            mSplashPresenter.setVersionView(this);
            mSplashPresenter.setView(this);
            mSplashPresenter.setSplashImgView(this);
            mSplashPresenter.getIntegerMutableLiveData().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    getSplashImg(null);
                }
            });
        }
        if (params == null) {
            params = new HashMap<>();
        }
        switch (type) {
            case CHECK_VERSION:
                mSplashPresenter.checkVersion(params);
                break;
            case GET_GAME_KIND:
                mSplashPresenter.getAllGameList(params);
                break;
            case GET_SPLASH_IMG:
                mSplashPresenter.getSplashImg(params);
                break;
            default:
                break;
        }

    }

    /**
     * intervalRange emits 0 to N-1, the first value immediately and then one per second, and
     * completes after the last value. Each tick shows N minus count: with N = 3 the label reads 3,
     * 2, 1 and completion follows about 2 s after start; with N = 1 it shows 1 and completes at
     * once. Completion sets time to 0 before calling jumpToMain, so a consent given later can
     * still navigate.
     */
    private void countDown() {
        mCountDownDisposable = Flowable.intervalRange(0, LOADING_COOL_DOWN, 0
                , 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(count -> {
                    time = LOADING_COOL_DOWN - count;
                    if (time < 0) {
                        time = 0;
                    }
                    String temp = String.format(getString(R.string.skil_count_down)
                            , String.valueOf(time));
                    mTvSkip.setText(temp);
                })
                .doOnComplete(() -> {
                    time = 0;
                    jumpToMain();
                })
                .subscribe();
    }

    /**
     * Only the first skip click in any 2-second window reaches jumpToMain. The subscription is
     * kept in mCompositeDisposable and disposed in onDestroy.
     */
    protected void setListener() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(RxView.clicks(mTvSkip)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    jumpToMain();
                }));

    }

    /**
     * Disposing the countdown first stops it from calling jumpToMain again after a manual skip.
     * Without consent nothing more happens, and navigation waits for the dialog confirm or the
     * consent event.
     */
    private void jumpToMain() {
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        if (isAgreetAuth) {
            // From Android 13, notifications need a runtime permission. A stored value of -1 is
            // treated as never denied. For example, a denial at T followed by a launch at T +
            // 3600000 ms falls inside 86400000 ms, so no request is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                long currentTime = System.currentTimeMillis();
                long lastDeniedTime = SPCommenUtils.getLong("key_notification");
                //拒绝通知权限后一天内不再申请
                if (lastDeniedTime != -1 && currentTime - lastDeniedTime <= 86400000L) {
                    toMain();
                } else {
                    // Either outcome continues to toMain; a denial also stores its time, which
                    // holds back the next request.
                    XXPermissions.with(this)
                            .permission("android.permission.POST_NOTIFICATIONS")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    toMain();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    LogUtils.e("isDoNotAskAgain: " + doNotAskAgain);
                                    SPCommenUtils.putLong("key_notification", System.currentTimeMillis());
                                    toMain();
                                }
                            });
                }
            } else {
                toMain();
            }
        }
    }

    public void toMain() {
        // A saved room id of -1 means there is no room to open. Any other id is checked for access
        // first.
        if (SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_ID") != -1) {//拉起直播间
            checkRoomAccess(SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_ID"));
        } else {
            startNewMainActivity();
            finish();
        }

    }

    private void startNewMainActivity() {
        Intent intent = new Intent(SplashActivity.this, NewMainActivity.class);
        // mVersionInfo is still null when getVersion has not been called yet.
        intent.putExtra("VersionInfo", mVersionInfo);
        startActivity(intent);
    }

    /**
     * Asks the server whether the stored token may enter the room. When access is granted,
     * NewMainActivity receives spRoomId to open it. Denial, missing data or an error fall back to
     * the plain main screen, and the splash finishes in every case.
     */
    public void checkRoomAccess(int id) {
        FindModel model = new FindModel();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", id);
        model.checkRoomAccess(map, SPUserUtils.getString("cmi_userToken"), new MineSubscriber<RoomLockInfo>() {
            @Override
            public void next(BaseObject<RoomLockInfo> object) {
                RoomLockInfo data = object.getData();
                if (data != null && data.isAccess()) {

                    Intent intent = new Intent(SplashActivity.this, NewMainActivity.class);
                    intent.putExtra("spRoomId", id);
                    startActivity(intent);
                } else {
                    startNewMainActivity();
                }
                finish();
            }

            @Override
            public void error(BaseObject object) {
                startNewMainActivity();
                finish();
            }
        });
    }

    /**
     * Merges the three categories in the order mobile, pc, recreation, skipping null or empty
     * lists. For example, 2 mobile, no pc and 1 recreation give a list of 3, which is cached as
     * JSON.
     */
    @Override
    public void reAllGameList(AllGameList gameList) {
        AllGameList.DataBean data = gameList.getData();
        List<AllGameList.DataBean.PcBean> pc = data.getPc();
        List<AllGameList.DataBean.MobileBean> mobile = data.getMobile();
        List<AllGameList.DataBean.RecreationBean> recreation = data.getRecreation();
        List<GameInfo> allGameLists = new ArrayList<>();
        if (null != mobile && !mobile.isEmpty()) {
            allGameLists.addAll(mobile);
        }
        if (null != pc && !pc.isEmpty()) {
            allGameLists.addAll(pc);
        }
        if (null != recreation && !recreation.isEmpty()) {
            allGameLists.addAll(recreation);
        }
        saveAllGameKind(allGameLists);
    }

    private void saveAllGameKind(List<GameInfo> data) {
        Gson gson = new Gson();
        // The stored string under "game_list" replaces any earlier cached list.
        String json = GsonInstrumentation.toJson(gson, data);
        SPCommenUtils.putString("game_list", json);

    }

    @Override
    public void getVersion(VersionInfo versionInfo) {
        mVersionInfo = versionInfo;
    }

    /**
     * Called with the server list or with null (no token, or the LiveData route). Only the first
     * entry is used, and a null or empty list leaves any earlier value in place. The consent
     * dialog opens while the countdown runs, so a completed countdown cannot navigate until
     * consent is given.
     */
    @Override
    public void getSplashImg(List<SplashImgInfo> list) {
        if (list != null && list.size() > 0) {
            mSplashImgInfo = list.get(0);
        }
        if (!isAgreetAuth) {
            showAgreetAuth(mSplashImgInfo);
        }
        if (mSplashImgInfo == null) {
            // With no image, the one-tick countdown completes immediately and calls jumpToMain.
            LOADING_COOL_DOWN = 1;
            countDown();
        } else {
            countDown();
            // With an image, the login content area is hidden, the skip label is shown, the image
            // URL is cached under "splash_img" and loaded into the cover.
            loginContentRl.setVisibility(View.GONE);

            mTvSkip.setVisibility(View.VISIBLE);
            String splashImgUrl = "" + mSplashImgInfo.getImageUrl();
            SPCommenUtils.putString("splash_img", mSplashImgInfo.getImageUrl());
            if (!TextUtils.isEmpty(splashImgUrl)) {
                PicUtils.showPic(mContext, mImgCover, splashImgUrl);
            }
            mImgCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodInfo.onClickEventEnter(v,SplashActivity.class);

                    // Type 1 ignores the click. Other types call jumpToMain first and then act: 3
                    // posts a sticky room jump, 2 opens the jump URL with userId appended only
                    // when that URL is non-empty, 4 opens user details, and 5 opens the jump URL
                    // with userId and activityId. Any other type only navigates.
                    if (mSplashImgInfo.getType() != 1) {
                        jumpToMain();
                        if (mSplashImgInfo.getType() == 3) {
                            JumpRoomEvent jumpRoomEvent = new JumpRoomEvent();
                            jumpRoomEvent.roomid = mSplashImgInfo.getRoomId();//跳转房间
                            EventBus.getDefault().postSticky(jumpRoomEvent);
                        } else if (!TextUtils.isEmpty(mSplashImgInfo.getJumpUrl()) && mSplashImgInfo.getType() == 2) {
                            // For example, a jump URL "/page" and uid 7 give "/page?userId=7".
                            WebViewActivity.newStart(SplashActivity.this, mSplashImgInfo.getJumpUrl()+"?userId="+mLocalUserUtils.getUid());
                        } else if(mSplashImgInfo.getType() == 4){
                            UserDetailsActivity.neStart(SplashActivity.this,mSplashImgInfo.getUserId());
                        }else if(mSplashImgInfo.getType() == 5){
                            WebViewActivity.newStart(SplashActivity.this, mSplashImgInfo.getJumpUrl()+"?userId="+mLocalUserUtils.getUid()+"&activityId="+mSplashImgInfo.getPlayId());

                        }
                    }
                    MethodInfo.onClickEventEnd();


                }
            });
        }
    }

    //用户授权弹窗
    private void showAgreetAuth(SplashImgInfo splashImgInfo) {
        // Confirm sets consent only in the field, then navigates at once if the splash info
        // captured at show time is null or the countdown has already ended; otherwise the
        // countdown or a skip click finishes the job.
        dialog = new ServiceProtocolDialog(this);
        dialog.setCallBack(new ServiceProtocolDialog.CallBack() {
            @Override
            public void confirm() {
                isAgreetAuth = true;
                if (splashImgInfo == null) {
                    jumpToMain();
                } else if (mTvSkip.getVisibility() == View.VISIBLE && time == 0) {
                    jumpToMain();
                }
            }
        });
        dialog.show();
    }

    @Override
    protected void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());

        super.onStart();
        // serviceAgainEvent: consent given through the second dialog after a first refusal.
        EventBus.getDefault().register(this);
        if (isAgreetAuth)
            MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_START_PAGE_ACTION, null);
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    protected void onStop() {
        ActivityInfo.stopActivity();
        super.onStop();
        // Also records the same page event on stop, once consent is given.
        EventBus.getDefault().unregister(this);
        if (isAgreetAuth)
            MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_START_PAGE_ACTION, null);
    }

    @Override
    public void finish() {
        super.finish();
        // Reports the finish to tracing after super.finish(), so every finish path is recorded.
        ActivityInfo.finishActivity(getClass().getName());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the countdown and click subscriptions from calling jumpToMain on a
        // destroyed activity.
        if (mCountDownDisposable != null) {
            mCountDownDisposable.dispose();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());

        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());

    }

    @Override
    public void onRestart() {
        ActivityInfo.onReStartTrace(getClass().getName());

        super.onRestart();

        ActivityInfo.endReStartTrace(getClass().getName());

    }
}
