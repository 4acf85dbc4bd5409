/*
 * Shows a paged ranking list inside a pull-to-refresh layout and posts an event when a user's
 * photo is tapped. getData asks AppRankingListViewModel for currentPage. The single LiveData
 * observer ends the refresh or load-more animation and decides from the returned count whether
 * another page exists. Both the pull gesture and the public refresh method reset currentPage to 1,
 * so the observer replaces the rows rather than appending to them.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_data.bean.VIPInChatRoomRankListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentOnlineRankBinding;
import com.melvifen.by.mvp.event.ShowVisitorEvent;
import com.melvifen.by.mvvm.adapter.VIPRankListAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.modelview.AppRankingListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VIPRankFragment extends MyBaseFragment {
    private View mLayoutEmpty;
    private FragmentOnlineRankBinding binding;
    private AppRankingListViewModel viewModel;
    private VIPRankListAdapter adapter;
    /**
     * Backing list handed to the adapter, so clearing it in the observer empties the adapter's
     * rows too.
     */
    private List<VIPInChatRoomRankListBean> list = new ArrayList<>();
    /**
     * Page the next request asks for; only the observer advances it, and only after a full page
     * arrives.
     */
    private int currentPage = 1;
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_rank, null, false);
        viewModel = new AppRankingListViewModel((AppCompatActivity) getActivity());
        binding.rankTipsTv.setVisibility(View.GONE);
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reuses currentPage, which the observer has already advanced, so no
                // increment is needed here.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentPage = 1;
                getData();
            }
        });
        viewModel.getQueryContributeListNewMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<VIPInChatRoomRankListBean>>() {
            @Override
            public void onChanged(List<VIPInChatRoomRankListBean> all) {
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                // Page 1 means a fresh result, so existing rows are dropped before the new ones
                // are added.
                if (currentPage == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(all);
                // With pageSize 20, a reply of 20 rows on page 1 enables load-more and moves to
                // page 2; a reply of 7 rows disables load-more and leaves the page unchanged.
                if (all.size() >= pageSize)
                {
                    binding.mSmartRefreshLayout.setEnableLoadMore(true);
                    currentPage = currentPage + 1;
                }
                else
                    binding.mSmartRefreshLayout.setEnableLoadMore(false);
            }
        });
        getData();
        mLayoutEmpty = getLayoutInflater().inflate(R.layout.layout_empty_view, null, false);
        adapter = new VIPRankListAdapter(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_photo: {
                        VIPInChatRoomRankListBean bean = (VIPInChatRoomRankListBean) adapter.getData().get(position);
                        ShowVisitorEvent event = new ShowVisitorEvent();
                        // The tapped row's id travels as the event's uid to whichever subscriber
                        // handles ShowVisitorEvent.
                        event.uid = bean.getId();
                        EventBus.getDefault().post(event);
                    }
                    break;
                }
            }
        });
        binding.recyclerview.setAdapter(adapter);
        adapter.setEmptyView(mLayoutEmpty);
        return binding.getRoot();
    }

    public void refresh() {
        currentPage = 1;
        getData();
    }

    private void getData() {
        viewModel.queryContributeListNew(4, currentPage, pageSize);
    }
}
