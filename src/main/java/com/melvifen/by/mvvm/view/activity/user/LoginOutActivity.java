/*
 * Shows the account-cancellation screen: it sets the toolbar title in fake bold and makes the back
 * area close the activity, with no other behavior wired.
 */
package com.melvifen.by.mvvm.view.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityLoginOutBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;

/**
 * 注销账号
 */

public class LoginOutActivity extends MyBaseActivity {

    private ActivityLoginOutBinding mActivityLoginOutBinding;
    private TextView tvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_login_out;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        mActivityLoginOutBinding = (ActivityLoginOutBinding) dataBinding;
        // The toolbar views are looked up with findViewById rather than through the binding, so
        // the layout must contain the ids toolbar_tv_title and layout_back.
        tvTitle =  findViewById(R.id.toolbar_tv_title);
        tvTitle.setText("注销账号");
        // Fake bold thickens the stroke in the paint itself, so no bold typeface is needed.
        tvTitle.getPaint().setFakeBoldText(true);
        findViewById(R.id.layout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, LoginOutActivity.class);
                // finish runs between the click-tracking enter and end calls.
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
