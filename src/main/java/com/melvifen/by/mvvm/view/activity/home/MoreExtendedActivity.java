/*
 * Lists chance-encounter entries in a paged RecyclerView with pull-to-refresh and adapter-driven
 * load-more, and enters a user's chat room when a row is tapped. The paging state (pageIndex,
 * isRefresh, isLoadingMore, pendingRefresh) is shared between onRefresh, onLoadMoreRequested and
 * the list observer, which calls setData on success. A tap goes through checkAccompanyStatus. With
 * a room id, the screen enters directly when the id matches the stored "roomId" preference, or
 * otherwise asks checkRoomAccess first and shows the lock dialog when access is denied. Without a
 * room id, it toasts the message and opens the user's details.
 */
package com.melvifen.by.mvvm.view.activity.home;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_base.widget.CustomTitleBar;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.RoomLockInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.ActivityMoreExtendedBinding;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.adapter.FindFriendsAdapter;
import com.melvifen.by.mvvm.base.MyBaseActivity;
import com.melvifen.by.mvvm.bean.ChanceEncounterBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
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

public class MoreExtendedActivity extends MyBaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private ActivityMoreExtendedBinding mBinding;
    private FindFriendsAdapter mFindFriendsAdapter;
    private FindModelView mFindModelView;
    /**
     * True while a refresh request is outstanding; setData and the observer use it to decide
     * whether a response replaces the list or is appended to it.
     */
    private boolean isRefresh;
    private HomeModelView homeModelView;
    private EnterChatRoomProgressDialog mProgressDialog;
    /**
     * Set from the tapped row, then overwritten by the accompany status result; both startActivity
     * overloads open this room.
     */
    private int roomId;
    private String mFriendUid = "";
    private DialogSetLockRoom dialogSetLockRoom;
    private RoomLockInfo mRoomLockInfo;
    /**
     * Next page to request: it starts at 1, onRefresh resets it to 1, and setData increments it
     * after each successful response.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set while a load-more request is in flight and cleared on any list response; a refresh
     * pulled in the meantime is deferred through pendingRefresh.
     */
    private boolean isLoadingMore;
    private boolean pendingRefresh;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initViews() {

        // 设置recycle
        mBinding = (ActivityMoreExtendedBinding) dataBinding;
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        mFindFriendsAdapter = new FindFriendsAdapter(R.layout.item_find_friends, new ArrayList<>());
        mBinding.recycler.setAdapter(mFindFriendsAdapter);
        mFindModelView = new FindModelView(getApplication());
        homeModelView = new HomeModelView(getApplication());
        mProgressDialog = new EnterChatRoomProgressDialog(this);
        dialogSetLockRoom = new DialogSetLockRoom(1);


        mBinding.refresh.setOnRefreshListener(this);
        mBinding.mCustomTitleBar.setmClick(new CustomTitleBar.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });

        // Load-more is handled by the adapter's RequestLoadMoreListener, so the refresh layout's
        // own load-more is turned off.
        mBinding.refresh.setEnableLoadMore(false);
        mFindFriendsAdapter.setOnLoadMoreListener(this);
        mFindModelView.getChanceEncounterBeanMutableLiveData().observe(this, new Observer<ChanceEncounterBean>() {
            @Override
            public void onChanged(ChanceEncounterBean chanceEncounterBean) {

                // Cleared first, so that a pending refresh started at the end of this handler is
                // not deferred again.
                isLoadingMore = false;
                // Only code 0 responses reach the list. Any other code leaves the list as it is
                // and ends the refresh or load-more.
                if (chanceEncounterBean.getCode() == 0) {
                    setData(isRefresh, chanceEncounterBean.getData().getList());
                } else if (isRefresh) {
                    mBinding.refresh.finishRefresh(false);
                    isRefresh = false;
                } else {
                    mFindFriendsAdapter.loadMoreFail();
                }
                // A refresh pulled during load-more runs only now, after that response has been
                // handled, so its page 1 result cannot mix with the page being appended.
                if (pendingRefresh) {
                    pendingRefresh = false;
                    onRefresh(mBinding.refresh);
                }
            }
        });
        homeModelView.getAccompanyStatusBeanMutableLiveData().observe(this, new Observer<CheckAccompanyStatusBean>() {
            @Override
            public void onChanged(CheckAccompanyStatusBean accompanyStatusBean) {

                // A null room id means there is no room to join: the message is toasted and the
                // user's details open instead.
                if (accompanyStatusBean.getData().getRoomId() != null) {
                    roomId = accompanyStatusBean.getData().getRoomId();
                    if (isLogin()) {
                        // If the id equals the "roomId" preference (default -1), the room is
                        // entered without an access check; otherwise checkRoomAccess decides.
                        if (SPUserUtils.getInt("roomId", -1) == roomId) {
                            startActivity();
                        } else {
                            checkRoomLock(roomId);
                        }
                    }
                } else {
                    ToastUtils.showToastLong(accompanyStatusBean.getData().getMsg());
                    UserDetailsActivity.neStart(getApplicationContext(), mFriendUid);
                }

            }
        });
        // Only stores the room id and uid and asks for accompany status; navigation waits for the
        // observer above.
        mFindFriendsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<ChanceEncounterBean.DataBean.ListBean> data = adapter.getData();
                ChanceEncounterBean.DataBean.ListBean listBean = data.get(position);
                roomId = listBean.getRoomId();
                mFriendUid = listBean.getUserId();
                homeModelView.checkAccompanyStatus(mFriendUid, 0);
            }
        });

        // When access is granted, the room is entered with the friend uid; when it is denied, the
        // lock dialog opens and the info is kept in mRoomLockInfo.
        mFindModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {

                mRoomLockInfo = roomLockInfo;
                if (roomLockInfo.isAccess()) {
                    startActivity(mFriendUid);
                } else {
                    dialogSetLockRoom.show(getSupportFragmentManager());
                }

            }
        });


        // The first load runs with isRefresh false, so its result takes the append path: addData
        // fills the empty adapter and pageIndex moves from 1 to 2.
        chanceEncounterList();
    }

    private void checkRoomLock(int roomId) {

        mFindModelView.checkRoomAccess(roomId);
    }

    private void startActivity(String mFriendUid) {
        // Tears down the current room only when switching to a different one.
        if (BanyouApplication.roomId != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(this).stopBackGroundMusic();
        }
        EnterChatRoomProgressDialog.show(mProgressDialog, MoreExtendedActivity.this);
        NewChatRoomGalleryActivity.newStart(MoreExtendedActivity.this, roomId, mFriendUid, 4);
    }

    private void startActivity() {
        if (BanyouApplication.roomId != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        EnterChatRoomProgressDialog.show(mProgressDialog, getActivity());
        // Unlike the overload above, this one passes no friend uid.
        NewChatRoomGalleryActivity.newStart(MoreExtendedActivity.this, roomId);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_more_extended;
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取列表
     */
    private void chanceEncounterList() {

        // Sends the current pageIndex; onRefresh and onLoadMoreRequested set isRefresh or
        // isLoadingMore before calling so that the response is routed correctly.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        mFindModelView.chanceEncounterList(map);
    }

    private void setData(boolean isRefresh, List<ChanceEncounterBean.DataBean.ListBean> data) {
        // Incremented before the rows are applied, so the next load-more asks for the following
        // page.
        pageIndex++;
        // Null data counts as an empty page.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mFindFriendsAdapter.setNewData(data);
            mFindFriendsAdapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                mFindFriendsAdapter.addData(data);
            }
        }
        // A short page ends paging: with pageSize 10, a page of 7 rows calls loadMoreEnd, while a
        // full page of 10 allows another request.
        if (size < pageSize) {
            mFindFriendsAdapter.loadMoreEnd();
        } else {
            mFindFriendsAdapter.loadMoreComplete();
        }
        // Called on both paths, including after a load-more when no refresh was running.
        mBinding.refresh.finishRefresh();
        this.isRefresh = false;
    }

    @Override
    public void onLoadMoreRequested() {

        isRefresh = false;
        isLoadingMore = true;
        chanceEncounterList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh is deferred rather than dropped; the list observer runs it after the
        // load-more response arrives.
        if (isLoadingMore) {
            pendingRefresh = true;
            return;
        }
        pageIndex = 1;
        isRefresh = true;
        chanceEncounterList();
    }

    /**
     * Only dismisses the progress dialog; unlike the match screen, this screen is not finished.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }
}
