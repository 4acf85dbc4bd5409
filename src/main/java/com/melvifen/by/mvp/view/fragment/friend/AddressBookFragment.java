/*
 * Address-book screen with three pages in a ViewPager: friends, following and fans. Tapping one of
 * the three tab labels switches the page. Every page selection resets all labels to the plain
 * style, highlights the selected one and calls that page's refresh(). setTabContent lets callers
 * put a count into a label. onResume and onPause report the same analytics page event.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.ChatRoomViewPagerAdapter;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.fragment.message.AttentionListFragment;
import com.melvifen.by.mvvm.view.fragment.message.FansListFragment;

import java.util.ArrayList;
import java.util.List;

public class AddressBookFragment extends BaseFragment {

    /**
     * Keys read in onCreate. newInstance supplies no arguments, so both parameters stay null for
     * instances it creates.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private List<Fragment> mFragments;
    private ViewPager mViewPager;
    private TextView friendTv,attentionTv,fansTv;
    private FriendsListFragment friendsListFragment;
    private AttentionListFragment attentionListFragment;
    private FansListFragment fansListFragment;

    public static AddressBookFragment newInstance() {
        return new AddressBookFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_address_book2;
    }

    @Override
    protected void initView() {
        friendTv = (TextView) bindViewById(R.id.friend_tv);
        attentionTv = (TextView) bindViewById(R.id.attention_tv);
        fansTv = (TextView) bindViewById(R.id.fans_tv);
        mViewPager = (ViewPager) bindViewById(R.id.mViewPager);
        // The list order sets the page indices (0 friends, 1 following, 2 fans). onPageSelected,
        // setListener and setTabContent all rely on these indices.
        mFragments = new ArrayList<>();
        friendsListFragment = FriendsListFragment.newInstance();
        attentionListFragment = AttentionListFragment.newInstance("", "" , getActivity());
        fansListFragment = FansListFragment.newInstance("", "");
        mFragments.add(friendsListFragment);
        mFragments.add(attentionListFragment);
        mFragments.add(fansListFragment);
        mViewPager.setCurrentItem(0);
        // A limit of 3 keeps every page alive, so the fragment references held in fields stay
        // attached and can be refreshed.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new ChatRoomViewPagerAdapter(getChildFragmentManager(), mFragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Runs when a swipe or setCurrentItem moves to a different page. It does not run for
            // the initial page, so page 0's label keeps the styling from the layout until the
            // first change.
            @Override
            public void onPageSelected(int position) {
                // Resetting all three labels first leaves exactly one highlighted after the
                // switch.
                defaultViewData();
                switch (position){
                    case 0:
                        friendTv.setTypeface(null, Typeface.BOLD);
                        friendTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_111111));
                        friendTv.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_radius_100));
                        // The list reloads on every selection, not just the first.
                        friendsListFragment.refresh();
                        break;
                    case 1:
                        attentionTv.setTypeface(null, Typeface.BOLD);
                        attentionTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_111111));
                        attentionTv.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_radius_100));
                        attentionListFragment.refresh();
                        break;
                    case 2:
                        fansTv.setTypeface(null, Typeface.BOLD);
                        fansTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.c_111111));
                        fansTv.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.shape_white_radius_100));
                        fansListFragment.refresh();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setListener() {

        // Needs the labels bound by initView first. Tapping the label of the page already shown
        // changes nothing, because ViewPager skips onPageSelected when the item is unchanged, so
        // no refresh happens.
        addDisPosable(RxView.clicks(friendTv).subscribe(unit -> {
            mViewPager.setCurrentItem(0);
        }));
        addDisPosable(RxView.clicks(attentionTv).subscribe(unit -> {
            mViewPager.setCurrentItem(1);
        }));
        addDisPosable(RxView.clicks(fansTv).subscribe(unit -> {
            mViewPager.setCurrentItem(2);
        }));
    }

    /**
     * Undoes the bold text, dark colour and rounded white background that onPageSelected applies.
     */
    private void defaultViewData(){
        friendTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6b66));
        attentionTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6b66));
        fansTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_6a6b66));
        friendTv.setBackground(null);
        attentionTv.setBackground(null);
        fansTv.setBackground(null);
        friendTv.setTypeface(null, Typeface.NORMAL);
        attentionTv.setTypeface(null, Typeface.NORMAL);
        fansTv.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    protected void initData() {}

    @Override
    public void onResume() {
        super.onResume();
        // onPause sends the identical event, so each resume and pause pair logs it twice.
        MobclickAgentUtils.onEventPageObject(getContext(),
                MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,
                MobclickAgentUtils.PAGE_MESSAGE_TOP_MAIL_LIST_PAGE_ACTION);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventPageObject(getContext(),
                MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION,
                MobclickAgentUtils.PAGE_MESSAGE_TOP_MAIL_LIST_PAGE_ACTION);
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    /**
     * Only 0 and 1 select the friends and following labels; any other value, including negatives,
     * updates the fans label. Example: setTabContent(2, 15) sets the fans label to "粉丝 15".
     */
    public void setTabContent(int mTab, int count) {
        if (mTab == 0){
            friendTv.setText("好友 " + count);
        } else if (mTab == 1){
            attentionTv.setText("关注 " + count);
        } else {
            fansTv.setText("粉丝 " + count);
        }
    }
}
