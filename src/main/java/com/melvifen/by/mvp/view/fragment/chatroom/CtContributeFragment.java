/*
 * Shows one page of a room's contribution ranking in a RecyclerView, with pull-to-refresh and
 * load-more paging. The room id and type travel in the fragment arguments set by newInstance and
 * are read in initData before the first request. Each request goes through a lazily created
 * presenter, which answers through reCtContribute. That callback closes the refresh widgets, then
 * creates the adapter, replaces its data for page 1, or appends later pages. mCurrentPage is the
 * shared paging state: refresh resets it to 1, and load-more increments it before requesting.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.p.component_data.bean.CtContributeInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.CtContributeAdapter;
import com.melvifen.by.mvp.contract.CtContributeContract;
import com.melvifen.by.mvp.presenter.CtContributePresenter;
import com.melvifen.by.mvvm.base.BaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CtContributeFragment extends BaseFragment implements CtContributeContract.CtContributeView {
    private String type;
    public static String CT_ROOM_TYPE_WEEK = "week";
    private RecyclerView mRvDayAttribute;
    private CtContributePresenter mCtContributePresenter;
    private CtContributeAdapter mCtContributeAdapter;
    private int mRoomid;

    /**
     * Arguments are used instead of constructor parameters so the values survive the system
     * recreating the fragment.
     */
    public static CtContributeFragment newInstance(int roomid, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("roomid", roomid);
        CtContributeFragment fragment = new CtContributeFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_attribute;
    }

    @Override
    protected void initView() {
        mRvDayAttribute = bindViewById(R.id.rv_attribute);
    }

    @Override
    protected void initData() {
        getBundle();
        http();
    }

    @Override
    protected void initRefresh(int layout, OnRefreshLoadMoreListener onRefreshLoadMoreListener) {
        // The layout id and listener passed in are ignored; this refresh view id and this paging
        // listener are always used instead.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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

    private void getBundle() {
        // getArguments() is non-null only for fragments built by newInstance, and this must run
        // before http(), which sends mRoomid.
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        mRoomid = arguments.getInt("roomid");
    }

    private void http() {
        if (mCtContributePresenter == null) {
            mCtContributePresenter = new CtContributePresenter();
            mCtContributePresenter.setCtContributeView(this);
        }
        Map<String,Object> params=new HashMap<>();
        params.put("roomid",mRoomid);
        // mCurrentPage and mPageSize come from BaseFragment; a refresh followed by one load-more
        // sends currentPage 1 and then 2.
        params.put("currentPage",mCurrentPage);
        params.put("pageSize",mPageSize);
        mCtContributePresenter.getCtContribute(params);
    }

    private void bindContribute(List<CtContributeInfo> list) {
        // The first response creates the adapter whatever the page number; after that, page 1
        // replaces the rows and any other page appends them.
        if (mCtContributeAdapter == null) {
            mCtContributeAdapter = new CtContributeAdapter(mContext, list);
            mRvDayAttribute.setAdapter(mCtContributeAdapter);
            mRvDayAttribute.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            if (mCurrentPage == 1) {
                mCtContributeAdapter.setNewData(list);
            } else {
                mCtContributeAdapter.addData(list);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void reCtContribute(List<CtContributeInfo> list) {
        boolean isOne = false;
        // isOne is true only for a non-null list of exactly 10 entries; a shorter page, such as 7
        // rows, gives false, and this flag is what finishLoadMore receives.
        if (list != null && list.size() == 10) {
            isOne = true;
        }
        finishRefresh();
        finishLoadMore(isOne);
        bindContribute(list);
    }
}
