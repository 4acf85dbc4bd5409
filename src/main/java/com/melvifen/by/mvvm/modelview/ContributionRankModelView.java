/*
 * Drives a paged contribution ranking list shown in a fragment layout. Two tab views choose the
 * dateType sent with each request, and the refresh layout triggers either a reload from page 1 or
 * a load of the next page. Every entry point funnels into getData, which posts the query through
 * ChatRoomModel and replaces or extends the adapter rows. getData reads the shared mCurrentPage,
 * dateType and mRoomid fields at call time. The constructor only wires listeners and sends no
 * request until refresh, a tab click or a refresh gesture calls getData.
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
import com.melvifen.by.databinding.FragmentContributionRankBinding;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.adapter.ContributionRankAdapter;
import com.melvifen.by.mvvm.bean.ContributionBean;
import com.melvifen.by.mvvm.model.ChatRoomModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContributionRankModelView extends ViewModel {

    private Activity activity;
    private FragmentContributionRankBinding binding;
    private ContributionRankAdapter adapter;
    private ChatRoomModel chatRoomModel;
    private String mRoomid;
    /**
     * Page the next getData call requests. Tab clicks, pull-to-refresh and refresh reset it to 1,
     * and it advances only when an applied response arrives, so a failed or discarded load leaves
     * it unchanged and load-more retries the same page.
     */
    private int mCurrentPage = 1;
    /**
     * Incremented on every request; only the response of the latest request is applied.
     */
    private int mRequestSeq = 0;
    private int pageSize = 50;//每次请求50条
    /**
     * Starts at 3, the same value the month tab sends; the week tab sends 2.
     */
    private int dateType = 3;
    /**
     * Rows gathered across pages and handed to the adapter after every applied response. It is
     * cleared first when that response is for page 1.
     */
    private List<ContributionBean.DataBean> list = new ArrayList<>();

    public ContributionRankModelView(Activity activity, FragmentContributionRankBinding binding) {
        this.activity = activity;
        this.binding = binding;
        chatRoomModel = new ChatRoomModel();
        // Room id read from stored system info; refresh reads it again, so a room stored later is
        // picked up.
        mRoomid = SPUserUtils.getStringSystemInfo("roomid");
        initRecyclerview();
    }


    private void initRecyclerview() {
        binding.weekRankTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ContributionRankModelView.class);
                // Switching tab resets to page 1, so the reply replaces the list instead of
                // appending to rows of the other ranking.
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
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, ContributionRankModelView.class);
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

        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more leaves mCurrentPage alone, since the last applied response already
                // advanced it to the next page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurrentPage = 1;
                getData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.recyclerview.setLayoutManager(manager);
        adapter = new ContributionRankAdapter(R.layout.item_contribute_rank, new ArrayList<>());
        adapter.setContributionRank(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean is read from the adapter's data at the clicked position,
                // and its id is passed to UserDetailsActivity.neStart.
                ContributionBean.DataBean  myRoomUserBean = ((ContributionBean.DataBean ) adapter.getData().get(position));
                UserDetailsActivity.neStart(activity, myRoomUserBean.getId());
            }
        });
        binding.recyclerview.setAdapter(adapter);
    }


    public void refresh() {
        // Reads the room id again before reloading from page 1, so the query targets the room
        // currently stored.
        mRoomid = SPUserUtils.getStringSystemInfo("roomid");
        mCurrentPage = 1;
        getData();
    }

    public void getData() {
        // Captures the sequence number and page for this call, because the callbacks run after
        // later calls may have changed both fields. Example: load-more for page 3 runs as seq 5,
        // then a tab click resets the page and runs seq 6. The seq 5 reply is dropped, and the seq
        // 6 reply clears the list and sets mCurrentPage to 2.
        final int seq = ++mRequestSeq;
        final int page = mCurrentPage;
        Map<String, Object> map = new HashMap<>();
        map.put("dateType", dateType);
        map.put("roomid", mRoomid);
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", pageSize);
        map.put("type", 1);
        chatRoomModel.queryContributeList(map, new MySubscriber() {
            @Override
            public void next(BaseData data) {
                if (seq != mRequestSeq) {
                    return;
                }
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                ContributionBean contributionBean = (ContributionBean) data;
                // A page-1 reply replaces all rows; a reply for any later page is appended to the
                // rows already held.
                if (page == 1) {
                    list.clear();
                    list.addAll(contributionBean.getData());
                    adapter.setNewData(list);
                } else {
                    list.addAll(contributionBean.getData());
                    adapter.setNewData(list);
                }
                // Advances from the captured page rather than the field, so the next load-more
                // asks for the page after the one just applied.
                mCurrentPage = page + 1;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void error(BaseData data) {
                if (seq != mRequestSeq) {
                    return;
                }
                // Passing false reports the refresh or load as failed; the rows and mCurrentPage
                // stay as they were.
                binding.mSmartRefreshLayout.finishRefresh(false);
                binding.mSmartRefreshLayout.finishLoadMore(false);
            }
        });
    }


}
