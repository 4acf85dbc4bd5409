/*
 * Shows the user's orders as tabs over a ViewPager of order list fragments. The stored host flag
 * decides whether the anchor tab and its page are present. Tapping a tab moves the pager, and each
 * page change restyles the tabs through selectTab, which remembers the currently highlighted tab.
 * A "from" extra equal to "new_order" opens the second page.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.LocalUserUtils;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CommenFragmentPagerAdapter;
import com.melvifen.by.mvp.view.fragment.order.OrderListFragment;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:个人订单
 */
public class UserOrderActivity extends BaseActivity {
    private TextView mTvAnchorOrder;
    private TextView mTvUserOrder;
    private ViewPager mViewPager;
    /**
     * Currently highlighted tab; null until the first selectTab call.
     */
    private TextView mOldOrderTv;
    private View viewMiddle;
    private TextView toQQChatTv;
    private String mFrom;
    private LocalUserUtils localUserUtils = new LocalUserUtils();
    @Override
    protected int getContentView() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        mTvAnchorOrder = (TextView) bindViewById(R.id.order_tab_anchor);
        mTvUserOrder = (TextView) bindViewById(R.id.order_tab_user);
        mViewPager = (ViewPager) bindViewById(R.id.order_vp);
        viewMiddle = bindViewById(R.id.view_middle);
        toQQChatTv = (TextView) bindViewById(R.id.to_QQ_chat_tv);

        // With a host flag of 0, only the user tab is shown, styled as selected, and the divider
        // is hidden.
        if (localUserUtils.getIsHost() == 0) {
            mTvAnchorOrder.setVisibility(View.GONE);
            mTvUserOrder.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            mTvUserOrder.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            viewMiddle.setVisibility(View.GONE);
        }
        initFinishByImgLeft();
    }

    @Override
    protected void initData() {
        // Must be read before initVp, which checks it to choose the opening page.
        mFrom = getIntent().getStringExtra("from");
        initVp();
    }

    @Override
    protected void setListener() {
        addDisPosable(RxView.clicks(mTvAnchorOrder)
                .subscribe(unit -> mViewPager.setCurrentItem(0)));
        addDisPosable(RxView.clicks(mTvUserOrder)
                .subscribe(unit -> mViewPager.setCurrentItem(1)));
        addDisPosable(RxView.clicks(toQQChatTv).subscribe(unit -> toQQChat()));
    }

    private void toQQChat() {
        ChatActivity.serviceStart(mContext, 1, "iaYdlSwGUN7nhRceuvlEbo3GDpyeeSIa", "在线客服");
    }

    private void initVp() {
        List<BaseFragment> list = new ArrayList<>();
        Log.e("getIsHost", localUserUtils.getIsHost() + "");
        // For hosts the anchor list sits at page 0 and the user list at page 1; otherwise the user
        // list is the only page.
        if (localUserUtils.getIsHost() == 1) {
            list.add(OrderListFragment.newInstance(0));
        }
        list.add(OrderListFragment.newInstance(1));

        mViewPager.setAdapter(new CommenFragmentPagerAdapter(getSupportFragmentManager(),
                null, list));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to the anchor tab and every other index maps to the user tab.
                selectTab(position == 0 ? mTvAnchorOrder : mTvUserOrder);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
        // Highlights the anchor tab directly, because the pager's initial page does not fire
        // onPageSelected.
        selectTab(mTvAnchorOrder);
        if (!TextUtils.isEmpty(mFrom) && TextUtils.equals("new_order", mFrom)) {
            // Switching to page 1 fires onPageSelected, which greys the anchor tab and highlights
            // the user tab.
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Restores the previous tab to c_6a6b66 at 14sp, then marks tv white at 18sp. For example,
     * moving from anchor to user greys and shrinks anchor, then enlarges user.
     */
    private void selectTab(TextView tv) {
        if (mOldOrderTv != null) {
            mOldOrderTv.setTextColor(ContextCompat.getColor(mContext, R.color.c_6a6b66));
            mOldOrderTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        mOldOrderTv = tv;
        mOldOrderTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mOldOrderTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
