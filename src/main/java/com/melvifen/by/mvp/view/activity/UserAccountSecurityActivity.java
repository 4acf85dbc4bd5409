/*
 * Shows the account and security screen, filling rows for password, mobile, email, WeChat, Alipay,
 * bank card and identity certification from locally stored user values. Those values are read
 * again in onResume and after a RESULT_OK activity result, while getUserInfo, the financial grade
 * LiveData and the function switch LiveData update rows when their responses arrive. WeChat
 * binding goes through WxUtils, then a BindWxCodeEvent carrying the code, then http with WX_BIND
 * on the lazily built presenter, which reports back through bindSuccess. Several row taps are
 * throttled with RxView, and the Alipay and bank card rows open only after certification.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.fm.openinstall.OpenInstall;
import com.jakewharton.rxbinding3.view.RxView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.UpdateDialog;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.utils.WxUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.UserInfo;
import com.p.component_data.bean.UserPrivacyBean;
import com.p.component_data.bean.VersionInfo;
import com.p.component_data.event.BindWxCodeEvent;
import com.p.component_retrofit.BanyouModule;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.BindWxContract;
import com.melvifen.by.mvp.contract.VersionContract;
import com.melvifen.by.mvp.model.GetUserInfoModel;
import com.melvifen.by.mvp.presenter.UserPrivacyPresenter;
import com.melvifen.by.mvp.view.fragment.user.ChangePwdActivity;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.bean.GetUserPrivacyBean;
import com.melvifen.by.mvvm.event.IdentitySuccseEvent;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.user.BindNewPhoneActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 账号与安全
 */
public class UserAccountSecurityActivity extends BaseActivity implements BindWxContract.BindWxView, VersionContract.VersionView {


    private TextView mTvModifyPassword;
    private LinearLayout mTvAlipay;
    private TextView mTvAliEmail;
    private TextView mTvWechat;
    private TextView mTvWxpay;
    private LinearLayout mLlModifyIdCard;
    private TextView tvAccount;
    private LinearLayout modifyBankCard;
    private TextView tvBankCardAccount;
    private LocalUserUtils mLocalUserUtils;
    private HomeModelView homeModelView;
    private CustomTitleBar mCustomTitleBar;
    private LinearLayout bindEmailLl;
    private GetUserInfoModel mGetUserInfoModel;
    private TextView mTvIdCard;
    private LinearLayout bindWechatLl;
    /**
     * Request type codes that http switches on to pick the presenter call.
     */
    private final int WX_BIND = 0x01;
    private final int CHECK_UPDATE = 0x02;
    private UserPrivacyPresenter mPresenter;
    /**
     * Holds the mobile number, set from the getUserInfo response or read from the "cmi_mobile"
     * preference when the bind mobile row is tapped.
     */
    private String phone;
    private LinearLayout layoutBindMobile;
    private TextView tvMobile;
    private LinearLayout layoutLogout;
    private NestedScrollView mNestedScrollView;
    private UserCommModelView userCommModelView;

    @Override
    protected void initView() {
        // getActivity returns this activity, so both model views are built on the same
        // Application.
        homeModelView = new HomeModelView(getActivity().getApplication());
        userCommModelView = new UserCommModelView(getApplication());
        mNestedScrollView = findViewById(R.id.mNestedScrollView);
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mTvModifyPassword = findViewById(R.id.modify_password);
        mTvAlipay = findViewById(R.id.modify_alipay);
        modifyBankCard = findViewById(R.id.modify_bank_card);
        mTvAliEmail = findViewById(R.id.email_tv);
        mTvWechat = findViewById(R.id.wechat_tv);
        mTvWxpay = findViewById(R.id.modify_wxpay);
        mLlModifyIdCard = findViewById(R.id.modify_ll_id_card);
        mTvIdCard = findViewById(R.id.modify_id_card);
        tvAccount = findViewById(R.id.tv_account);
        tvBankCardAccount = findViewById(R.id.tv_bank_card_account);
        mGetUserInfoModel = new GetUserInfoModel();
        layoutBindMobile = findViewById(R.id.layout_bind_mobile);
        tvMobile = findViewById(R.id.tv_mobile);
        layoutLogout = findViewById(R.id.layout_logout);
        bindWechatLl = findViewById(R.id.bind_wechat_ll);
        bindEmailLl = findViewById(R.id.bind_email_ll);

        // Logout opens a web page at ConstantsUtil.LOGIN_OUT_URL instead of clearing anything on
        // this screen.
        layoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserAccountSecurityActivity.class);
                WebViewActivity.newStart(UserAccountSecurityActivity.this, ConstantsUtil.LOGIN_OUT_URL);
                MethodInfo.onClickEventEnd();
            }
        });

        layoutBindMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserAccountSecurityActivity.class);
                // Reads the number from preferences at tap time, so the next screen gets the
                // stored value even before getUserInfo has answered.
                phone = SPUserUtils.getString("cmi_mobile");
                Intent i = new Intent(getActivity(), BindNewPhoneActivity.class);
                i.putExtra("mobile",phone);
                startActivity(i);
                MethodInfo.onClickEventEnd();
            }
        });
        getUserInfo();
        getPrivacy();
        addClick(bindWechatLl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Bind or unbind is chosen by the row's displayed text, so any code that sets
                // mTvWechat must use exactly "未绑定" (not bound) for the bind path to run.
                if(TextUtils.equals(mTvWechat.getText().toString(),"未绑定")){
                    if (!Utils.isWeixinAvilible(getApplicationContext())) {
                        ToastUtils.showToastShort("未安装微信");
                        return;
                    }
                    // Starts the WeChat authorization; the resulting code arrives later as a
                    // BindWxCodeEvent handled by onReceiveWxCodeEvent.
                    WxUtils.getInstance().getToken(mContext);
                }else {
                    // Any other text counts as bound, and unbinding runs only after the user
                    // confirms; cancel does nothing.
                    showConfirmDialog(0, "温馨提示", "请问是否解除绑定微信？", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            unbindWechat();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
            }
        });
        addClick(bindEmailLl, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Only an unbound email row reacts; request code 300 is matched in
                // onActivityResult to refresh the email and WeChat rows.
                if(TextUtils.equals(mTvAliEmail.getText().toString(),"未绑定")){
                    BindEmailActivity.startActivity(UserAccountSecurityActivity.this, 300);
                }
            }
        });

        // Fires when the financial grade certification result is posted; the handler marks the
        // user certified locally, refreshes the Alipay account text, locks the ID card row and
        // reloads user info.
        homeModelView.getGetFinancialGradeCertificationResultMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Reports an "authentication" effect point with value 1 to OpenInstall each time a
                // result arrives.
                OpenInstall.reportEffectPoint("authentication", 1L);
                mLocalUserUtils.setIsCert(1);
                String aliPayAcount = mLocalUserUtils.getAliPayAcount();
                tvAccount.setText(aliPayAcount);
                if (mLocalUserUtils.getIsCert() == 1) {
                    mLlModifyIdCard.setEnabled(false);
                    mTvIdCard.setText("已认证");
                    mTvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3af));
                    getUserInfo();
                }
            }
        });
    }
    /**
     * Sends the unbind request, then observes the shared base LiveData; on the next posted value
     * the stored open type is cleared and the row shows "not bound".
     */
    private void unbindWechat() {
        userCommModelView.unbindWechat();
        userCommModelView.getBaseMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Clearing "cmi_openType" matters because onResume derives the WeChat row from the
                // open type.
                SPUserUtils.putString("cmi_openType",null);
                mTvWechat.setText("未绑定");
            }
        });
    }

    /**
     * Fetches privacy settings with an empty body and the token stored under "cmi_userToken"; only
     * a successful response swaps the empty layout for the content layout.
     */
    public void getPrivacy() {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        mApiUserService.getUserPrivacy(objectObjectHashMap, SPUserUtils.getString("cmi_userToken"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<GetUserPrivacyBean>() {
                    @Override
                    public void next(BaseData baseData) {
                        GetUserPrivacyBean tab = (GetUserPrivacyBean) baseData;
                        // On error neither layout is touched, so whatever visibility the layout
                        // file sets stays in place.
                        findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
                        findViewById(R.id.layout_empty).setVisibility(View.GONE);
                        tab.getData().getFollowSwitch();
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }

    /**
     * Asks for two function switches, 1 for Alipay and 2 for bank card, and shows the matching row
     * when the returned list contains that number. For example a list [2] shows only the bank card
     * row. Rows are only ever made visible here, never hidden.
     */
    private void getBankCardBindingStatus() {
        userCommModelView.getFunctionSwitchStatus(1);
        userCommModelView.getFunctionSwitchStatus(2);
        // One observer serves both requests, so each posted list is checked for both values.
        userCommModelView.getGetFunctionSwitchStatusMutableLiveData().observe(this, new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> integers) {
                if(integers.contains(1)){
                    mTvAlipay.setVisibility(View.VISIBLE);
                }
                if(integers.contains(2)){
                    modifyBankCard.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends a single privacy flag as a one-entry map, e.g. type "x" and state 1 gives {x=1}; both
     * result callbacks are empty.
     */
    public void setUserPrivacy(String type, int state) {
        Map<String, Object> params = new HashMap<>();
        params.put(type, state);
        mGetUserInfoModel.setUserPrivacy(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {
                    }

                    @Override
                    public void error(BaseData baseData) {

                    }
                });
    }

    /**
     * Loads the user profile; only a response with code 0 updates the stored username, the masked
     * mobile, the phone field and the certification row.
     */
    public void getUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        mGetUserInfoModel.getUserInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UserInfo>("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {
                        UserInfo tab = (UserInfo) baseData;
                        if (baseData.getCode() == 0) {
                            mLocalUserUtils.setUsername(tab.getData().getUsername());
                            tab.getData().getIsMessageSwitch();
                            // Shows the number masked by getStarMobile, while phone keeps the full
                            // value.
                            tvMobile.setText(""+getStarMobile(tab.getData().getMobile()));
                            phone = tab.getData().getMobile();
                            // Server-side certification locks the ID card row and colors its text,
                            // the same as the local check in initData.
                            if(tab.getData().getIsCert() == 1){
                                mLlModifyIdCard.setEnabled(false);
                                mTvIdCard.setText("已认证");
                                mTvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3af));
                            }
                            // A noble stealth value of 1 triggers a follow-up privacy request
                            // through userPrivacy.
                            if(tab.getData().getIsNobleStealth() == 1){
                                userPrivacy();
                            }
                        }
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }

    /**
     * Masks the middle four digits when the number has at least 11 characters: "13812345678"
     * becomes "138" + "****" + "5678". Shorter numbers come back unchanged, and null or empty
     * gives "".
     */
    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            int length = mobile.length();
            if (length >= 11) {
                String phoneOne = mobile.substring(0, 3);
                // Keeps everything from index 7 on, so a 12-character input keeps its last five
                // characters.
                String phoneThree = mobile.substring(7, mobile.length());
                return phoneOne + "****" + phoneThree;
            } else {
                return mobile;
            }
        } else {
            return "";
        }
    }

    /**
     * Requests the stealth privacy settings with empty parameters; it is called from getUserInfo
     * only when the noble stealth value is 1.
     */
    public void userPrivacy() {
        HashMap<String, Object> params = new HashMap<>();
        mGetUserInfoModel.userPrivacy(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<UserPrivacyBean>("UserInfoNewFragment") {
                    @Override
                    public void next(BaseData baseData) {
                        UserPrivacyBean userPrivacyBean = (UserPrivacyBean) baseData;
                        userPrivacyBean.getData().getIntoRoomStealthSwitch();
                    }

                    @Override
                    public void error(BaseData baseData) {
                    }
                });
    }

    @Override
    protected void initData() {
        mCustomTitleBar.setCenterText("账号与安全");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        // The local user store is created here, and the click handlers, the LiveData observer,
        // succseEvent and onResume all read through this field.
        mLocalUserUtils = new LocalUserUtils();
        String aliPayAcount = mLocalUserUtils.getAliPayAcount();
        tvAccount.setText(aliPayAcount);
        tvBankCardAccount.setText(mLocalUserUtils.getBankCard());
        String email = mLocalUserUtils.getEmail();
        // An empty email shows as "未绑定" (not bound), which is also the text the email row's click
        // handler tests for.
        mTvAliEmail.setText(TextUtils.isEmpty(email)?"未绑定":email);
        String openType = mLocalUserUtils.getOpenType();
        // Any non-empty open type shows "已绑定" (bound); otherwise the row shows "未绑定", which the
        // WeChat click handler checks.
        mTvWechat.setText(!TextUtils.isEmpty(openType)?"已绑定":"未绑定");
        if (mLocalUserUtils.getIsCert() == 1) {
            mLlModifyIdCard.setEnabled(false);
            mTvIdCard.setText("已认证");
            mTvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3af));
        }
        // Starts the function switch queries that decide whether the Alipay and bank card rows
        // appear.
        getBankCardBindingStatus();

    }

    /**
     * Handles an identity success event by re-checking the locally stored certification flag and
     * locking the ID card row when it is 1.
     */
    @Subscribe
    public void succseEvent(IdentitySuccseEvent event) {

        if (mLocalUserUtils.getIsCert() == 1) {
            mLlModifyIdCard.setEnabled(false);
            mTvIdCard.setText("已认证");
            mTvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3af));
        }

    }

    /**
     * Re-reads every locally stored account value on each resume, so changes made in screens
     * opened from here show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String email = mLocalUserUtils.getEmail();
        mTvAliEmail.setText(TextUtils.isEmpty(email)?"未绑定":email);
        String openType = mLocalUserUtils.getOpenType();
        mTvWechat.setText(!TextUtils.isEmpty(openType)?"已绑定":"未绑定");
        // The mobile row is taken from preferences here, which can replace the value set earlier
        // by getUserInfo.
        tvMobile.setText(getStarMobile(SPUserUtils.getString("cmi_mobile")));
        tvBankCardAccount.setText(mLocalUserUtils.getBankCard());
        tvAccount.setText(mLocalUserUtils.getAliPayAcount());
        if (mLocalUserUtils.getIsCert() == 1) {
            mLlModifyIdCard.setEnabled(false);
            mTvIdCard.setText("已认证");
            mTvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3af));
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void setListener() {
        // Each throttled row ignores taps for 2 seconds after the first one, so a double tap opens
        // its screen once.
        addDisPosable(RxView.clicks(mTvModifyPassword)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(unit -> ChangePwdActivity.start(mContext, 1)));

        addDisPosable(RxView.clicks(mTvAlipay)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Alipay and bank card editing need local certification equal to 1; otherwise
                    // only a toast asking for real-name verification appears.
                    if (mLocalUserUtils.getIsCert() == 1) {
                        startActivity(new Intent(mContext, ModifyAliPayActivity.class));
                    } else {
                        ToastUtil.toastShortMessage("请先完成实名认证");
                    }
                }));
        addDisPosable(RxView.clicks(modifyBankCard)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (mLocalUserUtils.getIsCert() == 1) {
                        startActivity(new Intent(mContext, BankCardBindingActivity.class));
                    } else {
                        ToastUtil.toastShortMessage("请先完成实名认证");
                    }
                }));
        addDisPosable(RxView.clicks(mTvWxpay)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // WeChat pay binding uses the same installed-app check and token flow as the
                    // WeChat row, without the bound or unbound test.
                    if (!Utils.isWeixinAvilible(getApplicationContext())) {
                        ToastUtils.showToastShort("未安装微信");
                        return;
                    }
                    WxUtils.getInstance().getToken(mContext);
                }));

        addDisPosable(RxView.clicks(mLlModifyIdCard)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Identity verification is refused on devices that Utils.isSimulator reports
                    // as emulators.
                    if (Utils.isSimulator()) {
                        ToastUtils.showToastShort("设备不支持");
                        return;
                    }
                    startActivity(new Intent(mContext, InputCardActivity.class));
                }));
    }

    /**
     * Field initializers run when the instance is constructed, so this service exists before
     * getPrivacy uses it.
     */
    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);

    /**
     * Receives the authorization code posted after the WeChat flow started in this screen.
     */
    @Subscribe
    public void onReceiveWxCodeEvent(BindWxCodeEvent event) {
        // Removes the event from EventBus sticky storage so later sticky subscribers do not get
        // the same code again.
        EventBus.getDefault().removeStickyEvent(event);
        LogUtils.e(TAG, "code=" + event.getCode());
        // An empty code is treated as the user cancelling; a non-empty code is sent to the server
        // as {code=...} through http with WX_BIND.
        if (TextUtils.isEmpty(event.getCode())) {
            ToastUtils.showToastShort("微信绑定取消");
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("code", event.getCode());
            http(WX_BIND, params);
        }
    }


    /**
     * Creates the presenter on first use and registers this activity as its version view, then
     * routes the call by type; an unknown type does nothing.
     */
    private void http(int type, Map<String, Object> params) {
        if(mPresenter==null){
            mPresenter = new UserPrivacyPresenter(UserAccountSecurityActivity.this);
            mPresenter.setVersionView(this);
        }
        switch (type) {
            case WX_BIND:
                mPresenter.bindWx(params);
                break;
            case CHECK_UPDATE:
                mPresenter.checkVersion(params);
                break;
        }

    }


    /**
     * Presenter callback after a successful bind; it stores marker values under "cmi_wxAcount" and
     * "cmi_openType" and sets the row to bound.
     */
    @Override
    public void bindSuccess(BaseObject<String> object) {
        ToastUtils.showToastShort("微信绑定成功");
        // The open type written here is cleared again by unbindWechat, and the WeChat row text
        // follows it.
        SPUserUtils.putString("cmi_wxAcount", "wxAccount");
        SPUserUtils.putString("cmi_openType","WeChat");
        mTvWechat.setText("已绑定");
    }


    /**
     * Shows the update dialog only when the version info is present and its code minus 1 is above
     * 0, that is, a code of 2 or more.
     */
    @Override
    public void getVersion(VersionInfo versionInfo) {
        if (versionInfo != null && versionInfo.getCode() - 1> 0) {
            UpdateDialog.with(mContext)
                    .showUpdateInfo(getSupportFragmentManager(), versionInfo, new UpdateDialog.DismissOnClick() {
                        @Override
                        public void onClick() {

                        }
                    });
        }
    }
    /**
     * Only RESULT_OK results are handled; the local user store is replaced before reading. Request
     * 200 refreshes the Alipay account and certification row, and request 300, sent by the email
     * row, refreshes the email and WeChat rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            mLocalUserUtils = new LocalUserUtils();
            if (requestCode == 200) {
                String aliPayAcount = mLocalUserUtils.getAliPayAcount();
                tvAccount.setText(aliPayAcount);
                if (mLocalUserUtils.getIsCert() == 1) {
                    mLlModifyIdCard.setEnabled(false);
                    mTvIdCard.setText("已认证");
                    mTvIdCard.setTextColor(ContextCompat.getColor(mContext, R.color.txt_3af));
                }
            }else if(requestCode == 300){
                String email = mLocalUserUtils.getEmail();
                mTvAliEmail.setText(TextUtils.isEmpty(email)?"未绑定":email);
                String openType = mLocalUserUtils.getOpenType();
                mTvWechat.setText(!TextUtils.isEmpty(openType)?"已绑定":"未绑定");
            }
        }
    }

    /**
     * Layout inflated for this screen; every findViewById in initView and getPrivacy looks up its
     * ids in this layout.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_account_security;
    }

}
