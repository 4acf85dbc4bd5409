/*
 * Shows a header with a tip and a description above a list of recommended friends, loaded by type
 * through UserCommModelView and reloaded by refreshData. Tapping a friend's find-around view
 * stores that friend in bean and asks homeModelView for the friend's accompany status. When a room
 * is saved as open, a confirm dialog comes first. If a room id comes back, a logged-in user either
 * returns straight to the room they are in or goes through a room-lock check, then a password
 * dialog when access is denied. When switching rooms, startActivity clears the current room's
 * floating view, live flag and music and posts an exit event before opening the room gallery.
 */
package com.melvifen.by.mvp.view.fragment.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.FriendsListInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.melvifen.by.R;
import com.melvifen.by.mvp.adapter.EmptyDataPushListAdapter;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.base.BaseFragment;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmptyDataFragment extends BaseFragment {

    // 跟页面相关的数据
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "TYPE";

    private String tips;
    private String describe;

    private RecyclerView emptyRecyclerView;
    private EmptyDataPushListAdapter adapter;

    private TextView emptyTipsTv;
    private TextView emptyDesTv;

    private UserCommModelView modelView;

    /**
     * The friend tapped last. The status observer and startActivity read its uid, so a child click
     * must set it before either of them runs.
     */
    private FriendsListInfo.DataBean.FriendsListBean bean;

    private HomeModelView homeModelView;

    /**
     * Room id from the latest accompany status, compared with the saved "roomId" to tell a return
     * from a switch.
     */
    private int roomid;

    private int type;

    /**
     * Lock info from the latest access check; the password dialog's listener compares the typed
     * text with its password.
     */
    private RoomLockInfo mRoomLockInfo;

    private DialogSetLockRoom dialogSetLockRoom;

    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;

    private EnterChatRoomProgressDialog mProgressDialog;

    // 初始化
    public static EmptyDataFragment newInstance(String param1, String param2, int param3) {
        EmptyDataFragment fragment = new EmptyDataFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tips and describe stay null and type stays 0.
        if (getArguments() != null) {
            tips = getArguments().getString(ARG_PARAM1);
            describe = getArguments().getString(ARG_PARAM2);
            type = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_empty_data;
    }

    @Override
    protected boolean attachToRoot() {
        return false;
    }

    @Override
    protected void initView() {
        // Both model views are made here because initData observes mChatRoomItemLiveModelView, so
        // initView must run first.
        homeModelView = new HomeModelView(getActivity().getApplication());
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());

        homeModelView.getAccompanyStatusBeanMutableLiveData().observe(this, new Observer<CheckAccompanyStatusBean>() {
            @Override
            public void onChanged(CheckAccompanyStatusBean checkAccompanyStatusBean) {
                // A non-null room id means the friend is in a room. It replaces roomid even when
                // the user is not logged in, and in that case nothing else happens.
                if (checkAccompanyStatusBean.getData().getRoomId() != null) {
                    roomid = checkAccompanyStatusBean.getData().getRoomId();
                    //进入房间
                    if (isLogin()) {
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION
                                , MobclickAgentUtils.CLICK_IN_THE_ROOM_BUTTON);
                        if (SPUserUtils.getInt("roomId", -1) == roomid) {
                            //回到当前所在的房间
                            startActivity();
                        } else {
                            //先检查房间锁
                            checkRoomLock();
                        }
                    }
                } else {
                    //不在房间中，打开用户详情
                    ToastUtils.showToastLong(checkAccompanyStatusBean.getData().getMsg());
                    UserDetailsActivity.neStart(getContext(), bean.getUid(), false);
                }
            }
        });
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String str) {
                // Only an exact match with mRoomLockInfo's password enters the room; any other
                // text shows an error toast and leaves the dialog flow.
                if (mRoomLockInfo.getPassword().equals(str)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());

        emptyRecyclerView = bindViewById(R.id.empty_recommend_list_rv);
        adapter = new EmptyDataPushListAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        emptyRecyclerView.setLayoutManager(manager);
        // The header is inflated without a parent and added to the adapter. The tip and
        // description set on it were read from the arguments in onCreate.
        View view = LayoutInflater.from(mContext).inflate(R.layout.head_empty_layout, null);
        emptyTipsTv = view.findViewById(R.id.tv_empty_tips);
        emptyDesTv = view.findViewById(R.id.tv_empty_des);
        emptyTipsTv.setText(tips);
        emptyDesTv.setText(describe);
        adapter.addHeaderView(view);
        emptyRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Kept in a field so that the asynchronous status result can still reach this
                // friend's uid.
                bean = (FriendsListInfo.DataBean.FriendsListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.find_around_tv:
                        // A stored open-room id other than -1 means the user is already in a room,
                        // so switching needs confirmation, and cancel does nothing.
                        if (SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_ID") != -1) {
                            showConfirmDialog("温馨提示", 0, "您正在房间中，是否切换房间？"
                                    , "点错了", "切换吧", new ConfirmDialog.ConfirmCallback() {
                                        @Override
                                        public void confirm() {
                                            homeModelView.checkAccompanyStatus(bean.getUid(), bean.getRoomId());
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                        } else {
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_MAIN_MESSAGE_PAGE_ACTION
                                    , MobclickAgentUtils.CLICK_RECOMMEND_FRIEND_LIST_BUTTON);
                            homeModelView.checkAccompanyStatus(bean.getUid(), bean.getRoomId());
                        }
                        break;
                }
            }
        });
    }

    private void startActivity() {
        // Leaving state is cleared only when the target differs from the saved "roomId"; returning
        // to the same room skips this. The constant 5 is passed through unchanged to newStart.
        if (SPUserUtils.getInt("roomId", -1) != roomid) {
            FloatingView.get().remove();
            //更新当前会话房间
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        NewChatRoomGalleryActivity.newStart(getActivity(), roomid, bean.getUid(), 5);
    }

    @Subscribe
    public void chatRoomLoadingFinishingEvent(ChatRoomLoadingFinshingEvent event) {
        // Closes the entering-room progress dialog once the room reports that loading has
        // finished.
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    private void checkRoomLock() {
        // The answer arrives in the observer set up in initData, not as a return value.
        mChatRoomItemLiveModelView.checkRoomAccess(roomid);
    }

    @Override
    protected void initData() {
        modelView = new UserCommModelView(getActivity().getApplication());
        // The request is sent before the observer is attached; LiveData still delivers its latest
        // value to an observer once it becomes active.
        modelView.getRecommendFriendsList(type);
        modelView.getGetFriendsListBeanMutableLiveData().observe(this, new Observer<List<FriendsListInfo.DataBean.FriendsListBean>>() {
            @Override
            public void onChanged(List<FriendsListInfo.DataBean.FriendsListBean> friendsListBeans) {
                adapter.setNewData(friendsListBeans);
            }
        });

        mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                // Null results are ignored. Granted access opens the room directly; otherwise the
                // password dialog is shown and its listener finishes the check.
                if (roomLockInfo != null) {
                    mRoomLockInfo = roomLockInfo;
                    if (mRoomLockInfo.isAccess()) {
                        startActivity();
                    } else {
                        dialogSetLockRoom.show(getChildFragmentManager());
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * 重新请求推荐好友数据
     */
    public void refreshData() {
        // Does nothing before initData has created modelView; the result reaches the list through
        // the observer registered there.
        if (modelView != null) {
            modelView.getRecommendFriendsList(type);
        }
    }
}
