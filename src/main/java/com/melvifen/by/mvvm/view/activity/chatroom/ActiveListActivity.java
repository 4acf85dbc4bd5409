/*
 * Manages the activities of one room, whose id comes from the launching intent. A refresh asks the
 * model view for the room's list, and its LiveData result replaces the adapter data, adds a header
 * showing the count out of five, or shows an empty view with a publish button. Tapping an item
 * opens the details screen to edit it, while its status icon flips the status locally and sends
 * the switch request. New activities are blocked once the adapter holds five. When the details
 * screen returns RESULT_OK for REFRESH_ACTIVITY, the list reloads.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityAddActiveBinding;
import com.melvifen.by.mvvm.adapter.AddActiveAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ActivityRoomListBean;
import com.melvifen.by.mvvm.modelview.ActiveListModelView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveListActivity extends MyBaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityAddActiveBinding mBinding;
    private List<String> mList = new ArrayList<>();
    private AddActiveAdapter mAddActiveAdapter;
    /**
     * Reset to 1 on refresh and incremented in setData, but getData sends only the room id, so the
     * page number does not affect the request.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;
    /**
     * The only assignments set this to true, so every result takes the replace branch in setData.
     */
    private boolean isRefresh = true;
    private ActiveListModelView mModelView;
    private String roomId = "";
    private TextView tvActivitySize, tvTitle, tvRight;
    private LinearLayout layoutBack, layoutPulish;
    private View headView, emptyView;


    @Override
    protected void initViews() {
        mBinding = (ActivityAddActiveBinding) dataBinding;
        // getStringExtra returns null when the extra is missing, which replaces the empty default.
        roomId = getIntent().getStringExtra("roomId");
        tvTitle = findViewById(R.id.toolbar_tv_title);
        tvRight = findViewById(R.id.toolbar_tv_right);
        layoutBack = findViewById(R.id.layout_back);
        LayoutInflater headInflater = getLayoutInflater();
        // Inflated with no parent so the view can be attached later through addHeaderView; the
        // instanceof check holds for any non-null inflater, so the first branch runs.
        headView = headInflater instanceof LayoutInflater
                ? XMLParseInstrumentation.inflate(headInflater, R.layout.head_activity_size, null, false)
                : headInflater.inflate(R.layout.head_activity_size, null, false);
        tvActivitySize = headView.findViewById(R.id.tv_activity_size);
        LayoutInflater emptyInflater = getLayoutInflater();
        emptyView = emptyInflater instanceof LayoutInflater
                ? XMLParseInstrumentation.inflate(emptyInflater, R.layout.empty_view_add_active, null, false)
                : emptyInflater.inflate(R.layout.empty_view_add_active, null, false);
        // This button sits inside the empty view, so it can only be tapped when the list has no
        // items.
        layoutPulish = emptyView.findViewById(R.id.layout_pulish);
        tvTitle.setText("活动管理");
        tvRight.setText("新建活动");
        mModelView = new ActiveListModelView(getApplication());
        mAddActiveAdapter = new AddActiveAdapter(R.layout.item_add_active, new ArrayList<>());
        mBinding.recyclerview.setAdapter(mAddActiveAdapter);
        mAddActiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityRoomListBean.DataBean.ListBean item = (ActivityRoomListBean.DataBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AddActiveDetailsActivity.class);
                intent.putExtra("roomId", roomId);
                // The whole bean is passed along so the details screen can edit it; putExtra
                // accepts it only as a Serializable or Parcelable.
                intent.putExtra("data", item);
                intent.putExtra("status", item.getStatus());
                startActivityForResult(intent, REFRESH_ACTIVITY);
            }
        });

        mModelView.getBaseDataMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {


            }
        });

        mAddActiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityRoomListBean.DataBean.ListBean item = (ActivityRoomListBean.DataBean.ListBean) adapter.getData().get(position);
                // Only the status icon reacts; other child views with click listeners are ignored.
                if (view.getId() == R.id.iv_status) {
                    // toggle between status 1 and 2
                    if (item.getStatus() == 1) {
                        item.setStatus(2);
                    } else {
                        item.setStatus(1);
                    }
                    // All values are sent as strings, and status is the new, toggled value.
                    Map map = new HashMap<>();
                    map.put("roomId", item.getRoomId() + "");
                    map.put("id", item.getId() + "");
                    map.put("status", item.getStatus() + "");
                    mModelView.activityPictureSwitch(map);
                    // The view is redrawn right away, without waiting for the switch request to
                    // finish.
                    adapter.notifyDataSetChanged();
                }
            }
        });

        mModelView.getMutableLiveData().observe(this, new Observer<ActivityRoomListBean>() {
            @Override
            public void onChanged(ActivityRoomListBean activityRoomListBean) {
                // isRefresh is read at delivery time, not when the request was made.
                setData(isRefresh, activityRoomListBean.getData().getList());
            }
        });
        mAddActiveAdapter.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Triggers onRefresh, which starts the first load.
        mBinding.layoutRefresh.autoRefresh();
    }

    @Override
    protected void setListener() {
        mBinding.layoutRefresh.setOnRefreshListener(this);
        // The refresh layout's own pull-up loading is off; paging is left to the adapter, which
        // setData ends at once.
        mBinding.layoutRefresh.setEnableLoadMore(false);
        addClick(layoutBack, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        addClick(tvRight, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The limit uses the rows currently shown; with five items a toast appears and the
                // details screen is not opened.
                if (mAddActiveAdapter.getData().size() >= 5) {
                    ToastUtils.showToastShort("活动最多五个");
                    return;
                }
                Intent intent = new Intent(getActivity(), AddActiveDetailsActivity.class);
                intent.putExtra("roomId", roomId);
                startActivityForResult(intent, REFRESH_ACTIVITY);
            }
        });
        addClick(layoutPulish, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), AddActiveDetailsActivity.class);
                intent.putExtra("roomId", roomId);
                startActivityForResult(intent, REFRESH_ACTIVITY);
            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_add_active;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        isRefresh = true;
        // The pull indicator is closed at once rather than when data arrives; setData closes it
        // again.
        mBinding.layoutRefresh.finishRefresh();
        // Load-more stays off while the request runs; setData turns it back on and immediately
        // marks it finished.
        mAddActiveAdapter.setEnableLoadMore(false);
        getData();
    }

    private void getData() {
        mModelView.getList(roomId);
    }

    /**
     * Example: three items on refresh replace the data, raise mCurrentPage from 1 to 2, and add a
     * header reading 3/5.
     */
    private void setData(boolean isRefresh, List<ActivityRoomListBean.DataBean.ListBean> list) {
        mCurrentPage++;
        int size = list == null ? 0 : list.size();

        if (isRefresh) {
            mAddActiveAdapter.setNewData(list);
            mAddActiveAdapter.setEnableLoadMore(true);
            mAddActiveAdapter.setEmptyView(emptyView);
            mAddActiveAdapter.loadMoreEnd();
            // Headers are cleared before being added again so repeated refreshes do not stack
            // them; with an empty list none is added and the empty view shows instead.
            mAddActiveAdapter.removeAllHeaderView();
            if (size > 0) {
                mAddActiveAdapter.addHeaderView(headView);
                tvActivitySize.setText("活动最多可同时存在5个，当前" + list.size() + "/5");
            }
        } else {
            if (size > 0) {
                mAddActiveAdapter.addData(list);
            }
        }
        mBinding.layoutRefresh.finishRefresh();
    }

    @Override
    public void onLoadMoreRequested() {

    }
    /**
     * Used as the request code for both the create and edit launches of the details screen.
     */
    private final int REFRESH_ACTIVITY = 0x111;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled details screen leaves the list unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REFRESH_ACTIVITY:
                        mBinding.layoutRefresh.autoRefresh();
                        break;
                }
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
