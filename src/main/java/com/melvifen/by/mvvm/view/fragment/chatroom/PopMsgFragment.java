/*
 * Two-tab message panel in which a ViewPager pages between a chat message list and a friend list,
 * with two header text views acting as the tabs. Tapping a header only moves the pager, and the
 * page-change listener then restyles both headers, so the styling follows the pager whether the
 * change came from a tap or a swipe. The activity window is also switched to resize for the soft
 * keyboard while the view is created.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityDialogMessageBinding;
import com.melvifen.by.mvvm.base.MyBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class PopMsgFragment extends MyBaseFragment {
    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private ActivityDialogMessageBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (ActivityDialogMessageBinding) getDataBinding(R.layout.activity_dialog_message);
        mViewPager = mBinding.viewpager;
        // The order fixes the page indexes: 0 is the message list and 1 the friend list, and both
        // click handlers and onPageSelected rely on it.
        mFragments = new ArrayList<>();
        mFragments.add(new ChatMessageFragment());
        mFragments.add(new ChatFriendFragment());

        // Declared final so the anonymous listeners below can capture them.
        final TextView tvMsg = mBinding.tvMsg;
        final TextView tvFriend = mBinding.friendTv;

        // This changes the soft input mode of the whole hosting activity's window, not only this
        // fragment's area.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopMsgFragment.class);
                // Index 0 selects the message page; the restyling is left to onPageSelected.
                mViewPager.setCurrentItem(0);
                MethodInfo.onClickEventEnd();
            }
        });

        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, PopMsgFragment.class);
                mViewPager.setCurrentItem(1);
                MethodInfo.onClickEventEnd();
            }
        });

        // The child fragment manager ties the pages to this fragment, and the adapter serves the
        // pre-built instances from mFragments, giving a count of 2.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are empty because the header text views serve as the tabs.
                return "";
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // First resets both headers to 16sp normal text in c_6a6b66 and hides both underline
            // views, then gives only the selected header 21sp bold text in c_111111 and shows its
            // underline. Any position other than 0 is treated as the friend page.
            @Override
            public void onPageSelected(int position) {
                //重置
                tvFriend.setTypeface(null, Typeface.NORMAL);
                tvFriend.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                tvMsg.setTypeface(null, Typeface.NORMAL);
                tvMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.c_6a6b66));
                tvFriend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mBinding.view1.setVisibility(View.INVISIBLE);
                mBinding.view2.setVisibility(View.INVISIBLE);

                if (position == 0) {
                    tvMsg.setTypeface(null, Typeface.BOLD);
                    tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    mBinding.view1.setVisibility(View.VISIBLE);
                    tvMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                } else {
                    tvFriend.setTypeface(null, Typeface.BOLD);
                    tvFriend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                    mBinding.view2.setVisibility(View.VISIBLE);
                    tvFriend.setTextColor(ContextCompat.getColor(getContext(), R.color.c_111111));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        return mBinding.getRoot();
    }
}
