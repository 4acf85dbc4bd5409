/*
 * First step of changing the account's phone number: a verification code is requested for the
 * number passed in the "mobile" extra, and the code entered is checked through
 * ApiUserService.updateUserMobileCheck. The code button is disabled and counts down only after a
 * request succeeds, using an RxJava intervalRange whose length is countTime; resetBtn re-enables
 * it and clears the subscription. countTime is shared with BanyouApplication.smsCountTime, so a
 * countdown still running when this screen opens is resumed rather than restarted. On result code
 * 0 the screen is replaced by VerificationNewPhoneActivity.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SendMsgResult;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityBindPhoneOldBinding;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.model.GetMsgModel;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class VerificationOldPhoneActivity extends MyBaseActivity {


    private ActivityBindPhoneOldBinding mBinding;
    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);
    private String mobile ;
    /**
     * Subscription of the running countdown; countTimeUi replaces it and resetBtn clears it.
     */
    private Disposable disposable;
    private GetMsgContract.MsgModel mMsgModel;
    /**
     * Number of countdown values; 61 produces a 60-to-0 display and also acts as the "no countdown
     * running" value, here and in BanyouApplication.smsCountTime.
     */
    private long countTime = 61;


    @Override
    protected void initViews() {
        mBinding = (ActivityBindPhoneOldBinding) dataBinding;
        mobile = getIntent().getStringExtra("mobile");
        mBinding.edMobile.setText(mobile);
        mBinding.mCustomTitleBar.setCenterText("验证原手机号");
        mMsgModel = new GetMsgModel();

        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        addClick(mBinding.tvGetVerification, o -> {
            Map<String,Object> map = new HashMap<>();
            // The code is requested for the number from the intent extra, not for the field's
            // text.
            map.put("mobile",mobile);
            getMsg(map);
        });

        addClick(mBinding.tvSubmitBtn, o -> {
            Map<String,Object> map = new HashMap<>();
            map.put("code",mBinding.etVerify.getText().toString());
            // Only the code is sent; the map carries no mobile key.
            updateUserMobileCheck(map);
        });

        // A stored value other than 61 resumes the remaining time; for example 30 shows 29 down to
        // 0 with the button disabled.
        if (BanyouApplication.smsCountTime != 61) {
            countTime = BanyouApplication.smsCountTime;
            countTimeUi();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_phone_old;
    }

    public  void getMsg( Map<String,Object> params) {
        mMsgModel.getMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SendMsgResult>() {
                    @Override
                    public void next(SendMsgResult data) {
                        // countTime is reset to the full 61 before the countdown starts and before
                        // BanyouApplication.startSmsCountTime is called.
                        countTime = 61;
                        countTimeUi();
                        BanyouApplication.startSmsCountTime();
                    }

                    @Override
                    public void error(BaseData data) {
                        // On failure the button is restored and any running countdown is cleared.
                        resetBtn();
                    }
                });
    }

    public  void updateUserMobileCheck( Map<String,Object> map) {
        mApiUserService.updateUserMobileCheck(BuildParams.getInstance().getBodyByJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {
                    @Override
                    public void next(BaseData data) {
                        // Any non-zero code leaves the user on this screen with no message.
                        if (data.getCode() == 0) {
                            // finish() after startActivity takes this step off the back stack, so
                            // going back from the new-number screen does not return here.
                            startActivity(new Intent(getActivity(), VerificationNewPhoneActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void error(BaseData data) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void countTimeUi() {
        mBinding.tvGetVerification.setEnabled(false);
        mBinding.tvGetVerification.setTextColor(ContextCompat.getColor(this,R.color.c_111111));
        // intervalRange emits countTime values, 0 to countTime - 1, the first at once and then one
        // per second; with 61 the text runs 60, 59, ... 0.
        addDisPosable(disposable = Flowable.intervalRange(0,
                countTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(count -> {
                    mBinding.tvGetVerification.setText((countTime - 1 - count) + "秒后重试");
                    // The last value (count equal to countTime - 1) resets the button immediately;
                    // doOnComplete handles the same end, so either way the button ends up
                    // re-enabled.
                    if (countTime - 1 - count == 0) {
                        resetBtn();
                    }
                })
                .doOnComplete(() -> {
                    resetBtn();
                })
                .subscribe());
    }

    private void resetBtn() {
        mBinding.tvGetVerification.setEnabled(true);
        mBinding.tvGetVerification.setTextColor(ContextCompat.getColor(this,R.color.c_111111));
        mBinding.tvGetVerification.setText(getString(R.string.register_re_verification));
        // Restoring 61 makes the next countTimeUi run a full countdown unless a caller sets
        // countTime first.
        countTime = 61;
        clearDisposable(disposable);
    }
}
