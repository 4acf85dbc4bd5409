/*
 * Fragment pager adapter that passes titles and fragments unchanged to BaseFragmentPagerAdapter,
 * and answers false from isRatain whatever flag is passed in.
 */
package com.melvifen.by.mvp.adapter;

import androidx.fragment.app.FragmentManager;

import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.base.BaseFragmentPagerAdapter;

import java.util.List;

public class CommenFragmentPagerAdapter extends BaseFragmentPagerAdapter {


    public CommenFragmentPagerAdapter(FragmentManager fm, List<String> pageTitles, List<BaseFragment> list) {
        super(fm, pageTitles, list);
    }

    @Override
    public boolean isRatain(boolean isRatain) {
        return false;
    }
}
