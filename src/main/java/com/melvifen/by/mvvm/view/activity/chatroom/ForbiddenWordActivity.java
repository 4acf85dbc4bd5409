/*
 * Shows a paged list of banned users for a room and lets the user lift a ban on each row. When the
 * "type" extra is 1 it shows the room blacklist; otherwise it shows the mute list. initViews
 * builds the adapter over the list, hooks pull-to-refresh and load-more to getList, and observes
 * the model view's list LiveData. initData then reads the room id and starts the first refresh.
 * pageIndex is shared by getList and the observer: a refresh resets it to 1, and each full page
 * advances it.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.widget.CustomTitleBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityForbiddenWordBinding;
import com.melvifen.by.mvvm.adapter.ForbiddenWordAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.BannListBean;
import com.melvifen.by.mvvm.modelview.ForbiddenWordModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForbiddenWordActivity extends MyBaseActivity {
    /**
     * Read in initViews before the adapter is created, because the adapter and every request
     * choose their branch from it. A missing extra gives -1, which falls into the mute-list
     * branch.
     */
    private int type;//1: 房间黑名单, 其他: 禁言黑名单

    private ForbiddenWordModelView mForbiddenWordModelView;
    private List<BannListBean.DataBean> list = new ArrayList<>();
    private ForbiddenWordAdapter mWordAdapter;
    /**
     * Page number of the next request, starting at 1. Only the observer advances it and only
     * onRefresh resets it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String roomId;
    private int bid;
    private ActivityForbiddenWordBinding mBinding;
    private LinearLayout layoutBack;
    private TextView tvTitle, toolbarTvRight;

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type", -1);
        mBinding = (ActivityForbiddenWordBinding) dataBinding;
        mWordAdapter = new ForbiddenWordAdapter(R.layout.item_forbidden_word, list, type);
        mBinding.recycler.setAdapter(mWordAdapter);

        tvTitle = findViewById(R.id.toolbar_tv_title);
        if (type == 1) {
            mBinding.mCustomTitleBar.setCenterText("房间黑名单");
        } else {
            mBinding.mCustomTitleBar.setCenterText("禁言黑名单");

        }
        layoutBack = findViewById(R.id.layout_back);
        toolbarTvRight = findViewById(R.id.toolbar_tv_right);
        toolbarTvRight.setVisibility(View.INVISIBLE);
        mForbiddenWordModelView = new ForbiddenWordModelView(getApplication());
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting here makes the observer clear the old rows before it adds the first
                // page.
                pageIndex = 1;
                getList();
            }
        });
        mForbiddenWordModelView.getMutableLiveData().observe(this, new Observer<BannListBean>() {
            @Override
            public void onChanged(BannListBean bannListBean) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadMore();
                // Example with pageSize 20: a reply with 20 rows moves pageIndex from 1 to 2 and
                // keeps load-more on. A reply with 7 rows leaves pageIndex unchanged and turns
                // load-more off.
                if (pageIndex == 1) {
                    list.clear();
                }
                list.addAll(bannListBean.getData());
                if (bannListBean.getData().size() >= pageSize) {
                    pageIndex++;
                    mBinding.refresh.setEnableLoadMore(true);
                } else {
                    mBinding.refresh.setEnableLoadMore(false);
                }
                mWordAdapter.notifyDataSetChanged();
                // An empty list hides the recycler entirely.
                if(list.size()>0){
                    mBinding.recycler.setVisibility(View.VISIBLE);
                }else {
                    mBinding.recycler.setVisibility(View.GONE);
                }
            }
        });
        mWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_cancel_ban) {
                    BannListBean.DataBean dataBean = (BannListBean.DataBean) adapter.getData().get(position);
                    Map<String, Object> map = new HashMap<>();
                    // The row's user id goes under "bid", and the endpoint is chosen by the same
                    // type flag used for loading.
                    map.put("roomId", roomId);
                    map.put("bid", dataBean.getUserId());
                    if (type == 1) {
                        mForbiddenWordModelView.removeRoomBlackList(map);
                    }else {
                        mForbiddenWordModelView.removeChatBannedList(map);
                    }
                    // The row is dropped from the adapter right away, without waiting for the
                    // request's outcome.
                    adapter.remove(position);
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Read here, after initViews has set up the refresh listener, because autoRefresh leads to
        // getList, which sends this room id.
        roomId = getIntent().getStringExtra("roomId");
        bid = getIntent().getIntExtra("bid", 0);
        mBinding.refresh.autoRefresh();
    }

    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        if (type==1){
            mForbiddenWordModelView.getRoomBlackList(map);
        }else {
            mForbiddenWordModelView.getList(map);
        }

    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_forbidden_word;
    }

    @Override
    protected void setListener() {
        // Uses mBinding, so it relies on initViews having run first.
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }
}
