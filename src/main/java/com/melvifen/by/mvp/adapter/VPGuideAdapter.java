/*
 * Supplies a fragment list to the base pager adapter, passing null in place of the second
 * constructor argument.
 */
package com.melvifen.by.mvp.adapter;

import androidx.fragment.app.FragmentManager;

import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.base.BaseFragmentPagerAdapter;

import java.util.List;

/**
 * The guide pages, without titles, each loaded once.
 */
public class VPGuideAdapter extends BaseFragmentPagerAdapter {

    public VPGuideAdapter(FragmentManager fm, List<BaseFragment> list) {
        super(fm, null, list);
    }

    @Override
    public boolean isRatain(boolean isRatain) {
        // Ignores the argument and answers false every time.
        return false;
    }
}
