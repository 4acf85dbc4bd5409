/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initData
 * fetches the first page through the presenter, and the refresh listener set in setListener
 * changes mCurrentPage before fetching again. Each answer arrives in reWithdrawList, which settles
 * the refresh and load-more states and hands the records to bindInfo. bindInfo creates the adapter
 * once, then replaces its data on page 1 or appends on later pages. The row's "see detail" child
 * opens a popup for that record.
 */
package com.melvifen.by.mvp.view.activity;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.WithdrawInfo;
import com.p.component_data.bean.WithdrawListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.WithdrawListAdapter;
import com.melvifen.by.mvp.contract.WithdrawDetailsContract;
import com.melvifen.by.mvp.presenter.WithdrawDetailsPresenter;
import com.melvifen.by.mvvm.base.BaseActivity;
import com.melvifen.by.pop.PopWithdrawalDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdraDetailsActivity extends BaseActivity implements WithdrawDetailsContract.DetailsView {

    private CustomTitleBar mCustomTitleBar;
    private RecyclerView mRecyclerView;
    private WithdrawDetailsPresenter mDetailsPresenter;

    private WithdrawListAdapter mWithdrawListAdapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_details;
    }

    @Override
    protected void initView() {
        // The ids must exist in activity_withdraw_details, the layout that getContentView returns.
        mCustomTitleBar = findViewById(R.id.mCustomTitleBar);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        mCustomTitleBar.setCenterText("明细");

        mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

    }

    @Override
    protected void initData() {
        http();
    }

    /**
     * 提现明细
     */
    private void http() {
        // The presenter is created on the first request and reused for every later page, with this
        // activity passed as the view that receives the result.
        if (mDetailsPresenter == null) {
            mDetailsPresenter = new WithdrawDetailsPresenter(this);
        }

        Map<String, Object> map = new HashMap<>();

        // mCurrentPage and mPageSize come from the base class; the two listeners below set the
        // page before calling here.
        map.put("page", mCurrentPage);
        map.put("pageSize", mPageSize);

        mDetailsPresenter.getWithdrawalRecord(map);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void setListener() {
        // The call is made on super because this class overrides initRefresh with an empty body.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances one page, and bindInfo appends the new page because
                // mCurrentPage is no longer 1.
                mCurrentPage += 1;
                http();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets to page 1, and bindInfo then replaces the whole list instead of
                // appending.
                mCurrentPage = 1;
                http();
            }
        });

    }

    /**
     * This override does nothing, so only the explicit super call in setListener sets up the
     * refresh layout.
     */
    @Override
    protected void initRefresh(int layoutId, OnRefreshLoadMoreListener listener) {

    }

    @Override
    public void reWithdraw(WithdrawInfo bean) {

    }

    /**
     * 绑定提现明细
     */
    private void bindInfo(List<WithdrawListBean.WithdrawDetailBean> beans) {
        //设置适配器
        if (mWithdrawListAdapter == null) {
            // The first response creates the adapter with whatever page it carries and also
            // registers the click listener, so the listener is added only once.
            mWithdrawListAdapter = new WithdrawListAdapter(mContext, beans);
            mRecyclerView.setAdapter(mWithdrawListAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            //条目点击监听
            mWithdrawListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_see_detail) {
                        // The record is looked up by position in the adapter's current data, so it
                        // matches the row as it is shown after any appends.
                        PopWithdrawalDetail.getInstance(mContext)
                                .initDialog()
                                .setWithdrawDetailBean(mWithdrawListAdapter.getData().get(position))
                                .show(getSupportFragmentManager());
                    }

                }
            });

        } else {
            if (mCurrentPage == 1) {
                //下拉刷新
                mWithdrawListAdapter.setNewData(beans);
            } else {
                //加载更多
                mWithdrawListAdapter.addData(beans);
            }
        }
        // The list is hidden when the adapter holds no records, for example when the first page
        // comes back empty.
        mRecyclerView.setVisibility(!mWithdrawListAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void reWithdrawList(WithdrawListBean bean) {
        int totalpage = bean.getTotalPage();
        // For example, page 2 of 3 gives true and page 3 of 3 gives false.
        boolean canLoadMore = mCurrentPage < totalpage ? true : false;
        if (mCurrentPage == 1) {
            // On page 1 both states receive the same flag. On later pages refresh always receives
            // true and only load-more depends on the page count.
            finishRefresh(canLoadMore);
            finishLoadMore(canLoadMore);
        } else {
            finishRefresh(true);
            finishLoadMore(canLoadMore);
        }
        // The list is bound after the states are settled, and mCurrentPage still holds the
        // requested page, which bindInfo uses to choose replace or append.
        bindInfo(bean.getList());
    }

}
