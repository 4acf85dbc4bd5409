package com.melvifen.by.mvvm.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages over a list of fragments. Only the page on screen is resumed, so lazy fragments load
 * when they are shown, and pages that leave the window are destroyed with their state saved.
 */
public class ChatRoomViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public ChatRoomViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
