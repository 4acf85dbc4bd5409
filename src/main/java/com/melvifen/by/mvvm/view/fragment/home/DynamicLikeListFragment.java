/*
 * Shows a paged list of users who liked or shared one dynamic post, picked by the dynamicId and
 * type arguments read in onCreate. A pull-to-refresh (onRefresh) or the adapter's load-more
 * callback sets the page and the isRefresh flag. getData then asks DynamicFollowModelView for that
 * page, and the LiveData observer passes the answer to setData, which replaces or appends rows and
 * moves mCurrentPage forward. Tapping a row's follow control follows that user and marks the row
 * followed at once; tapping the row opens that user's details.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentDynamicLikeBinding;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.adapter.DynamicLikeAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.DynamicLikeBean;
import com.melvifen.by.mvvm.modelview.DynamicFollowModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicLikeListFragment extends MyBaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private FragmentDynamicLikeBinding binding;
    private DynamicFollowModelView mModelView;
    private DynamicLikeAdapter mDynamicLikeAdapter;
    private View mLayoutEmpty;
    /**
     * Next page to request. onRefresh resets it to 1 and setData advances it after every response,
     * so a load-more asks for the page after the last one received.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * The LiveData observer reads this when the response arrives, so it reflects the most recent
     * request: true replaces the rows, false appends them.
     */
    private boolean isRefresh = true;
    private int dynamicId;
    private int type;

    public DynamicLikeListFragment() {
    }

    /**
     * dynamicId and type (0 likes, 2 shares) are kept in the arguments, so a fragment the system
     * recreates lists the same post's likes or shares.
     */
    public DynamicLikeListFragment(int dynamicId, int type) {
        Bundle args = new Bundle();
        args.putInt("dynamicId", dynamicId);
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as with the no-arg constructor, dynamicId and type stay 0, and
        // getData then requests the likes list.
        if (getArguments() != null) {
            dynamicId = getArguments().getInt("dynamicId");
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_like, container, false);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        super.initViews();
        mLayoutEmpty = XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.layout_empty_view, null, false);
        mDynamicLikeAdapter = new DynamicLikeAdapter(R.layout.item_dynamic_like, new ArrayList<>());
        mDynamicLikeAdapter.setOnLoadMoreListener(this);
        mDynamicLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicLikeBean.PageBean.ListBean listBean = (DynamicLikeBean.PageBean.ListBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.layout_follow) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("followUserId", listBean.getUserId());
                    mModelView.addAttention(map);
                    // The row is marked followed and redrawn right after the request is sent,
                    // without waiting for the model view's result.
                    listBean.setIsFollow(1);
                    mDynamicLikeAdapter.notifyItemChanged(position);
                }
            }
        });
        mDynamicLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserDetailsActivity.neStart(getActivity(), mDynamicLikeAdapter.getData().get(position).getUserId());
            }
        });
        // This is assigned before autoRefresh below, because onRefresh calls getData, which uses
        // mModelView.
        mModelView = new DynamicFollowModelView(getActivity().getApplication());
        mModelView.getLikeBeanMutableLiveData().observe(this, new Observer<DynamicLikeBean>() {
            @Override
            public void onChanged(DynamicLikeBean dynamicLikeBean) {
                setData(isRefresh, dynamicLikeBean.getPage().getList());
            }
        });
        binding.refresh.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more listener instead, so the refresh layout only
        // handles pull-to-refresh.
        binding.refresh.setEnableLoadMore(false);
        // Starts the first load through onRefresh, which requests page 1.
        binding.refresh.autoRefresh();
        binding.recycler.setAdapter(mDynamicLikeAdapter);
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("dynamicId", dynamicId);
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        // Type 0 requests likes and type 2 requests shares; any other type sends no request.
        if (type == 0) mModelView.getDynamicZanList(map);
        else if (type == 2) mModelView.getDynamicShareList(map);
    }

    private void setData(boolean isRefresh, List<DynamicLikeBean.PageBean.ListBean> data) {
        // Incremented on every response, even an empty one, before the rows are applied.
        mCurrentPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mDynamicLikeAdapter.setNewData(data);
            mDynamicLikeAdapter.setEnableLoadMore(true);
            // The empty layout is attached only when a refresh response arrives, so it does not
            // appear while the first page is still loading.
            mDynamicLikeAdapter.setEmptyView(mLayoutEmpty);
        } else {
            if (size > 0) {
                mDynamicLikeAdapter.addData(data);
            }
        }
        // A short page ends paging. With mPageSize 10, a reply of 7 rows calls loadMoreEnd, while
        // exactly 10 rows call loadMoreComplete so another page may be requested. Null data counts
        // as 0 rows.
        if (size < mPageSize) {
            mDynamicLikeAdapter.loadMoreEnd();
        } else {
            mDynamicLikeAdapter.loadMoreComplete();
        }
        // Runs after both refresh and load-more responses to stop the pull-to-refresh indicator.
        binding.refresh.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so the refreshed list starts from the top.
        mCurrentPage = 1;
        isRefresh = true;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        getData();
    }
}
