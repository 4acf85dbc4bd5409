/*
 * Shows a static tips page for the friend-making strategy feature; its one action is closing when
 * the title bar's left button is tapped.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityFastMakeFriendTipsBinding;
import com.melvifen.by.mvvm.base.MyBaseActivity;

public class FastMakeFriendTipsActivity extends MyBaseActivity {

    private ActivityFastMakeFriendTipsBinding binding;

    /**
     * A null requestCode starts the page plainly; any other value starts it for a result with that
     * code.
     */
    public static void startActivity(Activity activity, Integer requestCode) {

        Intent intent = new Intent(activity, FastMakeFriendTipsActivity.class);

        if (requestCode == null) {

            activity.startActivity(intent);
        } else {

            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initViews() {
        binding = (ActivityFastMakeFriendTipsBinding)dataBinding;

        // Only the left button acts, by closing the page; the right-button handler is empty.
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

    @Override
    protected int getContentView() {
        return R.layout.activity_fast_make_friend_tips;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
