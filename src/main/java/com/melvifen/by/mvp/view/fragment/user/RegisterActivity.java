/*
 * Handles phone-number registration. It checks the mobile, password and verification code locally,
 * then sends a request through RegisterPresenter. Requesting a code starts a 60-second countdown
 * on the button after the server accepts it. A successful registration stores the uid and shows
 * the invitation-code popup. When an IniviteCodeEvent arrives, the activity returns the typed
 * mobile and password to its caller and finishes.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.LoginResult;
import com.p.component_data.bean.SendMsgResult;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.contract.RegisterContract;
import com.melvifen.by.mvp.event.IniviteCodeEvent;
import com.melvifen.by.mvp.presenter.RegisterPresenter;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.pop.PopIniviteCode;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 注 册
 */

public class RegisterActivity extends BaseActivity implements GetMsgContract.MsgView, RegisterContract.RegisterView {
    private EditText mEdMobile;
    private EditText mEdPassword;
    private EditText mEdVerification;
    private TextView mTvAgreement;
    private TextView mTvGetVerification;
    private TextView mTvStartRegister;
    /**
     * Request kinds passed to http(): 0 requests an SMS code, and 1 submits the registration.
     */
    private final int GET_MSG = 0;
    private final int START_REGISTER = 1;
    private RegisterPresenter mRegisterPresenter;
    /**
     * Shown over layoutRoot after a successful registration. Its follow-up comes back as an
     * IniviteCodeEvent.
     */
    private PopIniviteCode popIniviteCode;
    private View layoutRoot;
    private LocalUserUtils localUserUtils = new LocalUserUtils();

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindTitleMiddle("手机号注册");
        mEdMobile = bindViewById(R.id.register_ed_mobile);
        mEdPassword = bindViewById(R.id.register_ed_password);
        mEdVerification = bindViewById(R.id.register_ed_verification);

        mTvAgreement = bindViewById(R.id.register_tv_agreement);
        mTvGetVerification = bindViewById(R.id.register_tv_get_verification);
        mTvStartRegister = bindViewById(R.id.register_tv_start_register);
        layoutRoot = bindViewById(R.id.layout_root);

        popIniviteCode = new PopIniviteCode(this);

        SpannableString spannableString = new SpannableString(getString(R.string.register_tips));
        // Colours only the last 9 characters of the tips text. For a 30-character string, the span
        // covers indexes 21 to 29.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_5bf)), spannableString.length() - 9, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAgreement.setText(spannableString);
    }

    @Override
    protected void setListener() {
        // throttleFirst keeps the first tap in each 2-second window, so rapid taps cannot send
        // duplicate requests.
        addDisPosable(RxView.clicks(mTvGetVerification).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(it -> {
                    if (sendVerification()) {
                        http(GET_MSG);
                    }
                }));
        addDisPosable(RxView.clicks(mTvStartRegister).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(it -> {
                    if (prepareRegister()) {
                        http(START_REGISTER);
                    }
                }));
        addDisPosable(RxView.clicks(mTvAgreement).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(it -> WebViewActivity.newStart(mContext, ConstantsUtil.PRIVICY_POLICY, "登录")));
    }

    //发送验证码
    private boolean sendVerification() {
        String mobile = mEdMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        // matches requires the whole trimmed string to be exactly 11 digits. For example,
        // "13800000000" passes, while "+8613800000000" or a 10-digit number fails.
        if (!mobile.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    //开始注册
    private boolean prepareRegister() {
        String mobile = mEdMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        if (!mobile.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        String pwd = mEdPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToastShort("请输入密码");
            return false;
        }
        // The bounds are inclusive: 6 and 14 characters pass, while 5 or 15 fail.
        if (pwd.length() < 6 || pwd.length() > 14) {
            ToastUtils.showToastShort("密码长度请设置为6至14位");
            return false;
        }
        String verification = mEdVerification.getText().toString().trim();
        if (TextUtils.isEmpty(verification)) {
            ToastUtils.showToastShort("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Every request carries the trimmed mobile. A registration also adds the password and code.
     * Any other type builds the map but sends nothing.
     */
    private void http(int type) {
        if (mRegisterPresenter == null) {
            mRegisterPresenter = new RegisterPresenter(this, this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mEdMobile.getText().toString().trim());
        switch (type) {
            case GET_MSG:
                mRegisterPresenter.getMsg(map);
                break;
            case START_REGISTER:
                map.put("password", mEdPassword.getText().toString().trim());
                map.put("code", mEdVerification.getText().toString());
                mRegisterPresenter.startRegister(map);
                break;
            default:
                break;
        }
    }

    /*-----------------------------------------------------------------发送验证的结果--------------------------------------------------------------*/
    @Override
    public void reMsg(SendMsgResult sendMsgResult) {
        ToastUtils.showToastShort(sendMsgResult.getMsg());
        // The server message is shown first. Only code 0 starts the countdown, so a failed send
        // leaves the button usable.
        if (sendMsgResult.getCode() != 0) return;
        mTvGetVerification.setEnabled(false);
        mTvGetVerification.setBackgroundResource(R.drawable.shape_tv_e8);
        // Emits 0 through 60 once a second, starting immediately. The label therefore shows 60
        // down to 0, then the button is re-enabled with the resend text.
        addDisPosable(Flowable.intervalRange(0, 60 + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> mTvGetVerification.setText(String
                        .format(getString(R.string.register_wait_verification), 60 - aLong))
                )
                .doOnComplete(() -> {
                    mTvGetVerification.setEnabled(true);
                    mTvGetVerification.setBackgroundResource(R.drawable.shape_login_tv);
                    mTvGetVerification.setText(getString(R.string.register_re_verification_again));
                })
                .subscribe());
    }

    @Override
    public void sendFail() {
    }

    /*---------------------------------------------------------------住密码的结果--------------------------------------------------------------*/
    @Override
    public void reRegisterResult(LoginResult baseDataResponse) {
        // Non-zero codes return silently. Only a successful registration saves the uid and opens
        // the invitation popup.
        if (baseDataResponse.getCode() != 0) return;
        localUserUtils.setUid(baseDataResponse.getData().getUid());
        popIniviteCode.show(layoutRoot);
    }

    /**
     * Puts the mobile and password, as currently typed, into the result as "acc" and "pwd" with
     * RESULT_OK, so the caller can log in with them.
     */
    @Subscribe
    public void iniviteCodeEvent(IniviteCodeEvent iniviteCodeEvent) {
        Intent intent = new Intent();
        String user = mEdMobile.getText().toString().trim();
        String pwd = mEdPassword.getText().toString().trim();
        intent.putExtra("acc", user);
        intent.putExtra("pwd", pwd);
        setResult(RESULT_OK, intent);
        // A repeated event after finishing has begun only sets the result again and does not call
        // finish a second time.
        if (isFinishing()) return;
        finish();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
