/*
 * Shows a paged list of received gifts, which a UserGiftListModelView loads and publishes through
 * LiveData. The refresh and load-more gestures both call getWallList, which requests page
 * pageIndex of pageSize items. The LiveData observer then fills the list and moves pageIndex
 * forward. pageIndex is the state they share: refresh resets it to 1 and only the observer
 * advances it, so a load-more always asks for the page after the last one received.
 */
package com.melvifen.by.mvvm.view.activity.personInfo;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.UserReceiveGiftBean;
import com.p.component_data.bean.UserReceiveGiftList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityGiftListDetailsBinding;
import com.melvifen.by.mvvm.adapter.GiftListDetailsAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.modelview.UserGiftListModelView;

import java.util.ArrayList;
import java.util.List;

public class GiftListDetailActivity extends MyBaseActivity {


    private ActivityGiftListDetailsBinding mBinding;
    /**
     * The adapter gets this list by reference, so the observer edits it in place and then notifies
     * the adapter.
     */
    private List<UserReceiveGiftBean> datas = new ArrayList<>();
    private GiftListDetailsAdapter mAdapter;
    /**
     * One-based number of the next page to request; it stays at the last page once no more pages
     * remain.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String uid;
    private UserGiftListModelView modelView;

    @Override
    protected void initViews() {
        uid = getIntent().getStringExtra("uid");
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gift_list_details);
        modelView= new UserGiftListModelView(getApplication());
        mAdapter = new GiftListDetailsAdapter(R.layout.item_gift_list_detail, datas, false);
        mBinding.recyclerview.setAdapter(mAdapter);
        findViewById(R.id.toolbar_tv_right).setVisibility(View.GONE);
        mBinding.mCustomTitleBar.setCenterText("收礼明细");
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        mBinding.layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getWallList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observer clear the old rows before it adds the first
                // page.
                pageIndex = 1;
                getWallList();
            }
        });
        modelView.getUserReceiveGiftListGiftMutableLiveData().observe(this, new Observer<UserReceiveGiftList>() {
            @Override
            public void onChanged(UserReceiveGiftList userReceiveGiftList) {
                mBinding.layoutRefresh.finishLoadMore();
                mBinding.layoutRefresh.finishRefresh();
                // On the first page the old rows are dropped, so a refresh replaces the list
                // instead of appending to it.
                if (pageIndex == 1) {
                    datas.clear();
                }
                for (int i = 0; i < userReceiveGiftList.getList().size(); i++) {
                    datas.add(new UserReceiveGiftBean(false, userReceiveGiftList.getList().get(i)));
                }

                mAdapter.notifyDataSetChanged();
                // Example: with totalPage 3, receiving page 1 sets pageIndex to 2 and keeps
                // load-more on. Receiving page 3 fails 3 > 3, so load-more is turned off and
                // pageIndex stays 3.
                if (userReceiveGiftList.getTotalPage() > pageIndex) {
                    pageIndex++;
                    mBinding.layoutRefresh.setEnableLoadMore(true);
                } else {
                    mBinding.layoutRefresh.setEnableLoadMore(false);
                }
            }
        });
        getWallList();
    }

    private void getWallList() {
        modelView.giftWallList(pageIndex, pageSize);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_gift_list_details;
    }

}
