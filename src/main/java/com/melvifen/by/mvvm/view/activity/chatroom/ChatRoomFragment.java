/*
 * Shows a chat room screen. It loads the room's data once a room id is set and runs a swipeable
 * banner built from the room's activity covers. newInstance stores two string arguments, and
 * onCreate reads them back. initView builds the view models and the banner-detail popup.
 * setmRoomid depends on those objects, because it sends every request through chatRoomModelView:
 * room info, gift list, activity user list and banner list. The banner response arrives through a
 * LiveData observer. The observer rebuilds the cover list and starts the carousel, and tapping a
 * slide opens the popup with that slide's URL.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.ChatBannerBean;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatShowAllGiftBean;
import com.p.component_data.bean.ChatShowRoomGiftBean;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.RedEnvelope;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.trtc.TRTCCloud;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentChatRoomBinding;
import com.melvifen.by.mvp.presenter.GroupController;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGift;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.ChatRoomBossRankListAdapter;
import com.melvifen.by.mvvm.adapter.ChatRoomRankListAdapter;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatUpMicApplyListViewModel;
import com.melvifen.by.mvvm.modelview.ExploreModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogBlindDateResultRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomUpMicApplyList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateChatOrder;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRecharge;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomAndRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPkRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomInfo;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBigPrivilege;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBlindDateUpVIPRule;
import com.melvifen.by.mvvm.view.pop.chatroom.PopExitChatroom;
import com.melvifen.by.mvvm.view.pop.chatroom.PopRank;
import com.melvifen.by.mvvm.view.pop.chatroom.PopShowChatroomBannerDetail;
import com.melvifen.by.pop.PopAdminApplyMic;
import com.melvifen.by.pop.PopChatRoomMore;
import com.melvifen.by.pop.PopSmallEmoji;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomFragment extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Static, so each value is shared by every ChatRoomFragment in the process rather than held
     * per screen.
     */
    public static boolean isCreate;
    public static boolean isStart;
    public static long lastStartClickChatRoom;
    private String mParam1;
    private String mParam2;
    private FragmentChatRoomBinding binding;
    private GroupController mGroupController;
    private MsgSendController mMsgSendController;
    private MsgReceivedController mMsgController;
    private SVGAParser mSvgaParser;
    private SVGAParser svgaParser;
    // TRTC相关
    private TRTCCloud mTRTCCloud;
    // 腾讯云SDK
    private TXLivePlayer mTXLivePlayer;
    // 房间信息
    private ChatRoomInfo.DataBean chatRoomInfoData;
    private VoiceRoomConfig mVoiceRoomConfig;
    private ChatRoomModelView chatRoomModelView;
    private BlindDateChatRoomModelView blindDateChatRoomModelView;//相亲房间
    //工具类
    private RankUtils mRankUtils;
    private LocalUserUtils mLocalUserUtils;
    private ExploreModelView mExploreModelView;
    private CountDownTimer mExploreCountTime;
    //礼物
    private LiveGiftMsg mCurrentLiveGiftMsg;
    private List<LiveGiftMsg> giftEffects;
    private GiftListInfo.DataBean mSelectGift;
    private BagListInfo.DataBean mBagInfoBean;
    private MyWalletInfo mWalletInfo;
    // 麦序数据
    private MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private List<MicroInfo> allMicroList;
    private List<MicroInfo> mMicroInfos;
    private List<String> mCloseMics;
    private ChatUserInfo mChatUserInfo;
    private ChatUserInfo mVisitorInfo;
    private ChatroomMsgTypeAdapter mChatroomMsgTypeAdapter;
    //相关宫格fragment
    private BaseChatMicListFragment micListFragment;
    private DialogRoomAllGiftList roomAllGiftListDialog;
    private DialogPkRoom mDialogPkRoom;//pk房
    private DialogPKRoomAndRoom mDialogPKRoomAndRoom;
    private DialogPKRoomResult dialogPKRoomResult;
    private DialogMainInterstellar mDialogMainInterstellar;
    private PopSmallEmoji popSmallEmoji;
    private DialogRoomInfo mDialogRoomInfo;
    private PopRank popRank;
    private DialogSetLockRoom dialogSetLockRoom;//上锁弹窗
    private PopExitChatroom popExitChatroom;
    private DialogBlindDateResultRoom dialogBlindDateResultRoom;//匹配结果弹窗
    private DialogCreateChatOrder dialogCreateChatOrder;//生成匹配结果弹窗
    private DialogShowBigPrivilege dialogShowBigPrivilege;
    private DialogShowBlindDateUpVIPRule vipMicRuleDialog;

    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private PopChatRoomMore popChatRoomMore;// 房间管理弹窗
    private PopAdminApplyMic popHostApplyMic;
    private DialogChatRoomUpMicApplyList dialogChatRoomUpMicApplyList;
    private ChatUpMicApplyListViewModel upMicApplyListViewModel;
    private PopShowChatroomBannerDetail showChatRoomBannerDetail;//显示banner的详情
    /**
     * Stays 0 until setmRoomid runs, and http() copies whatever value it holds into every request.
     */
    private int mRoomid;
    /**
     * A request code that http() dispatches on, like the constants below. All these codes sit in
     * one switch, so their values must stay distinct: a duplicate would not compile as a case
     * label.
     */
    private final int COLLECT = 257;//收藏/取消收藏
    private boolean isOpenMic;
    private boolean isCloseMic;
    private final int hostSeatIndex = 0;
    private double mWallet;
    private int isFirstCharge = -1;//是否是首冲用户
    private int lockType;//房间状态
    private boolean isMuteAll;
    private int charmLevel;
    private double luckyStar;
    private int level;
    private String setAdminNickName;
    private String mNoticeMsg;
    private String mRoomVsRoomPkTheme;
    private String random;
    //角色
    private int mCurrentRole = 21;
    private int clickMicPos = 0;
    private String mReceiveds;
    private boolean isInRoom = false;
    private List<String> list_path = null;
    private List<String> mActivityList = null;
    //banner
    private List<ChatBannerBean.DataBean.DataListBean> dataList = null;//用于点击的banner
    private List<RoomActivityBean.DataBean.ListBean> activityDataList = null;//用于点击的banner
    //守护的人
    private List<ChatRoomVipCardList.DataBean> vipCardList = null;
    /**
     * Request codes 256 to 266, shared with COLLECT. Each one picks which chatRoomModelView call
     * http() makes.
     */
    private final int GET_ROOM_INFO = 256;
    private final int GET_GIFT_LIST = 259;
    private final int SEND_GIFT = 260;
    private final int GET_CHAT_USER_INFO = 261;
    private final int CANCEL_ATTENTION = 262;
    private final int ADD_ATTENTION = 263;
    private final int SET_ADMIN = 264;
    private final int GET_Wallet = 266;
    private SVGAParser leftSVGAParser;
    private SVGAParser rightSVGAParser;
    private boolean isShowJoinAnim;//是否在展示进场动画
    private boolean isShowGiftAnim;//是否展示动画
    private boolean isShowRoomGift;//是否在展示房间礼物动画
    private boolean isShowRoomBlindBoxGift;//是否在展示房间盲盒礼物动画
    private boolean isShowRoomSuperBlindBoxGift;
    private boolean isShowAllGift;//是否在展示全屏礼物动画
    private boolean isShowJoinRoom;//是否在展示进房提示
    private long lastSendMsg = 0;
    private boolean isShowResult;
    private FloatScreenBean screenBean;
    private String strUid;
    private List<JoinRoomBean> joinRoomBeans = null;//进房间用户数据
    private List<LevelUpgradePromptUserBean> levelUpgradePromptUserBeans = null;//等级提升提示
    private List<ChatShowRoomGiftBean> roomGiftBeans = null;//房间公屏礼物
    private List<chatShowBlidBoxGiftBean> roomBlindBoxGiftBeans = null;//房间公屏盲盒礼物
    private List<ChatShowAllGiftBean> allGiftBeans = null;//全屏动画礼物
    private List<chatShowBlidBoxGiftBean> superBlindBoxGiftBeans = null;//超级盲盒
    MicroInfo mySelfMicroInfo = null;
    private String superBlindBoxrandom;
    private DialogRoomPKRoomResult dialogRoomPKRoomResult;//房间PK结束弹窗
    //转动画
    private FloatingScreenAnim mShowRoomGiftAnim;
    private FloatingScreenAnim mShowRoomBlindBoxGiftAnim;
    private FloatingScreenAnim mShowAllGiftAnim;
    private FloatingScreenAnim mShowAllBlindBoxGiftAnim;
    private FloatingScreenAnim mShowJoinRoomAnim;//进场动画
    private int micStatus;
    private boolean isShowLevelUpgrade;//是否在展示等级升级动画
    private float alpha = 0.2f;
    private float noAlpha = 1f;
    private boolean isShowVipCard;//护航动画
    private boolean isApplySeatRequest;//是否正在申请上麦
    private boolean haveNewMsg;
    private boolean isAtEndChatMsg;
    private List<CustomMessage> showVipCardList = new ArrayList<>();
    private List<ChatRoomInfo.DataBean.AuctionInfo.HostListBean> hostRankList = new ArrayList<>();
    private ChatRoomRankListAdapter hostRankAdapter = new ChatRoomRankListAdapter(getContext());
    private List<ChatRoomInfo.DataBean.AuctionInfo.HostListBean> bossRankList = new ArrayList<>();
    private ChatRoomBossRankListAdapter bossRankAdapter = new ChatRoomBossRankListAdapter(getContext());
    private List<RedEnvelope> receiveRedBags = new ArrayList<>();
    private boolean isShowRedBag = false;
    private boolean isShowRedBagSuccess;

    private List<GiftListInfo.DataBean> mGifts = null;//请求数据

    /**
     * Arguments go through a Bundle so the framework can restore them when it recreates the
     * fragment. Reading them back happens in onCreate.
     */
    public static ChatRoomFragment newInstance(String param1, String param2) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built without newInstance. In that case both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Casts the base class's dataBinding to the binding generated for the layout that
        // getContentViewId returns.
        binding = (FragmentChatRoomBinding) dataBinding;
        // These objects must exist before setmRoomid is called, because the loading methods use
        // chatRoomModelView and the banner click uses mLocalUserUtils and the popup.
        chatRoomModelView = new ChatRoomModelView(getActivity());
        upMicApplyListViewModel = new ChatUpMicApplyListViewModel(getActivity().getApplication());
        blindDateChatRoomModelView = new BlindDateChatRoomModelView(getActivity());
        mLocalUserUtils = new LocalUserUtils();
        showChatRoomBannerDetail = new PopShowChatroomBannerDetail(getActivity());
    }

    /**
     * Stores the id first because http() reads mRoomid while it builds each request.
     */
    public void setmRoomid(int mRoomid){
        this.mRoomid = mRoomid;
        getChatRoomInfoData();
    }

    /**
     * The room-info and gift-list requests share one map instance. The first http() call puts
     * "roomid" into it, and the second call overwrites that key with the same value. For example,
     * with mRoomid 1001 both calls receive {"roomid": 1001}.
     */
    private void getChatRoomInfoData() {
        //聊天室房间信息
        Map<String, Object> chatRoomInfoParams = new HashMap<>();
        http(GET_ROOM_INFO, chatRoomInfoParams);
        //礼物列表
        http(GET_GIFT_LIST, chatRoomInfoParams);

        //活动名单
        chatRoomModelView.activityPictureUserList(mRoomid);

        // Runs on every setmRoomid call. Each run sends the banner request and registers another
        // observer tied to this fragment's lifecycle.
        activityListRoom();

    }

    //按请求类型调用对应接口，参数中统一带上房间id
    private void http(int type, Map<String, Object> params) {
        params.put("roomid", mRoomid);
        switch (type) {
            case GET_ROOM_INFO:
                chatRoomModelView.getRoomInfo(params);
                break;
            case COLLECT:
                chatRoomModelView.collect(params);
                break;
            case GET_GIFT_LIST:
                chatRoomModelView.getGiftList(params);
                break;
            case SEND_GIFT:
                chatRoomModelView.sendGift(params);
                break;
            case GET_CHAT_USER_INFO:
                chatRoomModelView.getChatUserInfo(params);
                break;
            case CANCEL_ATTENTION:
                chatRoomModelView.cancelAttention(params);
                break;
            case ADD_ATTENTION:
                chatRoomModelView.addAttention(params);
                break;
            case SET_ADMIN:
                chatRoomModelView.setCtAdmin(params);
                break;
            case GET_Wallet:
                chatRoomModelView.getWallet(params);
                break;
            default:
                break;
        }
    }

    //活动banner
    private void activityListRoom() {
        // The map is empty because the banner list request takes no room id here.
        Map<String, Object> params = new HashMap<>();
        chatRoomModelView.activityListRoom(params);
        // observe(this) delivers updates only while this fragment's lifecycle is at least started.
        // The observer is removed when the fragment is destroyed.
        chatRoomModelView.getActivityListRoomMutableLiveData().observe(this, new Observer<ChatBannerBean>() {
            @Override
            public void onChanged(ChatBannerBean bannerBean) {
                // The list is created once and cleared on each update, so covers from an earlier
                // response never mix with the new ones.
                if (list_path == null) {
                    list_path = new ArrayList<String>();
                }
                list_path.clear();
                // Copies covers in order, so slide position i matches dataList index i. For
                // example, three entries give three cover URLs, and tapping slide 2 opens entry
                // 2's URL.
                for (int i = 0; i < bannerBean.getData().getDataList().size(); i++) {
                    list_path.add(bannerBean.getData().getDataList().get(i).getCover());
                }
                // An empty response leaves dataList and the current carousel untouched.
                if (list_path.size()>0){
                    dataList = bannerBean.getData().getDataList();
                    initBannerView();
                }
            }
        });
    }

    //实例化当前的banner图片
    private void initBannerView() {
        //设置banner样式
        binding.mBanner.setBannerStyle(5);
        //设置图片加载器
        binding.mBanner.setImageLoader(new MyLoader());
        //设置图片集合
        binding.mBanner.setImages(list_path);
        //设置banner标题集合（与图片对应）
        binding.mBanner.setBannerTitles(list_path);
        //设置banner动画效果
        binding.mBanner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        binding.mBanner.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播）
        binding.mBanner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        binding.mBanner.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // position indexes dataList, which stays parallel to list_path because both come
                // from the same response.
                if (dataList.size() > 0) {
                    // Builds the detail URL by appending "?userId=" and the local user's uid to
                    // the entry's URL. For example, a URL X becomes X?userId=<uid>.
                    showChatRoomBannerDetail.setUrl(dataList.get(position).getUrl()+"?userId="+ mLocalUserUtils.getUid());
                    // Anchors the popup to the activity window's decor view, so the activity must
                    // still be attached when a slide is tapped.
                    showChatRoomBannerDetail.show(getActivity().getWindow().getDecorView());
                }

            }
        }).start();
    }

    //活动图片
    private void initBannerActivity() {
        //设置banner样式
        binding.bnActivity.setBannerStyle(5);
        //设置图片加载器
        binding.bnActivity.setImageLoader(new MyLoader());
        //设置图片集合
        binding.bnActivity.setImages(mActivityList);
        //设置banner标题集合（与图片对应）
        binding.bnActivity.setBannerTitles(mActivityList);
        //设置banner动画效果
        binding.bnActivity.setBannerAnimation(Transformer.Default);
        //设置轮播间隔
        binding.bnActivity.setDelayTime(3000);
        //设置是否自动轮播（不设置则没有轮播）
        binding.bnActivity.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        binding.bnActivity.setIndicatorGravity(6).setOnBannerListener(new OnBannerListener() {

            @Override
            public void OnBannerClick(int position) {
                // position indexes activityDataList, so that list must follow the same order as
                // mActivityList.
                if (activityDataList.size() > 0) {
                    // Opens a viewer for the tapped entry's image instead of a web page.
                    ShowActivityImageActivity showActivityImageActivity =
                            new ShowActivityImageActivity(getContext());
                    showActivityImageActivity.setUrl(activityDataList.get(position).getImage());
                    showActivityImageActivity.show();
                }

            }
        }).start();
    }

    //自定义的图片加载器
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the fragment's getContext() rather than the context parameter.
            PicUtils.showPic(getContext(), imageView, (String) path, 0);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_chat_room;
    }

    private boolean isFastRecharge;
    private DialogFastRecharge fastRechargeDialog;

    private DialogCtGift dialogCtGift;
}
