/*
 * First step of the youth mode setup: it shows the intro screen with its title drawn in fake bold.
 * A tap on the start label opens YouthModelTwoActivity and finishes this screen, so going back
 * from the next step skips it.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;

public class YouthModelOneActivity extends BaseActivity {

    private TextView tvMode;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_youth_model_one;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_start_two).setOnClickListener(v -> {
            MethodInfo.onClickEventEnter(v, YouthModelOneActivity.class);
            startActivity(new Intent(getApplicationContext(), YouthModelTwoActivity.class));
            YouthModelOneActivity.this.finish();
            MethodInfo.onClickEventEnd();
        });
        tvMode = findViewById(R.id.tv_mode);
        // setFakeBoldText makes the paint simulate bold on the label's own typeface instead of
        // switching fonts.
        tvMode.getPaint().setFakeBoldText(true);

        initFinishByImgLeft();
    }

    @Override
    protected void setListener() {

    }
}
