/*
 * Binds a phone number to an account: the user enters an 11-digit number and an SMS code, and the
 * screen returns the resulting MineInfo to the caller. The caller starts it through newStart with
 * a code string, which is kept and sent back unchanged in the bind request. Clicks on "get code"
 * and "bind" are throttled, validated against the text fields, and passed through http to a lazily
 * created BindPresenter. The presenter answers through reMsg, sendFail and bindResult. reMsg
 * drives a one-minute countdown on the get-code button, and bindResult ends the screen with
 * RESULT_OK.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.SendMsgResult;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.BindPhoneContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.presenter.BindPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseActivity implements GetMsgContract.MsgView, BindPhoneContract.BindPhoneView, TextWatcher {

    /**
     * Request kinds for http; GET_VERCODE maps to getMsg and START_BIND to bindPhone.
     */
    private final int GET_VERCODE = 1;
    private final int START_BIND = 2;
    private BindPresenter mBindPresenter;
    private CustomTitleBar mCustomTitleBar;
    private EditText mEdPHone, mEdCode;
    private TextView mTvGetCode, mTvStartBind;
    private String deviceCode;//设备号
    /**
     * Value taken from the launching Intent's "code" extra, sent as the "code" field of the bind
     * request.
     */
    private String code;

    /**
     * Launches for a result with request code 101, so the caller receives bindResult's RESULT_OK
     * Intent in onActivityResult under that code.
     */
    public static void newStart(Activity activity, String code) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        // Read once and sent as deviceCode with every bind request.
        deviceCode = DeviceUtils.getUniqueDeviceId();
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mEdPHone = findViewById(R.id.bind_phone);
        mEdCode = findViewById(R.id.bind_code);
        mTvGetCode = findViewById(R.id.bind_get_code);
        mTvStartBind = findViewById(R.id.start_bind);

        // The underline marks the button as clickable; reMsg clears it during the countdown and
        // sendFail and completion restore it.
        mTvGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        getBundle();
    }

    private void getBundle() {
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void setListener() {
        mEdPHone.addTextChangedListener(this);
        mEdCode.addTextChangedListener(this);

        // throttleFirst passes the first click and drops any further clicks for the next 2
        // seconds, so a double tap sends one request.
        addDisPosable(RxView.clicks(mTvGetCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            getVercode();
        }));


        addDisPosable(RxView.clicks(mTvStartBind).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            startBind();
        }));
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Creates the presenter on first use and reuses it afterwards; a null params becomes an empty
     * map, and an unknown type sends nothing.
     */
    private void http(int type, Map<String, Object> params) {
        if (mBindPresenter == null) {
            mBindPresenter = new BindPresenter(this, this);
        }
        if (params == null) {
            params = new HashMap<>();
        }
        switch (type) {
            case GET_VERCODE:
                mBindPresenter.getMsg(params);
                break;
            case START_BIND:
                mBindPresenter.bindPhone(params);
                break;
            default:
                break;
        }
    }

    /**
     * 开始绑定
     */
    private void startBind() {
        // Both checks run before the test, so with both fields invalid the user sees two toasts in
        // a row.
        String phone = confirmPhone();
        String VerCode = confirmVercode();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(VerCode)) {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("code", code);
            params.put("smsCode", VerCode);
            params.put("deviceCode", deviceCode);
            http(START_BIND,params);
        }
    }

    /**
     * 获得验证码
     */
    private void getVercode() {
        String phone = confirmPhone();
        if (!TextUtils.isEmpty(phone)) {
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", phone);
            http(GET_VERCODE, params);
        }
    }

    /**
     * 验证手机号
     */
    private String confirmPhone() {
        // Trimmed input must be exactly 11 digits: " 13800000000 " passes as 13800000000, while
        // "1380000000" (10 digits) or "+8613800000000" is rejected. Failure returns "" so callers
        // only need an isEmpty check.
        String phone = mEdPHone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastShort("请输入手机号");
            return "";
        } else {
            if (phone.matches("\\d{11}")) {
                LogUtils.e(TAG, "手机号" + phone);
                return phone;
            } else {
                ToastUtils.showToastShort("请输入正确的手机号");
                return "";
            }
        }
    }

    /**
     * 验证验证码
     */
    private String confirmVercode() {
        String VerCode = mEdCode.getText().toString().trim();
        if (TextUtils.isEmpty(VerCode)) {
            ToastUtils.showToastShort("请输入验证码");
            return "";
        } else {
            return VerCode;
        }
    }

    @Override
    public void bindResult(MineInfo mSmsCode) {
        Intent intent = new Intent();
        intent.putExtra("mine", mSmsCode);
        // A gender of 0 adds the isNews flag for the caller alongside the MineInfo.
        if (mSmsCode.getGender() == 0) {
            intent.putExtra("isNews", true);
        }
        setResult(Activity.RESULT_OK, intent);
        // The result is set before this check, so it is delivered even when the activity is
        // already finishing.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @Override
    public void reMsg(SendMsgResult mSmsCode) {
        // Any non-zero result code leaves the button untouched and clickable.
        if (mSmsCode.getCode() != 0) return;
        mTvGetCode.setEnabled(false);
        mTvGetCode.setTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));
        mTvGetCode.getPaint().setFlags(0);

        // intervalRange(0, 61) emits 0..60 one second apart starting at once, so the label counts
        // 60, 59 … 0; completion then re-enables the button. The subscription is registered
        // through addDisPosable.
        addDisPosable(Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> mTvGetCode.setText(String.format(getString(R.string.forget_wait_verification), (60 - aLong)))).doOnComplete(() -> {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setTextColor(ContextCompat.getColor(this, R.color.c_111111));
            mTvGetCode.setText(getString(R.string.register_re_verification));
            mTvGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }).subscribe());
    }

    @Override
    public void sendFail() {
        // Restores the same clickable state as the end of the countdown, so a failed send can be
        // retried.
        mTvGetCode.setEnabled(true);
        mTvGetCode.setTextColor(ContextCompat.getColor(this, R.color.c_111111));
        mTvGetCode.setText(getString(R.string.register_re_verification));
        mTvGetCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The bind button is enabled only when both trimmed fields are non-empty. For example, "
        // " in the code field keeps it disabled. Format checks still happen on click.
        if (TextUtils.isEmpty(mEdPHone.getText().toString().trim())) {
            mTvStartBind.setEnabled(false);
        } else if (TextUtils.isEmpty(mEdCode.getText().toString().trim())) {
            mTvStartBind.setEnabled(false);
        } else {
            mTvStartBind.setEnabled(true);
        }
    }
}
