/*
 * Feeds a ViewPager from a fixed list of BaseFragment pages and titles through
 * FragmentStatePagerAdapter. Whether pages that leave the pager are destroyed is decided once, in
 * the constructor, by the subclass's isRatain.
 */
package com.melvifen.by.mvvm.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter {
    protected List<BaseFragment> mBaseFragments;
    protected List<String> mTitles;
    protected boolean isRetain;


    public BaseFragmentPagerAdapter(int behavior,FragmentManager fm,List<String> titles, List<BaseFragment> mFragments){
        super(fm, behavior);
        // Null lists become empty ones. isRatain runs here, before the subclass constructor body,
        // so it cannot rely on fields of the subclass.
        mTitles = titles==null ? new ArrayList<>() : titles;
        mBaseFragments = mFragments==null ? new ArrayList<>() : mFragments;
        isRetain = isRatain(false);
    }

    public BaseFragmentPagerAdapter(FragmentManager fm,List<String> titles, List<BaseFragment> mFragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Lists are stored as given and must not be null, because every getter calls isEmpty on
        // them.
        mTitles = titles;
        mBaseFragments = mFragments;
        isRetain = isRatain(false);
    }

    @Override
    public Fragment getItem(int position) {
        return mBaseFragments.isEmpty() ? null : mBaseFragments.get(position);
    }

    @Override
    public int getCount() {
        return mBaseFragments.isEmpty() ? 0 : mBaseFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, there must be one entry for each page position.
        return mTitles.isEmpty() ? "" : mTitles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only when isRetain is true does the base class remove the page. Otherwise the fragment
        // stays in the fragment manager.
        if (isRetain){
            super.destroyItem(container, position, object);
        }

    }

    public abstract boolean isRatain(boolean flag);//true每次都更新数据,false加载一次
}
