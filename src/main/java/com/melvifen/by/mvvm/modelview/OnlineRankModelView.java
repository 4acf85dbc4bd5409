/*
 * Loads and shows a paged ranking list for the current chat room in a fragment's RecyclerView,
 * with pull-to-refresh and load-more. The room id is read from SPUserUtils under "roomid" and read
 * again on each fetch. The constructor wires up the list and requests page 1. Each response fills
 * one list that is handed to the adapter, and currentPage advances only after a full page. The
 * class also switches whether the list is shown and posts a ShowVisitorEvent when a row's child
 * view is tapped.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentOnlineRankBinding;
import com.melvifen.by.mvp.event.ShowVisitorEvent;
import com.melvifen.by.mvvm.adapter.ContributionRankAdapter;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OnlineRankModelView extends ViewModel {


    private ChatRoomModel chatRoomModel;
    /**
     * The 1-based page to fetch next. It advances after a full page and is reset by refresh.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private Activity activity;
    private FragmentOnlineRankBinding binding;
    private String mRoomid;
    private ContributionRankAdapter adapter;

    /**
     * Rows collected across pages, handed to the adapter with setNewData after every response.
     */
    private List<ContributionBean.DataBean> list = new ArrayList<>();


    public OnlineRankModelView(Activity activity, FragmentOnlineRankBinding binding) {
        this.activity = activity;
        this.binding = binding;
        chatRoomModel = new ChatRoomModel();
        // Cached for showOnlineListOrNot; getData overwrites it with a fresh read each time.
        mRoomid = SPUserUtils.getStringSystemInfo("roomid");
        initRecyclerview();
    }

    private void initRecyclerview() {
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage was already advanced after the previous full page, so this call
                // fetches the next one.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //加载数据
                currentPage = 1;
                getData();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerview.setLayoutManager(layoutManager);
        // The adapter starts empty with the contribution-rank flag off; showOrHintData changes
        // that flag later.
        adapter = new ContributionRankAdapter(R.layout.item_contribute_rank, new ArrayList<>());
        adapter.setContributionRank(false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped row's id becomes the event uid, delivered through the default
                // EventBus to any subscriber of ShowVisitorEvent.
                ContributionBean.DataBean bean = (ContributionBean.DataBean) adapter.getData().get(position);
                ShowVisitorEvent event = new ShowVisitorEvent();
                event.uid = bean.getId();
                EventBus.getDefault().post(event);
            }
        });
        binding.recyclerview.setAdapter(adapter);
        getData();
    }

    public void refresh() {

        currentPage = 1;
        getData();
    }

    /**
     * When isShowData is true, the tips text is shown and the adapter is put in show-data mode
     * with the contribution-rank flag cleared. When false, all three are reversed.
     */
    public void showOrHintData(boolean isShowData) {
        binding.rankTipsTv.setVisibility(isShowData ? View.VISIBLE : View.GONE);
        adapter.setIsShowData(isShowData);
        adapter.setContributionRank(!isShowData);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends status 1 or 0 for the room id last read. The local view switches only when the server
     * answers with code 0, so a rejected change leaves the screen as it was.
     */
    public void showOnlineListOrNot(boolean isShowData) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("roomId", mRoomid);
        stringObjectMap.put("status", isShowData ? 1 : 0);
        chatRoomModel.showOnlineListOrNot(stringObjectMap, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (data.getCode() == 0) {
                    showOrHintData(isShowData);
                }
            }

            @Override
            public void error(BaseData data) {

            }
        });
    }

    public void getData() {
        // Read again so that a change of room since construction is used by this request and by
        // later ones.
        mRoomid = SPUserUtils.getStringSystemInfo("roomid");
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("roomid", mRoomid);
        stringObjectMap.put("currentPage", currentPage);
        stringObjectMap.put("pageSize", pageSize);
        stringObjectMap.put("type", 2);
        chatRoomModel.queryContributeList(stringObjectMap, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                // The indicators stop before the rows are handled, so they end after both refresh
                // and load-more.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                ContributionBean contributionBean = (ContributionBean) data;
                if (currentPage == 1) {
                    list.clear();
                    list.addAll(contributionBean.getData());
                    adapter.setNewData(list);
                } else {
                    list.addAll(contributionBean.getData());
                    adapter.setNewData(list);
                }
                adapter.notifyDataSetChanged();

                // A full page (pageSize, 20, or more rows) means more may follow, so load-more
                // stays on and currentPage moves up. For example, 20 rows on page 1 make the next
                // load request page 2, while 7 rows turn load-more off and leave currentPage
                // unchanged.
                if (contributionBean.getData().size() >= pageSize) {
                    binding.mSmartRefreshLayout.setEnableLoadMore(true);
                    currentPage++;
                } else {
                    binding.mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void error(BaseData data) {
                // Stops both indicators on failure. currentPage is unchanged, so the next load
                // asks for the same page again.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
            }
        });
    }
}
