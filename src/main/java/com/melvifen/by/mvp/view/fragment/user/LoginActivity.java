/*
 * Signs a user in by three routes: a one-key login started at once from the carrier token, an SMS
 * code that is requested here and checked in VerifyLoginActivity, and the password screen. The
 * one-key result (loginResult) and the code screen's result (onActivityResult) both meet in
 * toLogin. It sends a user whose gender is 0 to IniviteCodeAndUserInfoActivity, and otherwise it
 * stores the user, rebuilds the network client with the token and posts LoginEvent. Requesting a
 * code needs a phone number and the agreement tick, which is held only as ivCheck's selected
 * state.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.DeviceUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.SendMsgResult;
import com.p.component_data.event.LoginEvent;
import com.p.component_retrofit.BanyouModule;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.presenter.LoginPresenter;
import com.melvifen.by.mvp.presenter.VerifyLoginPresenter;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogLoginAgreementTips;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 登录入口：先尝试本机号码一键登录，否则手机号+短信验证码登录，或转到密码登录。
 * The code is asked for here and typed in VerifyLoginActivity, which hands the user back with
 * request 102; PassWordLoginActivity's "code login" closes itself back to this screen.
 */
public class LoginActivity extends BaseActivity implements DoLoginContract.LoginView, GetMsgContract.MsgView {

    /**
     * This tags the trip to VerifyLoginActivity; onActivityResult only reads results that carry
     * it.
     */
    private static final int REQUEST_VERIFY = 102;
    //一键登录取号超时
    private static final int ONE_KEY_TIMEOUT = 5000;

    private EditText mEdMobile;
    private TextView mTvGetCode;
    private TextView mTvPasswordLogin;
    private TextView mTvAgreement;
    private TextView mTvPrivacy;
    private ImageView ivCheck;

    private LoginPresenter mLoginPresenter;
    private VerifyLoginPresenter mVerifyLoginPresenter;
    private UMVerifyHelper umVerifyHelper;
    private String deviceCode;

    /**
     * The field is static, so every newStart call in the process shares it: calls at 0 ms and 400
     * ms open one screen, and a call at 1200 ms opens another unless a login screen is already on
     * top.
     */
    private static long sLastTime;

    /**
     * Opens the login unless one is on top or was started within the last second: however many
     * requests answer 401 at once, one login screen opens.
     */
    public static void newStart(Context context) {
        if (BanyouApplication.getInstance().getTopActivity() instanceof LoginActivity || System.currentTimeMillis() - sLastTime < 1000) {
            return;
        }
        sLastTime = System.currentTimeMillis();
        Intent intent = new Intent(context, LoginActivity.class);
        // On Android, starting an activity from a non-Activity context, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        // The device id is kept as the fallback for deviceCode() when the app has no OAID.
        deviceCode = DeviceUtils.getUniqueDeviceId();
        initFinishByImgLeft();
        mEdMobile = bindViewById(R.id.ed_mobile);
        mTvGetCode = bindViewById(R.id.login_get_code);
        mTvPasswordLogin = bindViewById(R.id.tv_password_login);
        mTvAgreement = bindViewById(R.id.login_agreement);
        mTvPrivacy = bindViewById(R.id.privacy_clause_tv);
        ivCheck = bindViewById(R.id.iv_check);
        // The check box's selected flag is the agreement state that the get-code button reads.
        ivCheck.setOnClickListener(v -> setAgreed(!ivCheck.isSelected()));
    }

    @Override
    protected void initData() {
        mLoginPresenter = new LoginPresenter(this, null);
        mVerifyLoginPresenter = new VerifyLoginPresenter();
        mVerifyLoginPresenter.setMsgView(this);
        // 一键登录：拿到运营商的token后由服务器登录，拿不到就留在本页用验证码或密码登录
        umVerifyHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // The token starts empty, so unparsable JSON or a reply without "token" (optString
                // gives "") sends nothing, and the user stays on the code or password login.
                String token = "";
                try {
                    token = new JSONObject(ret).optString("token");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(token)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    // The device code is read when the token arrives, so an OAID obtained in the
                    // meantime is used.
                    map.put("deviceCode", deviceCode());
                    mLoginPresenter.umengLogin(map);
                }
            }

            @Override
            public void onTokenFailed(String ret) {
            }
        });
        umVerifyHelper.getLoginToken(this, ONE_KEY_TIMEOUT);
    }

    @Override
    protected void setListener() {
        // Taps within 2 s of the last accepted one are dropped, so a burst sends one code request.
        // Only an empty number is refused here; without the tick, the tips dialog's confirm ticks
        // it and then requests the code.
        addDisPosable(RxView.clicks(mTvGetCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (TextUtils.isEmpty(mEdMobile.getText().toString().trim())) {
                        ToastUtils.showToastShort("请输入手机号");
                        return;
                    }
                    if (ivCheck.isSelected()) {
                        getMsg();
                    } else {
                        new DialogLoginAgreementTips(() -> {
                            setAgreed(true);
                            getMsg();
                        }).show(getSupportFragmentManager());
                    }
                }));
        // The typed number is passed on, trimmed, so the password screen starts with it filled in.
        addDisPosable(RxView.clicks(mTvPasswordLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> PassWordLoginActivity.newStart(this, mEdMobile.getText().toString().trim(), null)));
        addDisPosable(RxView.clicks(mTvAgreement)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.USER_AGREEMENT, "用户协议")));
        addDisPosable(RxView.clicks(mTvPrivacy)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> WebViewActivity.newStart(mContext, ConstantsUtil.PRIVICY_POLICY, "隐私条款")));
    }

    /**
     * This keeps the selected flag and the icon in step; change the tick only through here.
     */
    private void setAgreed(boolean agreed) {
        ivCheck.setSelected(agreed);
        ivCheck.setImageResource(agreed ? R.drawable.select_privacy : R.drawable.unselect_privacy);
    }

    private String deviceCode() {
        String oaid = BanyouApplication.getInstance().oaid;
        return TextUtils.isEmpty(oaid) ? deviceCode : oaid;
    }

    private void getMsg() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mEdMobile.getText().toString().trim());
        mVerifyLoginPresenter.getMsg(map);
    }

    @Override
    public void reMsg(SendMsgResult result) {
        // A non-zero code ends here, with no toast, no countdown and no verify screen.
        if (result.getCode() != 0) {
            return;
        }
        ToastUtils.showToastShort("发送成功");
        // The countdown is app-wide and starts only after the server accepted the request;
        // sendFail stops it.
        BanyouApplication.startSmsCountTime();
        // The verify screen returns the user with REQUEST_VERIFY, which onActivityResult handles.
        VerifyLoginActivity.startActivity(this, mEdMobile.getText().toString().trim(), REQUEST_VERIFY);
    }

    @Override
    public void sendFail() {
        BanyouApplication.stopSmsCountTime();
    }

    /**
     * The result of the one-key login.
     */
    @Override
    public void loginResult(LoginResult result) {
        if (result.getCode() == 0) {
            // Gender 0 is taken as a new user: a one-key login that returns gender 0 goes to the
            // invite-code and profile screen instead of finishing here.
            toLogin(result.getData(), result.getData().getGender() == 0);
        } else if (!TextUtils.isEmpty(result.getMsg())) {
            ToastUtils.showToastShort(result.getMsg());
        }
    }

    @Override
    public void loginError(LoginResult result) {
        // Error callbacks may carry no result or no message; then nothing is shown.
        if (result != null && !TextUtils.isEmpty(result.getMsg())) {
            ToastUtils.showToastShort(result.getMsg());
        }
    }

    @Override
    public void loginoutResult() {
    }

    /**
     * 新用户先填邀请码和资料，否则直接登录
     */
    private void toLogin(MineInfo bean, boolean isNews) {
        if (isNews) {
            // The user travels as the "mine" extra, and this screen stays open, since only
            // loginSuccess or a login LoginEvent finishes it.
            Intent intent = new Intent(this, IniviteCodeAndUserInfoActivity.class);
            intent.putExtra("mine", bean);
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_enter_anim, R.anim.anim_no);
        } else {
            loginSuccess(bean);
        }
    }

    /**
     * As in PassWordLoginActivity: the user and the client with the new token are in place
     * before LoginEvent goes out.
     */
    private void loginSuccess(MineInfo result) {
        LocalUserUtils.saveUserInfo(result);
        BanyouModule.getInstance().initClientWithToken(result.getToken());
        LoginEvent loginEvent = new LoginEvent(LoginEvent.loginType.login);
        loginEvent.setMineInfo(result);
        EventBus.getDefault().post(loginEvent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing "isNews" extra counts as an existing user, who is logged in directly.
        if (requestCode == REQUEST_VERIFY && resultCode == RESULT_OK && data != null) {
            MineInfo bean = data.getParcelableExtra("mine");
            if (bean != null) {
                toLogin(bean, data.getBooleanExtra("isNews", false));
            }
        }
    }

    /**
     * Any login, here or in the screens opened from here, ends this screen.
     */
    @Subscribe
    public void loginEvent(LoginEvent event) {
        // Events of any other type leave the screen open.
        if (event.mLoginType == LoginEvent.loginType.login) {
            finish();
        }
    }
}
