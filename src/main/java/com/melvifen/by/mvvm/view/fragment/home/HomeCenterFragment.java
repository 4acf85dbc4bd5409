/*
 * Drives a home screen section: a paged grid of room-type shortcuts, an ad banner, the user's own
 * room and joined rooms, and a tabbed pager of party lists. LiveData observers registered in
 * onCreateView fill each part, and getAllData then fires the requests. Room entry goes through
 * checkRoomLock, whose access result either opens the room via startActivity() or asks for a
 * password first. Tapping a game fast-match tile starts a one-second Handler tick loop that posts
 * FastMatchingEvent progress and polls fastMatchGameRoom on a schedule; after 40 seconds it falls
 * back to checkIC, intoOwnChat and newOperateGameRoom. EventBus subscribers for FastMatchingEvent,
 * CallMatchingEvent and LoginEvent show, hide or stop the floating match windows and the tick
 * loop.
 */
package com.melvifen.by.mvvm.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ScreenUtil;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.ChatRoomListInfo;
import com.p.component_data.bean.ChatRoomTypeInfo;
import com.p.component_data.bean.RoomLockInfo;
import com.p.component_data.bean.RoundRoomName;
import com.p.component_data.event.LoginEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentHomeCenterBinding;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.HomeTabListAdapter;
import com.melvifen.by.mvvm.adapter.MyJoinCircleAdapter;
import com.melvifen.by.mvvm.adapter.ViewPagerAdapter;
import com.melvifen.by.mvvm.base.MyBaseFragment;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.IsMyRoomBean;
import com.melvifen.by.mvvm.bean.MyRoomInfoBean;
import com.melvifen.by.mvvm.bean.UseJoinBean;
import com.melvifen.by.mvvm.event.CallMatchingEvent;
import com.melvifen.by.mvvm.event.ChatRoomEvent;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.CtDivorceStartEvent;
import com.melvifen.by.mvvm.event.ExitChatRoomEvent;
import com.melvifen.by.mvvm.event.FastMatchingEvent;
import com.melvifen.by.mvvm.event.ManageCircleEvent;
import com.melvifen.by.mvvm.event.NewUserJumpEvent;
import com.melvifen.by.mvvm.model.GameChatRoomModel;
import com.melvifen.by.mvvm.model.HomeModel;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.modelview.ConversationModelView;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HappyModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.CustemImageLoader;
import com.melvifen.by.mvvm.utils.ImageCompressParams;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.ShowMatchingCallEasyFloatViewUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.activity.chatroom.NewChatRoomGalleryActivity;
import com.melvifen.by.mvvm.view.activity.home.BlindBoxActivity;
import com.melvifen.by.mvvm.view.activity.home.FastMatchingRoomActivity;
import com.melvifen.by.mvvm.view.activity.home.MorePartyActivity;
import com.melvifen.by.mvvm.view.activity.home.MyCollectActivity;
import com.melvifen.by.mvvm.view.activity.home.call.CallMatchingListActivity;
import com.melvifen.by.mvvm.view.activity.user.UserAttestationActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateRoomSelectGameType;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPayCallVioce;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.widget.EnterChatRoomProgressDialog;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import com.melvifen.by.widget.SyLinearLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeCenterFragment extends MyBaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private HomeModel mHomeModel;
    public FragmentHomeCenterBinding mBinding;

    private ConversationModelView mConversationModelView;
    /**
     * Grid pages of at most eight room types each, rebuilt on every type response. The same list
     * instance is handed to HomeTabListAdapter, so the free-call observer can patch entries in
     * place and resubmit it.
     */
    private List<List<ChatRoomTypeInfo.DataBean>> mChatRoomTypePageInfos = new ArrayList<>();;
    /**
     * Free voice-match count from the last getMatchNum response; newUserJumpEvent type 1 skips the
     * pay dialog when it is above zero.
     */
    private int callTimes;

    /**
     * Party categories for the bottom pager, null until the first HappyModelView response; initTab
     * and setChangeTabTextBg both read it.
     */
    private List<ChatRoomTypeInfo.DataBean> mChatRoomTypeInfos;

    /**
     * One child fragment per tab, in tab order. initTab only appends to it, which keeps the pager
     * index, this list and titleList aligned.
     */
    private List<Fragment> mBottomPartyFragments = new ArrayList<>();
    private boolean isFirstRefresh = true;

    /**
     * bannerImgs and listPaths are filled together from one response, so banner index i maps to
     * listPaths.get(i) in the click handler.
     */
    private List<String> bannerImgs = new ArrayList<>();
    private List<AdvertisingBannerBean.DataBean> listPaths = new ArrayList<>();
    private Fragment currentFragment = new Fragment();
    /**
     * Tab titles in tab order. The page-selected analytics label reads them, and initTab uses them
     * to detect categories that already have a tab.
     */
    private List<String> titleList = new ArrayList<>();
    private RoomLockInfo mRoomLockInfo;
    private FindModelView mFindModelView;
    private MyRoomInfoBean mMyRoomInfoBean;
    public static final String FLOAT_TAG = "FastMatchingRoomActivity";
    private ShowMatchingCallEasyFloatViewUtils callEasyFloatViewUtils;

    private DialogSetLockRoom dialogSetLockRoom;
    /**
     * Target room for startActivity(). Each caller assigns it before checkRoomLock, because the
     * access observer and the password callback read this field, not the argument.
     */
    private int roomId;
    /**
     * Whether the user already owns a room, from checkUserIsMyRoom. After an identity check
     * passes, it decides between entering the own room and showing the create-room dialog.
     */
    private boolean isIsMyRoom;

    private LocalUserUtils mLocalUserUtils;
    private EnterChatRoomProgressDialog mProgressDialog;
    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;
    private HomeModelView homeModelView;
    private HappyModelView mHappyModelView;
    private MyJoinCircleAdapter mMyJoinCircleAdapter;
    private HomeTabListAdapter adapter;
    SyLinearLayoutManager layoutManager = new SyLinearLayoutManager(getContext());
    private GameChatRoomModel gameChatRoomModel;
    /*游戏房id*/

    private List<Long> gameIds = new ArrayList<>();
    /**
     * Game id of the current fast match. It is passed to FastMatchingRoomActivity and, on the
     * 40-second fallback, to newOperateGameRoom.
     */
    private String matchingGameId;
    /**
     * Tick counter of the fast-match loop; each tick's Message.what equals its value. It returns
     * to zero on a status-3 FastMatchingEvent or after the 40-second timeout.
     */
    private int seconds = 0;
    public static String mGameId;

    /**
     * Carried in each progress event; set from a status-2 event and forced true from tick 13 on.
     */
    private boolean isShowMore;
    /**
     * Match window view, inflated once by initFloatView; later status-2 events only show it again
     * by tag.
     */
    private View floatView;
    private TextView timeTv;
    /**
     * A single FastMatchingEvent instance, created on the first tick and re-posted on every tick
     * with updated fields.
     */
    private FastMatchingEvent event;

    public HomeCenterFragment() {
    }

    /**
     * Puts both strings into the fragment arguments so they survive re-creation; onCreate reads
     * them back.
     */
    public static HomeCenterFragment newInstance(String param1, String param2) {
        HomeCenterFragment fragment = new HomeCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Subscribe
    public void manageCircleEvent(ManageCircleEvent event) {
        // Reloads own-room data only for a logged-in user. The model view is created here if
        // onCreateView has not run yet.
        if (isLogin) {
            if (homeModelView == null) {
                homeModelView = new HomeModelView(getActivity().getApplication());
            }
            Map<String, Object> payload = new HashMap<>();
            homeModelView.getOwnChat(payload);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mConversationModelView = new ConversationModelView(getActivity());
        mFindModelView = new FindModelView(getActivity().getApplication());
        mBinding = (FragmentHomeCenterBinding) getDataBinding(R.layout.fragment_home_center);
        homeModelView = new HomeModelView(getActivity().getApplication());
        mHappyModelView = new HappyModelView(getActivity().getApplication());
        mProgressDialog = new EnterChatRoomProgressDialog(getActivity());
        mBinding.rvMyCollect.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Opens MyCollectActivity when the user drags past the end of the joined-room strip twice
        // in a row.
        mBinding.rvMyCollect.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;
            boolean isCanToActivity = false;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx>0表示向右滑动
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    // A backward or zero scroll cancels the armed state, so a later forward scroll
                    // has to stop at the end twice again.
                    isSlidingToLast = false;
                    isCanToActivity = false;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取最后一个完全显示的itemPosition
                int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Example: with 7 items, the last fully visible index is 6 and the last dx is
                // positive. The first idle stop only sets isCanToActivity; the next identical stop
                // launches the activity.
                int itemCount = layoutManager.getItemCount();
                // 判断是否滑动到了最后一个item，并且是向右滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == (itemCount - 1) && isSlidingToLast) {
                    //再次滑到底部时跳转页面
                    if (isCanToActivity) {
                        // Reached only on the second consecutive idle stop at the last item.
                        Intent intent = new Intent(getActivity(), MyCollectActivity.class);
                        startActivity(intent);
                    }
                    isCanToActivity = true; //当第一次滑动到最后一个item时，设true
                }
            }
        });
        addClick(mBinding.tvMoreExtended, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), MorePartyActivity.class);
                startActivity(intent);
            }
        });
        // Access result for the room last passed to checkRoomLock. Open rooms go straight to
        // startActivity(); locked ones show the password dialog, whose callback compares against
        // this stored mRoomLockInfo.
        mFindModelView.getCheckRoomAccessMutableLiveData().observe(getViewLifecycleOwner(), new Observer<RoomLockInfo>() {
            @Override
            public void onChanged(RoomLockInfo roomLockInfo) {
                mRoomLockInfo = roomLockInfo;
                if (roomLockInfo.isAccess()) {
                    startActivity();
                } else {
                    dialogSetLockRoom.show(getChildFragmentManager());
                }
            }
        });
        addClick(mBinding.ivMyParty, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(getActivity(), MyCollectActivity.class);
                startActivity(intent);
            }
        });
        mMyJoinCircleAdapter = new MyJoinCircleAdapter(R.layout.item_my_join_circle, new ArrayList<>());
        mBinding.rvMyCollect.setAdapter(mMyJoinCircleAdapter);
        mMyJoinCircleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is reported one-based.
                MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_MY_PARTY_LIST_BUTTON, position + 1);
                UseJoinBean.DataBean.ListBean listBean = (UseJoinBean.DataBean.ListBean) adapter.getData().get(position);
                // Stores the tapped room before the access check, since the access observer enters
                // whatever roomId holds.
                roomId = listBean.getRoomId();
                checkRoomLock(roomId);
            }
        });
        mLocalUserUtils = new LocalUserUtils();
        // Room id resolved by the model view. A null value is ignored; otherwise the room opens
        // directly, without checkRoomLock.
        homeModelView.getRoomIdMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer roomId) {
                if (roomId != null) {
                    NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                }
            }
        });
        // Identity-check result. Code 0 lets the user into their own room or, when they have none,
        // opens the game-type dialog to create one; any other code opens UserAttestationActivity.
        homeModelView.getCheckICMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                if (code == 0) {
                    if (isIsMyRoom) {
                        homeModelView.intoOwnChat();
                    } else {
                        DialogCreateRoomSelectGameType.with(getActivity()).showDialog(getChildFragmentManager(), getViewLifecycleOwner());
                    }
                } else {
                    startActivity(new Intent(getContext(), UserAttestationActivity.class));
                }
            }
        });

        // Splits the flat room-type list into pages of eight for the horizontal grid. For example,
        // 19 types give pages of 8, 8 and 3 and an indicator count of 3; a null or empty response
        // leaves zero pages. It also ends pull-to-refresh and then asks for the free match count,
        // whose observer patches these pages.
        mFindModelView.getChatRoomTypeInfoMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ChatRoomTypeInfo>() {
            @Override
            public void onChanged(ChatRoomTypeInfo chatRoomTypeInfo) {
                mBinding.mSmartRefreshLayout.finishRefresh();
                mChatRoomTypePageInfos.clear();
                List<ChatRoomTypeInfo.DataBean> list = new ArrayList<>();
                if (chatRoomTypeInfo != null && chatRoomTypeInfo.getData().size() > 0) {
                         for (int i = 0; i < chatRoomTypeInfo.getData().size(); i++) {
                                ChatRoomTypeInfo.DataBean item = chatRoomTypeInfo.getData().get(i);
                                list.add(item);
                             // Closes a page once it holds eight entries and starts a new list, so
                             // no page list is shared with the next one.
                             if (list.size() == 8) {
                                 mChatRoomTypePageInfos.add(list);
                                 list = new ArrayList<>();
                             }
                         }
                         // Keeps the leftover partial page, if any.
                         if (list.size() > 0) {
                                 mChatRoomTypePageInfos.add(list);
                         }
                     }
                     mBinding.gameTypeIndicatorView.setCountSize(mChatRoomTypePageInfos.size());

                     adapter.setNewData(mChatRoomTypePageInfos);

                mConversationModelView.getMatchNum();
            }
        });
        // Copies the free-call count onto every room-type 5 entry, so the voice-match tile's click
        // can choose between direct matching and the pay dialog. It runs after the pages exist,
        // because the type observer is what triggers getMatchNum.
        mConversationModelView.getMatchFreeNumMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    callTimes = integer;
                    for (int i = 0;i < mChatRoomTypePageInfos.size();i++) {
                        for (int j = 0;j < mChatRoomTypePageInfos.get(i).size();j++) {
                            if (mChatRoomTypePageInfos.get(i).get(j).getRoomType() == 5){
                                mChatRoomTypePageInfos.get(i).get(j).setCallTime(integer);
                            }
                        }
                    }
                    adapter.setNewData(mChatRoomTypePageInfos);
                }
            }
        });

        // Only a code-0 response with a non-null list updates the joined rooms. More than five
        // entries add one footer, laid out horizontally after old footers are removed. Example:
        // getUserJoin asks for up to 9 rooms; with 6 returned the footer shows, with 5 it does
        // not.
        mFindModelView.getUseJoinBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<UseJoinBean>() {
            @Override
            public void onChanged(UseJoinBean roomInfoBean) {
                if (roomInfoBean.getCode() == 0) {

                    if (roomInfoBean.getData() != null && roomInfoBean.getData().getList() != null) {
                        mMyJoinCircleAdapter.setNewData(roomInfoBean.getData().getList());
                        if (mMyJoinCircleAdapter.getData().size() > 5) {
                            View view;
                            mMyJoinCircleAdapter.removeAllFooterView();
                            LayoutInflater inflater = getLayoutInflater();
                            if (!(inflater instanceof LayoutInflater)) {
                                view = inflater.inflate(R.layout.foot_my_party, null);
                            } else {
                                view = XMLParseInstrumentation.inflate(inflater, R.layout.foot_my_party, null);
                            }
                           mMyJoinCircleAdapter.addFooterView(view, -1, LinearLayoutManager.HORIZONTAL);
                        }
                    }
                }
            }
        });
        // Must run before getAllData so the grid adapter exists when type data arrives.
        initHomeTabPageList();
        // A room id delivered here is stored in roomId for startActivity() and then goes through
        // the lock check.
        homeModelView.getRoomType().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                roomId = integer;
                checkRoomLock(integer);
            }
        });
        // On code 0 the own-room cover is shown and ownership is re-checked. The joined-room list
        // is then reloaded with its footer cleared, so the join list follows every own-room
        // refresh.
        homeModelView.getMyRoomInfoBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MyRoomInfoBean>() {
            @Override
            public void onChanged(MyRoomInfoBean myRoomInfoBean) {
                if (myRoomInfoBean.getCode() == 0) {
                    mMyRoomInfoBean = myRoomInfoBean;
                    initMyRoom();
                    homeModelView.checkUserIsMyRoom();
                    mMyJoinCircleAdapter.removeAllFooterView();
                    getUserJoin();
                }
            }
        });
        homeModelView.getIsMyRoomBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<IsMyRoomBean>() {
            @Override
            public void onChanged(IsMyRoomBean isMyRoomBean) {
                // Switches the label between "my party" and "create party" text, and hides the
                // add-image overlay when the user owns a room.
                if (isMyRoomBean != null) {
                    isIsMyRoom = isMyRoomBean.getData().isIsMyRoom();
                    mBinding.tvName.setText(isIsMyRoom ? "我的派对" : "创建派对");
                    mBinding.addImgBgIv.setVisibility(isIsMyRoom ? View.GONE : View.VISIBLE);
                }
            }
        });
        mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
        // Appends the simulator or phone size suffix to each host cover, changing the received
        // beans in place.
        mChatRoomItemLiveModelView.getChatRoomListInfoMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ChatRoomListInfo>() {
            @Override
            public void onChanged(ChatRoomListInfo chatRoomListInfo) {
                for (ChatRoomListInfo.DataBean.ChatHostsBean chatHostsBean : chatRoomListInfo.getData().getChatHosts()) {
                    if (Utils.isSimulator()) {
                        chatHostsBean.setCover(chatHostsBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
                    } else {
                        chatHostsBean.setCover(chatHostsBean.getCover() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
                    }
                }
            }
        });

        // A non-empty response refills both parallel banner lists and restarts the banner; empty
        // or null data hides the banner instead.
        mFindModelView.getAdvertisingBannerBeanMutableLiveData().observe(getViewLifecycleOwner(), new Observer<AdvertisingBannerBean>() {
            @Override
            public void onChanged(AdvertisingBannerBean advertisingBannerBean) {
                if (advertisingBannerBean.getData() != null && advertisingBannerBean.getData().size() > 0) {
                    listPaths.clear();
                    listPaths.addAll(advertisingBannerBean.getData());
                    bannerImgs.clear();
                    for (AdvertisingBannerBean.DataBean dataBean : advertisingBannerBean.getData()) {
                        bannerImgs.add(dataBean.getImageUrl());
                    }
                    initBannerView();
                } else {
                    mBinding.mBanner.setVisibility(View.GONE);
                }
            }
        });
        // Built once and reused. Its callback compares the entered password with the one from the
        // latest access check and enters roomId on a match.
        dialogSetLockRoom = new DialogSetLockRoom(1);
        dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
            @Override
            public void getPasswordString(String password) {
                if (mRoomLockInfo.getPassword().equals(password)) {
                    startActivity();
                } else {
                    ToastUtils.showToastLong("密码错误，请重试");
                }
            }
        });
        mFindModelView.getmCallMatchingMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ChatRoomTypeInfo>() {
            @Override
            public void onChanged(ChatRoomTypeInfo callMatchingListInfo) {
            }
        });
        // Party categories feed initTab, which builds or refreshes the bottom tabs.
        mHappyModelView.getChatRoomTypeInfoMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ChatRoomTypeInfo>() {
            @Override
            public void onChanged(ChatRoomTypeInfo chatRoomTypeInfo) {
                mChatRoomTypeInfos = chatRoomTypeInfo.getData();
                initTab();
            }
        });
        // Load-more is off. A pull refresh reruns every request through getAllData, and the
        // room-type observer ends the refresh animation.
        mBinding.mSmartRefreshLayout.setEnableLoadMore(false);
        mBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getAllData();
            }

        });
        // Issues the first round of requests once every observer, the lock dialog and the grid
        // adapter are in place.
        getAllData();

        return mBinding.getRoot();
    }

    /**
     * Sets up the horizontal, page-snapping room-type grid. It adds tile click dispatch by room
     * type and a scroll listener that resizes the grid between its first-page and second-page
     * heights.
     */
    private void initHomeTabPageList() {

        adapter = new HomeTabListAdapter(mChatRoomTypePageInfos);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mBinding.rvType.setLayoutManager(layoutManager);
        mBinding.rvType.setAdapter(adapter);
        adapter.bindToRecyclerView(mBinding.rvType);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.rvType);

        adapter.setOnChildItemClickListener(new HomeTabListAdapter.OnChildItemClickListener() {
            @Override
            public void onChildItem(int adapterPosition, int childPosition) {

                // A child position of -1 means no tile was hit.
                if (childPosition == -1) return;
                ChatRoomTypeInfo.DataBean dataBean = adapter.getData().get(adapterPosition).get(childPosition);

                if (dataBean != null) {
                    int roomType = dataBean.getRoomType();
                    // Room types: 1 resolves a room by id, 2 starts a game fast match, 3 opens
                    // MorePartyActivity, 5 starts voice matching, 6 opens BlindBoxActivity; other
                    // values do nothing.
                    switch (roomType) {
                        case 1:
                            homeModelView.getRoomIdByType(dataBean.getId());
                            break;
                        case 2:

                            // Guards run in this order: login, already in a party (isShowLive), a
                            // fast match already running, an active call, call matching. The first
                            // that fails shows its toast, if any, and aborts.
                            if (!isLogin()) {
                                return;
                            }
                            if (SPUserUtils.getBoolean("isShowLive")) {
                                ToastUtils.showToastLong("您已经在派对中，退出后方可开始匹配");
                                return;
                            }
                            if (BanyouApplication.isFastMatching) {
                                ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
                                return;
                            }
                            if (BanyouApplication.isCalling) {
                                ToastUtil.toastShortMessage("请结束语音通话后再试！");
                                return;
                            } else if (BanyouApplication.isCallMatching) {
                                ToastUtil.toastShortMessage("请结束语音匹配后再试！");
                                return;
                            }
                            MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_QUICK_JOIN_PARTY_BUTTON, "type="+dataBean.getRoomType());
                            matchingGameId = dataBean.getGameId();
                            gameIds.clear();
                            // Long.parseLong throws NumberFormatException for a non-numeric game
                            // id, before any activity starts.
                            gameIds.add(Long.parseLong(matchingGameId));
                            FastMatchingRoomActivity.startActivity(getActivity(), matchingGameId, null);
                            // Marks the match as running, then sends a message whose what is
                            // seconds (zero after any reset) to start the one-second tick loop in
                            // handler.
                            BanyouApplication.isFastMatching = true;
                            handler.sendEmptyMessage(seconds);
                            break;
                        case 3:
                            Intent intent = new Intent(getActivity(), MorePartyActivity.class);
                            startActivity(intent);
                            break;
                        // Same guards as type 2, but the login check comes last here.
                        case 5:
                            if (SPUserUtils.getBoolean("isShowLive")) {
                                ToastUtils.showToastLong("您已经在派对中，退出后方可开始匹配");
                                return;
                            }
                            if (BanyouApplication.isFastMatching) {
                                ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
                                return;
                            }
                            if (BanyouApplication.isCalling) {
                                ToastUtil.toastShortMessage("请结束语音通话后再试！");
                                return;
                            } else if (BanyouApplication.isCallMatching) {
                                ToastUtil.toastShortMessage("请结束语音匹配后再试！");
                                return;
                            }
                            if (!isLogin()) {
                                return;
                            }
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_THREE_MINUTES_PAIR_BUTTON);
                            // callTime comes from the free-count observer. With none left, the pay
                            // dialog runs first and its callback starts matching.
                            if (dataBean.getCallTime() > 0){
                                CallMatchingListActivity.startActivity(getActivity(), 0, null, true);
                            } else {
                                DialogPayCallVioce vioce = new DialogPayCallVioce();
                                vioce.setCallBack(new DialogPayCallVioce.MatchingCallVoiceCallBack() {
                                    @Override
                                    public void startMatching() {
                                        CallMatchingListActivity.startActivity(getActivity(), 0, null, true);
                                    }
                                });
                                vioce.show(getChildFragmentManager());
                            }


                            break;
                        case 6:
                            startActivity(new Intent(getActivity(), BlindBoxActivity.class));
                            break;
                    }
                }
            }
        });

        // Interpolates the grid height from the accumulated horizontal offset. On page 0 the
        // height shrinks from 182dp toward 128dp; on page 1 it grows back toward 182dp as the
        // offset falls. Example at 3 px/dp on a 1080 px screen: width is 1080 − 72 = 1008 px, and
        // an offset of 504 gives ratio 0.5, so the height is 546 − 81 = 465 px.
        mBinding.rvType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of dx since the listener was added. While resting on page 1 it is about
            // one page width, so the ratio there stays near 1.
            Integer scrollDx = 0;
            final int marginPx = ScreenUtil.getPxByDp(getActivity(), 24);
            //当前确定pos
            int mPosition = 0;
            final ViewGroup.LayoutParams layoutParams = mBinding.rvType.getLayoutParams();
            final int recyclerWidth = ScreenUtils.getAppScreenWidth() - marginPx;
            final int firstPageHeight = ScreenUtil.getPxByDp(getActivity(), 182);
            final int secondPageHeight = ScreenUtil.getPxByDp(getActivity(), 128);
            final int heightDiff = ScreenUtil.getPxByDp(getActivity(), 54);

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled scroll updates mPosition and the indicator, so during a drag the
                // formula of the page the drag started from stays in use.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(layoutManager);
                    if (view != null) {
                        final int position = layoutManager.getPosition(view);
                        mPosition = position;
                        mBinding.gameTypeIndicatorView.setCheckedIndex(position);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollDx += dx;
                if (scrollDx > 0) {
                    // 需要除数，避免精度丢失
                    float scrollRatio = Math.round((scrollDx / (float) recyclerWidth) * 10000) / 10000.0f;
                    // Pages beyond index 1 keep their current height.
                    if (mPosition == 0) {
                        layoutParams.height = firstPageHeight - (int) (heightDiff * scrollRatio);
                    } else if (mPosition == 1) {
                        layoutParams.height = secondPageHeight + (int) ((1 - scrollRatio) * heightDiff);

                    }
                    LogUtils.d("mPosition= " + mPosition + " scrollDx=" + scrollDx + " recyclerWidth=" + recyclerWidth +
                            " scrollRatio = " + scrollRatio + " height = " + layoutParams.height);
                }
                // Applied on every scroll, even when the offset is not positive and the height was
                // not recomputed.
                mBinding.rvType.setLayoutParams(layoutParams);

                // When scrolling back, the first page's inner list gets a layout pass on the next
                // frame, so it re-measures against the changed height.
                if (dx < 0) {
                    View view = layoutManager.findViewByPosition(0);
                    if (view != null) {
                        RecyclerView childRecycler = view.findViewById(R.id.mRecyclerView);
                        childRecycler.post(new Runnable() {
                            @Override
                            public void run() {
                                childRecycler.requestLayout();
                            }
                        });
                    }
                }

            }
        });
    }

    /**
     * Hides the selected-party section when there are no categories. Otherwise it builds the pager
     * on first use, or refreshes or extends it on later responses.
     */
    private void initTab() {
        if (mChatRoomTypeInfos.isEmpty()) {
            mBinding.llSelectedParty.setVisibility(View.GONE);
            mBinding.tl10.setVisibility(View.GONE);
            mBinding.mViewPager.setVisibility(View.GONE);
        } else {
            mBinding.llSelectedParty.setVisibility(View.VISIBLE);
            mBinding.tl10.setVisibility(View.VISIBLE);
            mBinding.mViewPager.setVisibility(View.VISIBLE);

            // First build, with no adapter yet or no fragments. Categories typed "游戏" or with id
            // 1001 get a GameChatRoomItemFragment, the rest a ChatRoomItemLiveFragment. Titles go
            // into titleList and the tab strip in the same order.
            if (mBinding.mViewPager.getAdapter() == null || mBottomPartyFragments.isEmpty()) {
                for (int i = 0; i < mChatRoomTypeInfos.size(); i++) {
                    if (TextUtils.equals(mChatRoomTypeInfos.get(i).getType(), "游戏") ||
                            mChatRoomTypeInfos.get(i).getId() == 1001) {
                        mBottomPartyFragments.add(GameChatRoomItemFragment.newInstance(mChatRoomTypeInfos.get(i).getId(), ""));
                    } else {
                        mBottomPartyFragments.add(ChatRoomItemLiveFragment.newInstance(mChatRoomTypeInfos.get(i).getId()));
                    }
                }
                mBinding.mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mBottomPartyFragments));

                String[] strs = new String[mChatRoomTypeInfos.size()];
                for (int i = 0; i < mChatRoomTypeInfos.size(); i++) {
                    titleList.add(mChatRoomTypeInfos.get(i).getType());
                    strs[i] = mChatRoomTypeInfos.get(i).getType();
                }

                mBinding.tl10.setViewPager(mBinding.mViewPager, strs);

                // Selects tab 0 and applies the enlarged text before the listeners are attached.
                mBinding.tl10.onPageSelected(0);
                setChangeTabTextBg(0);
                mBinding.tl10.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        setChangeTabTextBg(position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });

                // Each page change resizes the tab text and logs the index with its title from
                // titleList, so titleList must cover every page.
                mBinding.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        setChangeTabTextBg(position);
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_SELECT_PARTY_LIST);
                        MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_SELECT_PARTY_LIST, position + "=" + titleList.get(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                List<ChatRoomTypeInfo.DataBean> newData = new ArrayList<>();


                // When the category count matches the tab count, only the visible child fragment
                // refreshes and no tabs change.
                if (mChatRoomTypeInfos.size() == mBinding.tl10.getTabCount()) {
                    Fragment fragment = mBottomPartyFragments.get(mBinding.mViewPager.getCurrentItem());
                    if (fragment instanceof ChatRoomItemLiveFragment) {
                        ((ChatRoomItemLiveFragment) fragment).refresh();
                    } else if (fragment instanceof GameChatRoomItemFragment) {
                        ((GameChatRoomItemFragment) fragment).refresh();
                    }
                } else {
                    // Otherwise, categories whose title is not yet a tab are appended, but only
                    // when the existing titles include "推荐". Example: tabs [推荐, A] with categories
                    // [推荐, A, B] add one fragment and one tab for B. Tabs are only added, and the
                    // pager then gets a new adapter and returns to tab 0.
                    for (ChatRoomTypeInfo.DataBean dataBean : mChatRoomTypeInfos) {
                        boolean has = false;
                        for (String title : titleList) {
                            if (dataBean.getType().equals(title)) {
                                has = true;
                                break;
                            }
                        }

                        if (!has && titleList.contains("推荐")) {
                            titleList.add(dataBean.getType());

                            newData.add(dataBean);
                        }
                    }

                    for (int i = 0; i < newData.size(); i++) {
                        if (TextUtils.equals(newData.get(i).getType(), "游戏") ||
                                newData.get(i).getId() == 1001) {
                            mBottomPartyFragments.add(GameChatRoomItemFragment.newInstance(newData.get(i).getId(), ""));
                        } else {
                            mBottomPartyFragments.add(ChatRoomItemLiveFragment.newInstance(newData.get(i).getId()));
                        }
                        mBinding.tl10.addNewTab(newData.get(i).getType());
                    }
                    mBinding.mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), mBottomPartyFragments));
                    mBinding.tl10.onPageSelected(0);
                    setChangeTabTextBg(0);
                }
            }
        }
    }

    /**
     * Gives every tab 12dp horizontal and 3dp vertical padding and sets the tab at position to
     * size 15, the others to 13. It walks mChatRoomTypeInfos, so it expects at least that many
     * tabs.
     */
    private void setChangeTabTextBg(int position) {
        for (int i = 0; i < mChatRoomTypeInfos.size(); i++) {
            mBinding.tl10.getTitleView(i).setPadding(DisplayUtil.dp2px(getContext(), 12),
                    DisplayUtil.dp2px(getContext(), 3),
                    DisplayUtil.dp2px(getContext(), 12),
                    DisplayUtil.dp2px(getContext(), 3));

            mBinding.tl10.getTitleView(i).setTextSize(position == i ? 15 : 13);
        }
    }
    /**
     * Configures and starts the banner from bannerImgs, using the same URLs as titles; clicks
     * dispatch on the entry's type.
     */
    private void initBannerView() {
        mBinding.mBanner.setBannerStyle(5);
        mBinding.mBanner.setImageLoader(new CustemImageLoader());
        //设置图片集合
        mBinding.mBanner.setImages(bannerImgs);
        mBinding.mBanner.setBannerTitles(bannerImgs);
        //设置轮播时间
        mBinding.mBanner.setDelayTime(6000);
        mBinding.mBanner.setBannerAnimation(Transformer.Default);
        mBinding.mBanner.isAutoPlay(true);
        mBinding.mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.DATA_HOME_PAGE_BANNER, "type="+ listPaths.get(position).getType() + "&" + listPaths.get(position).getJumpUrl());
                        // Type 3 enters a room through the lock check, 2 opens the jump URL with
                        // the user id appended (login required), 4 opens a user profile, 5 opens
                        // the jump URL with the user id and activity id; any other type only logs.
                        // Example: jump URL u with uid 7 gives "u?userId=7" for type 2.
                        if (listPaths.get(position).getType() == 3) {
                            roomId = listPaths.get(position).getRoomId();
                            checkRoomLock(roomId);
                        } else if (listPaths.get(position).getType() == 2) {
                            if (!isLogin()) {
                                return;
                            }
                            WebViewActivity.newStart(getContext(), listPaths.get(position).getJumpUrl() + "?userId=" + mLocalUserUtils.getUid());
                        } else if (listPaths.get(position).getType() == 4) {
                            UserDetailsActivity.neStart(getActivity(), listPaths.get(position).getUserId());
                        } else if (listPaths.get(position).getType() == 5) {
                            WebViewActivity.newStart(getContext(), listPaths.get(position).getJumpUrl() + "?userId=" + mLocalUserUtils.getUid() + "&activityId=" + listPaths.get(position).getPlayId());
                        }
                    }
                })
                .start();
    }

    /**
     * Shows the own-room cover with the simulator or phone size suffix and binds the room tile to
     * the identity check. The ListBean here only carries the id and the cover used for display.
     */
    private void initMyRoom() {
        UseJoinBean.DataBean.ListBean listBean = new UseJoinBean.DataBean.ListBean();
        listBean.setRoomId(mMyRoomInfoBean.getData().getRoomId());
        if (Utils.isSimulator()) {
            listBean.setCover(mMyRoomInfoBean.getData().getCover() + ImageCompressParams.INDEX_BIG_IMAGE_SIMULATOR);
        } else {
            listBean.setCover(mMyRoomInfoBean.getData().getCover() + ImageCompressParams.INDEX_BIG_IMAGE_PHONE);
        }
        listBean.setMyRoom(true);
        mBinding.myRoomContentLl.setVisibility(View.VISIBLE);
        PicUtils.showPic(mBinding.mRoundedImageView, listBean.getCover());
        addClick(mBinding.layoutCircle, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_MY_PARTY_CREATE_BUTTON);
                        homeModelView.checkIC();
            }
        });

    }

    public void onRefresh() {

    }

    /**
     * Public entry to the same identity check as tapping the room tile; its result arrives in the
     * checkICMutableLiveData observer.
     */
    public void clickCircle() {
        homeModelView.checkIC();
    }

    /**
     * Requests page 1 of up to 100 rooms with type and roomtype both "1". Results go to the
     * chat-room list observer, which only adjusts cover URLs.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("currentPage", 1);
        params.put("pageSize", 100);
        params.put("type", "1");
        params.put("roomtype", "1");
        mChatRoomItemLiveModelView.getChatRoomList(params);
    }

    /**
     * Enters roomId. When the stored room id (default -1) differs, it first tears down the current
     * party: floating view removed, isShowLive cleared, ExitChatRoomEvent posted and background
     * music stopped. Re-entering the same room skips the teardown.
     */
    private void startActivity() {
        if (SPUserUtils.getInt("roomId", -1) != roomId) {
            FloatingView.get().remove();
            SPUserUtils.putBoolean("isShowLive", false);
            EventBus.getDefault().post(new ExitChatRoomEvent());
            BackgroundMusicUtils.getInstance(getActivity()).stopBackGroundMusic();
        }
        NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
    }

    @Subscribe
    public void chatRoomLoadingFinshingEvent(ChatRoomLoadingFinshingEvent event) {
        // Closes the entering-room progress dialog once the room reports it has finished loading.
        EnterChatRoomProgressDialog.dissmiss(mProgressDialog);
    }

    /**
     * Only requests access; the result is handled by the access observer, which uses the roomId
     * field.
     */
    private void checkRoomLock(int roomId) {
        mFindModelView.checkRoomAccess(roomId);
    }
    private void checkRoomLock(int roomId, int roomStartType) {
        mFindModelView.checkRoomAccess(roomId);
    }

    /**
     * Banner request with advertisingType 5 and locationType 1.
     */
    private void queryRecommendList() {
        Map<String, Object> params = new HashMap<>();
        params.put("advertisingType", 5);
        params.put("locationType", 1);
        mFindModelView.appAdvertisingPositionList(params);
    }

    /**
     * Fetches up to 9 joined rooms (page 1, type "3"), for a logged-in user only.
     */
    private void getUserJoin() {
        if (SPUserUtils.isLogin) {
            Map<String, Object> params = new HashMap<>();
            params.put("pageIndex", 1);
            params.put("pageSize", 9);
            params.put("type", "3");
            mFindModelView.userJoinList(params);
        }
    }

    @Override
    public void reLogin(boolean isLogin) {
        super.reLogin(isLogin);
        // Both login states reload, because getAllData decides what to show from isLogin.
        if (isLogin) {
            getAllData();
        } else {
            getAllData();
        }
    }

    @Subscribe
    public void chatRoomEvent(ChatRoomEvent event) {
        // Re-checks room ownership so the party label stays current after a chat room event.
        if (isLogin) {
            homeModelView.checkUserIsMyRoom();
        }
    }

    //新用户跳转界面事件
    @Subscribe
    public void newUserJumpEvent(NewUserJumpEvent newUserJumpEvent) {
        // Type 1 is the voice-match entry, using callTimes. Type 2 resolves room type 15 through
        // getRoomIdByType after the same guards as the grid's fast match. Type 3 opens
        // BlindBoxActivity.
        switch (newUserJumpEvent.getType()) {
            case 1:
                if (!isLogin()) {
                    return;
                }
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.CLICK_HOME_PAGE_THREE_MINUTES_PAIR_BUTTON);
                if (callTimes > 0) {
                    CallMatchingListActivity.startActivity(getActivity(), 0, null, true);
                } else {
                    DialogPayCallVioce vioce = new DialogPayCallVioce();
                    vioce.setCallBack(new DialogPayCallVioce.MatchingCallVoiceCallBack() {
                        @Override
                        public void startMatching() {
                            CallMatchingListActivity.startActivity(getActivity(), 0, null, true);
                        }
                    });
                    vioce.show(getChildFragmentManager());
                }
                break;
            case 2:
                if (SPUserUtils.getBoolean("isShowLive")) {
                    ToastUtils.showToastLong("您已经在派对中，退出后方可开始匹配");
                    return;
                }
                if (BanyouApplication.isFastMatching) {
                    ToastUtils.showToastShort("匹配游戏房间中无法进入房间，请先结束匹配");
                    return;
                }
                if (BanyouApplication.isCalling) {
                    ToastUtil.toastShortMessage("请结束语音通话后再试！");
                    return;
                } else if (BanyouApplication.isCallMatching) {
                    ToastUtil.toastShortMessage("请结束语音匹配后再试！");
                    return;
                }
                homeModelView.getRoomIdByType(15);
                break;
            case 3:
                startActivity(new Intent(getActivity(), BlindBoxActivity.class));
                break;
        }
    }

    /**
     * For a logged-in user, shows the joined-room section and requests the banner, room types,
     * party categories, own-room data and ownership. A logged-out user only gets the section
     * hidden, and no request is made.
     */
    public void getAllData() {
        if (isLogin) {
            mBinding.layoutMyCollect.setVisibility(View.VISIBLE);
            queryRecommendList();
            mFindModelView.getChatRoomType();
            mHappyModelView.getChatTypeList();

            Map<String, Object> payload = new HashMap<>();
            homeModelView.getOwnChat(payload);
            homeModelView.checkUserIsMyRoom();
        } else {
            mBinding.layoutMyCollect.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page event is reported on resume and on pause.
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.PAGE_HOME_TOP_SEEK_PAGE_ACTION);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgentUtils.onEventPageObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION, MobclickAgentUtils.PAGE_HOME_TOP_SEEK_PAGE_ACTION);
    }
    /**
     * Sends one match attempt for gameIds, creating gameChatRoomModel on first use. matchType is 1
     * up to tick 8 and 2 afterwards, e.g. seconds 4 gives 1 and seconds 15 gives 2. A code-0
     * result with a room id ends the match through dismissFloatView and opens that room. Errors
     * are ignored, and the tick loop keeps going.
     */
    private void fastMatchGameRoom() {
        if (gameChatRoomModel == null) {
            gameChatRoomModel = new GameChatRoomModel();
        }
        Map<String, Object> payLoad = new HashMap<>();
        payLoad.put("gameId", gameIds);
        payLoad.put("matchType", seconds <= 8 ? 1 : 2);
        gameChatRoomModel.fastMatchGameRoom(payLoad, new MineSubscriber<RoundRoomName>() {
            @Override
            public void next(BaseObject<RoundRoomName> result) {
                if (result.getCode() == 0) {
                    if (result.getData().getRoomId() != null) {
                        dismissFloatView();
                        NewChatRoomGalleryActivity.newStart(getActivity(), result.getData().getRoomId());
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_GAME_MATCHING_PAGE_ACTION, MobclickAgentUtils.CLICK_GAME_MATCHING_PAGE_MATCH_SUCCESS_BUTTON);
                    }
                }
            }

            @Override
            public void error(BaseObject<RoundRoomName> result) {

            }
        });
    }

    /**
     * The 40-second fallback. A code-0 identity check moves on to intoOwnChat; any other code
     * shows the timeout toast and ends the match, and an error ends it without a message.
     */
    private void checkIC() {
        if (null == mHomeModel)
            mHomeModel = new HomeModel();
        HashMap payload = new HashMap();
        mHomeModel.checkIC(payload, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> result) {
                if (result.code == 0) {
                    intoOwnChat();
                } else {
                    ToastUtil.toastShortMessage("匹配超时，请重试！");
                    dismissFloatView();
                }
            }

            @Override
            public void error(BaseObject result) {
                dismissFloatView();
            }
        });
    }

    /**
     * Uses the mHomeModel created by checkIC. A code-0 reply carrying a room id opens that room as
     * a game room for matchingGameId, through newOperateGameRoom with type 1.
     */
    public void intoOwnChat() {
        HashMap payload = new HashMap();
        mHomeModel.intoOwnChat(payload, new MineSubscriber<Integer>() {
            @Override
            public void next(BaseObject<Integer> result) {
                if (result.getCode() == 0 && result.getData() != null) {
                    newOperateGameRoom(result.getData(), 1, matchingGameId, "", 0, "", 0);
                }
            }

            @Override
            public void error(BaseObject result) {

            }
        });
    }

    /**
     * Adds only non-empty or non-zero arguments to the request. A password forces roomStartType to
     * 2 over any other start type, and bulletscreen is sent as inviteType. Example: (12, 1, "g",
     * "", 0, "", 0) sends only roomId, type and gameId. It uses gameChatRoomModel, which exists
     * once fastMatchGameRoom has run. On code 0 the match ends and the room opens.
     */
    public void newOperateGameRoom(int roomId, int type, String gameId, String roomName, int roomStartType,
                                   String roomPassWord, int bulletscreen) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("roomId", roomId);
        payload.put("type", type);
        if (!TextUtils.isEmpty(gameId)) {
            payload.put("gameId", gameId);
        }
        if (!TextUtils.isEmpty(roomName)) {
            payload.put("roomName", roomName);
        }
        if (roomStartType != 0) {
            payload.put("roomStartType", roomStartType);
        }
        if (!TextUtils.isEmpty(roomPassWord)) {
            payload.put("roomStartType", 2);
            payload.put("roomPassWord", roomPassWord);
        }
        if (bulletscreen != 0) {
            payload.put("inviteType", bulletscreen);
        }

        gameChatRoomModel.newOperateGameRoom(payload, new MySubscriber() {
            @Override
            public void next(BaseData result) {
                if (result.getCode() == 0) {
                    EasyFloat.isShow();
                    dismissFloatView();
                    NewChatRoomGalleryActivity.newStart(getActivity(), roomId);
                }
            }

            @Override
            public void error(BaseData result) {

            }
        });
    }

    /**
     * Inflates the match window once. The close icon ends the match, the avatar reopens
     * FastMatchingRoomActivity for matchingGameId, and timeTv is kept for the tick loop's clock.
     */
    private void initFloatView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (!(inflater instanceof LayoutInflater)) {
            floatView = inflater.inflate(R.layout.float_match_layout, null);
        } else {
            floatView = XMLParseInstrumentation.inflate(inflater, R.layout.float_match_layout, null);
        }

        View clode_iv = floatView.findViewById(R.id.close_iv);
        clode_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Click bracketed by the monitoring SDK's enter and end calls.
                MethodInfo.onClickEventEnter(view, HomeCenterFragment.class);
                dismissFloatView();
                MethodInfo.onClickEventEnd();
            }
        });
        CircleImageView pic_civ = floatView.findViewById(R.id.head_img_civ);
        pic_civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, HomeCenterFragment.class);
                FastMatchingRoomActivity.startActivity(mActivity, matchingGameId, null);
                MethodInfo.onClickEventEnd();
            }
        });
        PicUtils.showPic(pic_civ, mLocalUserUtils.getHeadPortrait());
        timeTv = floatView.findViewById(R.id.time_tv);
    }
    /**
     * 显示匹配的浮动框
     */
    private void showMatchingRoomEasyFloatView() {
        // Shown in the foreground only and filtered out while FastMatchingRoomActivity is on top.
        // It is draggable with horizontal edge snapping and anchored bottom-right. FLOAT_TAG lets
        // later show, hide and dismiss calls find it.
        EasyFloat.with(getActivity())
                .setLayout(floatView)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setShowPattern(ShowPattern.FOREGROUND)
                .setImmersionStatusBar(true)
                .setTag(FLOAT_TAG)
                .setDragEnable(true)
                .setFilter(FastMatchingRoomActivity.class)
                .setGravity(Gravity.RIGHT | Gravity.BOTTOM, 0)
                .show();
    }

    /**
     * 隐藏匹配浮动窗口的
     */
    private void dismissFloatView() {
        // Ends a match by broadcasting status 3 instead of hiding the window directly, so this
        // fragment's subscriber and any other listener reset on the same event.
        FastMatchingEvent fastMatchingEvent = new FastMatchingEvent();
        fastMatchingEvent.setMatchStatus(3);
        EventBus.getDefault().post(fastMatchingEvent);
    }

    @Subscribe
    public void CtFastMatchingEvent(FastMatchingEvent event) {
        // Status 4 replaces gameIds; 2 shows the window, inflating it on first use; 3 resets the
        // counter, flags and ids, cancels pending ticks and hides the window. Status 1 from the
        // tick loop falls through untouched.
        if (event.getMatchStatus() == 4) { //更新参数
            // Replacing the list changes what the next tick puts into the progress event and what
            // fastMatchGameRoom sends.
            gameIds = event.getGameIds();
        } else if (event.getMatchStatus() == 2) { //打开匹配浮动窗口
            isShowMore = event.isShowMore();
            if (floatView == null) {
                initFloatView();
                showMatchingRoomEasyFloatView();
            } else {
                EasyFloat.show(FLOAT_TAG);
            }
        } else if (event.getMatchStatus() == 3) { //关闭浮动窗口
            seconds = 0;
            isShowMore = false;
            gameIds.clear();
            BanyouApplication.isFastMatching = false;
            // Removing every pending message stops the tick loop, so the next grid tap restarts
            // from message 0.
            handler.removeCallbacksAndMessages(null);
            EasyFloat.hide(FLOAT_TAG);
        }
    }

    @Subscribe
    public void CtDivorceStartEvent(CtDivorceStartEvent event) {
        // Ends call matching by posting CallMatchingEvent status 3, which CtCallMatchingEvent
        // handles by closing the timer. It then re-reads the free match count, which updates the
        // voice-match tiles.
        CallMatchingEvent event1 = new CallMatchingEvent();
        event1.setMatchStatus(3);
        EventBus.getDefault().post(event1);
        mConversationModelView.getMatchNum();
    }
    @Subscribe
    public void CtCallMatchingEvent(CallMatchingEvent event) {
        // Status 2 shows the call-match window with the event's time, creating the helper on first
        // use; status 3 closes its timer if the helper exists.
        switch (event.getMatchStatus()) {
            case 2:
                if (callEasyFloatViewUtils == null) {
                    callEasyFloatViewUtils = new ShowMatchingCallEasyFloatViewUtils(getActivity());
                }
                callEasyFloatViewUtils.showFloatView(event.getMatchTime());
                break;
            case 3:
                if (callEasyFloatViewUtils != null) {
                    callEasyFloatViewUtils.closeTimer();
                }
                break;
        }
    }

    @Subscribe
    public void loginEvent(LoginEvent event) {
        // Logout dismisses the game-match window, stops the tick loop and closes the call-match
        // timer.
        if (event.mLoginType == LoginEvent.loginType.out) {
            EasyFloat.dismiss(FLOAT_TAG);
            handler.removeCallbacksAndMessages(null);
            if (callEasyFloatViewUtils != null) {
                callEasyFloatViewUtils.closeTimer();
            }
        }
    }

    /**
     * One-second tick loop for game fast matching, where each message's what equals seconds. Ticks
     * 0 to 40 post a status-1 progress event, update the clock text (seconds 7 shows "00:07"),
     * poll when scheduled, increment seconds and queue the next tick. Message 41 resets seconds
     * and runs the checkIC fallback without queuing more.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (event == null) {
                event = new FastMatchingEvent();
            }
            if (msg.what <= 40) {
                event.setMatchStatus(1);
                event.setGameIds(gameIds);
                event.setShowMore(isShowMore);
                event.setSeconds(seconds);
                // From tick 13 on, the event always asks for showMore.
                if (msg.what >= 13) {
                    event.setShowMore(true);
                }
                EventBus.getDefault().post(event);

                if (timeTv != null) {
                    timeTv.setText("00:" + (seconds < 10 ? "0" + seconds : seconds));
                }

                // Polls at ticks 0, 4 and 8, then at every fifth tick from 10 to 40: ten requests
                // over a full run.
                if (msg.what > 8 && seconds % 5 == 0) {
                    fastMatchGameRoom();
                } else if (msg.what == 8) {
                    fastMatchGameRoom();
                } else if (msg.what == 4) {
                    fastMatchGameRoom();
                } else if (msg.what == 0) {

                    fastMatchGameRoom();
                }
                // The increment comes after the poll, so fastMatchGameRoom sees seconds equal to
                // the current tick.
                ++seconds;
                handler.sendEmptyMessageDelayed(seconds, 1000);
            } else {
                //40秒后提示
                seconds = 0;
                // Timeout path: seconds is reset, the timeout is logged and no further tick is
                // queued.
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_GAME_MATCHING_PAGE_ACTION, MobclickAgentUtils.CLICK_GAME_MATCHING_PAGE_MATCH_TIME_OUT_BUTTON);
                checkIC();
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Dismisses the game-match window, cancels pending ticks, drops the handler and closes the
     * call-match timer, so no tick or timer keeps running from this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EasyFloat.dismiss(FLOAT_TAG);
        handler.removeCallbacksAndMessages(null);
        handler = null;
        if (callEasyFloatViewUtils != null) {
            callEasyFloatViewUtils.closeTimer();
        }
    }
}
