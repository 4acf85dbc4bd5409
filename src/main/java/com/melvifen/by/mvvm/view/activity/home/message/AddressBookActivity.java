/*
 * Contacts screen with three pages, friends, following and fans, held in a ViewPager. Users reach
 * a page by tapping its header or by swiping. Either way onPageSelected resets every header, then
 * highlights the chosen one and refreshes its fragment.
 */
package com.melvifen.by.mvvm.view.activity.home.message;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddressBookBinding;
import com.melvifen.by.mvp.view.fragment.friend.FriendsListFragment;
import com.melvifen.by.mvvm.adapter.ChatRoomViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.view.fragment.message.AttentionListFragment;
import com.melvifen.by.mvvm.view.fragment.message.FansListFragment;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends MyBaseActivity {

    /**
     * List order sets the page index: 0 friends, 1 following, 2 fans. The switch in onPageSelected
     * and the header clicks in setListener rely on this order.
     */
    private List<Fragment> mFragments;

    // 好友
    private FriendsListFragment friendsListFragment;

    // 关注
    private AttentionListFragment attentionListFragment;

    // 粉丝
    private FansListFragment fansListFragment;

    private ActivityAddressBookBinding binding;

    /**
     * A null code starts the screen normally; otherwise it is started for a result with that
     * request code.
     */
    public static void startActivity(Activity activity, Integer code) {
        Intent intent = new Intent(activity, AddressBookActivity.class);
        if (code == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivityForResult(intent, code.intValue());
        }

    }

    @Override
    protected void initViews() {
        binding = (ActivityAddressBookBinding) dataBinding;

        binding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        mFragments = new ArrayList<>();
        friendsListFragment = FriendsListFragment.newInstance();

        attentionListFragment = AttentionListFragment.newInstance("","", activity);

        fansListFragment = FansListFragment.newInstance("","");

        mFragments.add(friendsListFragment);
        mFragments.add(attentionListFragment);
        mFragments.add(fansListFragment);

        binding.mViewPager.setCurrentItem(0);
        // A limit of 3 with three pages keeps every page's fragment alive while any other page is
        // shown.
        binding.mViewPager.setOffscreenPageLimit(3);

        binding.mViewPager.setAdapter(new ChatRoomViewPagerAdapter(getSupportFragmentManager(), mFragments));
        binding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each selection clears all headers first, so only one stays highlighted. For example,
            // position 1 colours attentionTv txt_ff, shows view2 and refreshes the following list.
            // Positions outside 0 to 2 leave all headers cleared.
            @Override
            public void onPageSelected(int position) {
                defaultViewData();
                switch (position) {
                    case 0:
                        binding.friendTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_ff));
                        binding.view1.setVisibility(View.VISIBLE);
                        friendsListFragment.refresh();

                        break;
                    case 1:
                        binding.attentionTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_ff));
                        binding.view2.setVisibility(View.VISIBLE);
                        attentionListFragment.refresh();

                        break;
                    case 2:
                        binding.fansTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.txt_ff));
                        binding.view3.setVisibility(View.VISIBLE);
                        fansListFragment.refresh();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Puts all three headers in the c_6a6b66 colour and hides all three underline views.
     */
    private void defaultViewData() {
        binding.friendTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6b66));
        binding.attentionTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6b66));
        binding.fansTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6b66));
        binding.view1.setVisibility(View.GONE);
        binding.view2.setVisibility(View.GONE);
        binding.view3.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

        // Header taps only move the pager. Highlighting and refreshing follow from onPageSelected.
        addDisPosable(RxView.clicks(binding.friendContentLl).subscribe(unit ->
                binding.mViewPager.setCurrentItem(0)));

        addDisPosable(RxView.clicks(binding.attentionContentLl).subscribe(unit ->
                binding.mViewPager.setCurrentItem(1)));

        addDisPosable(RxView.clicks(binding.fansContentLl).subscribe(unit ->
                binding.mViewPager.setCurrentItem(2)));

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_address_book;
    }

}
