/*
 * An SMS-code login screen that shows the phone number passed in its Intent, lets the user request
 * a code and, once the code is fully typed, sends it with a device identifier through
 * VerifyLoginPresenter. The presenter calls back into this activity: a successful login is handed
 * to the caller via setResult and the screen finishes, while a failed login that carries data
 * opens a ban dialog. The resend countdown is mirrored in BanyouApplication.smsCountTime, so
 * reopening the screen mid-countdown resumes it. Each countdown subscription is kept in disposable
 * so resetBtn can cancel it.
 */
package com.melvifen.by.mvp.view.fragment.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.DeviceUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.NiceDialog;
import com.p.component_base.nicedialog.ViewConvertListener;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.MineInfo;
import com.p.component_data.bean.SendMsgResult;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.contract.DoLoginContract;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.event.IniviteCodeEvent;
import com.melvifen.by.mvp.presenter.VerifyLoginPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.widget.VerificationCodeInputView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 验证码登录Activity
 */
public class VerifyLoginActivity extends BaseActivity implements GetMsgContract.MsgView, DoLoginContract.VerifyLoginView {

    private CustomTitleBar mCustomTitleBar;
    private VerifyLoginPresenter mVerifyLoginPresenter;
    private TextView mTvGetVerification;
    private static final String INTENT_DATA_PHONE = "phone";

    private View layoutRoot;
    private TextView phoneTv;
    private VerificationCodeInputView codeInputView;
    private String phone, verifyCode, deviceCode;
    /**
     * Countdown length in seconds; 61 makes the first tick show 60, because each tick displays
     * countTime - 1 - l.
     */
    private long countTime = 61;
    /**
     * Last successful login result, kept so iniviteCodeEvent can return it later; it is null until
     * loginResult runs.
     */
    private MineInfo info;
    /**
     * The running countdown subscription, which resetBtn clears.
     */
    private Disposable disposable;
    private static final String INTENT_COUNT_TIME = "countTime";


    /**
     * When id is null the screen is started without a result. Otherwise id becomes the request
     * code, and the caller receives the Intent built in loginResult or iniviteCodeEvent.
     */
    public static void startActivity(Activity act, String phone, @Nullable Integer id) {
        Intent intent = new Intent(act, VerifyLoginActivity.class);
        intent.putExtra(INTENT_DATA_PHONE, phone);
        if (id == null) {
            act.startActivity(intent);
        } else {
            act.startActivityForResult(intent, id);
        }
    }

    @Override
    protected Activity getActivity() {
        return VerifyLoginActivity.this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_verify_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Fallback identifier for login; http sends it only when the application's oaid is empty.
        deviceCode = DeviceUtils.getUniqueDeviceId();
        mCustomTitleBar = bindViewById(R.id.mCustomTitleBar);
        mCustomTitleBar.setCenterText("");
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        phoneTv = bindViewById(R.id.phone_tv);
        mTvGetVerification = bindViewById(R.id.get_verify_tv);
        codeInputView = bindViewById(R.id.codeInputView);
        layoutRoot = bindViewById(R.id.layout_root);
        initFinishByImgLeft();
        phone = getIntent().getStringExtra(INTENT_DATA_PHONE);
        phoneTv.setText(getString(R.string.phone_str, phone));
        // A value other than 61 means a countdown from an earlier visit is still running, so the
        // button starts disabled and the timer resumes from the stored value.
        if (BanyouApplication.smsCountTime != 61) {
            mTvGetVerification.setEnabled(false);
            mTvGetVerification.setTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));
            // Clearing all paint flags removes the underline that resetBtn sets on the enabled
            // button.
            mTvGetVerification.getPaint().setFlags(0);
            countTime = BanyouApplication.smsCountTime;
            // intervalRange emits l = 0 to countTime - 1, one per second, starting at once; with
            // countTime = 30 the label counts 29 down to 0, and the zero tick calls resetBtn.
            Disposable flowable = Flowable.intervalRange(0, countTime, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(l -> {
                        mTvGetVerification.setText(String.format(getString(R.string.register_wait_verification), countTime - 1 - l));
                        if (countTime - 1 - l == 0) {//倒计时结束
                            resetBtn();
                        }
                    })
                    .doOnComplete(() -> resetBtn())
                    .subscribe();
            disposable = flowable;
            addDisPosable(flowable);
        }
    }

    /**
     * Accepts only a non-empty phone that is exactly 11 digits, because matches tests the whole
     * string; on failure it shows a toast and returns false.
     */
    private boolean sendVerification() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        if (!phone.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        return true;
    }


    /**
     * Runs the same phone checks as sendVerification; the code is not validated here.
     */
    private boolean prepareRegister() {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastShort("请输入手机号");
            return false;
        }
        if (!phone.matches("\\d{11}")) {
            ToastUtils.showToastShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Request selectors for http.
     */
    private final int GET_MSG = 0;
    private final int START_LOGIN = 1;

    /**
     * Creates the presenter on first use and registers this activity as both its message view and
     * its login view, so results return through reMsg, sendFail, loginResult and loginError. Every
     * request carries the mobile number; login adds the typed code and a device code.
     */
    private void http(int type) {
        if (mVerifyLoginPresenter == null) {
            mVerifyLoginPresenter = new VerifyLoginPresenter();
            mVerifyLoginPresenter.setVerifyLoginView(this);
            mVerifyLoginPresenter.setMsgView(this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        switch (type) {
            case GET_MSG: {
                mVerifyLoginPresenter.getMsg(map);
                break;
            }
            case START_LOGIN: {
                map.put("code", verifyCode);
                // The oaid is preferred as the device code, and deviceCode is used when it is
                // empty.
                map.put("deviceCode", TextUtils.isEmpty(BanyouApplication.getInstance().oaid)?deviceCode:BanyouApplication.getInstance().oaid);
                mVerifyLoginPresenter.verifyLoginNew(map);
                break;
            }
        }
    }


    @Override
    protected void setListener() {
        // onComplete receives the finished code and starts login immediately; there is no separate
        // submit button.
        codeInputView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                verifyCode = code;
                if (prepareRegister()) {
                    http(START_LOGIN);
                }
            }

            @Override
            public void onInput() {

            }
        });
        // throttleFirst drops further taps for 2 seconds after one is accepted, which stops rapid
        // double requests.
        addDisPosable(RxView.clicks(mTvGetVerification).throttleFirst(2, TimeUnit.SECONDS).subscribe(unit -> {
            if (sendVerification()) {
                http(GET_MSG);
                // The shared counter is started before the local countdown so that a reopened
                // screen can resume it; resetBtn stops it again.
                BanyouApplication.startSmsCountTime();
                mTvGetVerification.setEnabled(false);
                mTvGetVerification.setTextColor(ContextCompat.getColor(this, R.color.c_6a6b66));
                mTvGetVerification.getPaint().setFlags(0);
                countTime = 61;
                Disposable flowable = Flowable.intervalRange(0, countTime, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(l -> {
                            mTvGetVerification.setText(String.format(getString(R.string.register_wait_verification), countTime - 1 - l));
                            if (countTime - 1 - l == 0) {//倒计时结束
                                resetBtn();
                            }
                        }).doOnComplete(() -> resetBtn()).subscribe();
                // The new subscription replaces the stored one, so resetBtn cancels only the
                // latest countdown.
                disposable = flowable;
                addDisPosable(flowable);
            }
        }));
    }

    @Override
    public void loginResult(MineInfo mineInfo) {
        info = mineInfo;
        // Both branches return the user and finish. Gender 0 also adds isNews=true so the caller
        // can treat the user as a new account.
        if (mineInfo.getGender() == 0) {
            Intent data = new Intent();
            data.putExtra("mine", mineInfo);
            data.putExtra("isNews", true);
            setResult(RESULT_OK, data);
            finish();
        }else {
            Intent data = new Intent();
            data.putExtra("mine", mineInfo);
            setResult(RESULT_OK, data);
            finish();
        }

    }

    /**
     * EventBus handler that returns the user stored by loginResult with RESULT_OK and closes the
     * screen.
     */
    @Subscribe
    public void iniviteCodeEvent(IniviteCodeEvent event){
        Intent data = new Intent();
        data.putExtra("mine", info);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void reMsg(SendMsgResult sendMsgResult) {
        // Only code 0 counts as sent; any other code returns silently, leaving the countdown
        // running.
        if (sendMsgResult.getCode() != 0) {
            return;
        }
        ToastUtils.showToastShort("发送成功");
    }

    @Override
    public void sendFail() {
        // A failed send restores the button at once so the user can retry without waiting for the
        // countdown.
        resetBtn();
    }

    @Override
    public void loginError(BaseObject<MineInfo> bean) {
        // Errors without a data payload show nothing, since the ban dialog needs remarks, times
        // and contact details.
        if(bean.getData() == null){
            return;
        }
        banLogin(bean);
    }

    private void banLogin(BaseObject<MineInfo> bean) {
        MineInfo result = bean.getData();
        NiceDialog.init()
                .setLayoutId(R.layout.pop_ban_login)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
                        StringBuilder str = new StringBuilder();
                        str.append("您的");
                        // BaseData.LOGIN_BAN selects the account wording and title; every other
                        // code is worded as a device ban.
                        if (bean.getCode() == BaseData.LOGIN_BAN) {
                            holder.setText(R.id.titel_view_tv, "账号被封禁");
                            str.append("账号由于(").append(result.getRemarks()).append(")被禁止登录，");
                        } else {
                            holder.setText(R.id.titel_view_tv, "设备被封禁");
                            str.append("设备由于(").append(result.getRemarks()).append(")，设备将被");
                        }
                        // Duration "0" is treated as a permanent ban; anything else shows the end
                        // time.
                        if ("0".equals(result.getDuration())) {
                            str.append("永久封禁。");
                        } else {
                            str.append("解封时间为").append(result.getEndTime());
                        }
                        str.append("，请在").append(result.getAppealTime()).append("前联系QQ客服申诉，超时将不再受理。\n");
                        // The span covers the text between the first "(" and the first ")", which
                        // is the ban reason appended above.
                        int start = str.indexOf("(") + 1, end = str.indexOf(")");
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(str);
                        spannableStringBuilder.setSpan(new UnderlineSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Because this override does not call super, the span only paints
                                // the reason red and draws no underline.
                                ds.setColor(Color.parseColor("#F74242"));
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ((TextView) holder.getView(R.id.tv_info)).setText(spannableStringBuilder);
                        ((TextView) holder.getView(R.id.tv_customer_service)).setText("客服QQ：" + result.getCustomerQQ());
                        ((TextView) holder.getView(R.id.tv_copy)).setOnClickListener(v -> {
                            // Copies the customer-service QQ number as plain text so the user can
                            // paste it elsewhere.
                            ClipboardManager myClipboard = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
                            ClipData myClip = ClipData.newPlainText(null, result.getCustomerQQ());
                            myClipboard.setPrimaryClip(myClip);
                            ToastUtil.toastShortMessage("复制成功");
                        });
                        ((TextView) holder.getView(R.id.tv_online_time)).setText("在线时间：" + result.getWorkTime());
                    }
                })
                .setMargin(40)
                .show(getSupportFragmentManager());
    }

    /**
     * Returns the resend button to its idle state, with an underlined re-send label and countTime
     * back at 61. It then cancels the stored countdown and stops the shared counter, so a later
     * visit does not resume it. It is called from the final tick, on completion and on send
     * failure.
     */
    private void resetBtn() {
        mTvGetVerification.setEnabled(true);
        mTvGetVerification.setTextColor(ContextCompat.getColor(this, R.color.c_111111));
        mTvGetVerification.setText(getString(R.string.register_re_verification));
        mTvGetVerification.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        countTime = 61;
        clearDisposable(disposable);
        BanyouApplication.stopSmsCountTime();
    }

}
