/*
 * Pages user-detail fragments with their titles and delegates everything to
 * BaseFragmentPagerAdapter except isRatain, which returns false whatever flag it is given.
 */
package com.melvifen.by.mvp.adapter;

import androidx.fragment.app.FragmentManager;

import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.base.BaseFragmentPagerAdapter;

import java.util.List;

public class UserDetailsFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    public UserDetailsFragmentPagerAdapter(FragmentManager fm, List<String> titleList, List<BaseFragment> fragmentList) {
        super(fm, titleList, fragmentList);
    }

    @Override
    public boolean isRatain(boolean isRatain) {
        return false;
    }
}
