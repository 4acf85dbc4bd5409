/*
 * Lists chat rooms of one room type, or the user's collected rooms when the type is -1, with
 * pull-to-refresh and adapter-driven load-more, and handles entering a tapped room. initData reads
 * the type from the arguments, routes list results into setData and requests the first page.
 * setData advances the page counter and decides whether more pages exist. A tapped room opens
 * directly if it matches the roomId preference; otherwise checkRoomAccess decides between opening
 * it and showing a password dialog. startActivity tears down the previous room's floating view,
 * music and live flag before launching a different room.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentListChatRoomBinding;
import com.melvifen.by.mvp.adapter.ChatRoomListAdapter;
import com.melvifen.by.mvp.event.BannerRefreshEvent;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomItemLiveFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private FragmentListChatRoomBinding dataBinding;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private ChatRoomListAdapter mChatRoomListAdapter;

    private LocalUserUtils mLocalUserUtils;

    private EnterChatRoomProgressDialog mProgressDialog;
    private DialogSetLockRoom dialogSetLockRoom;
    private View mLayoutEmpty;

    /**
     * -1 selects the collected-rooms request, which needs a login; any other value is sent as
     * roomtype.
     */
    private int mRoomType = -1; // 房间类型
    private int mCurrentPage = 1;
    /**
     * Every getData call overwrites this with 20, so setData's full-page test compares against 20
     * once a request has gone out.
     */
    private int mPageSize = 10;
    /**
     * Tells setData whether the next response replaces the list or is appended; initData,
     * onRefresh and refresh set it, and load-more clears it.
     */
    private boolean isRefresh = true;

    /**
     * Passes the type through the arguments so that initData can read it back with getArguments.
     */
    public static ChatRoomItemLiveFragment newInstance(int roomType) {
        Bundle bundle = new Bundle();
        bundle.putInt("roomType", roomType);
        ChatRoomItemLiveFragment fragment = new ChatRoomItemLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = (FragmentListChatRoomBinding) getDataBinding(R.layout.fragment_list_chat_room);
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        mLocalUserUtils = new LocalUserUtils();
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        initViews();
        initData();
        return dataBinding.getRoot();
    }

    @Override
    public void initViews() {
        super.initViews();
        dataBinding.layoutRefresh.setOnRefreshListener(this);
        dataBinding.layoutRefresh.setEnableLoadMore(false);

        mChatRoomListAdapter = new ChatRoomListAdapter(R.layout.item_chat_room, new ArrayList<>());
        dataBinding.chatRoomItemRv.setAdapter(mChatRoomListAdapter);
        mChatRoomListAdapter.setOnLoadMoreListener(this);

        mLayoutEmpty = getLayoutInflater().inflate(R.layout.layout_empty_view, null, false);

        // Records the tapped room's id, host id and recommend flag in fields that startActivity
        // and the password dialog read later; navigation only proceeds when isLogin() is true.
        mChatRoomListAdapter.getRoomId().observe(getViewLifecycleOwner(), chatHostsBean -> {
            roomid = chatHostsBean.getRoomId();
            sourceId = chatHostsBean.getUserId();
            if (chatHostsBean.getIsRecommend() == 1) {
                isRecommend = true;
            } else {
                isRecommend = false;
            }
            if (isLogin()) {
                int roomId = SPUserUtils.getInt("roomId", -1);
                if (roomId == roomid) {
                    startActivity(sourceId);
                } else {
                    checkRoomLock();
                }
            }
        });

        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String password) {
                // Compares against the password from the latest access check, so this callback
                // depends on checkRoomAccess having answered first.
                if (mRoomLockInfo.getPassword().equals(password)) {
                    startActivity(sourceId);
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                // A null result is ignored, which leaves no dialog and no navigation.
                if (roomLockInfo != null) {
                    mRoomLockInfo = roomLockInfo;
                    if (mRoomLockInfo.isAccess()) {
                        startActivity(sourceId);
                    } else {
                        dialogSetLockRoom.show(getChildFragmentManager());
                    }
                }
            }
        });

    }

    private void startActivity(String sourceId) {
        //如果要进入的房间号和当前房间号不一致,就切换房间,关闭旧的房间
        if (SPUserUtils.getInt("roomId", -1) != roomid) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        // There are three launches: with no host id the room opens by room id only; a host id on a
        // non-recommended room is added; a recommended room with a host id also passes 5.
        if (TextUtils.isEmpty(sourceId) || !isRecommend) {
            if (!TextUtils.isEmpty(sourceId)) {
                NewChatRoomGalleryActivity.newStart(getActivity(), roomid, sourceId);
            } else {
                NewChatRoomGalleryActivity.newStart(getActivity(), roomid);
            }
        } else {
            NewChatRoomGalleryActivity.newStart(getActivity(), roomid, sourceId, 5);
        }
    }

    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    private String sourceId;
    private int roomid;
    private boolean isRecommend;

    private void checkRoomLock() {
        mChatRoomItemLiveModelView.checkRoomAccess(roomid);
    }

    private RoomLockInfo mRoomLockInfo;

    private void setData(boolean isRefresh, List<ChatRoomListInfo.DataBean.ChatHostsBean> data) {
        // The counter moves on for every response, even an empty one, so the next load-more asks
        // for the following page.
        mCurrentPage++;
        if (data != null) {
            for (ChatRoomListInfo.DataBean.ChatHostsBean ds : data) {
                // Appends a size suffix to each cover URL, chosen by whether the device is
                // detected as a simulator.
                if (Utils.isSimulator()) {
                    ds.setCover(ds.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
                } else {
                    ds.setCover(ds.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
                }
            }
        }
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mChatRoomListAdapter.setNewData(data);
            mChatRoomListAdapter.setEnableLoadMore(true);
            mChatRoomListAdapter.setEmptyView(mLayoutEmpty);
        } else {
            if (size > 0) {
                mChatRoomListAdapter.addData(data);
            }
        }
        // With the page size of 20, a reply of 20 rooms keeps load-more open and a reply of 12
        // ends it; a null list counts as 0 and ends it too.
        if (size < mPageSize) {
            // 不够一页就不再加载更多
            mChatRoomListAdapter.loadMoreEnd();
        } else {
            mChatRoomListAdapter.loadMoreComplete();
        }
        dataBinding.layoutRefresh.finishRefresh();
    }

    @Override
    public void initData() {
        super.initData();
        mRoomType = getArguments().getInt("roomType");
        mChatRoomListAdapter.setRoomtype(mRoomType);
        mChatRoomItemLiveModelView.getChatRoomListInfoMutableLiveData().observe(getViewLifecycleOwner(), chatRoomListInfo -> {
            setData(isRefresh, chatRoomListInfo.getData().getChatHosts());
        });
        mCurrentPage = 1;
        isRefresh = true;
        // Load-more stays disabled until the first page arrives, and setData turns it back on when
        // it replaces the list.
        dataBinding.layoutRefresh.finishRefresh();
        mChatRoomListAdapter.setEnableLoadMore(false);
        EventBus.getDefault().post(new BannerRefreshEvent());
        getData();
    }

    private void getData() {
        Map<String, Object> data = new HashMap<>();
        data.put("currentPage", mCurrentPage);
        mPageSize = 20;
        data.put("pageSize", mPageSize);
        if (mRoomType == -1) {
            // Without a login, the collected list is emptied locally and no request is sent.
            if (isLogin) {
                mChatRoomItemLiveModelView.getCollects(data);
            } else {
                dataBinding.layoutRefresh.finishRefresh();
                mChatRoomListAdapter.setNewData(new ArrayList<>());
            }
        } else {
            data.put("roomtype", mRoomType);
            mChatRoomItemLiveModelView.getChatRoomList(data);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        isRefresh = true;
        dataBinding.layoutRefresh.finishRefresh();
        mChatRoomListAdapter.setEnableLoadMore(false);
        EventBus.getDefault().post(new BannerRefreshEvent());
        getData();
    }

    public void refresh() {
        // Returns early while no view binding exists, since the refresh layout and adapter used
        // below are created with the view.
        if (dataBinding == null) {
            return;
        }
        mCurrentPage = 1;
        isRefresh = true;
        dataBinding.layoutRefresh.finishRefresh();
        mChatRoomListAdapter.setEnableLoadMore(false);
        EventBus.getDefault().post(new BannerRefreshEvent());
        getData();
    }

    @Override
    public void reLogin(boolean isSuccess) {
        super.reLogin(isSuccess);
        // Only the collected-rooms tab depends on login, so only it reloads; autoRefresh runs the
        // same onRefresh path as a pull.
        if (mRoomType == -1) {
            dataBinding.layoutRefresh.autoRefresh();
        }
    }
}
