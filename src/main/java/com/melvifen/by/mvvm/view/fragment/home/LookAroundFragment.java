/*
 * Shows a paged, pull-to-refresh list of room entries with an optional advertising banner row. A
 * refresh resets pageIndex to 1 and requests adverts. The adverts observer builds
 * mHomeBannerBeanList and then requests the room page, so the banner is ready when page 1 arrives.
 * The room observer replaces or appends adapter data and advances pageIndex. Item clicks store the
 * clicked entry in bean, which the accompany-status observer and startActivity later read. Voice
 * clicks highlight one row at a time through mPosition, and a room-access result either opens the
 * room or shows a password dialog.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BannerList;
import com.p.component_data.bean.CheckAccompanyStatusBean;
import com.p.component_data.bean.HomeBannerBean;
import com.p.component_data.bean.LookRecommendRoomList;
import com.p.component_data.bean.RoomLockInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentLookAroundBinding;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvvm.adapter.LookAroundAccompanyListAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HappyModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.MediaHelper;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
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

public class LookAroundFragment extends MyBaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set from the first argument as 2 minus it (argument 0 gives 2, argument 1 gives 1). It is
     * sent with every room-list request and picks the analytics constant on item click.
     */
    private int type;
    private String mParam2;

    private FragmentLookAroundBinding binding;
    private HomeModelView homeModelView;
    private HappyModelView mHappyModelView;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private LookAroundAccompanyListAdapter adapter;
    private List<LookRecommendRoomList.PageBean.ListBean> list;
    /**
     * Image URLs rebuilt from listPaths on every banner-list emission.
     */
    private List<String> bannerImgs = new ArrayList<>();     //  轮播图
    private List<BannerList.DataBean> listPaths = new ArrayList<>();

    private LocalUserUtils mLocalUserUtils;

    /**
     * Next page to request. It is reset to 1 by refreshData and moved forward only after a
     * successful response.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Adapter index of the row currently marked as playing voice; -1 means no row is marked.
     */
    private int mPosition = -1;

    /**
     * Last entry clicked in the list, read later when the status result comes back and when a room
     * is opened.
     */
    private LookRecommendRoomList.PageBean.ListBean bean;
    /**
     * Copied from the clicked entry's isRecommend flag (1 means true) and used to choose which
     * room-launch overload startActivity calls.
     */
    private boolean isRecommend;
    private int roomid;
    private DialogSetLockRoom dialogSetLockRoom;
    private RoomLockInfo mRoomLockInfo;

    private EnterChatRoomProgressDialog mProgressDialog;   //  进入聊天室加载框
    private FindModelView mFindModelView;
    private List<HomeBannerBean> mHomeBannerBeanList;

    public static LookAroundFragment newInstance(int param1, String param2) {
        LookAroundFragment fragment = new LookAroundFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Example: newInstance(0, …) gives type 2, while newInstance(1, …) gives type 1.
            type = 2 - getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // View models and the dialog are created before initViews because initViews registers
        // observers on them and immediately calls refreshData.
        binding = (FragmentLookAroundBinding) getDataBinding(R.layout.fragment_look_around);
        homeModelView = new HomeModelView(getActivity().getApplication());
        mFindModelView = new FindModelView(getActivity().getApplication());
        mHappyModelView = new HappyModelView(getActivity().getApplication());
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        mProgressDialog =  new EnterChatRoomProgressDialog(getActivity());
        initViews();
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        list = new ArrayList<>();
        adapter = new LookAroundAccompanyListAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        binding.mRecyclerView.setLayoutManager(manager);
        binding.mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks made while logged out are ignored entirely.
                if (isLogin()) {
                    // Guards against clicks arriving while the adapter data is empty.
                    if (adapter.getData().size() > 0) {
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, type == 1 ? MobclickAgentUtils.DATA_HOME_PAGE_MALE_GOD_LIST : MobclickAgentUtils.DATA_HOME_PAGE_Goddess_LIST);
                        bean = (LookRecommendRoomList.PageBean.ListBean) adapter.getData().get(position);
                        if (bean.getIsRecommend() == 1) {
                            isRecommend = true;
                        } else {
                            isRecommend = false;
                        }
                        // The result arrives through the accompany-status observer, which then
                        // opens the details of the bean stored just above.
                        homeModelView.checkAccompanyStatus(bean.getUserId(), bean.getRoomCate());
                        ((LookRecommendRoomList.PageBean.ListBean) adapter.getData().get(position)).setChecked(false);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        //点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A local copy that shadows the bean field, so voice clicks never change the entry
                // used by the status and room-launch flows.
                LookRecommendRoomList.PageBean.ListBean bean = (LookRecommendRoomList.PageBean.ListBean)adapter.getData().get(position);
                //语音播放
                if (view.getId() == R.id.layout_play_voice) {
                    // Unmarks the previously playing row, but only while its index is still inside
                    // the data, which may have shrunk after a refresh.
                    if (mPosition != -1 && adapter.getData().size() > mPosition) {
                        ((LookRecommendRoomList.PageBean.ListBean) adapter.getData().get(mPosition)).setChecked(false);
                        adapter.notifyItemChanged(mPosition);
                    }
                    mPosition = position;
                    ((LookRecommendRoomList.PageBean.ListBean) adapter.getData().get(mPosition)).setChecked(true);
                    adapter.notifyItemChanged(mPosition);
                    // When playback completes, the listener clears whichever row mPosition points
                    // to at that moment, using the same bounds check.
                    MediaHelper.playSound(bean.getUserVoiceDto().getVoice(), new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            if (mPosition != -1 && adapter.getData().size() > mPosition) {
                                ((LookRecommendRoomList.PageBean.ListBean) adapter.getData().get(mPosition)).setChecked(false);
                                adapter.notifyItemChanged(mPosition);
                            }
                        }
                    });
                }
            }
        });

        // Pull-to-refresh restarts the whole chain from adverts and page 1. Load-more asks
        // directly for the current pageIndex without reloading adverts.
        binding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                recommendRoomList();
            }
        });
        // The responses to this request are handled by the observers registered below.
        refreshData();
        mFindModelView.getAdvertisingBannerBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<AdvertisingBannerBean>() {
            @Override
            public void onChanged(AdvertisingBannerBean advertisingBannerBean) {
                // Reset first so that an empty or missing advert list removes the banner row on
                // the next first page.
                mHomeBannerBeanList = null;
                if(advertisingBannerBean.getData() != null && advertisingBannerBean.getData().size() > 0){
                    mHomeBannerBeanList = new ArrayList<>();
                    for (AdvertisingBannerBean.DataBean dataBean :advertisingBannerBean.getData()){
                        HomeBannerBean homeBannerBean = new HomeBannerBean();
                        homeBannerBean.setBannerUrl(dataBean.getImageUrl());
                        homeBannerBean.setType(dataBean.getType());
                        homeBannerBean.setJumpUrl(dataBean.getJumpUrl());
                        homeBannerBean.setRoomId(dataBean.getRoomId());
                        homeBannerBean.setUserId(dataBean.getUserId());
                        homeBannerBean.setPlayId(dataBean.getPlayId());
                        mHomeBannerBeanList.add(homeBannerBean);
                    }
                }
                // The room request is chained here so the banner list is already built when page 1
                // arrives.
                recommendRoomList();
            }
        });
        homeModelView.getRecommendRoomListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<LookRecommendRoomList>() {
            @Override
            public void onChanged(LookRecommendRoomList lookRecommendRoomList) {
                // Both indicators are stopped whatever the response code, so a failed request does
                // not leave the spinner running.
                binding.mSmartRefreshLayout.finishRefresh();
                binding.mSmartRefreshLayout.finishLoadMore();
                // A non-zero code leaves the list, pageIndex and the load-more state unchanged.
                if (lookRecommendRoomList.getCode() == 0) {
                    for (LookRecommendRoomList.PageBean.ListBean bean : lookRecommendRoomList.getPage().getList()) {
                        // Appends a size suffix to album and cover URLs that differs on an
                        // emulator and on a phone.
                        if (Utils.isSimulator()) {   //模拟器
                            bean.setAlbumPictures(bean.getAlbumPictures() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
                            bean.setRoomCover(bean.getRoomCover() + ImageCompressParams.HEAD_PHOTO_SIMULATOR);
                        } else {
                            bean.setAlbumPictures(bean.getAlbumPictures() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
                            bean.setRoomCover(bean.getRoomCover() + ImageCompressParams.HEAD_PHOTO_PHONE);
                        }
                    }
                    // pageIndex is still 1 only for the first-page response, because it is
                    // advanced below.
                    if (pageIndex == 1) {
                        if(mHomeBannerBeanList != null && mHomeBannerBeanList.size() > 0){
                            LookRecommendRoomList.PageBean.ListBean bean = new LookRecommendRoomList.PageBean.ListBean();
                            bean.setDataType(1);
                            bean.setHomeBannerBeanList(mHomeBannerBeanList);
                            // The banner row (dataType 1) goes second when there are at least two
                            // rooms, otherwise first. For example, 5 rooms put it at index 1; 1
                            // room puts it at index 0, ahead of the room; 0 rooms leave only the
                            // banner.
                            if(lookRecommendRoomList.getPage().getList().size() > 1){
                                lookRecommendRoomList.getPage().getList().add(1,bean);
                            }else {
                                lookRecommendRoomList.getPage().getList().add(0,bean);
                            }
                        }
                        // The first page replaces all adapter data; later pages are appended.
                        adapter.setNewData(lookRecommendRoomList.getPage().getList());
                    } else {
                        adapter.addData(lookRecommendRoomList.getPage().getList());
                    }
                    // Example with totalPage 3: after page 1, pageIndex becomes 2 and load-more
                    // stays on; after page 3, 3 < 3 fails, so load-more is turned off and
                    // pageIndex stays 3.
                    if (pageIndex < lookRecommendRoomList.getPage().getTotalPage()) {
                        pageIndex += 1;
                        binding.mSmartRefreshLayout.setEnableLoadMore(true);
                    } else {
                        binding.mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }
        });

        mHappyModelView.getBannerListMutableLiveData().observe(getViewLifecycleOwner(), new Observer<BannerList>() {
            @Override
            public void onChanged(BannerList bannerList) {
                // Replaces the previous banner data instead of adding to it.
                listPaths.clear();
                listPaths.addAll(bannerList.getData());
                bannerImgs.clear();
                for (int i = 0; i < listPaths.size(); i++) {
                    bannerImgs.add(listPaths.get(i).getShuffling());
                }
            }
        });

        homeModelView.getAccompanyStatusBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<CheckAccompanyStatusBean>() {
            @Override
            public void onChanged(CheckAccompanyStatusBean checkAccompanyStatusBean) {
                // Shows the server message and then opens the user details for the stored bean,
                // whatever the status says.
                ToastUtils.showToastLong(checkAccompanyStatusBean.getData().getMsg());
                UserDetailsActivity.neStart(getContext(), bean.getUserId(), false);
            }
        });
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String str) {
                // Compares against the room info stored by the access observer below, which shows
                // this dialog only after storing it.
                if (mRoomLockInfo.getPassword().equals(str)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });

        mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo mRoomLockInfo) {
                // Null emissions are ignored, so no dialog or navigation happens.
                if(mRoomLockInfo != null){
                    LookAroundFragment.this.mRoomLockInfo = mRoomLockInfo;
                    // With access the room opens at once; without it the password dialog decides.
                    if(LookAroundFragment.this.mRoomLockInfo.isAccess()){//可以直接进入房间
                        startActivity();
                    }else {
                        dialogSetLockRoom.show(getChildFragmentManager());
                    }
                }
            }
        });
    }

    private void recommendRoomList() {
        // Uses the current pageIndex, which the room observer advances after each successful page.
        homeModelView.recommendRoomList(pageIndex, pageSize, type);
    }

    private void refreshData() {
        pageIndex = 1;
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops voice playback when the fragment leaves the foreground.
        MediaHelper.pause();
    }

    /**
     * Public refresh entry point. It does nothing until onCreateView has created the binding,
     * because the observers and views do not exist before that.
     */
    public void onRefresh() {
        if(binding != null){
            refreshData();
        }
    }

    private void checkRoomLock() {
        mChatRoomItemLiveModelView.checkRoomAccess(roomid);
    }

    /**
     * The response goes to the advert observer, which in turn requests the room list.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("advertisingType", 5);   //广告类型
        map.put("locationType", 2);   //位置类型
        mFindModelView.appAdvertisingPositionList(map);
    }

    /**
     * 跳转到聊天室
     *
     */
    private void startActivity() {
        // When the stored roomId differs from the target room, the current room state is torn
        // down: the floating view, the live flag, an exit event and the background music.
        // Re-entering the same room keeps them.
        if (SPUserUtils.getInt("roomId", -1) != roomid) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        // Recommended entries use the launch overload with the extra argument 5; other entries use
        // the plain one.
        if (isRecommend) {   //推荐页跳转
            NewChatRoomGalleryActivity.newStart(getActivity(), roomid, bean.getUserId(), 5);
        } else {
            NewChatRoomGalleryActivity.newStart(getActivity(), roomid, bean.getUserId());
        }
    }
    /**
     * EventBus handler that dismisses the chat-room entry progress dialog once loading is reported
     * finished.
     */
    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent chatRoomLoadingFinshingEvent){
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }
}
