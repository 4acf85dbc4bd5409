package com.melvifen.by.mvvm.view.activity.chatroom;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beauney.scanning.library.ScanningRoundView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.esy_pop.EasyPopup;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.BarrageBean;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.NoblePlatformBarrageBean;
import com.p.component_data.bean.RedBluePkResultBean;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.StartRedBluePkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.GroupController;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvp.view.fragment.live.program.DialogChatRoomProgram;
import com.melvifen.by.mvp.view.fragment.live.program.game.QuickStartGameViewModel;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.adapter.RedBluePkListAdapter;
import com.melvifen.by.mvvm.anim.FloatScreenBean;
import com.melvifen.by.mvvm.anim.FloatingScreenAnim;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.RedBlueCampConfigBean;
import com.melvifen.by.mvvm.bean.RedBlueCampPkNoticeBean;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.bean.SvgaBannerBean;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomItemLiveModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomRedBluePkViewModel;
import com.melvifen.by.mvvm.modelview.ChatUpMicApplyListViewModel;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.modelview.ProgramViewModel;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.RankUtils;
import com.melvifen.by.mvvm.utils.SavaRawStarMp4Utils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomAllHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomHorizontalAnimationUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogBlindDateResultRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomUpMicApplyList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRecharge;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueRecord;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRedBlueResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBigPrivilege;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBlindDateUpVIPRule;
import com.melvifen.by.mvvm.view.pop.chatroom.PopMessage;
import com.melvifen.by.mvvm.widget.BarrageViewBean;
import com.melvifen.by.mvvm.widget.floatball.RedBluePkFloatingView;
import com.melvifen.by.pop.PopAdminApplyMic;
import com.melvifen.by.pop.PopShowFallowIntoChatRoomOnMic;
import com.melvifen.by.widget.ControChatRoomRankListLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Voice chat room screen. It receives TRTC room callbacks as a TRTCVoiceRoomDelegate and custom
 * message callbacks as a CtMsgCallback.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    /**
     * Bundle keys. ARG_PARAM1 to ARG_PARAM5 are written by the five-argument newInstance, and
     * ROOM_DETAIL_INFO and ROOM_FIRST_RECHARGE by the two-argument one. onCreate reads only the
     * last two.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "isAutoUpMic";
    private static final String ARG_PARAM4 = "backRunning";
    private static final String ARG_PARAM5 = "sourceType";
    private static final String ROOM_DETAIL_INFO = "RoomDetailInfo";
    private static final String ROOM_FIRST_RECHARGE = "firstRecharge";
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    public static final String SP_SAVE_CIM = "sp_save_cim";
    public static final String SP_SAVE_OPEN_ROOM_ID = "SP_SAVE_OPEN_ROOM_ID";
    public static final String SP_SAVE_OPEN_ROOM_STREAM_ID = "SP_SAVE_OPEN_ROOM_STREAM_ID";
    public static final String SP_SAVE_CLOSE_ALL_MIC = "sp_save_close_all_mic";
    private FragmentVoiceChatRoomBinding binding;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;
    private ControChatRoomRankListLayout roomRankListLayout;

    private boolean isShowVipCard = false;
    private boolean isShowVipUpdate = false;
    private boolean isShowLevelUpgrade = false;
    private boolean isShowRoomBlindBoxGift = false;
    private boolean isShowRoomSuperBlindBoxGift = false;
    private boolean isShowJoinRoom = false;
    private boolean isShowStarGift = false;
    private boolean isShowGiftDialog;
    private boolean isApplySeatRequest;
    private boolean isAtEndChatMsg;
    private final int GET_ROOM_INFO = 0x100;
    private final int COLLECT = 0x101;
    private final int GET_GIFT_LIST = 0x103;
    private final int SEND_GIFT = 0x104;
    private final int GET_CHAT_USER_INFO = 0x105;
    private final int CANCEL_ATTENTION = 0x106;
    private final int ADD_ATTENTION = 0x107;
    private final int SET_ADMIN = 0x108;
    private final int GET_Wallet = 0x10A;
    private boolean isFastRecharge = false;

    private String random;
    private ChatUserInfo mChatUserInfo;
    private ChatUserInfo mVisitorInfo;
    private LocalUserUtils mLocalUserUtils;
    //填写用户信息
    private String mUserSig;

    private MicroInfo mBossMic;
    private MicroInfo infos;
    /**
     * Static, so every instance shares one value and it outlives the fragment. Each onCreate that
     * has arguments overwrites it. The other public static fields below behave the same way.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private VoiceRoomConfig mVoiceRoomConfig;
    private List<GiftListInfo.DataBean> mGifts = null;
    private List<ChatRoomVipCardList.DataBean> vipCardList = null;
    private List<BarrageViewBean> barrageViews;
    private List<BarrageViewBean> speakAllRoombarrageViews;
    private long lastSendMsg = 0;
    private ChatUserNewDialog dialog;
    private DialogFastRecharge fastRechargeDialog;
    public static String processName;

    private int clickMicPos = 0;
    public static MicroInfo mHostMic;

    private int mCurrentRole = 21;

    private DialogChatRoomUpMicApplyList dialogChatRoomUpMicApplyList;
    private DialogShowBigPrivilege dialogShowBigPrivilege;
    private DialogRoomAllGiftList roomAllGiftListDialog;
    private DialogRoomPKRoomResult dialogRoomPKRoomResult;
    public static JoinRoomBean fallowBean;

    private float alpha = 1.0f;
    private float noAlpha = 1.0f;

    //房间id
    private int mRoomid;
    private String mStreamId;
    private DialogPKRoomResult dialogPKRoomResult;
    private List<MicroInfo> mMicroInfos = new ArrayList<>();
    private final int hostSeatIndex = 0;
    public static String activityId;
    private String baseURl = "/storage/emulated/0/";
    private List<String> list_path = null;
    private BagListInfo.DataBean mBagInfoBean;
    private ArrayList<SvgaBannerBean> mBannerItems;

    private PlayerController mPlayerController;
    public static boolean isCreate;
    private List<String> mActivityList = null;
    private FloatingScreenAnim mShowJoinRoomAnim, mShowRoomGiftAnim, mShowVipUpdate,
            mShowRoomBlindBoxGiftAnim, mShowAllBlindBoxGiftAnim, mShowStarGiftAnim;
    private List<AdvertisingBannerBean.DataBean> dataList = null;
    // mp4
    private PlayerController mVideoPlayerController;
    private PlayerController starGiftMp4PlayerController;
    private List<RoomActivityBean.DataBean.ListBean> activityDataList = null;

    private List<chatShowBlidBoxGiftBean> roomBlindBoxGiftBeans = null;
    private List<BarrageBean> starGiftBeans = null;
    private List<chatShowBlidBoxGiftBean> superBlindBoxGiftBeans = null;
    private List<JoinRoomBean> joinRoomBeans = null;
    private List<NoblePlatformBarrageBean> vipUpdateBeans = null;
    private List<LevelUpgradePromptUserBean> levelUpgradePromptUserBeans = null;


    private DialogCtGiftNew dialogCtGift;
    MicroInfo mySelfMicroInfo = null;
    public static List<MicroInfo> allMicroList;
    private GiftListInfo.DataBean mSelectGift;
    private BaseChatMicListFragment micListFragment;
    private PopAdminApplyMic popHostApplyMic;

    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private MsgReceivedController mMsgController;
    private MsgSendController mMsgSendController;
    private GroupController mGroupController;


    private PlayerController rightMp4PlayerController, leftMp4PlayerController;
    private SVGAParser leftSVGAParser, rightSVGAParser, svgaParser, hostSvgaParser, hostSvgaParser1, hostSvgaParser2, joinRoomParser;

    private PopMessage mPopMessage;


    private List<CustomMessage> showVipCardList = new ArrayList<>();

    private int isFirstCharge = -1;

    private FragmentTransaction fragmentTransaction;
    private ChatUpMicApplyListViewModel upMicApplyListViewModel;

    private EasyPopup pop;
    /**
     * new Handler() binds to the Looper of the thread running the field initializers. Instances
     * must therefore be built on a thread with a Looper, normally the main thread. The same holds
     * for handler1, programHandler and handler.
     */
    private Handler handlers = new Handler();
    private int lastFallowPosition = -1;
    private int changeFallowPosition = -1;
    /**
     * In this declaration only noblePlatformRandom gets the "" initializer. The other three start
     * as null.
     */
    private String superBlindBoxrandom, levelUpgradeRandom, barrageRandom, noblePlatformRandom = "";
    private Integer connectMicPkType = 0;
    private RedBlueCampPkNoticeBean redBlueCampPkNotice;
    private RedBluePkResultBean redBluePkResult;
    private RedBlueCampConfigBean.DataBean redBlueCampConfig;
    private CountDownTimer redBlueTimer;
    private String barrageAllSpeakRandom;
    private DialogRedBlueResult dialogRedBlueResult;
    private int mSeat = -100;
    private RedBluePkListAdapter redListAdapter, blueListAdapter;
    private LinearLayoutManager redLayoutManager, blueLayoutManager;
    /**
     * Likewise only isShowPlayOneSelect starts as "", and opponentHostUserId starts as null.
     */
    private String opponentHostUserId, isShowPlayOneSelect = "";
    private Handler handler1 = new Handler();
    private boolean isShowConnectMicPkOpponentUserID, isOpenMic;
    private RelativeLayout radioRl;
    private View view1;
    private ObjectAnimator anim;

    private PopShowFallowIntoChatRoomOnMic popShowFallowIntoChatRoom;

    private GiftChatRoomHorizontalAnimationUtils giftChatRoomHorizontalAnim;//全麦动画

    private GiftChatRoomAllHorizontalAnimationUtils giftChatRoomAllHorizontalAnimationUtils; // 全服动画

    private SavaRawStarMp4Utils savaRawStarMp4Utils;

    private int programStatus = 1;
    private ProgramViewModel programViewModel;
    private UserProgrammeOrderBean.DataBean programingBean;
    private List<UserProgrammeOrderBean.DataBean> waitingProgramBeans = new ArrayList<>();

    private final QuickStartGameViewModel gameViewModel = new QuickStartGameViewModel();

    private String processId;
    private Handler programHandler = new Handler();
    private CountDownTimer programTimer;
    private Runnable programTimerRunnable;
    private long programStartTime;
    private boolean isFirstPlay = false;
    private int progress;

    private CountDownTimer joinRoomTimer = null;
    private CountDownTimer mJoinCountDown;

    private ChatRoomItemLiveModelView mChatRoomItemLiveModelView;

    private FindModelView mFindModelView;

    private RankUtils mRankUtils;
    private ChatRoomRedBluePkViewModel mChatRoomRedBluePkViewModel;
    private int mSdkAppId;
    private FloatingScreenAnim mFloatingScreenAnim;
    private FloatScreenBean screenBean;
    private MyWalletInfo mWalletInfo;
    private double mWallet, luckyStar;

    private final int AGREE_APPLY = 0;
    private final int DISAGREE_APPLY = 1;
    private int mApplySeat = -1;


    private List<ChatRoomSwitchBean> chatRoomGameSwitchBeans;

    private DialogBlindDateResultRoom dialogBlindDateResultRoom;
    private BlindDateChatRoomModelView blindDateChatRoomModelView;
    private List<ChatBlindDateStateSwitch.BlindDateChooseResult> appChatBlindDateChooseResultDtoList
            = new ArrayList<>();
    private DialogShowBlindDateUpVIPRule vipMicRuleDialog;

    private boolean isCallHello;

    private ChatRoomModelView chatRoomModelView;
    private RelationNetworkModelView modelView;
    private HomeModelView homeModelView;

    private DialogRedBlueRecord dialogRedBlueRecord;

    private DialogChatRoomProgram dialogChatRoomProgram;

    private ImageView urlIv;
    private TextView contentTv;
    private RelativeLayout contentView;

    CountDownTimer timer = null;
    CountDownTimer connectMicPktimer = null;
    CountDownTimer collectionTimer = null;
    CountDownTimer showCollectionTimer = null;
    private CountDownTimer startShowCountDown;
    private CountDownTimer mStartShowVipCountDown;
    CountDownTimer sendOrdersTimer;

    StartRadioStationApplyForPkBean.ConnectMicPkBean mConnectMicPkBean;
    CountDownTimer connectMicPkIngTimer;
    private String setAdminNickName;
    private boolean isSuperAdmin;
    private StartRedBluePkBean startRedBluePkBean;
    private ScanningRoundView mScanningView;
    private boolean haveNewMsg = false;
    private boolean isVisibleToUser = false;
    private boolean isShowResult;
    private TextView descriptionTv, nameTv;
    private int charmLevel, nobleLevel, level;
    private ImageView ivNobleMedalLevel, wealthLevelIv;
    private int micStatus;
    private DialogMainInterstellar mDialogMainInterstellar;
    private String nobleLevelImg;
    private boolean isCancel;
    private List<String> mCloseMics;
    private String mReceiveds;
    private long mLastTrtcEvent;
    private SVGAParser mSvgaParser;

    private String strUid;
    private RelativeLayout leftMp4, rightMp4;
    private SVGAImageView leftSva, rightSva;
    private boolean isDefualtCheckeHostMic;
    private String leftSpecialEffectsUrl, specialEffectsUrl;
    private Handler handler = new Handler();
    private boolean isShowMaxEgg = false;

    /**
     * The framework recreates fragments through this no-argument constructor. State must therefore
     * travel in the arguments Bundle set by newInstance, not in constructor parameters.
     */
    public VoiceChatRoomFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the values under ARG_PARAM1 to ARG_PARAM5 and sets no ROOM_DETAIL_INFO. onCreate
     * reads ROOM_DETAIL_INFO whenever any arguments exist.
     */
    public static VoiceChatRoomFragment newInstance(int param1, int param2, boolean isAutoUpMic, boolean backRunning, int sourceType) {
        VoiceChatRoomFragment fragment = new VoiceChatRoomFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);

        args.putBoolean(ARG_PARAM3, isAutoUpMic);
        args.putBoolean(ARG_PARAM4, backRunning);
        args.putInt(ARG_PARAM5, sourceType);
        // Arguments are kept by the framework and restored after recreation, unlike plain fields.
        fragment.setArguments(args);
        return fragment;
    }

    public static VoiceChatRoomFragment newInstance(ChatRoomInfo.DataBean dataBean, boolean firstRecharge) {
        VoiceChatRoomFragment fragment = new VoiceChatRoomFragment();
        Bundle args = new Bundle();

        // The bean travels as a Serializable, and onCreate casts it back to ChatRoomInfo.DataBean.
        args.putSerializable(ROOM_DETAIL_INFO, dataBean);
        args.putBoolean(ROOM_FIRST_RECHARGE, firstRecharge);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the red/blue PK floating view to the host activity. This runs before any room
        // data is read, even when there are no arguments.
        RedBluePkFloatingView.get().attach(getActivity());
        homeModelView = new HomeModelView(BanyouApplication.getInstance());
        // When arguments exist, ROOM_DETAIL_INFO must hold a ChatRoomInfo.DataBean, because the
        // room id is taken straight from it.
        if (getArguments() != null) {
            // getSerializable returns null when the key is absent, and that null replaces the
            // shared static value.
            chatRoomInfoData = (ChatRoomInfo.DataBean) getArguments().getSerializable(ROOM_DETAIL_INFO);
            firstRecharge = getArguments().getBoolean(ROOM_FIRST_RECHARGE);
            // mRoomid copies the bean's room id at creation time. Later changes to
            // chatRoomInfoData do not update it.
            mRoomid = chatRoomInfoData.getRoomid();
        }
    }

    // Once a download finishes, starts the red/blue banner with the downloaded file's name.
    final FileDownloadListener queueTarget = new FileDownloadListener() {
        // Only completed acts. The other callbacks are required overrides and are left empty.
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void completed(BaseDownloadTask task) {
            String path = task.getPath();
            // If the reported path has no file on disk, no banner starts.
            if (!new File(path).exists()) {
                return;
            }
            // Keeps only the last path segment. For example, "/storage/emulated/0/x/pk.svga" gives
            // "pk.svga". String.split drops trailing empty strings, so a path ending in "/" yields
            // the segment before it.
            String[] split = path.split("/");
            String fileName = split[split.length - 1];
            startRedBlueBanner(fileName);
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        // Download failures are ignored here. No banner starts and nothing is retried from this
        // listener.
        @Override
        protected void error(BaseDownloadTask task, Throwable e) {

        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }
    };

}
