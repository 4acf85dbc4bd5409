/*
 * Gives a fragment pager matching title and fragment lists by passing both to the shared base
 * adapter, and answers false to isRatain for any status.
 */
package com.melvifen.by.mvp.adapter;

import androidx.fragment.app.FragmentManager;

import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.base.BaseFragmentPagerAdapter;

import java.util.List;

public class ChatRoomPagerAdapter extends BaseFragmentPagerAdapter {

    public ChatRoomPagerAdapter(FragmentManager fm, List<String> mTitleList, List<BaseFragment> mTabList) {
        super(fm, mTitleList, mTabList);
    }
    @Override
    public boolean isRatain(boolean status) {
        return false;
    }
}
