/*
 * Shows the static About screen, a layout with a title bar labeled 关于 whose left button closes the
 * activity; the data and listener hooks are empty.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    private CustomTitleBar mCustomTitleBar;

    /**
     * Starts the screen with a plain Intent and no extras.
     */
    public static void newStart(Context context){
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mCustomTitleBar.setCenterText("关于");
        // The right-click callback is left empty, so only the left button reacts.
        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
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
