/*
 * Serves a fixed list of fragments to a ViewPager, with optional tab titles. When a title array is
 * given, its length sets the page count, so the fragment list must be at least as long as the
 * title array.
 */
package com.melvifen.by.mvvm.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
*描 述：ViewPagerAdapter类
*/
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] mTitles;

    /**
     * This constructor sets neither the fragment list nor the titles.
     */
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.fragments = list;
    }

    /**
    *描 述：构造函数：带标题
    * <p>
    */
    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.fragments = list;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // With titles {"A","B"} and three fragments, the pager shows two pages; without titles, it
        // shows all three.
        return mTitles != null ? mTitles.length : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title array, every tab label is an empty string.
        if(mTitles == null){
            return "";
        }else{
            return mTitles[position];
        }
    }
}
