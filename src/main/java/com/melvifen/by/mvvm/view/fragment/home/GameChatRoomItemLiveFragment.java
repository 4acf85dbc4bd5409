/*
 * Shows a pull-to-refresh, paged list of chat rooms for one room type and optional game id, and
 * turns a tap on a room into opening the room gallery screen. initData reads the arguments from
 * newInstance, observes the list LiveData and calls autoRefresh. onRefresh resets to page 1,
 * getData builds the request, and each response reaches setData, which advances the page counter
 * and replaces or appends rows. A tapped row either opens directly, when it is the room already
 * stored as current, or goes through an access check whose result opens the room or asks for a
 * password. mCurrentPage, mPageSize and isRefresh are shared by getData and setData and are set
 * before each request.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentListChatRoomBinding;
import com.melvifen.by.mvp.adapter.ChatRoomGameListAdapter;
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

public class GameChatRoomItemLiveFragment extends MyBaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener {
    private FragmentListChatRoomBinding dataBinding;
    /**
     * -1 makes getData request the collected rooms instead of a list filtered by room type.
     */
    private int mRoomType = -1;

    private ChatRoomGameListAdapter mChatRoomListAdapter;
    private View mLayoutEmpty;
    /**
     * Page index sent with the next request; refreshData resets it to 1 and setData advances it
     * after each response.
     */
    private int mCurrentPage = 1;
    /**
     * getData sets this for each request (20 for page 1, otherwise 10), and setData compares the
     * returned row count against it to decide whether more pages exist.
     */
    private int mPageSize = 10;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    /**
     * Tells setData whether the pending response replaces the list or is appended; refreshData and
     * onLoadMoreRequested set it just before calling getData.
     */
    private boolean isRefresh = true;
    private LocalUserUtils mLocalUserUtils;
    private EnterChatRoomProgressDialog mProgressDialog;
    private DialogSetLockRoom dialogSetLockRoom;
    private RoomLockInfo mRoomLockInfo;
    /**
     * roomid, sourceId and isRecommend hold the last tapped row and are read later by
     * startActivity and by both lock callbacks.
     */
    private int roomid;
    private String sourceId;
    private String gameId;
    private boolean isRecommend;

    /**
     * The fragment must be built here, because initData reads both arguments from the Bundle
     * without a null check.
     */
    public static GameChatRoomItemLiveFragment newInstance(int roomType, String gameId) {
        Bundle args = new Bundle();
        args.putInt("roomType", roomType);
        args.putString("gameId", gameId);
        GameChatRoomItemLiveFragment fragment = new GameChatRoomItemLiveFragment();
        fragment.setArguments(args);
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
        // Pull-up loading on the refresh layout is off; paging runs through the adapter's
        // load-more listener instead.
        dataBinding.layoutRefresh.setEnableLoadMore(false);
        mChatRoomListAdapter = new ChatRoomGameListAdapter(R.layout.item_chat_room_game_list, new ArrayList<>());
        dataBinding.chatRoomItemRv.setAdapter(mChatRoomListAdapter);
        mChatRoomListAdapter.setOnLoadMoreListener(this);

        // Inflated once here and attached as the empty view only after a refresh response in
        // setData.
        mLayoutEmpty = XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.layout_empty_view, null, false);

        mChatRoomListAdapter.getRoomId().observe(getViewLifecycleOwner(), new Observer<ChatRoomListInfo.DataBean.ChatHostsBean>() {
            @Override
            public void onChanged(ChatRoomListInfo.DataBean.ChatHostsBean chatHostsBean) {
                roomid = chatHostsBean.getRoomId();
                sourceId = chatHostsBean.getUserId();
                if (chatHostsBean.getIsRecommend() == 1) {
                    isRecommend = true;
                } else {
                    isRecommend = false;
                }
                if (isLogin()) {
                    // A stored roomId equal to the tapped room means the user is already in it, so
                    // the access check is skipped; -1 is the default when none is stored. Taps are
                    // ignored when isLogin() is false.
                    if (SPUserUtils.getInt("roomId", -1) == roomid) {
                        startActivity(sourceId);
                    } else {
                        checkRoomLock();
                    }
                }

            }
        });

        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String passwordString) {
                // mRoomLockInfo comes from the access-check observer, which shows this dialog, so
                // it belongs to the room that was tapped; a matching string opens that room,
                // anything else only shows a toast.
                String encryptPwd = mRoomLockInfo.getPassword();
                if (encryptPwd.equals(passwordString)) {
                    startActivity(sourceId);
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });

        mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                if (roomLockInfo != null) {
                    mRoomLockInfo = roomLockInfo;
                    // An allowed result opens the room at once; otherwise the password dialog
                    // collects input for the commit listener. A null result is ignored.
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
        // Entering a room other than the stored one first removes the floating view, clears
        // isShowLive, posts ExitChatRoomEvent and stops background music.
        if (SPUserUtils.getInt("roomId", -1) != roomid) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }

        // The progress dialog stays up until chatRoomLoadingFinshingEvent receives the
        // loading-finished event.
        EnterChatRoomProgressDialog.show(mProgressDialog, getActivity());
        // Three start variants: host id with code 5 for recommended rooms, host id alone, or room
        // id only when the host id is empty.
        if (!TextUtils.isEmpty(sourceId)) {
            if (isRecommend) {
                NewChatRoomGalleryActivity.newStart(getActivity(), roomid, sourceId, 5);
            } else {
                NewChatRoomGalleryActivity.newStart(getActivity(), roomid, sourceId);
            }
        } else {
            NewChatRoomGalleryActivity.newStart(getActivity(), roomid);
        }
    }

    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);

    }

    private void checkRoomLock() {
        mChatRoomItemLiveModelView
                .checkRoomAccess(roomid);
    }


    /**
     * Example: a refresh requests page 1 with 20 rows, so mCurrentPage becomes 3; the next
     * load-more sends page 3 with 10 rows and leaves 4. The counter advances even when the list is
     * null.
     */
    private void setData(boolean isRefresh, List<ChatRoomListInfo.DataBean.ChatHostsBean> datas) {
        // The first request loads 20 rooms, which covers two pages of 10.
        mCurrentPage += isRefresh ? 2 : 1;
        if (datas != null) {
            for (ChatRoomListInfo.DataBean.ChatHostsBean dataBean : datas) {
                // Appends a size suffix to each cover URL in place, chosen by whether the device
                // is a simulator.
                if (Utils.isSimulator()) {
                    dataBean.setCover(dataBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
                } else {
                    dataBean.setCover(dataBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
                }

            }
        }
        int size = 0;
        size = datas == null ? 0 : datas.size();
        // A refresh swaps in the new list, even a null one, and turns adapter load-more back on; a
        // load-more appends only non-empty pages.
        if (isRefresh) {
            mChatRoomListAdapter.setNewData(datas);
            mChatRoomListAdapter.setEnableLoadMore(true);
            mChatRoomListAdapter.setEmptyView(mLayoutEmpty);
        } else {
            if (size > 0) {
                mChatRoomListAdapter.addData(datas);
            }
        }
        // Fewer rows than requested marks the last page. Example: 20 requested and 12 returned
        // calls loadMoreEnd; null counts as 0.
        if (size < mPageSize) {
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
        gameId = getArguments().getString("gameId");
        mChatRoomListAdapter.setRoomtype(mRoomType);
        mChatRoomItemLiveModelView
                .getChatRoomListInfoMutableLiveData()
                .observe(getViewLifecycleOwner(), new Observer<ChatRoomListInfo>() {
                    @Override
                    public void onChanged(ChatRoomListInfo chatRoomListInfo) {
                        // Assumes the response and its data object are non-null; isRefresh decides
                        // replace or append.
                        setData(isRefresh, chatRoomListInfo.getData().getChatHosts());
                    }
                });
        // autoRefresh triggers onRefresh, which issues the first request.
        dataBinding.layoutRefresh.autoRefresh();
    }

    //获得房间列表
    private void getData() {
        Map<String, Object> pamerts = new HashMap<>();
        pamerts.put("currentPage", mCurrentPage);
        // Page 1 asks for 20 rows; later pages ask for 10, matching the two-page jump in setData.
        if (mCurrentPage == 1) {
            mPageSize = 20;
        } else {
            mPageSize = 10;
        }
        pamerts.put("pageSize", mPageSize);

        if (mRoomType == -1) {
            if (isLogin) {
                mChatRoomItemLiveModelView.getCollects(pamerts);
            } else {
                dataBinding.layoutRefresh.finishRefresh();
                mChatRoomListAdapter.setNewData(new ArrayList<>());
            }
        } else {
            pamerts.put("roomtype", mRoomType);
            // gameId is sent only when non-empty, so a plain room-type list omits it.
            if (!TextUtils.isEmpty(gameId)) {
                pamerts.put("gameId", gameId);
            }
            mChatRoomItemLiveModelView.getChatRoomList(pamerts);
        }


    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the response as an append before requesting the page in mCurrentPage.
        isRefresh = false;
        getData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshData();
    }

    @Override
    public void reLogin(boolean isSucces) {
        super.reLogin(isSucces);
        // Only the collected-rooms list depends on login, so only that tab reloads after a
        // re-login.
        if (mRoomType == -1) {
            dataBinding.layoutRefresh.autoRefresh();
        }
    }

    private void refreshData() {

        mCurrentPage = 1;
        isRefresh = true;
        dataBinding.layoutRefresh.finishRefresh();
        mChatRoomListAdapter.setEnableLoadMore(false);
        // Each refresh also posts BannerRefreshEvent, handled by subscribers such as
        // HappyFragment.bannerRefreshEvent to reload the banner.
        EventBus.getDefault().post(new BannerRefreshEvent());
        getData();
    }

    /**
     * Public entry for parents to reload this list from page 1.
     */
    public void refresh() {
        refreshData();
    }
}
