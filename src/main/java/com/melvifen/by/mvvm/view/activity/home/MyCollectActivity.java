/*
 * Shows the user's collected chat rooms as tabs over a ViewPager. It asks the model view for the
 * user's guild room list, and when the result arrives it builds two or three tabs, depending on
 * whether that list is empty. Each page is a MyPartyCollectFragment created with type 1, 2 or 3,
 * in tab order. Tab taps and page swipes both call setChangeTabTextBg so the current tab's text is
 * enlarged. That method loops over titles, so titles must be set before the tab strip is bound or
 * any listener fires.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMyCollectBinding;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.MyGuildRoomBean;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.view.fragment.home.MyPartyCollectFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends MyBaseActivity {

    private ActivityMyCollectBinding mBinding;
    /**
     * Pages handed to the pager adapter; index i is the page for tab i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set inside the observer before the pager and tab strip are wired; its length (2 or 3) is
     * both the tab count and the loop bound in setChangeTabTextBg.
     */
    private String[] titles;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initViews() {
        // dataBinding comes from the base class, inflated from the layout returned by
        // getContentView.
        mBinding = (ActivityMyCollectBinding) dataBinding;
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        initTab();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    private void initTab() {
        // The request is fired first and its result arrives through the LiveData below, observed
        // with this activity as lifecycle owner.
        mChatRoomItemLiveModelView.getMyGuildRoomList();
        mChatRoomItemLiveModelView.getmMyGuildRoomMutableLiveData().observe(this, new Observer<MyGuildRoomBean>() {
            @Override
            public void onChanged(MyGuildRoomBean myGuildRoomBean) {
                // Example: a non-empty list gives three titles and three pages, and an empty list
                // gives two of each; the same emptiness check feeds initVP so titles and pages
                // stay equal in count.
                if(!myGuildRoomBean.getData().isEmpty()) {
                    titles = new String[3];
                    titles[0] = "收藏";
                    titles[1] = "最近";
                    titles[2] = "我的公会房";
                } else {
                    titles = new String[2];
                    titles[0] = "收藏";
                    titles[1] = "最近";
                }
                initVP(!myGuildRoomBean.getData().isEmpty());
                // The pager already has its adapter from initVP when the tab strip is bound to it
                // with these titles.
                mBinding.tl10.setViewPager(mBinding.chatRoomVp, titles);
                // 默认显示第一个
                mBinding.tl10.onPageSelected(0);
                // Sizes the first tab's text by hand, since neither listener has fired yet for the
                // initial page.
                setChangeTabTextBg(0);
            }
        });

    }


    /**
     * 改变文字的大小
     */
    private void setChangeTabTextBg(int index) {
        //循环设置tab的属性
        for (int i = 0; i < titles.length; i++) {
            TextView msgTextView = mBinding.tl10.getTitleView(i);  //拿到tabview
            // Every tab gets 12dp horizontal and 3dp vertical padding, converted to pixels for
            // this screen.
            msgTextView.setPadding(DisplayUtil.dp2px(this, 12), DisplayUtil.dp2px(this, 3), DisplayUtil.dp2px(this, 12), DisplayUtil.dp2px(this, 3));
            // Example: with index 1 of three tabs the sizes become 13, 15, 13 (sp, the default
            // unit of setTextSize).
            msgTextView.setTextSize(index == i ? 15 : 13);
        }
    }

    /**
     * isHave adds the third page, type 3, so the page count matches the three-title case.
     */
    private void initVP(boolean isHave) {
        fragments.add(MyPartyCollectFragment.newInstance(1));
        fragments.add(MyPartyCollectFragment.newInstance(2));
        if(isHave) {
            fragments.add(MyPartyCollectFragment.newInstance(3));
        }

        mBinding.chatRoomVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // Tapping a tab restyles the text here, while swiping is covered by the page listener
        // below, so both paths keep sizes in sync.
        mBinding.tl10.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setChangeTabTextBg(position);
            }

            @Override
            public void onTabReselect(int position) {}
        });

        mBinding.chatRoomVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setChangeTabTextBg(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
