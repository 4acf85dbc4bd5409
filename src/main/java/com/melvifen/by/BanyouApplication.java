package com.melvifen.by;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.efs.sdk.base.EfsReporter;
import com.efs.sdk.net.NetManager;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadSir;
import com.melvifen.by.mvp.manager.PushManager;
import com.p.component_base.callback.EmptyCallback;
import com.p.component_base.callback.ErrorCallback;
import com.p.component_base.callback.HomeRecommendCallback;
import com.p.component_base.callback.LiveBeOutCallback;
import com.p.component_base.callback.LoadingCallback;
import com.p.component_base.callback.NoLoginCallback;
import com.p.component_base.callback.NoNetCallBack;
import com.p.component_base.callback.TimeoutCallback;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_retrofit.BanyouModule;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.trtc.TRTCCloud;
import com.umeng.umcrash.UMCrash;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.service.APPInitIntentService;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The application. It holds what screens, rooms and services share in the process (the open
 * room, its chat and gifts kept while the room is minimised, the match and call flags, the SMS
 * resend countdown), keeps the living activities for getTopActivity() and exit(), and does the
 * start-up work that the screens expect done before they run.
 */
public class BanyouApplication extends Application {

    /**
     * Taps on a room entry within this many seconds of an accepted one are dropped.
     */
    public static final int CLICK_CHATROOM_SECOND = 2;

    /**
     * 61 means no SMS countdown runs. While one runs it counts 60 down to 1, one step a second.
     */
    public static int smsCountTime = 61;

    //当前打开的房间
    public static int roomId;
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    //房间最小化时保留的公屏消息和礼物
    public static List<MsgBean> msgList;
    public static List<CustomGiftMsg.ReceiveListBean> giftList;
    public static LiveGiftMsg giftMsg;
    //1 音乐模式
    public static int isOpenMusicMode;
    public static int hotNumber;
    public static boolean isFastMatching;
    public static boolean isCallMatching;
    public static boolean isCalling;
    public static boolean isFloatToChatRoom;
    public static boolean isLogin;
    public static boolean isCompressionSvga;
    //悬浮球打开房间时所在的页面
    public static Activity activity;
    public static TRTCCloud sTRTC;
    //安装来源的邀请码
    public static String sChannelCode;

    private static BanyouApplication sInstance;
    private static Gson sGson;
    private static Disposable sSmsCountDisposable;
    private static MediaPlayer sMediaPlayer;
    /**
     * The Umeng app key of this build; the reports have no service to go to here.
     */
    private static final String UMENG_APPKEY = "000000000000000000000000";
    private static boolean sUmengStarted;

    /**
     * The device's advertising id. No provider of it is part of this build, so it stays empty and
     * the login screens send their own device code instead.
     */
    public String oaid;
    /**
     * The call being held while its screen is minimised; null when there is none.
     */
    public String callJson;

    /**
     * Living activities, the one resumed last at the end.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    public static BanyouApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The preferences are read before any screen sets their context (the splash reads the
        // privacy consent first thing).
        SPUserUtils.setmContext(this);
        SPCommenUtils.setmContext(this);
        // utilcode's own provider does this on a device; Robolectric starts no library provider.
        Utils.init(this);
        initUmeng();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // Builds the Retrofit client, with the saved token when a user is logged in.
        BanyouModule.getInstance();
        // The IM listener that turns the backend's pushes (call-match offers, calls, notices) into the app's events.
        PushManager.init(this);
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new NoNetCallBack())
                .addCallback(new NoLoginCallback())
                .addCallback(new HomeRecommendCallback())
                .addCallback(new LiveBeOutCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        // Crash reports have no service to go to in this build; the screens take their dialogs'
        // context from the crash reporter.
        CrashReport.setContext(this);
        APPInitIntentService.start(this);
    }

    /**
     * Starts the network part of Umeng's performance monitoring (APM), whose OkHttp listener and
     * interceptor the logged-in client adds, once the user has agreed to the privacy terms: at
     * start, or with the first screen after the splash's consent. It reports through the APM's
     * reporter; with no service to reach, the reporter keeps its logs and its config local.
     */
    private void initUmeng() {
        if (sUmengStarted || !SPUserUtils.getBooleanSystemInfo("isAgressAuth")) {
            return;
        }
        sUmengStarted = true;
        EfsReporter reporter = new EfsReporter.Builder(this, UMENG_APPKEY, UMCrash.KEY_APM_DEFAULT_SECRET)
                .efsDirRootName(UMCrash.KEY_APM_ROOT_NAME)
                .enableSendLog(false)
                .build();
        reporter.setEnableRefreshConfigFromRemote(false);
        NetManager.init(this, reporter);
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * The activity resumed last that is still alive, or null.
     */
    public Activity getTopActivity() {
        synchronized (mActivities) {
            return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }

    /**
     * Finishes every living activity.
     */
    public void exit() {
        List<Activity> activities;
        synchronized (mActivities) {
            activities = new ArrayList<>(mActivities);
        }
        for (Activity a : activities) {
            if (!a.isFinishing()) {
                a.finish();
            }
        }
    }

    public static Gson getGson() {
        if (sGson == null) {
            sGson = new Gson();
        }
        return sGson;
    }

    public static TRTCVoiceRoom getTRTCVoiceRoom() {
        return TRTCVoiceRoom.sharedInstance(sInstance);
    }

    /**
     * Starts the shared 60-second SMS resend countdown, from the start again if one runs; it reads
     * 60 at once, so a screen opened right after the code is sent counts down from its first second.
     */
    public static void startSmsCountTime() {
        stopSmsCountTime();
        smsCountTime = 60;
        sSmsCountDisposable = Flowable.intervalRange(2, 59, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> smsCountTime = (int) (61 - l), e -> smsCountTime = 61, () -> smsCountTime = 61);
    }

    /**
     * Stops the countdown where it is; callers that want it idle set 61 themselves.
     */
    public static void stopSmsCountTime() {
        if (sSmsCountDisposable != null) {
            sSmsCountDisposable.dispose();
            sSmsCountDisposable = null;
        }
    }

    /**
     * Plays a raw sound over and over (the ring while a match is sought) until stopMusic().
     */
    public static void startMusic(int rawRes) {
        stopMusic();
        sMediaPlayer = MediaPlayer.create(sInstance, rawRes);
        if (sMediaPlayer != null) {
            sMediaPlayer.setLooping(true);
            sMediaPlayer.start();
        }
    }

    public static void stopMusic() {
        if (sMediaPlayer != null) {
            sMediaPlayer.stop();
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            synchronized (mActivities) {
                mActivities.add(a);
            }
            initUmeng();
        }

        @Override
        public void onActivityResumed(Activity a) {
            synchronized (mActivities) {
                mActivities.remove(a);
                mActivities.add(a);
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            synchronized (mActivities) {
                mActivities.remove(a);
            }
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
