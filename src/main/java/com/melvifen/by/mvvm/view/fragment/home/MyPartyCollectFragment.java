/*
 * Shows a pull-to-refresh list of chat rooms, where the roomType argument picks which rooms are
 * loaded, and opens a room when its row is tapped. Refresh and load-more both call getData, which
 * picks the request and its page size. The view model's LiveData answers land in setData, which
 * reads the shared mCurrentPage, mPageSize and isRefresh fields to replace or append rows and to
 * decide whether more pages exist. A tap enters the room at once or first asks the view model for
 * access, falling back to a password dialog. In type 1 lists, a long press opens a PopUnCollect
 * popup whose action 0 sends collectRoom for that room and then reloads.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.RoomLockInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentListChatRoomBinding;
import com.melvifen.by.mvp.event.BannerRefreshEvent;
import com.melvifen.by.mvvm.adapter.MyCollectChatRoomListAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.MyGuildRoomBean;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.model.AppRankingListModel;
import com.melvifen.by.mvvm.modelview.AppRankingListViewModel;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import com.melvifen.by.pop.PopUnCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPartyCollectFragment extends MyBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    /**
     * Kind of list, -1 until initData reads the argument: -1 needs login, 1 allows the long-press
     * popup, 2 uses a first page of 30 and 3 loads the unpaged guild room list.
     */
    private int mRoomType = -1;
    private FragmentListChatRoomBinding dataBinding;
    private AppRankingListViewModel mAppRankingListViewModel;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private MyCollectChatRoomListAdapter mChatRoomListAdapter;
    private LocalUserUtils mLocalUserUtils;
    private PopUnCollect mPopUnCollect;
    private AppRankingListModel rankingListModel;
    private int pos;
    /**
     * Page to request next, starting at 1; setData adds one after every response, refreshes
     * included, so it reads 2 once the first page has arrived.
     */
    private int mCurrentPage = 1;

    /**
     * The type goes into the arguments Bundle, which Android restores when the fragment is
     * re-created; initData reads it back.
     */
    public static MyPartyCollectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("roomType", type);
        MyPartyCollectFragment fragment = new MyPartyCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = (FragmentListChatRoomBinding) getDataBinding(R.layout.fragment_list_chat_room);
        // Built before initViews, because the observers set up there subscribe to this view
        // model's LiveData.
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        mLocalUserUtils = new LocalUserUtils();

        rankingListModel = new AppRankingListModel();
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        // initViews must run before initData, which configures the adapter created in initViews.
        initViews();
        initData();
        return dataBinding.getRoot();
    }

    private View mLayoutEmpty;

    @Override
    public void initViews() {
        super.initViews();
        dataBinding.layoutRefresh.setOnRefreshListener(this);
        // Footer paging comes from the adapter's load-more listener below, not from the refresh
        // layout.
        dataBinding.layoutRefresh.setEnableLoadMore(false);
        mChatRoomListAdapter = new MyCollectChatRoomListAdapter(R.layout.item_my_party_collect, new ArrayList<>());
        dataBinding.chatRoomItemRv.setAdapter(mChatRoomListAdapter);
        mChatRoomListAdapter.setOnLoadMoreListener(this);
        // Inflated once and attached as the adapter's empty view on each refresh in setData.
        mLayoutEmpty = XMLParseInstrumentation.inflate(getLayoutInflater(), R.layout.layout_empty_view, null, false);
        mChatRoomListAdapter.getRoomId().observe(getViewLifecycleOwner(), new Observer<UseJoinBean.DataBean.ListBean>() {
            @Override
            public void onChanged(UseJoinBean.DataBean.ListBean listBean) {
                // roomid is shared with startActivity, checkRoomLock and the password callback, so
                // it is stored before any of them runs.
                roomid = listBean.getRoomId();
                if (isLogin()) {
                    // A saved roomId equal to the tapped room skips the access check; when
                    // isLogin() is false the tap does nothing.
                    if (SPUserUtils.getInt("roomId", -1) == roomid) {
                        startActivity();
                    } else {
                        checkRoomLock();
                    }
                }
            }
        });
        mChatRoomListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Other types return true with no popup, so the long press is still consumed.
                if (mRoomType != 1) {
                    return true;
                }
                UseJoinBean.DataBean.ListBean listBean = (UseJoinBean.DataBean.ListBean) adapter.getData().get(position);
                mPopUnCollect = new PopUnCollect(getContext());
                mPopUnCollect.getAction().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        if (integer == 0) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("roomId", listBean.getRoomId());
                            // The same room id is sent under both key spellings.
                            map.put("roomid", listBean.getRoomId());
                            rankingListModel.collectRoom(map, new MySubscriber() {
                                @Override
                                public void next(BaseData data) {
                                    // On success the list is reloaded from page one in refresh
                                    // mode so its rows are replaced; errors leave the list
                                    // unchanged.
                                    mCurrentPage = 1;
                                    isRefresh = true;
                                    getData();
                                }

                                @Override
                                public void error(BaseData data) {

                                }
                            });
                        }
                    }
                });
                mPopUnCollect.show(view.findViewById(R.id.tv_room_title));
                return true;
            }
        });
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String passwordString) {
                // mRoomLockInfo is set by the access observer below just before this dialog is
                // shown; the check is exact string equality.
                if (mRoomLockInfo.getPassword().equals(passwordString)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                // Null answers are ignored; granted access opens the room directly, otherwise the
                // password dialog decides.
                if (roomLockInfo != null) {
                    mRoomLockInfo = roomLockInfo;
                    if (mRoomLockInfo.isAccess()) {
                        startActivity();
                    } else {
                        //进房提示框提示密码，如果密码验证通过则提示进入
                        dialogSetLockRoom.show(getChildFragmentManager());
                    }
                }
            }
        });
    }

    /**
     * For a room other than the saved one, it first removes the floating ball, clears isShowLive,
     * posts ExitChatRoomEvent and stops background music; reopening the saved room skips these
     * steps.
     */
    private void startActivity() {
        if (SPUserUtils.getInt("roomId", -1) != roomid) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        NewChatRoomGalleryActivity.newStart(getActivity(), roomid);
    }

    private int roomid;
    private EnterChatRoomProgressDialog mProgressDialog;

    /**
     * EventBus only calls this while the fragment is registered; it closes the entering-room
     * progress dialog.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    private DialogSetLockRoom dialogSetLockRoom;//房间加密对话框

    private void checkRoomLock() {
        mChatRoomItemLiveModelView.checkRoomAccess(roomid);
    }

    private RoomLockInfo mRoomLockInfo;//房间信息

    /**
     * Handles both the first page and later pages; isRefresh says whether rows are replaced or
     * appended.
     */
    private void setData(boolean isRefresh, List<UseJoinBean.DataBean.ListBean> bannerBeans) {
        mCurrentPage++;
        int size = bannerBeans == null ? 0 : bannerBeans.size();
        if (size > 0) {
            for (UseJoinBean.DataBean.ListBean listBean : bannerBeans) {
                // A size suffix is appended to each cover URL, chosen by whether the device is an
                // emulator.
                if (Utils.isSimulator())
                    listBean.setCover(listBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
                else
                    listBean.setCover(listBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
            }
        }
        if (isRefresh) {
            mChatRoomListAdapter.setNewData(bannerBeans);
            mChatRoomListAdapter.setEnableLoadMore(true);
            mChatRoomListAdapter.setEmptyView(mLayoutEmpty);
        } else {
            if (size > 0) {
                mChatRoomListAdapter.addData(bannerBeans);
            }
        }
        // mPageSize still holds the size asked for in the request that produced this answer, so a
        // short page ends paging; a first page of 20 that returns 14 rows shows the end footer,
        // and type 3 always ends.
        if (size < mPageSize || mRoomType == 3) {
            mChatRoomListAdapter.loadMoreEnd();
        } else {
            mChatRoomListAdapter.loadMoreComplete();
        }
        // Also stops the spinner when the answer to a long-press reload arrives.
        dataBinding.layoutRefresh.finishRefresh();
    }

    /**
     * Set again by getData before each paged request; 10 is the size used after the first page.
     */
    private int mPageSize = 10;
    /**
     * Read by the LiveData observers to choose between replacing and appending, so it must be set
     * before getData sends a request.
     */
    private boolean isRefresh = true;


    @Override
    public void initData() {
        super.initData();
        mRoomType = getArguments().getInt("roomType");
        mChatRoomListAdapter.setRoomtype(mRoomType);
        mChatRoomItemLiveModelView.getUseJoinBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<UseJoinBean>() {
            @Override
            public void onChanged(UseJoinBean userJoin) {
                // A userJoinList answer; the guild-room answer is handled by the observer below.
                setData(isRefresh, userJoin.getData().getList());
            }
        });

        mChatRoomItemLiveModelView.getmMyGuildRoomMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MyGuildRoomBean>() {
            @Override
            public void onChanged(MyGuildRoomBean userJoin) {
                // Copies each guild room into the list-bean shape so setData and the adapter treat
                // both answers alike.
                List<UseJoinBean.DataBean.ListBean> list = new ArrayList<>();
                for (MyGuildRoomBean.ListBean bean : userJoin.getData()) {
                    UseJoinBean.DataBean.ListBean data = new UseJoinBean.DataBean.ListBean();
                    data.setCover(bean.getCover());
                    data.setHot(bean.getHot());
                    data.setIsEncryption(bean.getIsEncryption());
                    data.setRoomId(bean.getRoomId());
                    data.setTheme(bean.getTheme());
                    data.setChatName(bean.getChatName());
                    data.setStatus(bean.getStatus());
                    list.add(data);
                }
                setData(isRefresh, list);
            }
        });
        // autoRefresh fires onRefresh, which loads the first page.
        dataBinding.layoutRefresh.autoRefresh();
    }

    private void getData() {
        // The guild list sends no page fields, and setData always ends paging for it.
        if (mRoomType == 3) {
            mChatRoomItemLiveModelView.getMyGuildRoomList();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", mCurrentPage);
            // The first request fetches a larger page (30 for type 2, 20 otherwise) to fill the
            // screen.
            if (mCurrentPage == 1) {
                if (mRoomType == 2) {
                    mPageSize = 30;
                } else {
                    mPageSize = 20;
                }
            } else {
                mPageSize = 10;
                // Later pages use size 10, so the index skips the pages the first request covered;
                // for type 1 with mCurrentPage 2 this sends 2 - 1 + 20 / 10 = 3, which is rows 21
                // to 30.
                map.put("pageIndex", mCurrentPage - 1 + (mRoomType == 2 ? 30 : 20) / mPageSize);
            }
            map.put("pageSize", mPageSize);
            if (mRoomType == -1) {
                // Without login, type -1 sends no request and instead shows an empty list and
                // stops the spinner.
                if (isLogin) {
                    mChatRoomItemLiveModelView.userJoinList(map);
                } else {
                    dataBinding.layoutRefresh.finishRefresh();
                    mChatRoomListAdapter.setNewData(new ArrayList<>());
                }
            } else {
                map.put("type", mRoomType);
                mChatRoomItemLiveModelView.userJoinList(map);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // mCurrentPage was already advanced by the previous setData, so getData asks for the
        // following page.
        isRefresh = false;
        getData();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        isRefresh = true;
        // The spinner closes at once rather than on the answer; load-more stays off until setData
        // turns it back on after the first page arrives.
        dataBinding.layoutRefresh.finishRefresh();
        mChatRoomListAdapter.setEnableLoadMore(false);
        EventBus.getDefault().post(new BannerRefreshEvent());
        getData();
    }

    @Override
    public void reLogin(boolean isRelogin) {
        super.reLogin(isRelogin);
        // Only type -1 depends on login, so only it reloads after a re-login.
        if (mRoomType == -1) dataBinding.layoutRefresh.autoRefresh();
    }
}
