/*
 * Shows a full-height side panel, pinned to the right, over a chat room. Four action buttons
 * forward to a listener the caller supplies. A paged list of other rooms loads through
 * ChatRoomModelView, and an advertising banner loads through FindModelView. All data is
 * asynchronous: convertView sends the requests, and LiveData observers update the adapter, the
 * refresh layout and the banner. Picking a room from the list or from a type-3 banner stores its
 * id, asks for access, and then either opens the room or asks for a password first.
 */
package com.melvifen.by.mvvm.view.dialog.chatroom;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.p.component_base.nicedialog.BaseNiceDialogNoAni;
import com.p.component_base.nicedialog.ViewHolder;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.RoomLockInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.DialogMoreChatRoomAdapter;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.MoreChatRoomListBean;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.CustemImageLoader;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DialogChatRoomMoreRoom extends BaseNiceDialogNoAni {

    /**
     * Banner image URLs, kept index-aligned with bannerListBeans so a banner click position maps
     * to the matching entry; both are rebuilt together on each banner response.
     */
    private List<String> list_path = new ArrayList<>();
    private List<AdvertisingBannerBean.DataBean> bannerListBeans = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private DialogMoreChatRoomAdapter adapter;
    private View footView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Next page to request, starting at 1. Page 1 replaces the adapter's data and later pages
     * append. It advances only after a full page arrives and is reset by pull-to-refresh.
     */
    private int pageIndex = 1;
    /**
     * Page size sent with each request, and also the threshold for deciding whether another page
     * may exist.
     */
    private int pageSize = 10;
    private Banner mBanner;
    /**
     * Last room picked from the list; only list clicks set it, and startChatRoomActivity reads it
     * to choose the launch variant.
     */
    private MoreChatRoomListBean.DataBean.MoreChatRoomBean moreChatRoomBean;
    /**
     * Id of the room being entered, set by a list click or a banner click before the access check.
     */
    private int roomId;
    /**
     * Latest access result; the password dialog's input is compared against its password.
     */
    private RoomLockInfo mRoomLockInfo;
    /**
     * Id of the room this panel is shown over, sent with every room-list request.
     */
    private int chatRoomId;
    private ChatRoomModelView chatRoomModelView;
    private DialogSetLockRoom dialogSetLockRoom;
    private LocalUserUtils mLocalUserUtils;
    private FindModelView mFindModelView;
    private MoreOnClickListener moreOnClickListener;

    /**
     * Builds the view models from the given activity and its application. The listener may be
     * null, and every button handler checks for that.
     */
    public DialogChatRoomMoreRoom(Activity activity, int chatRoomId, MoreOnClickListener moreOnClickListener) {
        this.chatRoomId = chatRoomId;
        chatRoomModelView = new ChatRoomModelView(activity);
        mLocalUserUtils = new LocalUserUtils();
        mFindModelView = new FindModelView(activity.getApplication());
        this.moreOnClickListener = moreOnClickListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Untitled full-screen style; the real size and side are applied in show.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    protected void dismissCallBack() {

    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_chat_room_more_room;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialogNoAni dialog) {
        // Each action button calls its listener method when one is set and then closes the panel
        // either way.
        holder.setOnClickListener(R.id.off_room_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreOnClickListener != null) {
                    moreOnClickListener.off();
                }
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.exit_room_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreOnClickListener != null) {
                    moreOnClickListener.exit();
                }
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.share_room_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreOnClickListener != null) {
                    moreOnClickListener.share();
                }
                dismiss();
            }
        });
        holder.setOnClickListener(R.id.report_room_tv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreOnClickListener != null) {
                    moreOnClickListener.report();
                }
                dismiss();
            }
        });
        // Footer shown under the list once no further page is expected.
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot_view, null);
        chatRoomModelView.getMoreChatRoomListBeanMutableLiveData().observe(this, new Observer<MoreChatRoomListBean>() {
            @Override
            public void onChanged(MoreChatRoomListBean moreChatRoomListBean) {
                // One observer serves both refresh and load-more, so both spinners are stopped on
                // every response.
                mSmartRefreshLayout.finishLoadMore();
                mSmartRefreshLayout.finishRefresh();
                if (moreChatRoomListBean.getData() != null) {
                    // Page 1 (first load or refresh) replaces the list. For later pages, each
                    // cover gets an image-size suffix, chosen by whether the device is an
                    // emulator, before the rooms are appended.
                    if (pageIndex == 1) {
                        adapter.setNewData(moreChatRoomListBean.getData().getMoreChatRoomList());
                    } else if (moreChatRoomListBean.getData().getMoreChatRoomList() != null) {
                        for (MoreChatRoomListBean.DataBean.MoreChatRoomBean moreChatRoomBean : moreChatRoomListBean.getData().getMoreChatRoomList()) {
                            if (Utils.isSimulator()) {
                                moreChatRoomBean.setCover(moreChatRoomBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
                            } else {
                                moreChatRoomBean.setCover(moreChatRoomBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
                            }
                        }
                        adapter.addData(moreChatRoomListBean.getData().getMoreChatRoomList());
                    }
                    // A full page (10 of 10) means more may follow: pageIndex goes from 1 to 2 and
                    // load-more stays on. A short page (say 7) or a missing list turns load-more
                    // off and shows the footer; removing the footer first keeps the same view from
                    // being added twice.
                    if (moreChatRoomListBean.getData().getMoreChatRoomList() != null && moreChatRoomListBean.getData().getMoreChatRoomList().size() >= pageSize) {
                        pageIndex++;
                        mSmartRefreshLayout.setEnableLoadMore(true);
                        adapter.removeFooterView(footView);
                    } else {
                        mSmartRefreshLayout.setEnableLoadMore(false);
                        adapter.removeFooterView(footView);
                        adapter.addFooterView(footView);
                    }
                }
            }
        });
        mFindModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                // Granted access opens the room at once; denied access shows the password dialog,
                // whose callback below checks the input. A null result does nothing.
                mRoomLockInfo = roomLockInfo;
                if (mRoomLockInfo != null) {
                    if (mRoomLockInfo.isAccess()) {
                        startChatRoomActivity();
                    } else {
                        dialogSetLockRoom.show(getChildFragmentManager());
                    }
                }
            }
        });

        mFindModelView.getAdvertisingBannerBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<AdvertisingBannerBean>() {
            @Override
            public void onChanged(AdvertisingBannerBean advertisingBannerBean) {

                // An empty or missing banner list hides the banner; otherwise both aligned lists
                // are rebuilt before the banner is configured.
                if (advertisingBannerBean.getData() != null && advertisingBannerBean.getData().size() > 0) {
                    bannerListBeans.clear();
                    bannerListBeans.addAll(advertisingBannerBean.getData());
                    list_path.clear();
                    for (AdvertisingBannerBean.DataBean dataBean : advertisingBannerBean.getData()) {
                        list_path.add(dataBean.getImageUrl());
                    }
                    initBannerView();
                } else {
                    mBanner.setVisibility(View.GONE);
                }

            }
        });

        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String password) {
                // The input is compared with the password from the latest access result for
                // roomId. A match opens the room and a mismatch only shows a toast.
                if (mRoomLockInfo.getPassword().equals(password)) {
                    startChatRoomActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        mSmartRefreshLayout = holder.getView(R.id.mSmartRefreshLayout);
        mBanner = holder.getView(R.id.mBanner);
        mRecyclerView = holder.getView(R.id.mRecyclerView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for pageIndex, which the observer already advanced after the last
                // full page.
                getMoreRoomList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the observer replaces the list instead of
                // appending.
                pageIndex = 1;
                getMoreRoomList();
            }
        });
        adapter = new DialogMoreChatRoomAdapter(new ArrayList<MoreChatRoomListBean.DataBean.MoreChatRoomBean>());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_MORE_ROOM_LIST_BUTTON);
                // Stored so startChatRoomActivity can read its recommend flag; nothing opens until
                // the access check answers.
                moreChatRoomBean = (MoreChatRoomListBean.DataBean.MoreChatRoomBean) adapter.getData().get(position);
                roomId = moreChatRoomBean.getRoomId();
                checkRoomLock(roomId);
            }
        });
        getMoreRoomList();
        getBannerList();
    }

    private void startChatRoomActivity() {
        // When leaving for a different room than the one the application records, this removes the
        // floating view, clears the live flag, posts ExitChatRoomEvent for subscribers and stops
        // background music. Re-entering the same room skips all of this.
        if (BanyouApplication.roomId != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        if (moreChatRoomBean != null) {
            // List rooms with isRecommend equal to 1 launch with extra arguments. Every other case
            // uses the plain form, including a banner entry before any list click.
            if (moreChatRoomBean.getIsRecommend() == 1) {
                NewChatRoomGalleryActivity.newStart(getActivity(), roomId, "", 6);
            } else {
                NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
            }
        } else {
            NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
        }
    }

    private void getMoreRoomList() {
        // Requests page pageIndex of pageSize rooms for chatRoomId; the result arrives in the
        // room-list observer.
        chatRoomModelView.getMoreChatRoom(chatRoomId, pageIndex, pageSize);
    }

    private void getBannerList() {
        Map<String, Object> map = new HashMap<>();
        // Requests the advertising entries for this position; the response reaches the banner
        // observer.
        map.put("advertisingType", 3);
        mFindModelView.appAdvertisingPositionList(map);
    }

    private void initBannerView() {
        mBanner.setBannerStyle(5);
        mBanner.setImageLoader(new CustemImageLoader());
        // The same URL list serves as both images and titles, so the two stay aligned by index.
        mBanner.setImages(list_path);
        mBanner.setBannerTitles(list_path);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3000);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Click handling depends on the entry type. Type 3 opens a room through the access
                // check, 2 opens the jump URL with the user id as a query, 4 opens a user's
                // profile, and 5 opens the jump URL with user and activity ids. Other types do
                // nothing. The query is appended starting with a question mark.
                if (bannerListBeans.get(position).getType() == 3) {
                    roomId = bannerListBeans.get(position).getRoomId();
                    checkRoomLock(roomId);
                } else if (bannerListBeans.get(position).getType() == 2) {
                    WebViewActivity.newStart(getContext(), bannerListBeans.get(position).getJumpUrl() + "?userId=" + mLocalUserUtils.getUid());
                } else if (bannerListBeans.get(position).getType() == 4) {
                    UserDetailsActivity.neStart(getActivity(), bannerListBeans.get(position).getUserId());
                } else if (bannerListBeans.get(position).getType() == 5) {
                    WebViewActivity.newStart(getContext(), bannerListBeans.get(position).getJumpUrl() + "?userId=" + mLocalUserUtils.getUid() + "&activityId=" + bannerListBeans.get(position).getPlayId());
                }
            }
        }).start();
    }

    private void checkRoomLock(int roomId) {
        // The result reaches the access observer, which either opens roomId or shows the password
        // dialog.
        mFindModelView.checkRoomAccess(roomId);
    }

    /**
     * Callbacks for the four action buttons; each runs just before the panel dismisses.
     */
    public interface MoreOnClickListener {
        void off();

        void exit();

        void share();

        void report();
    }

    @Override
    public BaseNiceDialogNoAni show(FragmentManager manager) {
        // On every show, the panel fills the screen height, takes a width of 280 and is pinned to
        // the right edge.
        return super.show(manager).setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setWidth(280).setGravity(Gravity.RIGHT);
    }

}
