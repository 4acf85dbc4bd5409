/*
 * Second step of changing the account's phone number: the user types a new number, asks for a
 * verification code for it, and submits that code with the number. Tapping the code button copies
 * the field into mMobile, sends the request through GetMsgModel and starts mCountDownTimer, which
 * drives the button's text and enabled state; a failed request ends the countdown early.
 * Submission posts the code and mMobile through ApiUserService.updateUserMobile, and on result
 * code 0 the number is saved to user preferences and the screen closes.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.SendMsgResult;
import com.p.component_retrofit.BanyouModule;
import com.p.component_retrofit.BuildParams;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityBindPhoneNewBinding;
import com.melvifen.by.mvp.contract.GetMsgContract;
import com.melvifen.by.mvp.model.GetMsgModel;
import com.melvifen.by.mvvm.apiservice.ApiUserService;
import com.melvifen.by.mvvm.base.MyBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class VerificationNewPhoneActivity extends MyBaseActivity {


    private ActivityBindPhoneNewBinding mBinding;
    private ApiUserService mApiUserService = BanyouModule.createService(ApiUserService.class);
    /**
     * Number from the "mobile" intent extra; it is used only to prefill the input field.
     */
    private String mobile ;
    /**
     * Copy of the field taken when the code button was last tapped. Submit sends this copy, not
     * the field's current text, so editing the field after requesting a code does not change what
     * is submitted; it stays null until the first tap.
     */
    private String mMobile;
    private GetMsgContract.MsgModel mMsgModel;

    /**
     * One 60 s countdown with 1 s ticks. It starts when the code button is tapped and is cancelled
     * when the code request fails or in onDestroy.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59 400 ms remaining shows 59.
            int sec = (int)(millisUntilFinished / 1000);
            mBinding.tvGetVerification.setText(sec + "秒后重试");
        }

        @Override
        public void onFinish() {
            // Reached both when the 60 s run out and when getMsg's error callback calls it
            // directly, so this is the only place the button is restored.
            mBinding.tvGetVerification.setEnabled(true);
            mBinding.tvGetVerification.setTextColor(ContextCompat.getColor(VerificationNewPhoneActivity.this,R.color.c_111111));
            mBinding.tvGetVerification.setText(getString(R.string.register_re_verification));
        }
    };

    @Override
    protected void initViews() {
        mBinding = (ActivityBindPhoneNewBinding) dataBinding;
        mobile = getIntent().getStringExtra("mobile");
        mBinding.edMobile.setText(mobile);
        mBinding.mCustomTitleBar.setCenterText("更换手机号");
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
            mMobile = mBinding.edMobile.getText().toString();
            Map<String,Object> map = new HashMap<>();
            map.put("mobile",mMobile);
            getMsg(map);

            // The button is disabled and the countdown starts as soon as the request is sent. This
            // does not wait for the response; if the request fails, getMsg's error callback
            // stops the countdown and re-enables the button.
            mBinding.tvGetVerification.setEnabled(false);
            mBinding.tvGetVerification.setTextColor(ContextCompat.getColor(VerificationNewPhoneActivity.this,R.color.c_111111));
            mCountDownTimer.start();
        });

        addClick(mBinding.tvSubmitBtn, o -> {
            Map<String,Object> map = new HashMap<>();
            map.put("code",mBinding.etVerify.getText().toString());
            // The mobile sent is the one captured by the last code request; with no request yet
            // the map holds a null value.
            map.put("mobile",mMobile);
            updateUserMobile(map);
        });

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
        return R.layout.activity_bind_phone_new;
    }

    public  void getMsg( Map<String,Object> params) {
        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // timer and view updates below must run.
        mMsgModel.getMsg(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<SendMsgResult>() {
                    @Override
                    public void next(SendMsgResult data) {

                    }

                    @Override
                    public void error(BaseData data) {
                        // cancel() stops further ticks but does not call onFinish, so onFinish is
                        // invoked by hand to put the button back in its enabled state.
                        mCountDownTimer.cancel();
                        mCountDownTimer.onFinish();
                    }
                });
    }

    public  void updateUserMobile( Map<String,Object> map) {

        mApiUserService.updateUserMobile(BuildParams.getInstance().getBodyByJson(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseData>() {
                    @Override
                    public void next(BaseData data) {
                        // Any other code leaves the screen open and shows a failure message.
                        if (data.getCode() == 0) {
                            // finish() does not end this method, so the number is still saved and
                            // the toast still shown after it.
                            finish();
                            SPUserUtils.putString("cmi_mobile",mMobile);
                            ToastUtil.toastShortMessage("换绑成功");
                        } else {
                            ToastUtil.toastShortMessage("换绑失败");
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
        // Cancelling here stops onTick and onFinish from touching the binding after the activity
        // is destroyed.
        mCountDownTimer.cancel();
    }
}
