/*
 * Screen for resetting or changing an account password with an SMS code: the launch extra "type"
 * picks forgot mode (0) or change mode (1), and change mode fills the mobile field from
 * LocalUserUtils and locks it. Taps on the code link and the submit button are throttled,
 * validated, then routed through http() to a lazily built ChangePwdPresenter, which answers
 * through reMsg, sendFail and reSubmitResult. A countdown mirrored in BanyouApplication lets a
 * reopened screen resume a running timer, while countTimeUi and resetBtn switch the code link
 * between its waiting and ready states. A successful change stores the new password locally and
 * closes the screen.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SendMsgResult;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.ChangePwdContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.presenter.ChangePwdPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 忘记密码,修改密码
 */
public class ForgetPwdActivity extends BaseActivity implements GetMsgContract.MsgView,
        ChangePwdContract.View, TextWatcher {

    /**
     * Request selector for http(): asks the presenter to send a code to the entered mobile.
     */
    private final int GET_MSG = 0;

    /**
     * Request selector for http(): submits the mobile, new password and code together.
     */
    private final int CHANGE_PWD = 1;

    private TextView mTvGetVerification;

    private EditText mEdVerification;

    private EditText mEdMobile;

    private EditText mEdPassword;

    private TextView mTvSubmitBtn;

    /**
     * Seconds fed to the countdown; 61 is the idle value that resetBtn restores, and a full run
     * shows 60 down to 0.
     */
    private long countTime = 61;

    /**
     * Countdown subscription, kept so resetBtn can cancel it before it finishes.
     */
    private Disposable disposable;

    private LocalUserUtils mLocalUserUtils;

    private ChangePwdPresenter mChangePwdPresenter;

    //类型 0忘记密码  1修改密码
    private int mType;

    private String mUserMobile;

    /**
     * The type passed here becomes mType: 0 is forgot password, 1 is change password.
     */
    public static void start(Context context,int type) {
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.setClass(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        initFinishByImgLeft();
        // A missing extra defaults to 0, the forgot-password mode.
        mType = getIntent().getIntExtra("type",0);
        mEdMobile = bindViewById(R.id.ed_mobile);
        mEdPassword = bindViewById(R.id.ed_password);
        mEdVerification = bindViewById(R.id.ed_verification);
        mTvGetVerification = bindViewById(R.id.tv_get_verification);
        mTvSubmitBtn = bindViewById(R.id.tv_submit_btn);
        // The underline marks the link as tappable; countTimeUi clears it and resetBtn restores
        // it.
        mTvGetVerification.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Any value other than 61 means a countdown started earlier is still running, so the link
        // resumes waiting from the remaining seconds instead of starting enabled.
        if (BanyouApplication.smsCountTime != 61){
            countTime = BanyouApplication.smsCountTime;
            countTimeUi();
        }
    }

    @Override
    protected void initData() {
        mLocalUserUtils = new LocalUserUtils();
        // Change mode needs the stored mobile; without it the screen closes, and the return stops
        // the field from being filled.
        if (mType == 1){
            mUserMobile = mLocalUserUtils.getMobile();
            if (TextUtils.isEmpty(mUserMobile)) {
                ToastUtils.showToastShort("获取账户手机号失败");
                if (!isFinishing())
                    finish();
                return;
            }
            mEdMobile.setText(mUserMobile);
            mEdMobile.setEnabled(false);
        }
    }

    @Override
    protected void setListener() {
        // All three fields share one watcher, so the submit button's enabled state follows every
        // edit.
        mEdMobile.addTextChangedListener(this);
        mEdVerification.addTextChangedListener(this);
        mEdPassword.addTextChangedListener(this);
        // throttleFirst drops further taps for 2 seconds after one is accepted, so a double tap
        // sends one request.
        addDisPosable(RxView.clicks(mTvGetVerification)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (sendVerification()) {
                        http(GET_MSG);
                        // The app-wide timer and the local one start together so a reopened screen
                        // resumes at the same second.
                        BanyouApplication.startSmsCountTime();
                        countTime = 61;
                        countTimeUi();
                    }
                }));

        addDisPosable(RxView.clicks(mTvSubmitBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (prepareRegister()){
                        http(CHANGE_PWD);
                    }
                }));
    }

    private boolean sendVerification(){
        String mobile = mEdMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        // Exactly 11 digits with no separators or prefix: 13800000000 passes, 138-0000-0000 fails.
        if (!mobile.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks mobile, then password, then code, toasting only the first failure; the trimmed
     * password must be 6 to 14 characters, so 5 fails and 14 passes.
     */
    private boolean prepareRegister(){
        String mobile = mEdMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        if (!mobile.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        String password = mEdPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastShort("请输入新密码");
            return false;
        }
        if (password.length()<6 || password.length()>14){
            ToastUtils.showToastShort("新密码长度请设置为6至14位");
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
     * The mobile goes into both requests; CHANGE_PWD adds newPassword and code. The presenter is
     * created on first use and reused afterwards.
     */
    private void http(int type){
        if (mChangePwdPresenter == null)
            mChangePwdPresenter = new ChangePwdPresenter(this,this);
        Map<String, Object> map = new HashMap<>();
        map.put("mobile",mEdMobile.getText().toString().trim());
        switch (type){
            case GET_MSG:
                mChangePwdPresenter.getMsg(map);
                break;
            case CHANGE_PWD:
                map.put("newPassword",mEdPassword.getText().toString().trim());
                map.put("code",mEdVerification.getText().toString().trim());
                mChangePwdPresenter.submit(map);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Enables submit only when all three trimmed fields are non-empty; format and length rules
     * wait for prepareRegister at tap time.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String mobile = mEdMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)){
            mTvSubmitBtn.setEnabled(false);
            return;
        }
        String password = mEdPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            mTvSubmitBtn.setEnabled(false);
            return;
        }
        String verification = mEdVerification.getText().toString().trim();
        if (TextUtils.isEmpty(verification)){
            mTvSubmitBtn.setEnabled(false);
            return;
        }
        mTvSubmitBtn.setEnabled(true);
    }

    @Override
    public void reMsg(SendMsgResult result) {
        // A non-zero code shows nothing here.
        if (result.getCode() != 0){
            return;
        }
        ToastUtils.showToastShort("发送成功");
    }

    /**
     * A failed send ends the countdown at once so the user can request a new code.
     */
    @Override
    public void sendFail() {
        resetBtn();
    }

    @Override
    public void reSubmitResult(BaseObject object) {
        if (object.code != 0){
            return;
        }
        ToastUtils.showToastShort("修改成功");
        // The field is read again rather than reusing the sent value, so it matches only if left
        // unedited while the request ran.
        String password = mEdPassword.getText().toString().trim();
        mLocalUserUtils.setPassword(password);
        if (!isFinishing())
            finish();
    }

    /**
     * Returns the code link to its ready state and stops both the local subscription and the
     * app-wide timer; it is reached from the final tick, stream completion and a failed send.
     */
    private void resetBtn(){
        mTvGetVerification.setEnabled(true);
        mTvGetVerification.setTextColor(ContextCompat.getColor(this,R.color.c_111111));
        mTvGetVerification.setText(getString(R.string.register_re_verification));
        mTvGetVerification.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        countTime = 61;
        clearDisposable(disposable);
        BanyouApplication.stopSmsCountTime();
    }

    /**
     * 倒计时
     */
    private void countTimeUi(){
        mTvGetVerification.setEnabled(false);
        mTvGetVerification.setTextColor(ContextCompat.getColor(this,R.color.c_6a6b66));
        mTvGetVerification.getPaint().setFlags(0);
        // intervalRange emits countTime values, 0 to countTime-1, the first at once and then one
        // per second; with 61 the label reads 60, 59 … 0, and a resumed value of 30 reads 29 … 0.
        disposable = Flowable.intervalRange(0, countTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext ( aLong -> {
                    mTvGetVerification.setText(String.format(getString(R.string.register_wait_verification),countTime - 1 - aLong));
                    // The link is reset on the tick that displays 0, without waiting for the
                    // completion callback.
                    if ((countTime - 1 - aLong) == 0){
                        resetBtn();
                    }

                })
                .doOnComplete(() -> resetBtn())
                .subscribe();
        addDisPosable(disposable);
    }

}
