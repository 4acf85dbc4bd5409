/*
 * First password entry of the youth mode setup: once the code view reports a complete entry, it
 * passes the text to YouthModelThreeActivity as the firstPwd extra and stays open beneath it. It
 * finishes only when a YouthModeSetSuccess event arrives, which the confirmation screen posts
 * after a matching entry. Leaving the confirmation screen any other way returns here.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.jyn.vcview.VerificationCodeView;
import com.melvifen.by.R;
import com.melvifen.by.mvp.event.YouthModeSetSuccess;
import com.melvifen.by.mvvm.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

public class YouthModelTwoActivity extends BaseActivity {
    private VerificationCodeView et_input_code;
    private String firstPwd;
    private TextView tv_set_pass;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_youth_model_two;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        et_input_code = findViewById(R.id.et_input_code);
        tv_set_pass = findViewById(R.id.tv_set_pass);
        // Digits are drawn white on this screen; the confirmation screen keeps the view's default
        // colour.
        et_input_code.setmEtTextColor(Color.WHITE);
        tv_set_pass.getPaint().setFakeBoldText(true);

        initFinishByImgLeft();

        et_input_code.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // Each completed entry overwrites the field and starts a new confirmation screen,
                // so the extra always carries the latest entry.
                firstPwd = content;
                Intent intent = new Intent(getApplicationContext(), YouthModelThreeActivity.class);
                intent.putExtra("firstPwd", firstPwd);
                startActivity(intent);
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });

        // Same focus setup as the confirmation screen: the cast expects the code view's first
        // child to be an EditText, and focusing it with the always-visible soft input mode opens
        // the keyboard on entry.
        EditText childAt = (EditText) et_input_code.getChildAt(0);
        childAt.setFocusable(true);
        childAt.setFocusableInTouchMode(true);
        childAt.requestFocus();
        YouthModelTwoActivity.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);  //自动弹出软键盘
    }

    @Override
    protected void setListener() {

    }

    @Subscribe
    public void youthModeSetSuccess(YouthModeSetSuccess event){
        this.finish();
    }
}
