/*
 * Loads the chat room types and builds one page per type in a ViewPager bound to a sliding tab
 * strip. initData observes the type LiveData and requests the list; each response replaces
 * mChatRoomInfos and rebuilds the pages in initTab. Types titled "游戏" or with id 1001 get a
 * GameChatRoomItemFragment, and every other type gets a ChatRoomItemLiveFragment. Tab taps and
 * page swipes both call setChangeTabTextBg so the selected title is enlarged, and a
 * BannerRefreshEvent reloads the banner through the view model.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentHappyBinding;
import com.melvifen.by.mvp.event.BannerRefreshEvent;
import com.melvifen.by.mvp.view.banner.BannerFragment;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.HappyModelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HappyFragment extends MyBaseFragment {
    private FragmentHappyBinding mBinding;
    private HappyModelView mHappyModelView;
    /**
     * Replaced by each type response; initTab and setChangeTabTextBg read it, so they can only run
     * after the first response.
     */
    private List<ChatRoomTypeInfo.DataBean> mChatRoomInfos;
    /**
     * Placeholder so the first hide in showFragment has something to hide.
     */
    private Fragment currentFragment = new Fragment();
    private BannerFragment mBannerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentHappyBinding) getDataBinding(R.layout.fragment_happy);

        mHappyModelView = new HappyModelView(getActivity().getApplication());
        initViews();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        // Observed with the fragment itself as lifecycle owner; each new type list rebuilds all
        // pages.
        mHappyModelView.getChatRoomTypeInfoMutableLiveData()
                .observe(this,
                        new Observer<ChatRoomTypeInfo>() {
                            @Override
                            public void onChanged(ChatRoomTypeInfo chatRoomInfo) {
                                mChatRoomInfos = chatRoomInfo.getData();
                                initTab();
                            }
                        });
        mHappyModelView.getChatTypeList();
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    /**
     * Hides the current child and either adds the target into R.id.am_frame under its class name,
     * on first use, or shows it again, then records it as current.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!fragment.isAdded()) {
            ft.hide(currentFragment).add(R.id.am_frame, fragment, fragment.getClass().getName());
        } else {
            ft.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        ft.commit();
    }

    private void initTab() {
        List<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < mChatRoomInfos.size(); i++) {
            // The game test matches either the type title or id 1001; game pages get an empty game
            // id.
            if (TextUtils.equals(mChatRoomInfos.get(i).getType(), "游戏") || mChatRoomInfos.get(i).getId() == 1001) {
                fragments.add(GameChatRoomItemFragment.newInstance(mChatRoomInfos.get(i).getId(), ""));
            } else {
                fragments.add(ChatRoomItemLiveFragment.newInstance(mChatRoomInfos.get(i).getId()));
            }
        }

        mBinding.chatRoomVp.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
        // Titles follow the same order as the fragments, so tab i labels page i.
        String[] a = new String[mChatRoomInfos.size()];
        for (int i = 0; i < mChatRoomInfos.size(); i++) {
            a[i] = mChatRoomInfos.get(i).getType();
        }
        mBinding.tl10.setViewPager(mBinding.chatRoomVp, a);
        // Selects the first tab and sizes its title before any listener is attached.
        mBinding.tl10.onPageSelected(0);
        setChangeTabTextBg(0);
        mBinding.chatRoomVp.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments));
        // Tab taps and page swipes both restyle titles, so the enlarged title follows the
        // selection either way.
        mBinding.tl10.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setChangeTabTextBg(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mBinding.chatRoomVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setChangeTabTextBg(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initVP() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mChatRoomInfos.size(); i++) {
            fragments.add(ChatRoomItemLiveFragment.newInstance(mChatRoomInfos.get(i).getId()));
        }
    }

    @Subscribe
    public void bannerRefreshEvent(BannerRefreshEvent viewRefreshEvent) {
        // Reloads the banner when a list fragment posts BannerRefreshEvent during its refresh.
        mHappyModelView.getBanner();
    }

    /**
     * Gives every title 12dp horizontal and 3dp vertical padding, then sizes the selected one 15
     * and the rest 13. Example: selecting 2 of 4 tabs makes tab 2 size 15 and tabs 0, 1 and 3 size
     * 13.
     */
    private void setChangeTabTextBg(int selectPostion) {
        for (int i = 0; i < mChatRoomInfos.size(); i++) {
            TextView tvTab = mBinding.tl10.getTitleView(i);
            tvTab.setPadding(DisplayUtil.dp2px(getContext(), 12), DisplayUtil.dp2px(getContext(), 3),
                    DisplayUtil.dp2px(getContext(), 12), DisplayUtil.dp2px(getContext(), 3));

            if (selectPostion == i) {
                tvTab.setTextSize(15);
            } else {
                tvTab.setTextSize(13);
            }

        }
    }
}
