/*
 * Shows one user's dynamic posts in a two-column staggered grid with pull-to-refresh and load-more
 * paging. The user id arrives as a String argument, is parsed to an int in `initData`, and is sent
 * with the shared page counter through `DynamicPresenter`. Responses arrive in `reAnchorDynamic`,
 * which settles the refresh indicators and then creates, replaces or extends the adapter. A
 * successful like or unlike posts a `HomeRecommendEvent` so subscribers can refresh.
 */
package com.melvifen.by.mvp.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.DynamicBean;
import com.p.component_data.bean.DynamicListInfo;
import com.p.component_data.bean.HotDynamicListInfo;
import com.p.component_data.event.HomeRecommendEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.QuickMatchDynamicAdapter;
import com.melvifen.by.mvp.contract.GetAnchorDynamicContract;
import com.melvifen.by.mvp.contract.GetDynamicContract;
import com.melvifen.by.mvp.contract.ZanDynamicContract;
import com.melvifen.by.mvp.presenter.DynamicPresenter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuickDynamicFragment extends BaseFragment implements GetDynamicContract.GetDynamicView,
        ZanDynamicContract.ZanDynamicView, GetAnchorDynamicContract.GetAnchorDynamicView {
    private int userId;
    private RecyclerView rvDynamic;
    private QuickMatchDynamicAdapter mDynamicListAdapter;
    private DynamicPresenter mDynamicPresenter;

    /**
     * The id is passed as a String; `getBundle` converts it.
     */
    public static QuickDynamicFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        QuickDynamicFragment fragment = new QuickDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void reDynamic(DynamicListInfo dynamicList) {

    }

    @Override
    public void reHotDynamic(HotDynamicListInfo hotDynamicListInfo) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_quick_dynamic;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        rvDynamic = bindViewById(R.id.user_dynamic_rv);

    }

    @Override
    protected void initRefresh(int refreshId, OnRefreshLoadMoreListener listener) {
        // The passed-in id and listener are ignored. The base setup always receives
        // `layout_refresh` and this fragment's own listener.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before requesting, so the request asks for the next page.
                // Refresh goes back to page 1.
                mCurrentPage++;
                http();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                http();
            }
        });
    }

    @Override
    protected void initData() {
        getBundle();

        http();
    }

    private void getBundle() {
        Bundle intent = getArguments();
        // newInstance stores the id as a String
        try {
            // `Integer.parseInt` throws `NumberFormatException` for both null and non-numeric
            // text, so a missing or malformed id becomes 0.
            userId = Integer.parseInt(intent.getString("id"));
        } catch (NumberFormatException e) {
            userId = 0;
        }

    }

    private void http() {
        // The presenter is built on first request and reused after, with this fragment as its view
        // for all three contracts.
        if (mDynamicPresenter == null) {
            mDynamicPresenter = new DynamicPresenter(this, this);
            mDynamicPresenter.setGetAnchorDynamicView(this);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", mCurrentPage);
        params.put("pageSize", mPageSize);
        params.put("userId", userId);
        mDynamicPresenter.getAnchorDynamic(params);
    }

    private void bindDynamic(List<DynamicBean> data) {
        // The first call builds the adapter from the data whatever the page. Later calls replace
        // the items on page 1 and append them on other pages.
        if (mDynamicListAdapter == null) {
            mDynamicListAdapter = new QuickMatchDynamicAdapter(mContext, data);
            rvDynamic.setAdapter(mDynamicListAdapter);
            rvDynamic.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            mDynamicListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            }
            );
            mDynamicListAdapter.setOnItemClickListener((adapter, view, position) -> {
            });
        } else if (mCurrentPage == 1) {
            mDynamicListAdapter.setNewData(data);
        } else {
            mDynamicListAdapter.addData(data);
        }
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }


    @Override
    public void reAnchorDynamic(DynamicListInfo dynamicListInfo) {

        // The response list is copied before it reaches the adapter.
        List<DynamicBean> dynamicBeans = new ArrayList<>(dynamicListInfo.getData().getDynamicList());
        // A full page means more may exist. For example, with a page size of 10, 7 items stops
        // load-more and 10 keeps it on.
        boolean isHasMore = mPageSize == dynamicBeans.size();
        finishRefresh();
        finishLoadMore(isHasMore);
        bindDynamic(dynamicBeans);
    }

    @Override
    public void zanSuccess(BaseData baseData) {
        // Posts a `HomeRecommendEvent` so subscribers such as `PlayFragment.reDynamicList` can
        // refresh their like state.
        EventBus.getDefault().post(new HomeRecommendEvent());

    }

    @Override
    public void cancelZanSuccess(BaseData baseData) {
        EventBus.getDefault().post(new HomeRecommendEvent());
    }

}
