/*
 * A bottom-anchored dialog that lists paged records under two tabs. Tapping a tab title sets type
 * and resets mCurrentPage to 1, and getData then sends pageIndex and pageSize to one of two
 * ExploreModelView requests. Results come back through a LiveData observer, which replaces the
 * list on page 1 and appends on later pages. The observer moves mCurrentPage forward only while
 * more pages remain, so load-more just calls getData again with the page the observer already
 * advanced.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.adapter.ExplorationRecordAdapter;
import com.melvifen.by.mvvm.bean.ExploreListBean;
import com.melvifen.by.mvvm.modelview.ExploreModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DialogExplorationRecord extends BaseNiceDialogNoAni {

    private TextView tvTitle1;
    private TextView tvTitle2;
    private RecyclerView recyclerView;

    /**
     * Reused for every request; each getData call overwrites the same two keys, so the map only
     * ever holds pageIndex and pageSize.
     */
    private Map<String, Object> mParams = new HashMap<>();
    /**
     * The page to request next, not the last page received; the observer raises it once a page
     * arrives and more pages exist.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;


    private SmartRefreshLayout finishRefresh;
    private ExplorationRecordAdapter mExplorationRecordAdapter;
    private ExploreModelView mExploreModelView;
    private View mLayoutEmpty;

    // 1: exploration records, 2: grand prizes
    private int type = 1;


    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_exploration_record;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {

        mExploreModelView = new ExploreModelView(getActivity().getApplication());

        tvTitle1 = holder.getView( R.id.tv_title);
        tvTitle2 = holder.getView( R.id.tv_title2);

        recyclerView = holder.getView( R.id.recycler);

        finishRefresh = holder.getView( R.id.refresh);

        // Inflated with no parent and attached to the adapter only when a first page is set, so an
        // empty first page shows this view.
        mLayoutEmpty = getLayoutInflater().inflate(R.layout.layout_empty_view, null, false);

        mExplorationRecordAdapter = new ExplorationRecordAdapter(R.layout.item_exploration_record, new ArrayList<>());
        recyclerView.setAdapter(mExplorationRecordAdapter);

        tvTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to page 1 makes the observer replace the old tab's rows instead of
                // appending to them; the old rows stay visible until the response arrives.
                type = 1;
                mCurrentPage = 1;
                getData();
                tvTitle1.setTextColor(getResources().getColor(R.color.white));
                tvTitle2.setTextColor(getResources().getColor(R.color.c_6a6b66));

            }
        });

        tvTitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                mCurrentPage = 1;
                getData();
                tvTitle1.setTextColor(getResources().getColor(R.color.c_6a6b66));
                tvTitle2.setTextColor(getResources().getColor(R.color.white));

            }
        });

        finishRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 for whichever tab type is current.
                mCurrentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment here, because the observer already moved mCurrentPage to the next
                // page after the previous response.
                getData();
            }
        });

        // Bound to the dialog's lifecycle; both refresh and load-more spinners are finished,
        // whichever one started the request.
        mExploreModelView.getExploreListBeanMutableLiveData().observe(this, new Observer<ExploreListBean>() {
            @Override
            public void onChanged(ExploreListBean exploreListBean) {

                finishRefresh.finishRefresh();
                finishRefresh.finishLoadMore();
                // Tested before the increment below, so this still refers to the page that was
                // just received.
                if (mCurrentPage == 1) {
                    mExplorationRecordAdapter.setNewData(exploreListBean.getData().getList());
                    mExplorationRecordAdapter.setEmptyView(mLayoutEmpty);
                } else {
                    mExplorationRecordAdapter.addData(exploreListBean.getData().getList());
                }

                // Example: with totalPage 3, receiving page 1 sets mCurrentPage to 2 and keeps
                // load-more on; receiving page 3 gives 3 >= 3, turns load-more off and leaves the
                // page at 3. A totalPage of 0 turns it off after page 1.
                if (mCurrentPage >= exploreListBean.getData().getTotalPage()) {
                    finishRefresh.setEnableLoadMore(false);
                } else {
                    mCurrentPage = mCurrentPage + 1;
                    finishRefresh.setEnableLoadMore(true);
                }

            }
        });

        holder.setOnClickListener(R.id.iv_left_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        holder.setOnClickListener(R.id.iv_right_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Initial load is tab 1, page 1, once the observer above is registered.
        getData();
    }



    public void getData() {
        mParams.put("pageIndex", mCurrentPage);
        mParams.put("pageSize", mPageSize);
        // Any type other than 1 requests the grand-prize list.
        if (type == 1)
            mExploreModelView.exploreRecordList(mParams);
        else
            mExploreModelView.getGrandPrize(mParams);
    }


    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        return super.show(manager)
                .setHeight(400)
                .setGravity(Gravity.BOTTOM);
    }

}
