/*
 * Shows a fixed "application submitted" screen after a successful withdrawal, with a title bar
 * whose back button closes it. It loads no data and sets no listeners.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityWithdrawSuccessBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;

public class WithdrawSuccessActivity extends MyBaseActivity {
    private ActivityWithdrawSuccessBinding binding;

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {
        // dataBinding comes from the base class, and the cast holds only while getContentView
        // returns the layout this binding class is generated from.
        binding = (ActivityWithdrawSuccessBinding) dataBinding;
        binding.mCustomTitleBar.setCenterText("申请提交成功");

        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
