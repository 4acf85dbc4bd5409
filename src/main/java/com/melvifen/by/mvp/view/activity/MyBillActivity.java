/*
 * Shows the user's bill entries as a paged list that is fetched from BillPresenter and can be
 * refreshed or extended by loading more. initData reads the "type" extra. Withdrawal mode (1)
 * hides the tabs and asks only for currencyType 2. Any other value builds three tabs that set an
 * income filter. Tab clicks, refresh and load-more all change the shared mCurrentPage and then
 * call http, which builds the request from the page, the page size, the filter and the mode. The
 * presenter answers through reBill, which ends the refresh state and hands the rows to bindBill.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_data.bean.BillInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.BillItemListAdapter;
import com.melvifen.by.mvp.model.GetBillContract;
import com.melvifen.by.mvp.presenter.BillPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyBillActivity extends BaseActivity implements GetBillContract.GetBillView {

    private RecyclerView mBillRv;
    /**
     * Income filter for each request: -1 sends no filter, while 1 and 0 are sent as the income
     * parameter; the tabs set it.
     */
    private int mIncome;
    private BillPresenter mBillPresenter;
    /**
     * Values of the "type" extra: only 1 switches to withdrawal mode, and any other value,
     * including the default -1, shows the tabbed list.
     */
    private final int GET_BILL_ALL=0;
    private final int GET_BILL_WITHDRAW=1;
    private MagicIndicator mMagicIndicator;
    private int mType;
    private BillItemListAdapter mBillItemListAdapter;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        initFinishByImgLeft();
        mBillRv = bindViewById(R.id.bill_rv);
        mMagicIndicator = bindViewById(R.id.type_tab);
        bindTitleMiddle("我的账单");
    }

    @Override
    protected void initData() {
        // When the extra is absent this gives -1, which takes the tabbed branch.
        mType = getIntent().getIntExtra("type", -1);
        if(mType==GET_BILL_WITHDRAW){
            bindTitleMiddle("提现明细");
            mMagicIndicator.setVisibility(View.GONE);
        }else {
            initTabs();
        }
        initLoading(null);
        // The first load starts unfiltered, which matches the first tab.
        mIncome=-1;
        http();
    }
    private void initTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("入账");
        titles.add("出账");
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.isEmpty() ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(mContext);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.txt_999));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.txt_24));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // Tab index maps to the income param: 0 → -1 (no filter), 1 → 1, 2 → 0. The
                // request restarts at page 1.
                addDisPosable(RxView.clicks(simplePagerTitleView).subscribe(o -> {
                    // No pager drives the indicator, so the selected tab is set by hand before the
                    // new request.
                    mMagicIndicator.onPageSelected(index);
                    switch (index){
                        case 0:
                            mIncome=-1;
                            break;
                        case 1:
                            mIncome=1;
                            break;
                        case 2:
                            mIncome=0;
                            break;
                    }
                    mCurrentPage=1;
                    http();
                }));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab shows only through its title
                // colour.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
    }

    @Override
    protected void initRefresh(int id, OnRefreshLoadMoreListener listener) {
        // Uses R.id.layout_refresh and this listener whatever id and listener are passed in.
        // Load-more advances the page, and refresh goes back to page 1; both keep the current
        // filter and mode.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage++;
                http();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage=1;
                http();
            }
        });
    }
    private void http() {
        // The presenter is made on the first request and bound to this view, so that its results
        // arrive in reBill.
        if(mBillPresenter ==null){
            mBillPresenter = new BillPresenter();
            mBillPresenter.setGetBillView(this);
        }
        Map<String,Object> params = new HashMap<>();
        params.put("currentPage",mCurrentPage);
        params.put("pageSize",mPageSize);
        // -1 means all entries, so no income filter is sent
        if(mIncome!=-1){
            params.put("income",mIncome);
        }
        if(mType==GET_BILL_WITHDRAW){
            params.put("currencyType",2);
        }
        mBillPresenter.getBill(params);
    }
    private void bindBill(List<BillInfo.DataBean.ListBean> list) {
        // The first result creates the adapter and layout manager whatever page it came from;
        // after that, page 1 replaces the rows and any later page appends them.
        if(mBillItemListAdapter==null){
            mBillItemListAdapter = new BillItemListAdapter(mContext, list);
            mBillRv.setAdapter(mBillItemListAdapter);
            mBillRv.setLayoutManager(new LinearLayoutManager(mContext));
        }else if(mCurrentPage==1){
            mBillItemListAdapter.setNewData(list);
        }else {
            mBillItemListAdapter.addData(list);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void reBill(BillInfo billInfo) {
        // Copies the returned rows. b is true only when a full page came back (for example 20 rows
        // with mPageSize 20), and it is passed to both finishRefresh and finishLoadMore.
        List<BillInfo.DataBean.ListBean> list = new ArrayList<>(billInfo.getData().getList());
        final boolean b = list.size() == mPageSize;
        loadingSucess();
        finishRefresh(b);
        finishLoadMore(b);
        bindBill(list);
    }
}
