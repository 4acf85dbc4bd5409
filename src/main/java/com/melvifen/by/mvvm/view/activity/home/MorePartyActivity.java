/*
 * Hosts HappyFragment under a title bar whose left button finishes the screen. showFragment hides
 * the previously shown fragment, then adds the new one to the am_mor_party container under its
 * class name as a tag, or only shows it if it is already there.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.view.fragment.home.HappyFragment;

public class MorePartyActivity extends MyBaseActivity {


    /**
     * A placeholder that the first showFragment call hides, after which it is replaced by the
     * fragment being shown.
     */
    private Fragment currentFragment = new Fragment();
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {

        showFragment(new HappyFragment());
        CustomTitleBar mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_more_party;
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示新的fragment
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Flushes earlier commits so the tag lookup below also sees fragments they added.
        getSupportFragmentManager().executePendingTransactions();
        if (!fragment.isAdded() && getSupportFragmentManager().findFragmentByTag(fragment.getClass().getName()) == null) {
            transaction.hide(currentFragment).add(R.id.am_mor_party, fragment,
                    fragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        // Allows the commit even after the state has been saved, in which case the change may be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }
}
