/*
 * Shows a paged list of chat friends loaded through ChatModelView.getFriendList. getData sends
 * mCurrentPage and mPageSize, and the LiveData reply goes to setData, which replaces the adapter
 * list when isRefresh is set and appends otherwise, then advances the page. Pull-to-refresh
 * restarts at page 1, the adapter's load-more asks for the next page, and tapping a row posts
 * GoOtherPersonChatEvent for that friend. A broadcast with the refresh-friends action empties the
 * list without sending a request.
 */
package com.melvifen.by.mvvm.view.fragment.chatroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentChatFriendBinding;
import com.melvifen.by.mvvm.adapter.ChatMsgFriendAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.ChatFriendBean;
import com.melvifen.by.mvvm.event.GoOtherPersonChatEvent;
import com.melvifen.by.mvvm.modelview.ChatModelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatFriendFragment extends MyBaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentChatFriendBinding mBinding;
    private ChatModelView mChatModelView;
    private ChatMsgFriendAdapter mChatMsgFriendAdapter;
    protected int mCurrentPage = 1;
    protected int mPageSize = 10;
    private boolean isRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = (FragmentChatFriendBinding) getDataBinding(R.layout.fragment_chat_friend);
        // The receiver is registered on the activity. onDestroy unregisters it only when
        // receiverRegistered is set.
        IntentFilter intentFilter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_PEOPLE");
        // 注册广播接收器
        getActivity().registerReceiver(refreshReceiver, intentFilter);
        receiverRegistered = true;
        Log.i("858785874", "onCreateView: 广播注册成功");
        mChatModelView = new ChatModelView();
        mChatMsgFriendAdapter = new ChatMsgFriendAdapter(R.layout.item_chat_msg_friend, new ArrayList<>());
        mBinding.recycler.setAdapter(mChatMsgFriendAdapter);
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Tied to the view lifecycle, so replies stop reaching setData once the view is destroyed.
        mChatModelView.getChatFriendBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ChatFriendBean>() {
            @Override
            public void onChanged(ChatFriendBean chatFriendBean) {
                setData(isRefresh, chatFriendBean.getData().getList());
            }
        });

        mChatMsgFriendAdapter.setOnLoadMoreListener(this);
        mBinding.refresh.setOnRefreshListener(this);
        // Paging comes from the adapter's load-more, so the refresh layout only handles
        // pull-to-refresh.
        mBinding.refresh.setEnableLoadMore(false);
        // Set before the first request so its reply replaces the list.
        isRefresh = true;
        mChatMsgFriendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ChatFriendBean.DataBean.ListBean item = mChatMsgFriendAdapter.getData().get(position);
                GoOtherPersonChatEvent goOtherPersonChatEvent = new GoOtherPersonChatEvent();
                // Concatenating with "" turns each field into a string; a null field becomes the
                // text "null".
                goOtherPersonChatEvent.id = "" + item.getId();
                goOtherPersonChatEvent.faceUrl = "" + item.getHeadPortrait();
                goOtherPersonChatEvent.name = "" + item.getNickname();
                EventBus.getDefault().post(goOtherPersonChatEvent);

            }
        });
        getData();

        return mBinding.getRoot();
    }

    /**
     * Nothing is returned; the reply reaches setData through the observer set in onCreateView.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        mChatModelView.getFriendList(map);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
// 注销广播接收器
        if (receiverRegistered){
            // The flag guards this call because unregistering a receiver that was never registered
            // throws IllegalArgumentException.
            getActivity().unregisterReceiver(refreshReceiver);
            Log.i("858785874", "onCreateView: 广播注册销毁");
        }

    }


    private boolean receiverRegistered;
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到刷新广播，清空列表
            isRefresh=true;
            mCurrentPage = 1;
            // Passing null sets an empty list and ends load-more; mCurrentPage goes from 1 to 2
            // and no request is sent.
            setData(isRefresh, null);
            Log.i("858785874", "onCreateView: 广播注册刷新");
        }
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        mCurrentPage = 1;
        getData();
    }

    private void setData(boolean isRefresh, List<ChatFriendBean.DataBean.ListBean> list) {
        int size = list == null ? 0 : list.size();
        // The page advances on every reply, empty or not: a refresh sends currentPage 1 and its
        // reply moves mCurrentPage to 2 for the next load-more.
        mCurrentPage++;
        if (isRefresh) {
            mChatMsgFriendAdapter.setNewData(list);
            mChatMsgFriendAdapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                mChatMsgFriendAdapter.addData(list);
            }
        }
        // With mPageSize 10, a reply of 10 items calls loadMoreComplete and allows another
        // load-more; 3 items or a null list call loadMoreEnd.
        if (size < mPageSize) {
            mChatMsgFriendAdapter.loadMoreEnd();
        } else {
            mChatMsgFriendAdapter.loadMoreComplete();
        }
        // Also runs after load-more replies, so the header is closed whichever path made the
        // request.
        mBinding.refresh.finishRefresh();
        // Cleared so later replies append unless a refresh or broadcast sets it again.
        this.isRefresh = false;

    }

    @Override
    public void onLoadMoreRequested() {
        // The reply to this request is appended.
        isRefresh = false;
        getData();
    }
}
