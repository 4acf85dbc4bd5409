/*
 * First step of rebinding a phone number. It shows the currently bound number passed in the
 * "mobile" extra. On the next-step button it forwards that same number to
 * VerificationOldPhoneActivity and closes itself, so going back from the verification screen does
 * not return here.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityBindNewPhoneBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;

/**
 * 绑定新手机号
 */

public class BindNewPhoneActivity extends MyBaseActivity {

    private ActivityBindNewPhoneBinding mBinding;
    /**
     * Read from the intent in initViews and passed unchanged to the next screen.
     */
    private String mobile;

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        // The cast assumes the base class bound the layout returned by getContentView.
        mBinding = (ActivityBindNewPhoneBinding) dataBinding;
        mBinding.layoutTitle.setCenterText("手机号绑定");
        mBinding.layoutTitle.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mobile = getIntent().getStringExtra("mobile");
        // Concatenation keeps null away from setText; a missing extra shows the text "null".
        mBinding.tvMobile.setText("" + mobile);
        mBinding.tvGoStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls bracket the handler, so every exit path must reach
                // onClickEventEnd.
                MethodInfo.onClickEventEnter(v, BindNewPhoneActivity.class);
                Intent intent = new Intent(getActivity(), VerificationOldPhoneActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
