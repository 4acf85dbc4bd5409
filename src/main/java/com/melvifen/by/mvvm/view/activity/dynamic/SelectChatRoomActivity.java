/*
 * Lets the user pick one circle from a list fetched through DynamicModeView, reports the choice on
 * the default EventBus as a SelectCircleEvent, and then closes. The observer is registered first,
 * then the request is sent, then the title bar and list are wired up. The list shown always begins
 * with an empty DataBean at position 0, which the click handler maps to a null selection. The
 * circle whose id matches the incoming "circleId" extra is flagged as selected before the list
 * reaches the adapter.
 */
package com.melvifen.by.mvvm.view.activity.dynamic;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.widget.CustomTitleBar;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivitySelectChatRoomBinding;
import com.melvifen.by.mvvm.adapter.SelectChatRoomAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.CircleTabListBean;
import com.melvifen.by.mvvm.event.SelectCircleEvent;
import com.melvifen.by.mvvm.modelview.DynamicModeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no state beyond the views, the adapter, the view model and the preselected circle id read in
 * initViews.
 */
public class SelectChatRoomActivity extends MyBaseActivity {

    private ActivitySelectChatRoomBinding mBinding;
    private SelectChatRoomAdapter mSelectChatRoomAdapter;
    private DynamicModeView mDynamicModeView;
    private int circleId;

    @Override
    protected void initViews() {
        // Falls back to -1 when the extra is absent, so then no entry is flagged unless a circle
        // really has id -1.
        circleId = getIntent().getIntExtra("circleId", -1);
        mDynamicModeView = new DynamicModeView(getApplication());
        mDynamicModeView.getCircleTabListBeanMutableLiveData().observe(this, new Observer<CircleTabListBean>() {
            @Override
            public void onChanged(CircleTabListBean mCircleTabListBean) {
                // Only a response with code 0 refreshes the list; any other code leaves whatever
                // the adapter already shows.
                if (mCircleTabListBean.getCode() == 0) {
                    List<CircleTabListBean.DataBean> list = new ArrayList<>();
                    // This blank entry fills adapter position 0 and acts as the "no circle" choice
                    // handled in the click listener below.
                    CircleTabListBean.DataBean dataBean = new CircleTabListBean.DataBean();
                    list.add(dataBean);
                    // The flag is set on the fetched bean itself, and the loop stops at the first
                    // match, so at most one circle is preselected.
                    for (CircleTabListBean.DataBean dataBean1 : mCircleTabListBean.getData()) {
                        if (dataBean1.getCircleId() == circleId) {
                            dataBean1.setSelect(true);
                            break;
                        }
                    }
                    list.addAll(mCircleTabListBean.getData());
                    mSelectChatRoomAdapter.setNewData(list);
                }
            }
        });
        // The circle list is requested with an empty parameter map.
        Map<String, Object> map = new HashMap<>();
        mDynamicModeView.circleDynamic(map);
        mBinding = (ActivitySelectChatRoomBinding) dataBinding;
        mBinding.mCustomTitleBar.setCenterText("选择圈子");
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void rightClick() {

            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        mSelectChatRoomAdapter = new SelectChatRoomAdapter(R.layout.item_select_chat_room, new ArrayList<>());
        mBinding.recycler.setAdapter(mSelectChatRoomAdapter);
        mSelectChatRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCircleEvent selectCircleEvent = new SelectCircleEvent();
                // Position 0 is the blank placeholder, so choosing it posts an event whose
                // mDataBean is null.
                if (position == 0) {
                    selectCircleEvent.mDataBean = null;
                    EventBus.getDefault().post(selectCircleEvent);
                    finish();
                } else {
                    // Because of the placeholder, adapter index n holds fetched circle n-1:
                    // tapping position 2 posts the second circle from the response.
                    CircleTabListBean.DataBean dataBean = (CircleTabListBean.DataBean) adapter.getData().get(position);
                    selectCircleEvent.mDataBean = dataBean;
                    EventBus.getDefault().post(selectCircleEvent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_chat_room;
    }
}
