/*
 * Settings screen that shows the cached-data size, opens the various sub-setting screens, clears
 * caches, shows the exchange-code dialog and logs out. setListener registers most click handlers
 * through RxView with a 2-second throttleFirst and adds them to the base class's disposables. The
 * clear-cache button has no throttle, and youth mode uses a plain listener. Logout goes through
 * http(LOGIN_OUT), which creates AppSettingPresenter on first use with this activity as its
 * LoginView. The presenter's loginoutResult callback then tears down session state and routes to
 * LoginActivity. Network calls subscribe on the io scheduler and deliver results on the main
 * thread through MySubscriber.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.CacheUtils;
import com.p.component_base.utils.FileUtil;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.event.LoginEvent;
import com.p.component_retrofit.BanyouModule;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.presenter.AppSettingPresenter;
import com.melvifen.by.mvp.view.fragment.user.LoginActivity;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.bean.GetUserPrivacyBean;
import com.melvifen.by.mvvm.event.ExitAppEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.guideview.TipsCodeLottieComponent;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogActivityChangeCode;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import com.melvifen.by.service.CallService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppSettingActivity extends BaseActivity implements  DoLoginContract.LoginView {

    /**
     * The flag value that http() handles; any other value matches no case in its switch and does
     * nothing.
     */
    private final int LOGIN_OUT = 0;

    /**
     * Created by http() on the first logout tap; null until then.
     */
    private AppSettingPresenter mAppSettingPresenter;
    /**
     * Created in initView and used by setUserPrivacy to send privacy changes.
     */
    private GetUserInfoModel mGetUserInfoModel;
    private TextView mTvLoginOut;
    private TextView mTvCacheSpace;
    private LinearLayout mLlCleanCacheBtn;
    private TextView mTvHelp;
    private TextView mTvIdeal;
    private TextView tvActivateExchangeCode;
    private TextView versionTv;


    /**
     * Built in the constructor, so it exists before any lifecycle callback runs.
     */
    private ApiUserService mApiUserService;

    public AppSettingActivity(){
        mApiUserService = BanyouModule.createService(ApiUserService.class);
    }

    /**
     * Neither login callback of the LoginView contract does anything here; only loginoutResult
     * acts.
     */
    @Override
    public void loginResult(LoginResult loginResult) {

    }

    @Override
    public void loginError(LoginResult loginResult) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_app_setting;
    }

    @Override
    protected void initView() {
        mGetUserInfoModel = new GetUserInfoModel();
        mTvLoginOut = findViewById(R.id.setting_login_out);
        mTvCacheSpace = findViewById(R.id.tv_cache_space);
        mLlCleanCacheBtn = findViewById(R.id.ll_clean_cache_btn);
        mTvHelp = findViewById(R.id.user_tv_help);
        mTvIdeal = bindViewById(R.id.suggest_product_ideal);
        tvActivateExchangeCode = bindViewById(R.id.tv_activate_exchange_code);
        versionTv = bindViewById(R.id.version_tv);
        // The version label is a fixed string, not read from package info.
        versionTv.setText("V1.0.0");

        //产品建议
        addDisPosable(RxView.clicks(mTvIdeal).throttleFirst(2, TimeUnit.SECONDS).subscribe(o ->
                startActivity(new Intent(mContext,ProductFeedbackActivity.class))));
    }

    /**
     * Requests privacy settings using the token saved under "cmi_userToken". In next, the reply is
     * cast to GetUserPrivacyBean, which is valid only if the service returns that subtype.
     */
    public void getPrivacy(){
        HashMap<String, Object> requestHashMap = new HashMap<>();
        mApiUserService.getUserPrivacy(requestHashMap, SPUserUtils.getString("cmi_userToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber() {
                    @Override
                    public void error(BaseData baseData) {

                    }

                    @Override
                    public void next(BaseData baseData) {
                        GetUserPrivacyBean getUserPrivacyBean = (GetUserPrivacyBean) baseData;
                    }
                });
    }

    @Override
    protected void initData() {
        initFinishByImgLeft();
        bindTitleMiddle("设置");
        initTvCacheSpace();
    }

    /**
     * Adds the app data size to the size of Glide's photo cache directory, then formats the total.
     * Any exception, including the NullPointerException from requireNonNull when Glide has no
     * cache dir, falls back to the text "0 B".
     */
    private void initTvCacheSpace() {
        String totalSize;
        try {
            long totalCacheSize = CacheUtils.getApplicationDataSize(mContext);
            totalCacheSize += FileUtil.getDirectorySize(Objects.requireNonNull(Glide.getPhotoCacheDir(mContext)));
            totalSize = CacheUtils.FormetFileSize(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            totalSize = "0 B";
        }
        mTvCacheSpace.setText(totalSize);
    }

    /**
     * Builds an overlay that dims the screen with alpha 150 and cuts a highlight around the
     * exchange-code row, using corner 20 and padding 15. It adds the Lottie tips component and
     * shows the result over this activity. The visibility callbacks are empty.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(tvActivateExchangeCode)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(15)
                .setExitAnimationId(android.R.anim.fade_out);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new TipsCodeLottieComponent());
        Guide guide = builder.createGuide();
        // Turns off the guide's window location check before showing it.
        guide.setShouldCheckLocInWindow(false);
        guide.show(this);
    }

    @Override
    protected void setListener() {
        //用户隐私
        addDisPosable(RxView.clicks(findViewById(R.id.user_privacy_tv)).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(new Intent(mContext,UserPrivacyActivity.class));
        }));

        addDisPosable(RxView.clicks(findViewById(R.id.app_setting_account_privacy))
                .throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(new Intent(mContext,UserAccountSecurityActivity.class));
        }));

        //通用设置
        addDisPosable(RxView.clicks(findViewById(R.id.common_setting_tv)).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(new Intent(mContext,UseCommonSettingActivity.class));
        }));
//        设置消息提醒
        addDisPosable(RxView.clicks(findViewById(R.id.message_notify_tv)).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(new Intent(mContext,MessageNotifyActivity.class));
        }));
//        退出登录
        addDisPosable(RxView.clicks(mTvLoginOut).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> http(LOGIN_OUT)));

//        兑换码激活
        addDisPosable(RxView.clicks(tvActivateExchangeCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> showActivityExchangeCode()));

//        关于平台
        addDisPosable(RxView.clicks(findViewById(R.id.about_me_ll)).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            startActivity(new Intent(mContext,SuggestAndHelpActivity.class));
        }));
//        清除缓存
        addDisPosable(RxView.clicks(mLlCleanCacheBtn).subscribe(o -> ConfirmDialog.with(mContext).setContent("确定要清除所有吗?").initDialog().setConfirmCallback(new ConfirmDialog.ConfirmCallback() {
            // On confirm, the app data and Glide's disk cache are deleted inside an Observable
            // subscribed on the io scheduler. Glide requires clearDiskCache to run off the main
            // thread, which that scheduler provides. The Observable never emits; it only moves the
            // block onto that thread.
            @Override
            public void confirm() {
                addDisPosable(Observable.create(emitter -> {
                    CacheUtils.cleanApplicationData(mContext, "");
                    Glide.get(mContext).clearDiskCache();
                }).subscribeOn(Schedulers.io()).subscribe());
                // The label is set to "0 B" right away, without waiting for the background
                // deletion to finish.
                mTvCacheSpace.setText("0 B");
            }

            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager())));
        //青少年模式
        findViewById(R.id.tv_youth_mode).setOnClickListener(v -> {
            // This handler is a plain listener, unlike the RxView ones: it has no throttle and no
            // disposable tracking.
            startActivity(new Intent(getApplicationContext(), YouthModelOneActivity.class));
        });
    }

    /**
     * A new dialog instance is shown on each call; the 2-second throttle on the row limits how
     * often that happens.
     */
    private void showActivityExchangeCode() {
        new DialogActivityChangeCode().show(getSupportFragmentManager());
    }

    /**
     * Sends a one-entry map through GetUserInfoModel, and both callbacks ignore the result.
     * Example: setUserPrivacy("k", 1) sends {k=1}.
     */
    public void setUserPrivacy( String key, int val) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, val);
        mGetUserInfoModel.setUserPrivacy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber("UserInfoNewFragment") {

                    @Override
                    public void error(BaseData baseData) {

                    }

                    @Override
                    public void next(BaseData baseData) {
                    }
                });
    }

    private void setHttpCN() {
        startActivity(new Intent(this, SetHttpCN.class));
    }

    /**
     * The presenter is created once and reused. The view is attached before any request, so the
     * logout result reaches loginoutResult on this activity.
     */
    private void http(int flag) {
        if (mAppSettingPresenter == null) {
            mAppSettingPresenter = new AppSettingPresenter();
            mAppSettingPresenter.setLoginView(this);
        }
        switch (flag) {
            case LOGIN_OUT:
                // Stops any running SMS code countdown and sets its counter back to 61 before the
                // logout request is sent.
                BanyouApplication.stopSmsCountTime();
                BanyouApplication.smsCountTime = 61;
                mAppSettingPresenter.loginOut();
                break;
        }
    }

    /**
     * EventBus handler that finishes this screen when an ExitAppEvent is posted on a bus this
     * activity is registered with.
     */
    @Subscribe
    public void ExitAppEvent(ExitAppEvent event) {
        finish();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Teardown order: log the click event, remove the floating ball, reset the live-room prefs,
     * post ExitChatRoomEvent, stop the music, then clear all user prefs. IM logout is given a null
     * callback. Because the prefs are cleared first, the network client is rebuilt from whatever
     * "cmi_userToken" holds after the clear. Last, a logged-out LoginEvent is posted,
     * LoginActivity opens and this screen finishes.
     */
    @Override
    public void loginoutResult() {
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_PERSONAL_SET_PAGE_ACTION, MobclickAgentUtils.CLICK_SET_OUT_APP_BUTTON);
        FloatingView.get().remove();
        SPUserUtils.putBoolean("isShowLive", false);
        SPUserUtils.putInt("roomId", -1);
        EventBus.getDefault().post(new ExitChatRoomEvent());
        BackgroundMusicUtils.getInstance(this).stopBackGroundMusic();
        SPUserUtils.clear();
        V2TIMManager.getInstance().logout(null);
        BanyouModule.getInstance().initClientWithToken(SPUserUtils.getString("cmi_userToken"));
        EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        LoginActivity.newStart(this);
        finish();
    }

    private void stopService() {
        stopService(new Intent(this, CallService.class));
    }

    /**
     * Logs the settings page action event, with no click target, every time the screen becomes
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_PERSONAL_SET_PAGE_ACTION, null);
    }

    /**
     * Logs the same page action event, again with no click target, when the screen stops being
     * visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        MobclickAgentUtils.onEventClickObject(this, MobclickAgentUtils.PAGE_PERSONAL_SET_PAGE_ACTION, null);
    }

}
