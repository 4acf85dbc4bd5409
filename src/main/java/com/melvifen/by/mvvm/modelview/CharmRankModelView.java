/*
 * Drives the charm ranking screen directly through its view binding rather than through LiveData.
 * The constructor wires up the week and month tabs, pull-to-refresh and load-more, and the list
 * adapter, and each of these triggers getData. getData requests one page of the room's
 * contribution list with the current dateType, then replaces or appends rows in a shared list. It
 * advances the page counter only after a success, and every handler shares that paging state.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentCharmRankRankBinding;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.adapter.ContributionRankAdapter;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 魅力榜单界面
 */
public class CharmRankModelView extends ViewModel {

    /**
     * Next page to request; reset to 1 by tab switches and refreshes, and advanced by one after
     * each successful load.
     */
    private int mCurrentPage = 1;
    private int pageSize = 50;
    //    2-周榜 3-月榜
    private int dateType = 3;
    /**
     * Read once in the constructor, so this instance does not pick up a later room change.
     */
    private String mRoomid;
    private Activity activity;
    /**
     * Rows gathered across pages; the same list instance is handed to the adapter on every load.
     */
    private List<ContributionBean.DataBean> list = new ArrayList<>();

    private FragmentCharmRankRankBinding binding;
    private ChatRoomModel chatRoomModel;
    private ContributionRankAdapter adapter;

    /**
     * binding and activity must be set before initRecyclerview, which uses both; no request is
     * sent here, so the owner must call refresh or getData to load the first page.
     */
    public CharmRankModelView(Activity activity, FragmentCharmRankRankBinding binding) {
        this.activity = activity;
        this.binding = binding;
        chatRoomModel = new ChatRoomModel();
        mRoomid = SPUserUtils.getStringSystemInfo("roomid");
        initRecyclerview();
    }


    private void initRecyclerview() {
        binding.weekRankTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, CharmRankModelView.class);
                // Switches to the week list and restyles both tabs, then reloads from page 1 so
                // week rows replace the month rows.
                dateType = 2;
                binding.rankTipsTv.setText("按历史贡献礼物值排序(每周一更新)");
                binding.weekRankTv.setTextColor(ContextCompat.getColor(activity, R.color.txt_ff));
                binding.weekRankTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_20_left_90_radius);
                binding.monthRankTv.setTextColor(ContextCompat.getColor(activity, R.color.c_6a6b66));
                binding.monthRankTv.setBackgroundResource(R.drawable.shape_ffffff_right_20_radius_aph3);
                mCurrentPage = 1;
                getData();
                MethodInfo.onClickEventEnd();
            }
        });


        binding.monthRankTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, CharmRankModelView.class);
                // Mirror of the week tab: back to the month list, restyled, reloaded from page 1.
                dateType = 3;
                binding.rankTipsTv.setText("按历史贡献礼物值排序(每月一号更新)");
                binding.weekRankTv.setTextColor(ContextCompat.getColor(activity, R.color.c_6a6b66));
                binding.weekRankTv.setBackgroundResource(R.drawable.shape_ffffff_left_20_radius_aph3);
                binding.monthRankTv.setTextColor(ContextCompat.getColor(activity, R.color.txt_ff));
                binding.monthRankTv.setBackgroundResource(R.drawable.shape_a283f9_7b4dfd_20_right_90_radius);
                mCurrentPage = 1;
                getData();
                MethodInfo.onClickEventEnd();
            }
        });


        // Load-more keeps the current page, so it fetches the page after the last one loaded;
        // refresh resets the page to 1.
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                getData();
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        binding.recyclerview.setLayoutManager(llm);
        adapter = new ContributionRankAdapter(R.layout.item_contribute_rank, new ArrayList<>());
        adapter.setContributionRank(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a row opens that row's user details by its id.
                ContributionBean.DataBean dataBean = (ContributionBean.DataBean) adapter.getData().get(position);

                UserDetailsActivity.neStart(activity, dataBean.getId());

            }
        });
        binding.recyclerview.setAdapter(adapter);
    }


    /**
     * Reloads the first page, replacing all rows.
     */
    public void refresh() {
        mCurrentPage = 1;
        getData();
    }

    /**
     * Sends dateType, room id, page and size, with type fixed at 3 for this list.
     */
    public void getData() {
        Map<String, Object> map = new HashMap<>();

        map.put("dateType", dateType);
        map.put("roomid", mRoomid);
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", pageSize);
        map.put("type", 3);
        chatRoomModel.queryContributeList(map, new MySubscriber() {
            @Override
            public void next(BaseData responseObject) {

                // Both indicators are closed because this one callback serves refresh and
                // load-more alike.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                // The cast relies on the subscriber delivering a ContributionBean for this
                // request.
                ContributionBean contributionBean = (ContributionBean) responseObject;
                // Page 1 replaces the rows and later pages append. For example, after the first
                // load mCurrentPage is 2, so load-more asks for rows 51 to 100 with pageSize 50
                // and then moves the counter to 3.
                if (mCurrentPage == 1) {
                    list.clear();
                    list.addAll(contributionBean.getData());
                    adapter.setNewData(list);
                } else {
                    list.addAll(contributionBean.getData());
                    adapter.setNewData(list);
                }
                mCurrentPage++;
                adapter.notifyDataSetChanged();

            }

            @Override
            public void error(BaseData responseObject) {
                // The false flag marks the refresh or load as failed; mCurrentPage is not
                // advanced, so the next load-more retries the same page.
                binding.mSmartRefreshLayout.finishRefresh(false);
                binding.mSmartRefreshLayout.finishLoadMore(false);
            }
        });
    }


}
