/*
 * Collects advertising cooperation details: store name, web address, a nickname field, a phone
 * number and multi-line remarks. The entries are sent through AppSettingModelView.adCooperation.
 * The submit button is enabled only while all five inputs are non-empty. The activity itself
 * watches the four single-line fields, and the multi-line view has its own callback that makes the
 * same check. The view model and its observer are created on the first submit click, and any value
 * it posts shows a thank-you dialog whose confirm closes the screen.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.BaseData;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAdvertisementCooperationLayoutBinding;
import com.melvifen.by.mvp.view.design.MultiLineEditView;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.AppSettingModelView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AdvertisementCooperationActivity extends MyBaseActivity implements TextWatcher {

    private ActivityAdvertisementCooperationLayoutBinding binding;

    private AppSettingModelView modelView;

    @Override
    protected int getContentView() {
        return R.layout.activity_advertisement_cooperation_layout;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        binding = (ActivityAdvertisementCooperationLayoutBinding) dataBinding;

        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // The four single-line fields share the afterTextChanged below, so editing any of them
        // rechecks all five inputs.
        binding.storeNameEdt.addTextChangedListener(this);
        binding.storeWebAddressEdt.addTextChangedListener(this);
        binding.storeNikeNameEdt.addTextChangedListener(this);
        binding.storeWebPhoneEdt.addTextChangedListener(this);

        binding.storeNameEdt.addTextChangedListener(this);
        // The remarks view reports changes through its own callback rather than a TextWatcher, so
        // the five-field check is repeated here.
        binding.addEdTextInput.setOnEditTextAfterTextChanged(new MultiLineEditView.OnEditTextAfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(binding.storeNameEdt.getText().toString()) //名称
                        && !TextUtils.isEmpty(binding.storeWebAddressEdt.getText().toString())//网址
                        && !TextUtils.isEmpty(binding.storeWebPhoneEdt.getText().toString()) // 联系电话
                        && !TextUtils.isEmpty(binding.storeNikeNameEdt.getText().toString())
                        && !TextUtils.isEmpty(binding.addEdTextInput.getContentText())) { //评语
                    binding.commitTv.setEnabled(true);
                }else {
                    binding.commitTv.setEnabled(false);
                }
            }
        });


        // throttleFirst passes the first click and drops any others within the next 2 seconds,
        // e.g. a double tap sends a single request.
        addDisPosable(RxView.clicks(binding.commitTv).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // The view model is created lazily so its observer is registered only once; later
                // clicks reuse it and just call adCooperation again.
                if (modelView == null) {
                    modelView = new AppSettingModelView((getActivity()));
                    modelView.getAdCooperationMutableLiveData().observe(AdvertisementCooperationActivity.this, new Observer<BaseData>() {
                        @Override
                        public void onChanged(BaseData baseData) {
                            // The dialog appears for any value posted to the live data; the result
                            // code is not checked. Confirm finishes the activity, and cancel
                            // leaves the form open.
                            showConfirmDialog(8, 0, 250, "感谢您的青睐"
                                    , "感谢您的青睐，我们非常重视您的合作意愿。现已将您的信息反馈给了后台工作人员，待工作人员查看后将主动与您进行联系，请耐心等待。", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                                        @Override
                                        public void confirm() {
                                            finish();
                                        }

                                        @Override
                                        public void cancel() {

                                        }
                                    });
                        }
                    });
                }
                // Arguments are passed in the order name, web address, nickname, phone, remarks.
                modelView.adCooperation(binding.storeNameEdt.getText().toString() //名称
                        , binding.storeWebAddressEdt.getText().toString()
                        , binding.storeNikeNameEdt.getText().toString()
                        , binding.storeWebPhoneEdt.getText().toString() // 联系电话
                        , binding.addEdTextInput.getContentText());//评语
            }
        }));



    }


    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads every field instead of the changed Editable s, so the button state always reflects
        // all five inputs at once.
        if (!TextUtils.isEmpty(binding.storeNameEdt.getText().toString()) //名称
                && !TextUtils.isEmpty(binding.storeWebAddressEdt.getText().toString())//网址
                && !TextUtils.isEmpty(binding.storeWebPhoneEdt.getText().toString()) // 联系电话
                && !TextUtils.isEmpty(binding.storeNikeNameEdt.getText().toString())
                && !TextUtils.isEmpty(binding.addEdTextInput.getContentText())) { //评语
            binding.commitTv.setEnabled(true);
        }else {
            binding.commitTv.setEnabled(false);
        }
    }



}
