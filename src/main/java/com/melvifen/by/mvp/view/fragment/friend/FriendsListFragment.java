/*
 * Shows the user's friends as a paged list and lets a tap open a friend's details or enter a room.
 * Requests go through FriendListPresenter, and each page comes back in reFriendsList. That method
 * adds compression suffixes to the avatar URLs, then replaces the list on page 1 or appends to it,
 * and reports the total count to a parent AddressBookFragment. When the list is hidden, onResume
 * shows an EmptyDataFragment in its place. Entering a room starts from the accompany-status
 * LiveData: it either enters at once or checks the room lock through the presenter, and a locked
 * room asks for a password. A broadcast action or a pull to refresh reloads page 1.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.AddressBookFriendsListAdapter;
import com.melvifen.by.mvp.contract.GetFriendsListContract;
import com.melvifen.by.mvp.presenter.FriendListPresenter;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.model.ConversationModel;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendsListFragment extends BaseFragment implements GetFriendsListContract.GetFriendsListView {

    private RecyclerView mRecyclerView;
    private AddressBookFriendsListAdapter mFriendsListAdapter;
    /**
     * Request type codes for http; only GET_FRIENDS_LIST leads to a request there.
     */
    private final int GET_FRIENDS_LIST = 0;
    private final int ADD_FRIEND = 1;
    private FriendListPresenter mFriendListPresenter;
    private ConversationModel mConversationModel;
    /**
     * Room to enter; written by the accompany-status observer and by the attention-icon click,
     * read by startActivity.
     */
    private int roomId;
    /**
     * Row last chosen through a child-view click; startActivity and the observer's fallback branch
     * read its id, so they expect such a click to have happened first.
     */
    FriendsListInfo.DataBean.FriendsListBean friendsListBean;

    private FrameLayout emptyViewListFl;
    private EmptyDataFragment mEmptyDataFragment;
    private FragmentManager fm;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Lock info from the latest checkRoomAccess; the password listener compares input against it.
     */
    private RoomLockInfo mRoomLockInfo;
    private DialogSetLockRoom dialogSetLockRoom;
    private HomeModelView homeModelView;

    public static FriendsListFragment newInstance() {
        Bundle args = new Bundle();
        FriendsListFragment fragment = new FriendsListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {

        mRecyclerView = bindViewById(R.id.mRecyclerView);
        mConversationModel = new ConversationModel();
        emptyViewListFl = bindViewById(R.id.empty_view_list_fl);
        mFriendListPresenter = new FriendListPresenter(this);

        // The first page request goes out here with the current paging fields.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);
        mFriendListPresenter.getFriendsList(map);
        isNeedLoading = true;

        homeModelView = new HomeModelView(getActivity().getApplication());

// 注册广播接收器
        IntentFilter filter = new IntentFilter("com.example.ACTION_REFRESH_FRIENDS_FriendsList");
        // The receiver is registered on the host activity and is removed again in onDestroy; the
        // receiverRegistered flag makes that happen once.
        getActivity().registerReceiver(refreshReceiver, filter);
        receiverRegistered = true;

        // super is called explicitly because this class overrides initRefresh with an empty body,
        // so an unqualified call would set nothing up.
        super.initRefresh(R.id.layout_refresh, new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mSmartRefreshLayout = bindViewById(R.id.layout_refresh);
        // The refresh layout's own load-more is turned off; more pages are requested through the
        // adapter's load-more listener instead.
        mSmartRefreshLayout.setEnableLoadMore(false);
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String s) {
                // A match with the room's stored password enters the room; any other input shows a
                // retry toast and leaves the dialog flow there.
                if (mRoomLockInfo.getPassword().equals(s)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        homeModelView.getAccompanyStatusBeanMutableLiveData().observe(this, new Observer<CheckAccompanyStatusBean>() {
            @Override
            public void onChanged(CheckAccompanyStatusBean checkAccompanyStatusBean) {
                // With a room id and a logged-in user, a room equal to the "roomId" saved in
                // preferences is entered directly. For example, a saved 12 and a response of 12
                // call startActivity; a response of 15 goes to checkRoomLock(15). When not logged
                // in, nothing happens. With no room id, the message is toasted and the chosen
                // friend's details open.
                if (checkAccompanyStatusBean.getData().getRoomId() != null) {
                    roomId = checkAccompanyStatusBean.getData().getRoomId();
                    if (isLogin()) {
                        if (SPUserUtils.getInt("roomId", -1) == roomId) {
                            startActivity();
                        }else {
                            checkRoomLock(roomId);
                        }
                    }
                } else {
                    ToastUtils.showToastLong(checkAccompanyStatusBean.getData().getMsg());
                    UserDetailsActivity.neStart(mContext, friendsListBean.getId());
                }

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // reFriendsList sets the list to GONE when there is no adapter or no data, which is the
        // case handled here.
        if (mRecyclerView.getVisibility() == View.GONE) {
            fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            if (mEmptyDataFragment == null) {
                // The empty-state fragment is created and added only once, under the tag
                // "EmptyDataFragment"; later visits refresh and show that same instance.
                mEmptyDataFragment = EmptyDataFragment.newInstance("互相关注才能成为好友哦", "还没有好友呀～为你推荐一波有趣的灵魂～", 1);
                transaction.add(R.id.empty_view_list_fl, mEmptyDataFragment, "EmptyDataFragment");
            } else {
                mEmptyDataFragment.refreshData();
                transaction.show(mEmptyDataFragment);
            }
            transaction.commit();
        } else {
            // fm is non-null here, because mEmptyDataFragment exists only after the GONE branch
            // has assigned fm.
            if (mEmptyDataFragment != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.hide(mEmptyDataFragment);
                transaction.commit();
            }
        }
    }

    private void startActivity() {
        // After opening the room screen, the list reloads from page 1.
        NewChatRoomGalleryActivity.newStart(getActivity(), roomId, friendsListBean.getId());
        refresh();
    }

    @Override
    protected void initData() {

        http(GET_FRIENDS_LIST);

    }

    /**
     * Left empty; the refresh layout is set up only by the explicit super.initRefresh call in
     * initView.
     */
    @Override
    protected void initRefresh(int id, OnRefreshLoadMoreListener listener) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
// 取消注册广播接收器
        if (receiverRegistered) {

            getActivity().unregisterReceiver(refreshReceiver);
            receiverRegistered = false;

        }
    }

    private boolean receiverRegistered;

    // 创建广播接收器
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 在这里执行刷新操作

            refresh();
        }
    };

    @Override
    public void refresh() {
        // Resetting to page 1 makes bindData replace the list instead of appending to it.
        mCurrentPage = 1;
        http(GET_FRIENDS_LIST);

    }

    private void http(int type) {

        // The presenter is recreated when absent, so http works even if it runs before initView
        // has created it.
        if (mFriendListPresenter == null) {
            mFriendListPresenter = new FriendListPresenter(this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", mCurrentPage);
        map.put("pageSize", mPageSize);

        if (type == GET_FRIENDS_LIST) {

            mFriendListPresenter.getFriendsList(map);
        }
    }

    private void bindData(List<FriendsListInfo.DataBean.FriendsListBean> list) {

        if (mRecyclerView == null) {
            mRecyclerView = bindViewById(R.id.mRecyclerView);
        }
        // The adapter and all its listeners are built on the first call only; later calls just
        // feed it data.
        if (mFriendsListAdapter == null) {
            mFriendsListAdapter = new AddressBookFriendsListAdapter(mContext, list);
            mRecyclerView.setAdapter(mFriendsListAdapter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

            mFriendsListAdapter.setOnItemClickListener((adapter, view, position) -> {

                FriendsListInfo.DataBean.FriendsListBean bean = (FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position);

                Map map = new HashMap();
                map.put("userId", bean.getId());
                mConversationModel.getVisitInfo(map, new MySubscriber() {

                    @Override
                    public void next(BaseData baseData) {
                        // Code 10055 shows a banned-user toast instead of opening the details;
                        // every other code opens them, and errors are ignored.
                        if (baseData.getCode() == 10055) {

                            ToastUtils.showToastShort("用户已经被封禁");
                            map.clear();
                        } else {
                            UserDetailsActivity.neStart(mContext, bean.getId());
                            map.clear();
                        }


                    }

                    @Override
                    public void error(BaseData baseData) {

                    }

                });


            });

            mFriendsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {

                    // The page number is raised before the request, so the response appends
                    // through bindData.
                    mCurrentPage++;
                    http(GET_FRIENDS_LIST);
                }
            }, mRecyclerView);
            mFriendsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                friendsListBean = (FriendsListInfo.DataBean.FriendsListBean) adapter.getItem(position);
                int id = view.getId();
                // The attention icon only records the row's room id. The head image opens details
                // behind the same banned-user check as a row click.
                if (id == R.id.user_details_attention_iv) {

                    roomId = friendsListBean.getRoomId();

                } else if (id == R.id.user_head) {

                    Map map = new HashMap();
                    map.put("userId", friendsListBean.getId());
                    mConversationModel.getVisitInfo(map, new MySubscriber() {

                        @Override
                        public void next(BaseData baseData) {
                            if (baseData.getCode() == 10055) {

                                ToastUtils.showToastShort("用户已经被封禁");
                                map.clear();
                            } else {
                                // This reads the field when the response arrives, not the row
                                // captured at click time.
                                UserDetailsActivity.neStart(mContext, FriendsListFragment.this.friendsListBean.getId());
                                map.clear();
                            }


                        }

                        @Override
                        public void error(BaseData baseData) {

                        }

                    });

                }
            });


        }
        // Example: page 1 replaces the adapter data with setNewData, and page 2 adds to the end
        // with addData.
        if (mCurrentPage == 1) {
            mFriendsListAdapter.setNewData(list);
        } else {
            mFriendsListAdapter.addData(list);
        }
    }

    private void checkRoomLock(int roomId) {
        mFriendListPresenter.checkRoomAccess(roomId);
    }

    @Override
    public void checkRoomAccess(RoomLockInfo mRoomLockInfo) {
        this.mRoomLockInfo = mRoomLockInfo;
        // A null result is ignored; otherwise access lets the user enter straight away, and
        // without access the password dialog opens.
        if (mRoomLockInfo != null) {
            if (mRoomLockInfo.isAccess()) {
                startActivity();
            } else {
                dialogSetLockRoom.show(getChildFragmentManager());
            }

        }

    }

    @Override
    public void reFriendsList(FriendsListInfo mFriendsList) {

        // The base fragment's refresh state and the SmartRefreshLayout are both closed, so the
        // spinner stops whatever the payload holds.
        finishRefresh();
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }

        if (mFriendsList != null) {
            // This is a shallow copy, so the avatar loop changes the same bean objects that
            // getData().getList() returns, and the later bindData sees the new URLs.
            List<FriendsListInfo.DataBean.FriendsListBean> mFriendsListInfoList = new ArrayList<>(mFriendsList.getData().getList());
            // True for any non-empty page; an empty page counts only when mPageSize is 0.
            boolean havaData = !mFriendsListInfoList.isEmpty() || mFriendsListInfoList.size() == mPageSize;

            finishLoadMore(havaData);
            if (isHaveData(mFriendsListInfoList)) {
                for (FriendsListInfo.DataBean.FriendsListBean bean : mFriendsListInfoList) {
                    // 头像地址追加压缩参数
                    if (Utils.isSimulator()) {
                        // The suffix depends on whether the app runs on an emulator or a phone,
                        // and it is added once for each bean received.
                        bean.setHeadPortrait(bean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                    } else {
                        bean.setHeadPortrait(bean.getHeadPortrait() + ImageCompressParams.HEAD_PHOTO_PHONE);
                    }

                }
                bindData(mFriendsList.getData().getList());
            } else if (mCurrentPage == 1) {
                bindData(mFriendsList.getData().getList());
            }
            if (mRecyclerView != null) {
                // Hidden when there is no adapter or the adapter holds no rows; onResume uses this
                // to decide on the empty view.
                mRecyclerView.setVisibility(mFriendsListAdapter != null ? (mFriendsListAdapter.getData().isEmpty() ? View.GONE : View.VISIBLE) : View.GONE);
            }
            if (getParentFragment() instanceof AddressBookFragment) {
                ((AddressBookFragment) getParentFragment()).setTabContent(0, mFriendsList.getData().getTotalCount());
            }
        }
        if (mFriendsList != null && mFriendsListAdapter != null) {

            // A short page ends paging. For example, with mPageSize 20, a page of 12 calls
            // loadMoreEnd, while a full 20 calls loadMoreComplete so another page can be
            // requested.
            if (mFriendsList.getData().getList().size() < mPageSize) {
                mFriendsListAdapter.loadMoreEnd();
            } else {
                mFriendsListAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void errorData() {
        // On failure only the base refresh state is closed; the list and paging stay unchanged.
        finishRefresh();
    }


    /**
     * The given callback runs on confirm, and the dialog is shown through the child fragment
     * manager.
     */
    private void showConfirmDialog(String title, String message, String cancleText, String confirmText, ConfirmDialog.ConfirmCallback right) {
        ConfirmDialog.with(mContext)
                .setConfirmCallback(right)
                .setTitle(title)
                .setContent(message)
                .setCancelText(cancleText)
                .setConfirmText(confirmText)
                .initDialog()
                .show(getChildFragmentManager());
    }


    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_friend_list;
    }

    @Override
    protected void setListener() {

    }



}
