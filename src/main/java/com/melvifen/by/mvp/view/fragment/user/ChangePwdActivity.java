/*
 * Serves two flows chosen by the "type" extra: 0 resets a forgotten password by a typed mobile
 * number, and 1 changes the password of the local user, whose stored mobile is filled in and
 * locked. Clicks on "get code" and "submit" are throttled and validated, then http builds the
 * request for a lazily created ChangePwdPresenter. The presenter reports back through reMsg,
 * sendFail and reSubmitResult. The SMS button's countdown is mirrored in BanyouApplication: a
 * successful send starts it there, initView resumes from it when it is not 61, and resetBtn stops
 * it. A successful submit saves the new password in LocalUserUtils and closes the screen.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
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

public class ChangePwdActivity extends BaseActivity implements GetMsgContract.MsgView, ChangePwdContract.View {
    private final int GET_MSG = 0;
    private final int CHANGE_PWD = 1;
    private int mType;  //0:忘记密码    1:修改密码
    private EditText mEdMobile;
    private EditText mEdPassword;
    private EditText mEdConfirmPassword;
    private EditText mEdVerification;
    private TextView mTvSubmitBtn;
    private CustomTitleBar mCustomTitleBar;
    private ChangePwdPresenter mChangePwdPresenter;
    private TextView mTvGetVerification;
    private LocalUserUtils mLocalUserUtils;
    private String mUserMobile;
    private Disposable disposable;
    /**
     * Length of the countdown in ticks; 61 is the idle value that both resetBtn and reMsg restore.
     */
    private long countTime = 61;//倒计时

    @Override
    protected int getContentView() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Starts without a result; type should be 0 or 1, and any other value is handled like 0 for
     * the title and like neither branch elsewhere.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        mType = getIntent().getIntExtra("type", 0);
        mCustomTitleBar = (CustomTitleBar) bindViewById(R.id.mCustomTitleBar);
        mEdMobile = (EditText) bindViewById(R.id.ed_mobile);
        mEdPassword = (EditText) bindViewById(R.id.ed_password);
        mEdConfirmPassword = (EditText) bindViewById(R.id.ed_password_confirm);
        mEdVerification = (EditText) bindViewById(R.id.ed_verification);
        mTvGetVerification = (TextView) bindViewById(R.id.tv_get_verification);
        mTvSubmitBtn = (TextView) bindViewById(R.id.tv_submit_btn);
        mCustomTitleBar.setCenterText(mType == 0 ? "找回密码" : "修改密码");

        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });

        //适配修改密码
        if (mType == 1) {
            // In change mode the mobile row and country selector are hidden; the number is
            // supplied by initData.
            mEdMobile.setVisibility(View.GONE);
            bindViewById(R.id.ll_country_select).setVisibility(View.GONE);
        }

        // A stored count other than 61 resumes the countdown. For example, 30 gives labels 29 down
        // to 0.
        if (BanyouApplication.smsCountTime != 61) {
            countTime = BanyouApplication.smsCountTime;
            countTimeUi();
        }
    }

    @Override
    protected void initData() {
        mLocalUserUtils = new LocalUserUtils();
        // Change mode requires a stored mobile; without one the screen closes before any request
        // can be made.
        if (mType == 1) {
            mUserMobile = mLocalUserUtils.getMobile();
            if (TextUtils.isEmpty(mUserMobile)) {
                ToastUtils.showToastShort("获取账户手机号失败");
                if (!isFinishing()) {
                    finish();
                }
                return;
            }
            mEdMobile.setText(mUserMobile);
            mEdMobile.setEnabled(false);
        }
    }

    @Override
    protected void setListener() {
        //发送验证码
        addDisPosable(RxView.clicks(mTvGetVerification).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            // throttleFirst lets one click through per 2 seconds; the code request is sent only
            // when the number passes validation.
            if (sendVerification()) {
                http(GET_MSG);
            }
        }));

        //提交修改
        addDisPosable(RxView.clicks(mTvSubmitBtn).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            if (prepareRegister()) {
                http(CHANGE_PWD);
            }
        }));
    }

    //发送验证码之前验证手机号
    private boolean sendVerification() {
        //验证手机号
        String mobile = mEdMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        if (!mobile.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    //提交之前的验证
    private boolean prepareRegister() {
        //验证手机号是否合法
        String mobile = mEdMobile.getText().toString().trim();
        // Checks stop at the first failure, in this order: mobile, new password, confirmation,
        // length, match, code, so only one toast is shown.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        if (!mobile.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        //验证密码是否合理
        String password = mEdPassword.getText().toString().trim();
        String confirmPassword = mEdConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToastShort("请输入新密码");
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToastShort("请再次输入新密码");
            return false;
        }
        // Length bounds are inclusive: 6 and 14 characters pass, and "abc12" (5) or a 15-character
        // value fail. This is checked before comparing the two entries.
        if (password.length() < 6 || password.length() > 14) {
            ToastUtils.showToastShort("新密码长度请设置为6至14位");
            return false;
        } else if (!password.equals(confirmPassword)) {
            ToastUtils.showToastShort("两次输入的密码不一致");
            return false;
        }
        //验证验证码是否合法
        String verification = mEdVerification.getText().toString().trim();
        if (TextUtils.isEmpty(verification)) {
            ToastUtils.showToastShort("请输入验证码");
            return false;
        }
        return true;
    }

    /**
     * Every request starts from the mobile field. In change mode that field is hidden but holds
     * the stored number set in initData.
     */
    private void http(int type) {
        if (mChangePwdPresenter == null) {
            mChangePwdPresenter = new ChangePwdPresenter(this, this);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mEdMobile.getText().toString());

        switch (type) {
            case GET_MSG:
                mChangePwdPresenter.getMsg(params);
                break;
            case CHANGE_PWD:
                // Replaces the untrimmed mobile put above with the trimmed one for the submit
                // request.
                params.put("mobile", mEdMobile.getText().toString().trim());
                params.put("newPassword", mEdPassword.getText().toString().trim());
                params.put("code", mEdVerification.getText().toString().trim());
                mChangePwdPresenter.submit(params);
                break;
            default:
                break;
        }
    }

    @Override
    public void reMsg(SendMsgResult msgResult) {
        // Only result code 0 counts as sent; other codes leave the button as it is.
        if (msgResult.getCode() != 0) return;
        ToastUtils.showToastShort("发送成功");

        // Resets the local count to the full 61 before drawing, so a resumed shorter count is not
        // reused.
        BanyouApplication.startSmsCountTime();
        countTime = 61;
        countTimeUi();
    }

    @Override
    public void sendFail() {
        resetBtn();
    }

    @Override
    public void reSubmitResult(BaseObject baseObject) {
        // A non-zero code keeps the screen open and leaves the saved password unchanged.
        if (baseObject.code != 0) return;
        ToastUtils.showToastShort("修改成功");
        //缓存密码
        String password = mEdPassword.getText().toString().trim();
        // Stores the same trimmed value that was submitted as newPassword.
        mLocalUserUtils.setPassword(password);
        if (!isFinishing()) {
            finish();
        }
    }

    //倒计时ui
    private void countTimeUi() {
        mTvGetVerification.setEnabled(false);
        mTvGetVerification.setBackgroundResource(R.drawable.shape_989a96_20_radius_aph10);
        mTvGetVerification.setTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));

        // intervalRange(0, countTime) emits countTime values, 0 through countTime-1, so the label
        // runs from countTime-1 down to 0. With 61 it shows 60 first and 0 last.
        disposable = Flowable.intervalRange(0, countTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> {
                    mTvGetVerification.setText(String.format(getString(R.string.register_wait_verification), (countTime - 1 - aLong)));
                    // The final tick (aLong = countTime-1) restores the button at once rather than
                    // waiting for completion.
                    if (countTime - 1 - aLong == 0) {
                        resetBtn();
                    }
                }).doOnComplete(() -> {
                    resetBtn();
                })
                .subscribe();
        addDisPosable(disposable);
    }

    private void resetBtn() {
        mTvGetVerification.setEnabled(true);
        mTvGetVerification.setBackgroundResource(R.drawable.shape_f9f129_b5f528_20_radius);
        mTvGetVerification.setText(getString(R.string.register_re_verification_again));
        mTvGetVerification.setTextColor(ContextCompat.getColor(ChangePwdActivity.this, R.color.c_111111));
        // Clears both the local and the shared countdown, so the next send or screen opening
        // starts fresh.
        countTime = 61;
        clearDisposable(disposable);
        BanyouApplication.stopSmsCountTime();
    }
}
