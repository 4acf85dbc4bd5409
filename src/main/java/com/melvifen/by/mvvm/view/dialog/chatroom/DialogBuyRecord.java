/*
 * Shows a bottom sheet with a paginated list of purchase records loaded through ExploreModelView.
 * Pull-to-refresh and the adapter's load-more both call getData with the current page, and the
 * LiveData observer passes each response to setData. setData uses the isRefresh flag to either
 * replace or append rows, and it advances the page counter. The page counter and the flag are
 * shared state, so a refresh resets both before it requests page 1.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.BuyRecordAdapter;
import com.melvifen.by.mvvm.bean.BuyRecordBean;
import com.melvifen.by.mvvm.modelview.ExploreModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogBuyRecord extends BaseNiceDialogNoAni implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @Override
    public void onStop() {
        super.onStop();
        // Setting the window animation style to 0 clears the enter and exit animations of the
        // dialog window.
        if(getDialog()!=null && getDialog().getWindow()!=null) {
            getDialog().getWindow().setWindowAnimations(0);
        }
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_exploration_record;
    }

    private BuyRecordAdapter mExplorationRecordAdapter;

    private RecyclerView recyclerView;

    private ExploreModelView mExploreModelView;

    /**
     * Reused for every request; the page and limit entries are overwritten each time.
     */
    private Map<String, Object> mParams = new HashMap<String, Object>();

    private SmartRefreshLayout finishRefresh;

    private View mLayoutEmpty;
    /**
     * Next page to request; it starts at 1 and goes up once per response.
     */
    private int mCurrentPage = 1;
    /**
     * Tells setData whether a response replaces the list or is appended to it.
     */
    private boolean isRefresh = true;
    private int mPageSize = 10;

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialogNoAni dialog) {
        mExploreModelView = new ExploreModelView(getActivity().getApplication());
        recyclerView = holder.getView(R.id.recycler);
        finishRefresh = holder.getView(R.id.refresh);
        holder.getView(R.id.tv_title2).setVisibility(View.GONE);
        mLayoutEmpty = getLayoutInflater().inflate(R.layout.layout_empty_view, null, false);
        holder.setText(R.id.tv_title, "购买记录");
        mExplorationRecordAdapter = new BuyRecordAdapter(R.layout.item_exploration_record, new ArrayList<>());
        recyclerView.setAdapter(mExplorationRecordAdapter);
        // SmartRefresh handles only pull-to-refresh, while paging is driven by the adapter's own
        // load-more.
        finishRefresh.setEnableLoadMore(false);
        finishRefresh.setOnRefreshListener(this);
        mExplorationRecordAdapter.setOnLoadMoreListener(this);
        // Observed with this dialog as the lifecycle owner; setData receives the list from each
        // emitted bean, which assumes getData() is non-null.
        mExploreModelView.getBuyRecordBeanMutableLiveData().observe(DialogBuyRecord.this, new Observer<BuyRecordBean>() {
            @Override
            public void onChanged(BuyRecordBean buyRecordBean) {
                setData(isRefresh, buyRecordBean.getData().getList());
            }
        });
        holder.setOnClickListener(R.id.iv_left_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.iv_right_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The first request loads page 1 with isRefresh still true.
        getData();
    }


    public void getData() {

        mParams.put("page", mCurrentPage);
        mParams.put("limit", mPageSize);
        mExploreModelView.getExchangeRecord(mParams);
    }

    private void setData(boolean isRefresh, List<BuyRecordBean.DataBean.ListBean> data) {
        // Incremented on every response, even an empty one, so after page 1 arrives the next
        // load-more asks for page 2.
        mCurrentPage++;
        // A null list counts as zero rows; on a refresh, null then becomes the new data and the
        // empty view shows.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mExplorationRecordAdapter.setNewData(data);
            mExplorationRecordAdapter.setEnableLoadMore(true);
            mExplorationRecordAdapter.setEmptyView(mLayoutEmpty);
        } else {
            if (size > 0) {
                mExplorationRecordAdapter.addData(data);
            }
        }
        // Fewer rows than the page size marks the last page: 7 rows with a limit of 10 ends
        // loading, while a full 10 allows another request.
        if (size < mPageSize) {
            mExplorationRecordAdapter.loadMoreEnd();
        } else {
            mExplorationRecordAdapter.loadMoreComplete();
        }
        finishRefresh.finishRefresh();
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager)
                .setHeight(400)
                .setGravity(Gravity.BOTTOM);
    }



    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        getData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and turns off load-more until setData turns it back on for the fresh
        // page-1 response; the spinner is stopped right away rather than when the response
        // arrives.
        mCurrentPage = 1;
        isRefresh = true;
        refreshLayout.finishRefresh();
        mExplorationRecordAdapter.setEnableLoadMore(false);
        getData();
    }
}
