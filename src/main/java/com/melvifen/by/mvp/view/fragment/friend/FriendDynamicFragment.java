/*
 * Shows a row of three title tabs above a ViewPager of three DynamicItemFragment pages and keeps
 * the two in step. initData builds the CommonNavigator first and hands it to the MagicIndicator,
 * then initVp fills the pager. Tab clicks move the pager, and the pager's listener forwards every
 * scroll event to the indicator. Whichever way a page changes, selectTab restyles the tabs through
 * the shared mOldTabTv field.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.DisplayUtil;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.view.design.SimplePagerTitleViewEx;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FriendDynamicFragment extends BaseFragment {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    private CommonNavigator mCommonNavigator;
    /**
     * Title view currently styled as selected; it is null until the first selectTab call, which
     * initVp makes for tab 0.
     */
    private SimplePagerTitleView mOldTabTv;

    public static FriendDynamicFragment newInstance() {
        Bundle args = new Bundle();
        FriendDynamicFragment fragment = new FriendDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mMagicIndicator = bindViewById(R.id.friend_dynamic_tab);
        mViewPager = bindViewById(R.id.friend_dynamic_vp);
    }

    @Override
    protected void initData() {
        // initTab ends by calling initVp, so the navigator is attached before the pager looks up
        // its title views.
        initTab();
    }

    @Override
    protected void setListener() {
    }

    private void initTab() {

        List<String> titles = new ArrayList<>();
        titles.add("热门");
        titles.add("关注");
        titles.add("附近");

        // The local titles list decides the tab count; initVp creates its pages by index, so page
        // i sits under titles.get(i).
        mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The isEmpty check gives 0, which is what size() already returns for an empty
                // list, so the count is always titles.size().
                return titles.isEmpty() ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleViewEx titleView = new SimplePagerTitleViewEx(mContext);
                titleView.setText(titles.get(index));
                titleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.txt_24));
                titleView.setNormalColor(ContextCompat.getColor(mContext, R.color.txt_646367));
                titleView.setSelectedSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setNormalSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setSelectBold(true);

                // The negative padding of -7dp pulls the right-hand icon that selectTab adds
                // closer to the text.
                titleView.setCompoundDrawablePadding(DisplayUtil.dp2px(mContext, -7));

                // A click only moves the pager; the restyling then comes from onPageSelected
                // calling selectTab, not from this subscription.
                addDisPosable(RxView.clicks(titleView)
                        .subscribe(unit -> mViewPager.setCurrentItem(index)));

                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is returned, so only the title views mark the selected tab.
                return null;
            }
        });
        // selectTab later reads title views back from mCommonNavigator, so the navigator must be
        // set on the indicator before initVp runs.
        mMagicIndicator.setNavigator(mCommonNavigator);

        initVp();
    }

    private void initVp() {
        List<BaseFragment> fragments = new ArrayList<>();
        // The count of 3 is hard-coded and must match the three entries in titles, or tabs and
        // pages fall out of line.
        for (int i = 0; i < 3; i++) {
            fragments.add(DynamicItemFragment.newInstance(i));
        }
        mViewPager.setAdapter(new CommenFragmentPagerAdapter(getChildFragmentManager(), null, fragments));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                // The cast assumes the navigator's title views are SimplePagerTitleView instances;
                // getTitleView creates the SimplePagerTitleViewEx subclass.
                selectTab((SimplePagerTitleView) mCommonNavigator.getPagerTitleView(position));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                mMagicIndicator.onPageScrollStateChanged(i);
            }
        });

        mViewPager.setCurrentItem(0);
        // Tab 0 is styled directly here, so the first selected look does not depend on a
        // page-change callback.
        selectTab((SimplePagerTitleView) mCommonNavigator.getPagerTitleView(0));
    }

    /**
     * The previous tab is reset to normal typeface, grey colour and no drawable. The new tab is
     * then made bold, given the txt_24 colour and the ic_love_yellow icon on its right. mOldTabTv
     * is replaced only when a different tab comes in.
     */
    private void selectTab(SimplePagerTitleView current) {
        if (mOldTabTv != null) {
            mOldTabTv.setSelected(false);
            mOldTabTv.setTypeface(Typeface.DEFAULT);

            mOldTabTv.setTextColor(ContextCompat.getColor(mContext, R.color.txt_646367));
            mOldTabTv.setCompoundDrawables(null, null, null, null);

        }
        if (mOldTabTv != current) {
            mOldTabTv = current;
            mOldTabTv.setSelected(true);
            Drawable selectDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_love_yellow);
            mOldTabTv.setTextColor(ContextCompat.getColor(mContext, R.color.txt_24));
            mOldTabTv.setTypeface(Typeface.DEFAULT_BOLD);
            mOldTabTv.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null);
        }

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_friend_dynamic;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

}
