/*
 * Shows a paged list of the user's red packet records, either sent (type 1) or received (any other
 * type). initViews registers an observer on the model view's LiveData, the refresh and load-more
 * listener, the adapter and the two tab buttons, then loads the first page. getData picks the
 * request by type, using pageSize and pageIndex. The observer merges each response into the list
 * it shares with the adapter, clearing it on page 1, and advances pageIndex only while more pages
 * remain. Refresh and both tab clicks reset pageIndex to 1 before calling getData.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityUserRedBagRecordListBinding;
import com.melvifen.by.mvvm.adapter.RedBagRecordListAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.RedBagRecodListBean;
import com.melvifen.by.mvvm.modelview.RedBagChatRoomModelView;

import java.util.ArrayList;
import java.util.List;

/*
 * Description :用户红包记录
 */
public class UserRedBagRecordListActivity extends MyBaseActivity {
    private ActivityUserRedBagRecordListBinding binding;
    private RedBagChatRoomModelView redBagChatRoomModelView;
    /**
     * Owned by this activity and handed to the adapter, which reads it directly; the observer
     * changes it in place and then notifies the adapter.
     */
    private List<RedBagRecodListBean.DataBean.ListBean> list = new ArrayList<>();
    private RedBagRecordListAdapter adapter;

    /**
     * intent
     */
    private static final String INTENT_RED_BAG_TYPE = "type";
    /**
     * 1 发出的
     * 2 抢到的
     */
    private int type;
    /**
     * Number of records asked for per request.
     */
    private int pageSize = 10;
    /**
     * One-based number of the next page to request; only refresh, the tab clicks and the observer
     * change it.
     */
    private int pageIndex = 1;

    /**
     * The int is stored under the "type" extra that initViews reads back. With a null requestCode
     * a plain start is used, otherwise a start for result.
     */
    public static void startActivity(Activity context, int propId, Integer requestCode) {
        Intent intent = new Intent(context, UserRedBagRecordListActivity.class);
        intent.putExtra(INTENT_RED_BAG_TYPE, propId);
        if (requestCode == null) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_red_bag_record_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        getTvRight().setVisibility(View.GONE);
        initFinishByImgLeft();
        bindTitleMiddle("我的红包记录");
        binding = (ActivityUserRedBagRecordListBinding) dataBinding;
        redBagChatRoomModelView = new RedBagChatRoomModelView(getActivity());

        // The adapter is created further down, but the first request is sent only after that, so
        // it exists when a response arrives.
        redBagChatRoomModelView.getRedEnvelopeListMutableLiveData().observe(this, it -> {
            // The type is set again on every response, so rows drawn after a tab switch use the
            // tab that is now selected.
            adapter.setType(type);
            binding.mSmartRefreshLayout.finishLoadMore();
            binding.mSmartRefreshLayout.finishRefresh();
            // Page 1 replaces the old rows, which keeps a refresh or a tab switch from appending
            // to the other type's records.
            if (pageIndex == 1) {
                list.clear();
            }
            list.addAll(it.getData().getList());
            adapter.notifyDataSetChanged();
            // Example: totalPage 3 gives page 1, pageIndex 2, then page 2, pageIndex 3, then page
            // 3, where 3 >= 3 turns load-more off and pageIndex stays at 3.
            if (pageIndex >= it.getData().getTotalPage()) {
                binding.mSmartRefreshLayout.setEnableLoadMore(false);
            } else {
                binding.mSmartRefreshLayout.setEnableLoadMore(true);
                pageIndex++;
            }
        });


        // Defaults to -1 when the extra is missing; any value but 1 takes the received branch in
        // setViewValue and getData.
        type = getIntent().getIntExtra(INTENT_RED_BAG_TYPE, -1);
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset first so the response clears the list instead of appending.
                pageIndex = 1;
                getData();
            }
        });

        adapter = new RedBagRecordListAdapter(list);
        adapter.setType(type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        binding.mRecyclerView.setAdapter(adapter);

        binding.sendRedBagRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserRedBagRecordListActivity.class);
                // The old rows stay on screen until the response for page 1 arrives and clears
                // them.
                type = 1;
                pageIndex = 1;
                setViewValue();
                getData();
                MethodInfo.onClickEventEnd();
            }
        });
        binding.getRedBagRecordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, UserRedBagRecordListActivity.class);
                type = 2;
                pageIndex = 1;
                setViewValue();
                getData();
                MethodInfo.onClickEventEnd();
            }
        });
        setViewValue();
        getData();
    }

    /**
     * Highlights the selected tab by swapping text colour and background between the two buttons;
     * any type but 1 highlights the received tab.
     */
    private void setViewValue() {

        if (type == 1) {
            binding.sendRedBagRecordTv.setTextColor(ContextCompat.getColor(this, R.color.txt_ff));
            binding.sendRedBagRecordTv.setBackgroundResource(R.drawable.shape_tv_ff7f0f);
            binding.getRedBagRecordTv.setTextColor(ContextCompat.getColor(this, R.color.c_111111));
            binding.getRedBagRecordTv.setBackgroundResource(R.drawable.shape_tv_fff);
        } else {
            binding.getRedBagRecordTv.setTextColor(ContextCompat.getColor(this, R.color.txt_ff));
            binding.getRedBagRecordTv.setBackgroundResource(R.drawable.shape_tv_ff7f0f);
            binding.sendRedBagRecordTv.setTextColor(ContextCompat.getColor(this, R.color.c_111111));
            binding.sendRedBagRecordTv.setBackgroundResource(R.drawable.shape_tv_fff);
        }
    }

    /**
     * Sent records for type 1, received records otherwise; the result comes back through the
     * observer set up in initViews.
     */
    private void getData() {
        if (type == 1) {
            redBagChatRoomModelView.redEnvelopeList(pageSize, pageIndex);
        } else {
            redBagChatRoomModelView.redEnvelopesReceivedList(pageSize, pageIndex);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
