/*
 * Shows the follow list in a titled screen by placing AttentionListFragment in the frame_content
 * container.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.view.fragment.message.AttentionListFragment;

/**
 * 我的关注：the users I follow, the same list as the address book's follow page.
 */
public class AttentionListActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_fragment_title;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initView() {
        initFinishByImgLeft();
        bindTitleMiddle("我的关注");
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // only when the container is empty avoids stacking a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.frame_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, AttentionListFragment.newInstance("", "", this)).commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
    }
}
