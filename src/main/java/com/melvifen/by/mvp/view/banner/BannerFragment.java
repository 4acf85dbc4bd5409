/*
 * Shows an auto-scrolling, endlessly looping horizontal banner and opens a web page when a slide
 * is tapped. initView sets up the pager and an empty item list, and initVP attaches an adapter and
 * styles the dot indicator. setBanner later refills that same list from server data and refreshes
 * the pager. The click handler reads mBannerItems by position, so the items shown and the items it
 * reads stay the same.
 */
package com.melvifen.by.mvp.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BannerList;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tmall.ultraviewpager.UltraViewPager;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.BannerAdapter;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends BaseFragment {
    private UltraViewPager mUltraViewPager;
    /**
     * Created empty in initView and afterwards only cleared and refilled, so setBanner must not
     * run before initView.
     */
    private List<BannerItem> mBannerItems;
    private LocalUserUtils mLocalUserUtils;

    public static BannerFragment newInstance(Context context) {
        Bundle bundle = new Bundle();
        BannerFragment fragment = new BannerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_banner;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mLocalUserUtils = new LocalUserUtils();
        mUltraViewPager = (UltraViewPager) bindViewById(R.id.vp_banner);
        mUltraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mUltraViewPager.initIndicator();
        // The interval is 3000 ms; it is applied again after the adapter is attached in initVP and
        // after each refresh in setBanner.
        mUltraViewPager.setAutoScroll(3000);
        mBannerItems = new ArrayList<>();
        initVP(mBannerItems);
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * init banner
     */
    private void initVP(List<BannerItem> list) {
        BannerAdapter vpLoopAdapter =
                new BannerAdapter(mContext, list);
        // Type 1 opens the item's content unchanged, and type 2 appends the stored user id as a
        // query parameter when there is one. Any other type does nothing. For content "a/b" and
        // uid "42" the page opened is "a/b?userId=42"; with an empty uid it is "a/b".
        vpLoopAdapter.setBannerListener(position -> {
            if (!(mBannerItems == null || mBannerItems.isEmpty())) {
                if (mBannerItems.get(position).getType() == 1){
                    String content = mBannerItems.get(position).getContent();
                    WebViewActivity.newStart(mContext,content);
                }else if (mBannerItems.get(position).getType() == 2){
                    mLocalUserUtils = new LocalUserUtils();
                    String url = TextUtils.isEmpty(mLocalUserUtils.getUid()) ? mBannerItems.get(position).getContent() : mBannerItems.get(position).getContent() + "?userId=" + mLocalUserUtils.getUid();
                    WebViewActivity.newStart(mContext,url);
                }
            }
        });
        mUltraViewPager.setAdapter(vpLoopAdapter);
        mUltraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(ContextCompat.getColor(mContext,R.color.main_fc0))
                .setNormalColor(Color.WHITE)
                .setIndicatorPadding(10)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        mUltraViewPager.getIndicator().setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
        mUltraViewPager.getIndicator().setMargin(0,0,0, QMUIDisplayHelper.dp2px(mContext,10));
        // Called after all the indicator settings above so the indicator is built with them.
        mUltraViewPager.getIndicator().build();
        mUltraViewPager.setInfiniteLoop(true);
        mUltraViewPager.setAutoScroll(3000);
    }

    public void setBanner(List<BannerList.DataBean> list){
        // The list is refilled in place rather than replaced, so the click handler reads the new
        // items. The argument must not be null.
        mBannerItems.clear();
        for (BannerList.DataBean bean : list) {
            BannerItem bannerItem = new BannerItem();
            // String concatenation turns a null cover into the text "null".
            bannerItem.setBannerCover(bean.getShuffling()+"");
            bannerItem.setContent(bean.getUrl());
            bannerItem.setType(bean.getType());
            mBannerItems.add(bannerItem);
        }
        mUltraViewPager.refresh();
        mUltraViewPager.setAutoScroll(3000);
    }
}
