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
import android.content.Context;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.VisitorInfo;
import com.p.component_data.bean.WxPayInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.melvifen.by.mvp.event.SilenceEvent;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvvm.bean.CheckCampUserIsRewardBean;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.RedBlueReceiveRecordBean;
import com.melvifen.by.mvvm.event.ChatRoomLoadingFinshingEvent;
import com.melvifen.by.mvvm.event.ShowHideChatRoomBottomLayoutEvent;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.widget.SyncRecyclerViews;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;
import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeImageView;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.melvifen.by.R;
import com.melvifen.by.mvp.view.activity.PictureActivity;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.onclick.ButtonDelayUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.fragment.live.SilenceDialog;
import com.umeng.analytics.MobclickAgent;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.DefaultMicListFragment;
import java.util.Date;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.melvifen.by.mvvm.adapter.ChatConnectMicPkBossListAdapter;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogConnectMicPkSendGiftBossListRoom;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.utils.DisplayUtil;
import com.p.component_data.event.ChatRoomMicChangeEvent;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.StringUtils;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.nicedialog.ConfirmNewDialog;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogConnectMicPkRule;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogDispatchRequirements;
import com.melvifen.by.pop.PopConnectPk;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.HorizontalScrollView;
import com.p.component_data.bean.RadioStationBean;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.activity.RechargeDiamondActivity;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.FirstChargeDialog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.pop.PopApplyMic;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.GemstoneBean;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogStarWorld;
import org.greenrobot.eventbus.Subscribe;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.p.component_base.utils.SPCommenUtils;
import com.p.component_data.bean.MsgType;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import org.jetbrains.annotations.NotNull;
import android.animation.Animator;
import android.view.animation.LinearInterpolator;
import com.p.component_data.bean.RoomLockInfo;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.DataSource;
import com.ss.ugc.android.alpha_player.model.ScaleType;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.animation.Animation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.melvifen.by.mvp.view.activity.ChatActivity;
import com.melvifen.by.mvvm.utils.GiftsUtils;
import com.melvifen.by.mvvm.utils.ResIdUtil;
import com.melvifen.by.mvvm.utils.Rotate3dAnimation;
import com.melvifen.by.pop.PopShowFallowIntoChatRoomDownMic;
import android.view.ViewTreeObserver;
import com.openrum.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import razerdp.basepopup.BasePopupWindow;
import com.melvifen.by.mvvm.utils.TextFontUtils;
import com.p.component_data.bean.ApplyRoomVSRoomBean;
import com.melvifen.by.mvp.view.fragment.chatroom.Dia_DisposInvite;
import com.p.component_data.bean.ChatShowAllGiftBean;
import com.p.component_data.bean.ChatShowRoomGiftBean;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import android.graphics.drawable.Drawable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.p.component_data.bean.ChatRoomRankMsgInfo;
import com.p.component_data.bean.RadioStationApplyForPkBean;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.p.component_data.bean.UpdateRoomInfo;
import com.melvifen.by.mvvm.bean.SendSmallEmojiBean;
import android.util.TypedValue;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.adapter.SvgaBannerAdapter;
import com.melvifen.by.mvvm.view.activity.home.MilkyWayPromiseWebViewActivity;
import com.tencent.trtc.TRTCCloudDef;
import android.view.MotionEvent;
import com.p.component_data.bean.RedBluePkGiftBean;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.mvvm.widget.floatball.MagnetViewListener;
import com.melvifen.by.mvp.utils.DateUtils;
import com.melvifen.by.mvvm.bean.ProgramUserCheckOrderStatusBean;
import com.melvifen.by.mvvm.bean.UpdateNobleBean;
import com.melvifen.by.mvvm.event.GameFinishEvent;
import com.melvifen.by.mvvm.event.GoGameEvent;
import java.text.ParseException;
import java.util.Locale;
import java.util.TimeZone;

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
    private int mCheckRoomId;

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


    /**
     * Logs in to the IM SDK with the locally stored uid and user signature. If login fails, the
     * stored user prefs and token are wiped and LoginOptEvent is posted, so the user must sign in
     * again.
     */
    private void autoLogin() {
        V2TIMManager.getInstance().login(mLocalUserUtils.getUid(), mLocalUserUtils.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success");
            }

            @Override
            public void onError(int i, String s) {
                Log.i("imsdk", "failure, code:" + i + ", desc:" + s);
                ToastUtil.toastShortMessage("连接失败，请重新登录！code:" + i);
                SPUserUtils.clear();
                SPUserUtils.putString("cmi_userToken", "");
                EventBus.getDefault().post(new LoginOptEvent());
            }
        });
        // The message listener is registered right away, without waiting for the login callback,
        // so incoming messages reach mMsgController once login completes.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
    }

    /**
     * Switches the fragment to another room. The id is written to the field, to
     * BanyouApplication.roomId and to system prefs, so all three stay in step. This touches
     * binding, so it may only be called after initView.
     */
    public void setmRoomid(int roomId) {
        mRoomid = roomId;
        BanyouApplication.roomId = roomId;
        SPUserUtils.putStringSystemInfo("roomid", String.valueOf(roomId));
        setViewDataDefault();
        binding.contentRl.setVisibility(View.GONE);

        // The adapter exists only after initView. The same adapter backs all three lists, so
        // clearing its data empties each of them.
        if (mChatRoomMsgTypeAdapter != null) {
            mChatRoomMsgTypeAdapter.setNewData(new ArrayList<>());
            binding.chatRvView.removeAllViews();
            binding.chatRvView1.removeAllViews();
            binding.rvGameChatView.removeAllViews();
        }
        // -1 means "no room". The screen is reset and hidden, but no room data is loaded.
        if (roomId == -1) {
            return;
        }
        getChatRoomData();
    }

    /**
     * Resets per-room UI and state: the gift banner text, the seat application status ("申请上麦" is
     * the idle label) and the queued VIP card messages.
     */
    private void setViewDataDefault() {
        binding.allSendNameTv.setText("");
        binding.allReciveNameTv.setText("");
        binding.allGiftNameTv.setText("");
        binding.lastGiftTv.setVisibility(View.GONE);
        isApplySeatRequest = false;
        binding.applyStatusTv.setText("申请上麦");
        isCancel = false;
        showVipCardList.clear();
    }

    /**
     * The static auto-explore flag is cleared before each room load. Activity pictures, the
     * activity list and room info are then requested for the current mRoomid.
     */
    private void getChatRoomData() {
        DialogMainInterstellar.isAutoExplore = false;
        chatRoomModelView.activityPictureUserList(mRoomid);
        activityList();
        setChatRoomInfo();
    }

    /**
     * Room data is requested before joining the group chat. The static game user id is set from
     * the local uid.
     */
    @Override
    public void initData() {
        super.initData();
        getChatRoomData();
        joinGroupChatRoom();
        QuickStartGameViewModel.userId = mLocalUserUtils.getUid();
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().post(new ChatRoomLoadingFinshingEvent());

        // Log levels are set before the TRTC room is used below.
        TRTCCloud.setLogLevel(1);
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3);
        if (savaRawStarMp4Utils == null) {
            savaRawStarMp4Utils = new SavaRawStarMp4Utils(getContext());
        }
        svgaParser = new SVGAParser(BanyouApplication.getInstance());

        // The controllers and mLocalUserUtils must exist before the TRTC login, which reads the
        // uid and the TRTC signature from mLocalUserUtils.
        mMsgSendController = new MsgSendController();
        mMsgController = new MsgReceivedController(getContext(), VoiceChatRoomFragment.this);
        mGroupController = new GroupController(VoiceChatRoomFragment.this);
        mLocalUserUtils = new LocalUserUtils();
        level = mLocalUserUtils.getLevel();
        charmLevel = mLocalUserUtils.getCharmLevel();

        // The voice room instance comes from the application and is shared. Setting the delegate
        // routes its callbacks to this fragment. The login result is ignored here.
        mTRTCVoiceRoom = BanyouApplication.getTRTCVoiceRoom();
        mTRTCVoiceRoom.setDelegate(this);
        mTRTCVoiceRoom.login(ConstantsUtil.getTrtcAppId(), mLocalUserUtils.getUid(), mLocalUserUtils.getUserTrtcSig(), new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });

        strUid = mLocalUserUtils.getUid();
        // binding is only usable from this point on. Nothing above may touch a view.
        binding = (FragmentVoiceChatRoomBinding) dataBinding;
        ImmersionBar.with(this).statusBarView(binding.barView).init();
        chatRoomModelView = new ChatRoomModelView(getActivity());
        mFindModelView = new FindModelView(getActivity().getApplication());
        modelView = new RelationNetworkModelView(getActivity().getApplication());
        upMicApplyListViewModel = new ChatUpMicApplyListViewModel(getActivity().getApplication());
        blindDateChatRoomModelView = new BlindDateChatRoomModelView(getActivity());
        mChatRoomRedBluePkViewModel = new ChatRoomRedBluePkViewModel(getActivity().getApplication());
        binding.hostHead.setAlpha(alpha);
        setShowGiftCountHeight(100);
        initGiftAnim();
        initGiftDialog();
        initChatRoomMstAdapter();
        // One adapter feeds three RecyclerViews, so adding a message shows it in all of them.
        // SyncRecyclerViews keeps chatRvView and chatRvView1 scrolled together.
        binding.chatRvView.setAdapter(mChatRoomMsgTypeAdapter);
        binding.chatRvView1.setAdapter(mChatRoomMsgTypeAdapter);
        binding.rvGameChatView.setAdapter(mChatRoomMsgTypeAdapter);
        new SyncRecyclerViews(binding.chatRvView, binding.chatRvView1);//RecyclerView同步滚动
        // Tracks whether the chat list is at the bottom. With 20 items, it counts as the end only
        // when item 19 is fully visible. If the list is empty, both sides are -1, so it also
        // counts as the end. While the user is scrolled up, a pending new message shows the "new
        // message" hint. Reaching the bottom clears the hint and the haveNewMsg flag.
        binding.chatRvView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) {
                    //滑动到底部了...
                    isAtEndChatMsg = true;
                    haveNewMsg = false;
                    binding.lookNewMsgTv.setVisibility(View.GONE);
                } else {
                    isAtEndChatMsg = false;
                    if (haveNewMsg)
                        binding.lookNewMsgTv.setVisibility(View.VISIBLE);
                }
            }
        });
        // -1 in these two prefs means nothing is pending. If a previous room session left a
        // stream-id marker, the user is taken off the mic for the current mRoomid. Both keys are
        // then reset to -1, so this runs only once per saved state.
        int key = SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_next");
        Log.i("123456789", "initView1: " + key);
        if (key != -1) {
            if(SPUserUtils.getInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET") != -1){
                Map<String, Object> map = new ArrayMap<>();
                map.put("roomId", mRoomid);
                chatRoomModelView.reenterRoomDownMicrophone(map);
            }
            SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_next", -1);
            SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET", -1);
        }
        Log.i("123456789", "initView2: " + key);


        binding.lookNewMsgTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the last message, at index size - 1.
                binding.chatRvView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size() - 1);
            }
        });

        //获取礼物列表
        chatRoomModelView.getGiftListInfo().observe(this, new Observer<GiftListInfo>() {
            @Override
            public void onChanged(GiftListInfo giftListInfo) {
                mGifts = giftListInfo.getData();

            }
        });
        //活动列表
        chatRoomModelView.getRoomActivityBeanMutableLiveData().observe(this, new Observer<RoomActivityBean>() {
            @Override
            public void onChanged(RoomActivityBean roomActivityBean) {
                // A missing data or list object returns early and leaves the banner as it was.
                // Only an empty list hides the banner.
                if (roomActivityBean.getData() == null) {
                    return;
                }
                if (roomActivityBean.getData().getList() == null) {
                    return;
                }
                // mActivityList holds the icon URLs in the same order as activityDataList. The
                // banner relies on index i matching in both lists.
                if (mActivityList == null) {
                    mActivityList = new ArrayList<>();
                }
                mActivityList.clear();
                if (roomActivityBean.getData().getList() != null)
                    for (int i = 0; i < roomActivityBean.getData().getList().size(); i++) {
                        mActivityList.add(roomActivityBean.getData().getList().get(i).getIcon());
                    }

                if (!mActivityList.isEmpty()) {
                    activityDataList = roomActivityBean.getData().getList();
                    // 启动banner
                    initBannerActivity();
                    binding.bnActivity.setVisibility(View.VISIBLE);
                } else {
                    binding.bnActivity.setVisibility(View.GONE);
                }
            }
        });
        // 访客信息
        chatRoomModelView.getVisitorInfo().observe(this, new Observer<VisitorInfo>() {
            @Override
            public void onChanged(VisitorInfo visitorInfo) {

            }
        });
        // 用户信息
        chatRoomModelView.getChatUserInfo().observe(this, new Observer<ChatUserInfo>() {
            @Override
            public void onChanged(ChatUserInfo chatUserInfo) {
                // The user info is stored even when null. The group member lookup runs only when
                // both the user and the room info are present.
                mVisitorInfo = chatUserInfo;
                if (chatUserInfo != null && chatRoomInfoData != null)
                    mGroupController.getGroupMemberInfo(chatRoomInfoData.getStreamId(), chatUserInfo.getUid());
            }
        });
        // 设置房管
        chatRoomModelView.getSetAdminParams().observe(this, new Observer<Map<String, Object>>() {
            // The params map must carry "adminId" as a String and "onOff" as a boolean. The stored
            // setAdminNickName is sent along with them.
            @Override
            public void onChanged(Map<String, Object> stringObjectMap) {

                String adminId = (String) stringObjectMap.get("adminId");
                boolean onOff = (boolean) stringObjectMap.get("onOff");
                setAdmin(onOff, adminId, setAdminNickName);
                if (dialog != null) {
                    dialog.setAdminStatus(onOff);
                }
            }
        });
        // 设置超管
        chatRoomModelView.getAppointSuperAdminMutableLiveData().observe(getActivity(), new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                chatRoomModelView.setSuperAdminMsg(isSuperAdmin, mRoomid, chatRoomInfoData.getStreamId(), String.valueOf(mVisitorInfo.getUid()), mVisitorInfo.getNickname());
                if (dialog != null) {
                    dialog.setSuperAdminStatus();
                }
            }
        });
        // 钱包
        chatRoomModelView.getMyWalletInfoMutableLiveData().observe(this, new Observer<MyWalletInfo>() {
            // The balance is updated only on code 0. isFastRecharge separates two paths. After a
            // recharge, blind box or lucky star purchase, the fresh balance goes to the open gift
            // dialog and the flag is cleared. Otherwise the VIP card list is fetched, and its
            // result opens the gift dialog. That chain runs getBalance, then the VIP card list,
            // then showGiftDialog.
            @Override
            public void onChanged(MyWalletInfo myWalletInfo) {
                if (myWalletInfo.getCode() == 0) {
                    mWalletInfo = myWalletInfo;
                    mWallet = myWalletInfo.getData().getDiamond();
                    luckyStar = myWalletInfo.getData().getLuckyStar();
                }
                if (isFastRecharge) {
                    if (dialogCtGift != null) {
                        dialogCtGift.setWalletData(mWallet);
                        dialogCtGift.setLuckyStar(luckyStar);
                    }
                    isFastRecharge = false;
                } else {
                    //获取贵族特权卡列表
                    chatRoomModelView.getVipCardList(mLocalUserUtils.getUid());
                }
            }
        });
        //贵族特权卡列表返回后打开礼物弹窗
        chatRoomModelView.getGetVipCardListMutableLiveData().observe(this, data -> {
            vipCardList = ((ChatRoomVipCardList) data).getData();
            showGiftDialog();
        });
        // 送礼结果
        chatRoomModelView.getSendGiftBeanMutableLiveData().observe(this, giftBean -> {

            if (giftBean.getCode() == 0) {
                mWallet = giftBean.getData().getDiamond();
                if (dialogCtGift != null) {
                    dialogCtGift.sendGiftBean(giftBean);
                    dialogCtGift.setSendGiftEnabled(true);
                }
            }
        });
        chatRoomModelView.setErrorinterface(() -> {
            if (dialogCtGift != null) {
                dialogCtGift.setSendGiftEnabled(true);
            }
        });
        // 开盲盒
        chatRoomModelView.getUseBlindBoxMutableLiveData().observe(this, data -> {
            isFastRecharge = true;
            getBalance();
        });
        // 幸运星充值
        chatRoomModelView.getRechargeLukyStarMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData giftSuBean) {
                isFastRecharge = true;
                getBalance();
            }
        });
        // 设置关注
        chatRoomModelView.getAddAttentionMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (dialog != null) {
                        dialog.refreshAttention(true);
                    }

                } else if (baseData.getCode() == 10053) {
                    BlacklistStatusActivity.startActivity(mActivity, true, null);
                } else if (baseData.getCode() == 10054) {
                    BlacklistStatusActivity.startActivity(mActivity, false, null);
                }
            }
        });
        // 取消关注
        chatRoomModelView.getCancelAttentionMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (dialog != null) {
                    dialog.refreshAttention(false);
                }
            }
        });
        // 普通群发
        chatRoomModelView.getChatMsgMutableLiveData().observe(this, new Observer<CustomMessage>() {
            @Override
            public void onChanged(CustomMessage customMessage) {
                Gson gson = new Gson();
                // The message is sent as JSON under the "textMSG" custom type. On success it is
                // added to the local list, since the adapter only shows what this code adds. The
                // sender name "我" means "me".
                mTRTCVoiceRoom.sendRoomCustomMsg("textMSG", gson.toJson(customMessage), new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code == 0) {
                            ToastUtils.showToastShort("发送成功");
                            MsgBean msgBean = new MsgBean();
                            msgBean.setSendUid(strUid);
                            msgBean.setSendName("我");
                            msgBean.setSendUid(customMessage.userId);
                            msgBean.setMsg(customMessage.text);
                            msgBean.setLevel(customMessage.level);
                            msgBean.setCharm(customMessage.charm);
                            msgBean.setUserGenre(customMessage.userGenre);
                            mChatRoomMsgTypeAdapter.addData(msgBean);
                        } else {
                            ToastUtils.showToastShort("发送消息失败[" + code + "]" + msg);
                        }
                    }
                });
            }
        });
        // 群发消息
        chatRoomModelView.getAdminMsgMutableLiveData().observe(this, new Observer<CustomMessage>() {
            @Override
            public void onChanged(CustomMessage customMessage) {
                mMsgSendController.sendCustomMsg(customMessage);
            }
        });
        // 上麦
        chatRoomModelView.getOnMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (micStatus == 0) {// 上麦
                        joinSeat();
                    } else {// 下麦
                        leaveSeat();
                    }
                } else if (baseData.getCode() == -100) {
                    joinSeat();
                    HashMap<String, String> stringObjectHashMap = new HashMap<>();
                    if (processId != null) {
                        stringObjectHashMap.put("adminId", processId);
                        stringObjectHashMap.put("microphoneUid", strUid);
                        stringObjectHashMap.put("roomId", mRoomid + "");
                        stringObjectHashMap.put("microphoneNum", baseData.getMsg());
                        upMicApplyListViewModel.addChat(stringObjectHashMap);
                    }
                } else {
                    if (vipMicRuleDialog == null) {
                        vipMicRuleDialog = new DialogShowBlindDateUpVIPRule();
                    }
                    WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics metrics = new DisplayMetrics();
                    windowManager.getDefaultDisplay().getMetrics(metrics);
                    // Density is converted to dpi: 2.75 × 160 = 440. The 440, 560 and 408 dpi
                    // values get a 250 height, and everything else gets 220. This is an exact
                    // float compare, so only those exact densities match.
                    float densityDpi = metrics.density * 160;
                    Log.i("dpidpidpidpi", "onChanged: " + densityDpi);
                    if (densityDpi == 440) {
                        vipMicRuleDialog.setWidth(314).setHeight(250);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    } else if (densityDpi == 560) {
                        vipMicRuleDialog.setWidth(314).setHeight(250);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    } else if (densityDpi == 408) {
                        vipMicRuleDialog.setWidth(314).setHeight(250);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    } else {
                        vipMicRuleDialog.setWidth(314).setHeight(220);
                        vipMicRuleDialog.show(getChildFragmentManager());
                    }

                }

            }
        });
        // 退出房间后重新下麦
        chatRoomModelView.getReenterRoomDownMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {

            }
        });
        // 踢出用户
        chatRoomModelView.getDeleteCtUserMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // The kicked user is taken from mVisitorInfo, and nothing happens if it is null.
                // The group chat is quit before the kick message is sent.
                if (baseData.getCode() == 0) {
                    if (mVisitorInfo == null) {
                        return;
                    }
                    ToastUtils.showToastShort("踢出成功");
                    quitGroupChatRoom();
                    mMsgSendController.sendCtOutUserMsg(mVisitorInfo.getNickname(), mVisitorInfo.getUid(), chatRoomInfoData.getStreamId(), mRoomid);
                }
            }
        });
        // 拒绝PK
        chatRoomModelView.getRejectPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hiddeRoomVsRoomApplyView();
            }
        });
        // 取消PK
        chatRoomModelView.getCancelPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hiddeRoomVsRoomApplyView();
            }
        });
        // 连麦PK拒绝
        chatRoomModelView.getRejectConnectMicPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hideConnectMicApplyView();
            }
        });
        // 连麦PK取消
        chatRoomModelView.getCancelConnectMicPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                hideConnectMicApplyView();
            }
        });

        // 阿里支付
        chatRoomModelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo aliPayInfo) {
                // Only a successful Alipay payment refreshes the balance on the fast-recharge
                // path. WeChat Pay results are not handled in this method.
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), getActivity(), new PayCallback() {

                    @Override
                    public void Succeess() {
                        isFastRecharge = true;
                        getBalance();
                    }

                    @Override
                    public void Error() {
                    }
                });

            }
        });
        // 微信支付
        chatRoomModelView.getWxPayInfoMutableLiveData().observe(this, new Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo wxPayInfo) {
                WxpayUtil.getInstance().sendReq(getActivity(), wxPayInfo.getData());
            }
        });
        // 派单
        chatRoomModelView.getSetSendOrdersMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    ToastUtil.toastShortMessage("派单成功");
                }
            }
        });

        // 申请上麦成功
        chatRoomModelView.getSetApplyForMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Any result marks the seat application as pending and changes the label to "申请中".
                isApplySeatRequest = true;
                binding.applyStatusTv.setText("申请中");
            }
        });
        // 使用礼物背包接口
        chatRoomModelView.getUseBackpackGoodsMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (dialogCtGift != null) {
                        dialogCtGift.sendBagGiftSuccess();
                    }
                }
            }
        });
        // 使用贵族特权卡
        chatRoomModelView.getUseVipCardMutableLiveData().observe(this, data -> {
            mMsgSendController.sendCustomMsg(data);
            useVipCard(data);
        });
        upMicApplyListViewModel.getAgreeOrRejectMicrophoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (dialogChatRoomUpMicApplyList != null) {
                    // In chat type 3 rooms the apply list dialog stays open and reloads. In all
                    // other types it closes after an agree or reject.
                    if (chatRoomInfoData.getChatType() != 3) {
                        dialogChatRoomUpMicApplyList.dismiss();
                    } else {
                        dialogChatRoomUpMicApplyList.applyForMicrophoneList();
                    }
                }
            }
        });
        // 封杀
        chatRoomModelView.getAddChatBannedListMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                EventBus.getDefault().post(new SilenceEvent());
            }
        });
        chatRoomModelView.getEndCampPkPkMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
            }
        });
        mChatRoomRedBluePkViewModel.getCheckCampUserIsRewardLiveData().observe(this, new Observer<CheckCampUserIsRewardBean>() {
            // A new result dialog is built every time, and it cannot be dismissed by tapping
            // outside. The reward option shows only when the user is rewarded and the package id
            // is not 0. redBluePkResult is kept only when rewarded, because openEgg later reads
            // its invokeId and packageId.
            @Override
            public void onChanged(CheckCampUserIsRewardBean checkCampUserIsRewardBean) {
                if (dialogRedBlueResult != null)
                    dialogRedBlueResult = null;
                dialogRedBlueResult = new DialogRedBlueResult(getContext());
                dialogRedBlueResult.setOutCancel(false);
                dialogRedBlueResult.setOpenEgg(new DialogRedBlueResult.OpenEgg() {
                    @Override

                    public void openEgg() {
                        hideRedBluePk();
                        Map<String, Object> stringObjectMap = new HashMap<>();
                        stringObjectMap.put("roomId", mRoomid);
                        stringObjectMap.put("invokeId", redBluePkResult.getInvokeId());
                        stringObjectMap.put("packageId", redBluePkResult.getPackageId());
                        mChatRoomRedBluePkViewModel.receiveRecord(stringObjectMap);
                    }

                    @Override
                    public void hideRedBlue() {
                        hideRedBluePk();
                    }
                });
                dialogRedBlueResult.setRedBlueResult(redBluePkResult, checkCampUserIsRewardBean.getData() && redBluePkResult.getPackageId() != 0);
                dialogRedBlueResult.show(getChildFragmentManager());
                if (!checkCampUserIsRewardBean.getData()) {
                    redBluePkResult = null;
                }
            }
        });
        mChatRoomRedBluePkViewModel.getReceiveRecordLiveData().observe(this, new Observer<RedBlueReceiveRecordBean>() {
            // A new record dialog is built and shown every time. The first record is filled in
            // only when the list is not empty.
            @Override
            public void onChanged(RedBlueReceiveRecordBean redBlueReceiveRecordBean) {
                if (dialogRedBlueRecord != null)
                    dialogRedBlueRecord = null;
                dialogRedBlueRecord = new DialogRedBlueRecord(getContext());
                if (!redBlueReceiveRecordBean.getData().isEmpty())
                    dialogRedBlueRecord.setGiftRecord(redBlueReceiveRecordBean.getData().get(0));
                dialogRedBlueRecord.show(getChildFragmentManager());
            }
        });
        mChatRoomRedBluePkViewModel.getCampConfigInfoLiveData().observe(this, new Observer<RedBlueCampConfigBean>() {
            @Override
            public void onChanged(RedBlueCampConfigBean redBlueCampConfigBean) {
                redBlueCampConfig = redBlueCampConfigBean.getData();
            }
        });
        // Each toggle posts ShowHideChatRoomBottomLayoutEvent, so the bottom layout follows the
        // chat panel. Closing from llClose makes the panel INVISIBLE, while tapping the panel
        // itself makes it GONE.
        binding.llOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llChatView.setVisibility(View.VISIBLE);
                ShowHideChatRoomBottomLayoutEvent showHideChatRoomBottomLayoutEvent = new ShowHideChatRoomBottomLayoutEvent();
                showHideChatRoomBottomLayoutEvent.setShow(true);
                EventBus.getDefault().post(showHideChatRoomBottomLayoutEvent);
            }
        });
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llChatView.setVisibility(View.INVISIBLE);
                ShowHideChatRoomBottomLayoutEvent showHideChatRoomBottomLayoutEvent = new ShowHideChatRoomBottomLayoutEvent();
                showHideChatRoomBottomLayoutEvent.setShow(false);
                EventBus.getDefault().post(showHideChatRoomBottomLayoutEvent);
            }
        });
        binding.llChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llChatView.setVisibility(View.GONE);
                ShowHideChatRoomBottomLayoutEvent showHideChatRoomBottomLayoutEvent = new ShowHideChatRoomBottomLayoutEvent();
                showHideChatRoomBottomLayoutEvent.setShow(false);
                EventBus.getDefault().post(showHideChatRoomBottomLayoutEvent);
            }
        });
        binding.llOpenChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        initProgramViews();
        // A null view clears the game container. A non-null view is added with -1, -1, which is
        // MATCH_PARENT in both directions. Views already in the container are not removed first.
        gameViewModel.gameViewLiveData.observe(this, new Observer<View>() {
            @Override
            public void onChanged(View view1) {
                if (view1 == null) {
                    binding.gameContainer.removeAllViews();
                } else {
                    binding.gameContainer.addView(view1, -1, -1);
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    /**
     * 初始化节目相关控件
     */
    private void initProgramViews() {
        binding.tvProgramList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                showProgramDialog();
                MethodInfo.onClickEventEnd();
            }
        });
        binding.tvOrderProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                showProgramDialog();
                MethodInfo.onClickEventEnd();
            }
        });

        binding.tvStartProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                if (ButtonDelayUtil.isFastClick()) {
                    showConfirmDialog("提示", 0, "是否开始节目", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            // Only the first waiting programme is started, with status 1. An empty
                            // queue does nothing.
                            if (!waitingProgramBeans.isEmpty()) {
                                programViewModel.updateProgramOrderStatus(waitingProgramBeans.get(0).getId(), 1);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }
                MethodInfo.onClickEventEnd();
            }
        });
        binding.tvEndProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, VoiceChatRoomFragment.class);
                if (ButtonDelayUtil.isFastClick()) {
                showConfirmDialog("提示", 0, "是否结束节目", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        // Null when no programme is running. Confirming the end then sends
                        // nothing. Status 2 is sent for ending.
                        if (programingBean != null) {
                            programViewModel.updateProgramOrderStatus(programingBean.getId(), 2);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
                MethodInfo.onClickEventEnd();
            }
        });
    }

    private void initChatRoomMstAdapter() {
        mChatRoomMsgTypeAdapter = new ChatroomMsgTypeAdapter(getContext(), R.layout.item_ct_msg, new ArrayList<>());
        mChatRoomMsgTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            MsgBean item = mChatRoomMsgTypeAdapter.getItem(position);
            if (item.getMsgType() == MsgBean.Privilege) {//弹出特权礼物大图
                // Created lazily and reused for every privilege image tap.
                if (dialogShowBigPrivilege == null) {
                    dialogShowBigPrivilege = new DialogShowBigPrivilege();
                }
                dialogShowBigPrivilege.setUrl(item.getCardImgUrl());
                dialogShowBigPrivilege.show(getChildFragmentManager());
            } else if (!item.isHide()) {
                String s = TextUtils.isEmpty(item.getSendUid()) ? "" :item.getSendUid();
                if (!TextUtils.isEmpty(s)) {
                    // The loop does not break, so if the uid sits on several seats the last match
                    // wins. If the sender is on no seat, clickMicPos and mApplySeat keep their
                    // earlier values. Example: uid at index 2 gives seat 3.
                    for (int i = 0; i < mMicroInfos.size(); i++) {
                        if (s.equals(mMicroInfos.get(i).getUid())) {
                            clickMicPos = i + 1;
                            mApplySeat = i + 1;
                        }
                    }
                    getChatUserInfo(s);
                }
            }
        });

        mChatRoomMsgTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MsgBean item = mChatRoomMsgTypeAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_msg_image:
                        //图片点击进入图片预览页面
                        PictureActivity.start(requireContext(), item.getImageUrl());
                        break;
                    case R.id.content_tv:
                        //点击了打招呼或隐藏的消息，不处理
                        if (isCallHello || item.isHide()) {
                            isCallHello = false;
                            break;
                        }
                        //消息内容点击了 ，展示的 点击显示用户卡片
                        String s = TextUtils.isEmpty(item.getSendUid()) ? "" :item.getSendUid();
                        if (!TextUtils.isEmpty(s)) {
                            for (int i = 0; i < mMicroInfos.size(); i++) {
                                if (s.equals(mMicroInfos.get(i).getUid())) {
                                    mApplySeat = i + 1;
                                    clickMicPos = i + 1;
                                }
                            }
                            getChatUserInfo(s);
                        }
                        isCallHello = false;
                        break;
                }

            }
        });

        mChatRoomMsgTypeAdapter.setOnCallHelloCallBack(new ChatroomMsgTypeAdapter.OnCallHelloCallBack() {
            @Override
            public void onCallHello(int position) {
                isCallHello = true;
                long time = System.currentTimeMillis();
                // 1000 * 0.3 is 300 ms. A blocked tap only shows a toast and leaves lastSendMsg
                // alone, so the 300 ms always counts from the last message actually sent.
                if (time - lastSendMsg > 1000 * 0.3) {
                    lastSendMsg = time;
                    MsgBean msgBean = mChatRoomMsgTypeAdapter.getData().get(position);
                    sendTextMessage("欢迎 " + msgBean.getSendName(), position);
                } else {
                    ToastUtils.showToastShort(R.string.speaking_too_fast);
                }
            }
        });
    }

    /**
     * 初始化礼物弹窗
     */
    private void initGiftDialog() {
        if (roomAllGiftListDialog == null) {
            roomAllGiftListDialog = new DialogRoomAllGiftList();
        }
        if (BanyouApplication.giftMsg != null) {
            LiveGiftMsg giftMsg = BanyouApplication.giftMsg;
            binding.ivNewGiftRecord.setVisibility(View.VISIBLE);
            binding.allSendNameTv.setText(giftMsg.getSendUserName());

            // Label by receiver count: 1 shows that receiver's name, 2 to 8 show 多麦 and 9 or more
            // show 全麦. An empty list also falls into the under-9 branch and shows 多麦.
            if (giftMsg.getList().size() == 1) {
                binding.allReciveNameTv.setText(((CustomGiftMsg.ReceiveListBean) giftMsg.getList().get(giftMsg.getList().size() - 1)).getReceiveName());
            } else if (giftMsg.getList().size() < 9) {
                binding.allReciveNameTv.setText("多麦");
            } else {
                binding.allReciveNameTv.setText("全麦");
            }

            StringBuilder sendContent = new StringBuilder(giftMsg.getGiftName());
            // Blind box gifts get the (奖) marker before the count. Name A with count 3 gives
            // "A(奖)x3", otherwise "Ax3".
            if (giftMsg.isBlindBox()){
                sendContent.append("(奖)x");
            }else {
                sendContent.append("x");
            }
            sendContent.append(giftMsg.getGiftCount());
            binding.allGiftNameTv.setText(sendContent.toString());

            binding.lastGiftTv.setVisibility(View.VISIBLE);
            if (BanyouApplication.giftList != null)
                roomAllGiftListDialog.setSelectGift(BanyouApplication.giftList);
            // Cleared whether or not it was set, so a given list reaches the dialog at most once.
            BanyouApplication.giftList = null;
        }

    }


    private void setMicListData(
    ) {
        fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.mic_content_fl, micListFragment);
        // commitNow runs the replace synchronously, so micListFragment is attached in
        // mic_content_fl before the listener is set.
        fragmentTransaction.commitNow();
        micListFragment.setItemClickListtener(new BaseChatMicListFragment.OnMicListItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While the gift dialog is showing, a seat tap only closes it. If this fragment
                // holds no dialog, the close is posted as an event with open = false.
                if (isShowGiftDialog) {
                    if (dialogCtGift != null) {
                        dialogCtGift.dismiss();
                    } else {
                        ChatRoomGiftDialogEvent chatRoomGiftDialogEvent = new ChatRoomGiftDialogEvent();
                        chatRoomGiftDialogEvent.setOpen(false);
                        EventBus.getDefault().post(chatRoomGiftDialogEvent);
                    }
                } else {
                    setClickMic(adapter, view, position);
                }
            }
        });
    }


    /**
     * 点击麦位
     */
    private void setClickMic(BaseQuickAdapter adapter, View view, int position) {
        // position is a 0-based list index. Every seat number passed on or stored below is
        // position + 1, so index 0 is seat 1.
        MicroInfo item = mMicroInfos.get(position);
        // An empty uid means a free seat. Admins, and in chat type 3 the user on seat index 0 of
        // allMicroList, get adminApplySeat. Anyone else is stopped by a locked seat (status 2) or
        // else gets clickMoreOperation. For a taken seat the same two user groups get
        // adminApplySeat and everyone else gets clickHead.
        if (TextUtils.isEmpty(item.getUid())) {
            if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
            } else if (chatRoomInfoData.getChatType() == 3) {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
                } else {
                    if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                        adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
                    } else {
                        if (mMicroInfos.get(position).getSeatStatus() == 2) {
                            ToastUtils.showToastShort("麦位已锁");
                            return;
                        }
                        clickMoreOperation(position + 1, (TextView) view.findViewById(R.id.user_name));
                    }
                }
            } else {
                if (mMicroInfos.get(position).getSeatStatus() == 2) {
                    ToastUtils.showToastShort("麦位已锁");
                    return;
                }
                clickMoreOperation(position + 1, (TextView) view.findViewById(R.id.user_name));
            }
        } else {
            if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(position).getSeatStatus());
            } else if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                adminApplySeat(item, position, (TextView) view.findViewById(R.id.user_name), mMicroInfos.get(0).getSeatStatus());
            } else {
                clickHead(position + 1);
                clickMicPos = position + 1;
                mApplySeat = position + 1;
            }
        }
    }


    /**
     * 礼物接口
     */
    private void sendGiftRequest() {
        // Needs mSelectGift set. mReceiveds is sent as-is as receiveIds.
        Map<String, Object> map = new ArrayMap<>();
        map.put("roomid", mRoomid);
        map.put("giftId", mSelectGift.getId());
        map.put("receiveIds", mReceiveds);
        map.put("giftCount", mSelectGift.getCount());
        http(SEND_GIFT, map);
    }


    /**
     * 初始化弹幕
     */
    private void initBarrageView() {
        // The null list is the guard. The view is configured and started once, and later calls do
        // nothing.
        if (barrageViews == null) {
            barrageViews = new ArrayList<>();
            binding.barrageview.setData(barrageViews, new BarrageView.ViewHolder() {
                @Override
                public View getItemView(Context context, Object model, int position) {
                    return getItem(context, (BarrageViewBean) model, position);
                }
            });
            // Three lanes at a fixed 1500 ms interval, each item animating for 6000 ms.
            binding.barrageview.setDisplayLines(3);
            binding.barrageview.setMinIntervalTime(1500);
            binding.barrageview.setMaxIntervalTime(1500);
            binding.barrageview.setAnimationTime(6000);
            binding.barrageview.start();
        }
    }


    /**
     * 初始化全站喊话弹幕
     */
    private void initSpeakAllRoomBarrageView() {
        // Built once, guarded by the null list, like the normal barrage.
        if (speakAllRoombarrageViews == null) {
            speakAllRoombarrageViews = new ArrayList<>();
            binding.speakAllRoomBarrageview.setData(speakAllRoombarrageViews, new BarrageView.ViewHolder() {
                @Override
                public View getItemView(Context context, Object model, int position) {
                    return getSpeakAllRoomItem(context, (BarrageViewBean) model, position);
                }
            });
            // Three lanes with intervals between 500 and 1500 ms and 5000 ms animation. This is
            // faster than the normal barrage.
            binding.speakAllRoomBarrageview.setDisplayLines(3);
            binding.speakAllRoomBarrageview.setMinIntervalTime(500);
            binding.speakAllRoomBarrageview.setMaxIntervalTime(1500);
            binding.speakAllRoomBarrageview.setAnimationTime(5000);
            binding.speakAllRoomBarrageview.start();
        }
    }


    /**
     * 获取弹幕item
     */
    private LinearLayout getItem(Context context, BarrageViewBean model, int position) {
        // Inflated without a parent, so the layout params are set by hand on the next line.
        LinearLayout item = (LinearLayout) XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.item_barrageview, null);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView barrageTypeTv = item.findViewById(R.id.barrage_type_tv);
        // Only bgType 1 to 4 set the tag text and backgrounds. Other values keep the layout's
        // defaults.
        switch (model.getBgType()) {
            case 1:
                barrageTypeTv.setText("星际");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_6c7dd9_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg3);
                break;
            case 2:
                barrageTypeTv.setText("公告");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_2830b5_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg5);
                break;
            case 3:
                barrageTypeTv.setText("星河");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_e472ff_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg2);
                break;
            case 4:
                barrageTypeTv.setText("夺宝");
                barrageTypeTv.setBackgroundResource(R.drawable.shape_a258ff_9_radius_aph90);
                item.setBackgroundResource(R.drawable.icon_barrage_bg1);
                break;
        }
        TextView contentTv = (TextView) item.findViewById(R.id.content_tv);
        contentTv.setText(model.getNikeName() + "：" + model.getContent());
        contentTv.setFocusable(true);

        ShapeImageView headView = item.findViewById(R.id.iv_headview);
        PicUtils.showHeadPic(getContext(), headView, model.getHeadPictureUrl(), R.drawable.default_user_icon);
        return item;
    }

    /**
     * 获取全站喊话弹幕item
     */
    private RelativeLayout getSpeakAllRoomItem(Context context, BarrageViewBean model, int position) {
        RelativeLayout item = (RelativeLayout) XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.item_speak_all_room_barrageview, null);
        item.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView contentTv = item.findViewById(R.id.content_tv);
        String nikeName = model.getNikeName();
        // Masks the sender as first character plus "***". Nickname "Alice" with "hi" shows
        // "A***：hi". Expects a non-empty nickname.
        contentTv.setText(new StringBuilder(nikeName.substring(0, 1)).append("***").append("：").append(model.getContent()).toString());

        ShapeImageView headView = item.findViewById(R.id.iv_headview);
        PicUtils.showHeadPic(getContext(), headView, model.getHeadPictureUrl(), R.drawable.default_user_icon);
        return item;
    }


    /**
     * 退出voice房间
     */
    private void exitChatRoom() {
        // Music stop, leaving the seat and resetting the saved room id to -1 all run before the
        // guards below. They happen even without a view model or room id.
        BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
        leaveSeat();
        SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_ID", -1);

        if (chatRoomModelView == null) {
            return;
        }

        // -1 means no room. The server exit call and quitGroupChatRoom run only for a real room
        // id.
        if (mRoomid == -1) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomid", mRoomid);
        chatRoomModelView.exitChatRoom(arrayMap);
        quitGroupChatRoom();
    }

    /**
     * 添加系统提示消息
     */
    private void addSystemInfoInfo() {
        MsgBean msgBean = new MsgBean();
        // Type 7 is the official reminder shown with the room protocol text.
        msgBean.setMsgType(MsgBean.SHOW_PROTOCOL);
        msgBean.setMsg("官方提醒:" + getString(R.string.chat_room_protocol));
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }

    private void addSystemNotice() {
        // No greeting means no notice message is added. The notice uses type 11.
        if (TextUtils.isEmpty(chatRoomInfoData.getGreeting())) return;
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.SHOW_Notice_MSG);
        msgBean.setMsg(chatRoomInfoData.getGreeting());
        mChatRoomMsgTypeAdapter.addData(msgBean);
    }




    /**
     * 显示用户资料弹窗
     *
     */
    private void showNewUserVisitor(final ChatUserInfo info) {
        dialog = ChatUserNewDialog.getInstance(info, getContext());
        dialog.setChatRoomType(chatRoomInfoData.getChatType());
        dialog.setRadioMode(chatRoomInfoData.getRadioMode());
        dialog.setType(chatRoomInfoData.getType());
        dialog.setIsHost(VoiceRoomConfig.isHost(mVoiceRoomConfig.mRole));

        dialog.setRoomId(BanyouApplication.roomId);
        dialog.setAllMicroList(allMicroList);
        dialog.setActivity(getActivity());
        // The PK and host fields are only set for chat type 4. In other room types the dialog
        // keeps whatever it had before.
        if(chatRoomInfoData.getChatType() == 4){
            if(isShowConnectMicPkOpponentUserID){//判断当前 打开的是连麦pk的dialog
               dialog.setOpponentRoomId(mConnectMicPkBean.getOpponentRoomId());
               // This is a one-shot flag. It is cleared after use, so the next dialog falls back
               // to opponent room 0 unless it is set again.
               isShowConnectMicPkOpponentUserID = false;
           }else{
               dialog.setOpponentRoomId(0);
           }

           if(mLocalUserUtils.getUid().equals(mHostMic.getUid())){//判断 自己是否在主持人麦位
               dialog.setHostUpMic(true);
           }else{
               dialog.setHostUpMic(false);
           }

           if(mConnectMicPkBean != null){//是否正在连麦pk
               dialog.setConnectMicPking(true);

           }else{
               dialog.setConnectMicPking(false);
           }
        }
        // The dialog is configured before this check. It is only shown while the fragment is
        // attached, because getChildFragmentManager needs that.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        dialog.show(getChildFragmentManager(), new ChatUserNewDialog.VisitorOperationListener() {
            @Override
            public void jumpToDetails(boolean aboardShipEnable) {
                if (aboardShipEnable) {
                    UserDetailsActivity.neStart(mActivity, info.getUid(), true);
                } else {
                    UserDetailsActivity.newStartFrom(mActivity, info.getUid(), "cmi_newOrder");
                }
                dialog.dismiss();
            }

            @Override
            public void Offline(int position) {
                micStatus = position;
                // Another user with micStatus 1 is put by the admin onto the seat last clicked
                // (clickMicPos). Every other case, including the user themselves, goes through the
                // seat search below.
                if(!mLocalUserUtils.getUid().equals(info.getUid()) && micStatus == 1){//其他用户 由管理员抱上当前点击的麦位
                    adminOnMicrophone(clickMicPos);
                }else {
                    // Seat numbers are 1-based for regular seats and 0 for the host seat. If the
                    // host seat is taken, the first empty entry at list index i gives seat i+1;
                    // for example, empty index 2 gives seat 3. If no entry is empty, mApplySeat
                    // keeps whatever value it held before.
                    if (!TextUtils.isEmpty(mHostMic.getUid())) {
                        for (int i = 0; i < mMicroInfos.size(); i++) {
                            if(TextUtils.isEmpty(mMicroInfos.get(i).getUid())){//如果是空位置 mApplySeat = 位置+1
                                mApplySeat = i+1;
                                break;
                            }
                        }
                    }else{ //等于0 则是上房主 位置
                        mApplySeat = 0;
                    }

                    // The rules below run in order, and each later match overrides the earlier
                    // ones. The priority is host, then a seat the user already holds, then boss
                    // seat 9.
                    if(mHostMic != null){
                        if(mLocalUserUtils.getUid().equals(mHostMic.getUid())){//点击上麦的用户如果是主持人 则让他上主持人麦
                            mApplySeat = 0;
                        }
                    }

                    // No break here, so if the uid appears on several seats, the last one wins.
                    for(int i = 0;i<mMicroInfos.size();i++){//如果我已经在麦位上
                        if(mLocalUserUtils.getUid().equals(mMicroInfos.get(i).getUid())){
                            mApplySeat = i+1;//我上麦的位置
                        }
                    }

                    if(mBossMic != null && mLocalUserUtils.getUid().equals(mBossMic.getUid())){//如果是 boss上麦默认 上 boss位置
                        mApplySeat = 9;
                    }


                    // Free-mic rooms, admins and micStatus 1 take the seat directly. Everyone else
                    // sends an apply request for mApplySeat.
                    if (mVoiceRoomConfig.microphoneWay == 1 || VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)|| micStatus == 1) {//自由上麦 或者管理员 或者麦位状态为1 直接上麦
                        changeMicro(mApplySeat);
                    } else {
                        applySeatRequest();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void setAdmin(boolean shouldToAdmin) {//设置管理员
                setAdminNickName = info.getNickname();
                Map<String, Object> map = new ArrayMap<>();
                map.put("adminId", info.getUid());
                map.put("onOff", shouldToAdmin);
                http(SET_ADMIN, map);
            }

            @Override
            public void setSuperAdmin(boolean shouldToAdmin) {//设置副管理员
                setAdminNickName = info.getNickname();
                isSuperAdmin = shouldToAdmin;
                if (isSuperAdmin) {
                    chatRoomModelView.appointSuperAdmin(info.getUid(), mRoomid, isSuperAdmin);
                } else {
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("adminId", info.getUid());
                    map.put("onOff", false);
                    http(SET_ADMIN, map);
                }
            }

            @Override
            public void addAttention(boolean shouldAddAttention) {//关注 / 取关
                Map<String, Object> map = new ArrayMap<>();
                map.put("followUserId", info.getUid());
                // Request 263 follows the user and 262 unfollows them. Both go through http, which
                // adds roomid.
                int request = shouldAddAttention ? ADD_ATTENTION : CANCEL_ATTENTION;
                http(request, map);
            }

            @Override
            public void setSilence(boolean shouldAddToSilenceList) {  //设置禁言
                setSilenceTime(shouldAddToSilenceList);
            }

            @Override
            public void setSilenceStatus() {
            }

            @Override
            public void controllerMic(String userid) {//上麦管理麦位
                // This toggles per user. A uid already in mCloseMics is reopened and removed from
                // the list; otherwise it is closed and added. The list is created lazily on first
                // use.
                if (mCloseMics == null)
                    mCloseMics = new ArrayList<>();
                if (mCloseMics.contains(userid)) {
                    mCloseMics.remove(userid);
                    mMsgSendController.controllerMic(mRoomid, userid, false); //开启麦位
                }else {
                    mCloseMics.add(userid);
                    mMsgSendController.controllerMic(mRoomid, userid, true);//关闭麦位
                }
            }

            @Override
            public void inviteMic(int index) { //点击邀请上麦
                if(index == 1){
                    adminOnMicrophone(clickMicPos);
                }
            }

            @Override
            public void inviteMic(int index, int qk) {
                // The invite goes out if the host seat is empty and not locked. Otherwise it goes
                // out if any listed seat is both unlocked and empty. The seat found is not passed
                // on; only index and qk are sent. If micListFragment is null, or no seat
                // qualifies, the user sees a toast and the dialog stays open.
                if(TextUtils.isEmpty(mHostMic.getUid()) && mHostMic.getLockMicrophone() != 1){ //房主位置是否为空 是否是锁麦位
                    mMsgSendController.inviteMic(mRoomid, info.getUid(), info.getNickname(), chatRoomInfoData.getStreamId(), index, qk);
                    dialog.dismiss();
                }else{

                    if(micListFragment != null ){
                        for(int i = 0;i<micListFragment.getmMicroInfos().size();i++){
                            if(((MicroInfo) micListFragment.getmMicroInfos().get(i)).getLockMicrophone() != 1 && TextUtils.isEmpty(((MicroInfo) micListFragment.getmMicroInfos().get(i)).getUid())){//不是锁麦位 并且 对应麦位为空
                                mMsgSendController.inviteMic(mRoomid, info.getUid(), info.getNickname(), chatRoomInfoData.getStreamId(), index, qk);
                                dialog.dismiss();
                                return;
                            }
                        }
                    }
                    ToastUtil.toastLongMessage("抱歉！已没有多余麦位。");
                }
            }

            @Override
            public void getOut(String reason, String time) {
                // The kick request is only sent after the user confirms; cancel does nothing.
                showConfirmDialog("提示","确定踢出该用户?", "取消", "踢出", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {//确定
                        deleteCtUser(info);
                    }

                    @Override
                    public void cancel() {//取消
                    }
                });

            }

            @Override
            public void sendGift() {
                mChatUserInfo = info;
                // The select flag marks the host or boss seat as the gift target when the
                // recipient sits there. The recipient is kept in mChatUserInfo before the balance
                // query.
                mHostMic.setSelect(info.getUid().equals(mHostMic.getUid()));
                if(mBossMic != null){
                    mBossMic.setSelect(info.getUid().equals(mBossMic.getUid()));
                }
                getBalance(); //查询余额
            }
        });

    }

    /**
     * 踢出房间
     */
    private void deleteCtUser(ChatUserInfo info) {
        Map<String,Object> map = new ArrayMap<>();
        map.put("uid", info.getUid());
        map.put("roomid", mRoomid);
        chatRoomModelView.deleteCtUser(map);
    }

    /**
     * 初始化礼物动画
     */
    private void initGiftAnim() {
        mSvgaParser = new SVGAParser(getContext());
        if (BanyouApplication.isCompressionSvga) {
            // Compression limits decoded SVGA frames to 60x60.
            mSvgaParser.setFrameSize(60, 60);
        }
        // Each gift animation plays once. Its finish callback then hides and clears the view, so
        // it does not stay on the last frame.
        binding.hostSvga.setLoops(1);
        binding.bossMicContentInclude.bossSvga.setLoops(1);
        binding.hostSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                binding.hostSvga.setVisibility(View.INVISIBLE);
                binding.hostSvga.clear();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

        binding.bossMicContentInclude.bossSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                binding.bossMicContentInclude.bossSvga.setVisibility(View.INVISIBLE);
                binding.bossMicContentInclude.bossSvga.clear();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }


    /**
     * 设置禁言时间
     */
    private void setSilenceTime(boolean shouldAddToSilenceList) {
        if (shouldAddToSilenceList) {
            // The banned uid and nickname come from mVisitorInfo, not from the info passed to the
            // dialog.
            SilenceDialog.getInstance(getContext(), mVisitorInfo.getNickname()).showDialog(getChildFragmentManager(), result -> {
                Map<String, Object> silenceMap = new ArrayMap<>();
                silenceMap.put("roomId", mRoomid);
                silenceMap.put("bid", mVisitorInfo.getUid());
                chatRoomModelView.addChatBannedList(silenceMap);
            });
        } else {
            Map<String, Object> relieveMap = new ArrayMap<>();
            relieveMap.put("roomId", mRoomid);
            relieveMap.put("bid", mVisitorInfo.getUid());
            chatRoomModelView.removeChatBannedList(relieveMap);
        }
    }

    /**
     * HTTP请求
     *
     * @param code 请求类型
     * @param map  请求参数
     */
    private void http(int code, Map<String, Object> map) {
        // Every request gets roomid written into the caller's map, overwriting any existing key.
        // Codes not listed are ignored without a call.
        map.put("roomid", mRoomid);
        switch (code) {
            case COLLECT: //房间收藏
                chatRoomModelView.collect(map);
                break;
            case ADD_ATTENTION: //添加关注
                chatRoomModelView.addAttention(map);
                break;
            case CANCEL_ATTENTION: //取消关注
                chatRoomModelView.cancelAttention(map);
                break;
            case GET_GIFT_LIST: //获取礼物列表
                chatRoomModelView.getGiftList(map);
                break;
            case SEND_GIFT: //发送礼物
                chatRoomModelView.sendGift(map);
                break;
            case GET_CHAT_USER_INFO: //获取游客信息
                chatRoomModelView.getChatUserInfo(map);
                break;
            case SET_ADMIN: //设置管理员
                chatRoomModelView.setCtAdmin(map);
                break;
            case GET_Wallet: //刷新余额
                chatRoomModelView.getWallet(map);
                break;
            default:
                break;
        }
    }

    /**
     * 拉起支付
     *
     * @param type 0 支付宝  1微信
     */
    private void payRecharge(int type, String orderCode) {
        // Only 0 selects Alipay; any other value goes to WeChat.
        if (type == 0) {
            chatRoomModelView.rechargeByAli(orderCode, type);
        } else {
            chatRoomModelView.rechargeByWx(orderCode, type);
        }
    }


    /**
     * Needs chatRoomInfoData, mLocalUserUtils, mTRTCVoiceRoom, mMsgController, binding and the
     * message adapter set first. The host activity must be a NewChatRoomGalleryActivity or the
     * cast below throws.
     */
    private void setChatRoomInfo() {
        umengEvent();
        // An existing config is reused, but the fields below are overwritten on every call.
        if (mVoiceRoomConfig == null) {
            mVoiceRoomConfig = new VoiceRoomConfig();
        }
        mVoiceRoomConfig.mRole = VoiceRoomConfig.getRoleType(chatRoomInfoData.getRole());
        mVoiceRoomConfig.isHighQuality = true;
        mVoiceRoomConfig.sdkAppId = ConstantsUtil.getTrtcAppId();
        mVoiceRoomConfig.roomId = chatRoomInfoData.getRoomid();
        mVoiceRoomConfig.userSig = mLocalUserUtils.getUserTrtcSig();
        mVoiceRoomConfig.userId = String.valueOf(mLocalUserUtils.getUid());
        mVoiceRoomConfig.streamId = chatRoomInfoData.getStreamId();
        mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();


        // The listener goes on before the room is entered, so messages that come in while joining
        // still reach mMsgController.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
        // 通过trtc服务进语音房
        mTRTCVoiceRoom.enterRoom(mRoomid, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });
        setHostMicInfoView();
        // Messages kept at application level are shown once and then cleared so a later entry does
        // not replay them. Otherwise a system notice starts the list.
        if (BanyouApplication.msgList == null || BanyouApplication.msgList.isEmpty()) {
            addSystemInfoInfo();
        } else {
            mChatRoomMsgTypeAdapter.setNewData(BanyouApplication.msgList);
            BanyouApplication.msgList = null;
            // The list is non-empty in this branch, so size - 1 is a valid last index.
            binding.chatRvView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size() - 1);
        }
        if (mSvgaParser == null) {
            mSvgaParser = new SVGAParser(getContext());
        }
        // The rank view is hidden when auction is 0 or chat type is 2, and shown otherwise.
        if (chatRoomInfoData.getAuction() == 0 || chatRoomInfoData.getChatType() == 2) {
            setShowRankView(View.GONE);     //不显示榜单
        } else {
            setShowRankView(View.VISIBLE);     //显示榜单
        }
        nobleLevel = chatRoomInfoData.getNobleLevel();
        // Chat type 3 uses the blind date mic list and hides the gift bar. Every other type uses
        // the default list, which gets the chat type.
        if (chatRoomInfoData.getChatType() == 3) {
            Log.i("11111111111", "setChatRoomInfo: " + chatRoomInfoData.getChatHosts().size());

            for (int i = 0; i < chatRoomInfoData.getChatHosts().size(); i++) {
                if (chatRoomInfoData.getChatHosts().get(0).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(1).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(2).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(3).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(4).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(5).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(6).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(7).getIsVipUser() != 1
                        && chatRoomInfoData.getChatHosts().get(8).getIsVipUser() != 1) {
                    binding.bossMicContentInclude.layoutBossMic.setVisibility(View.VISIBLE);
                } else {
                    binding.bossMicContentInclude.layoutBossMic.setVisibility(View.GONE);
                }
            }
            micListFragment = BlindDateMicListFragment.newInstance(mRoomid, "");
            ((BlindDateMicListFragment) micListFragment).setCloseGiftDialogListener(new BlindDateMicListFragment.CloseGiftDialogListener() {
                @Override
                public void onCloseGiftDialog() {
                    // Closes our own gift dialog if we hold one. Otherwise an open=false event
                    // asks the dialog's owner to close it.
                    if (isShowGiftDialog) {
                        if (dialogCtGift != null) {
                            dialogCtGift.dismiss();

                        } else {
                            ChatRoomGiftDialogEvent chatRoomGiftDialogEvent = new ChatRoomGiftDialogEvent();
                            chatRoomGiftDialogEvent.setOpen(false);
                            EventBus.getDefault().post(chatRoomGiftDialogEvent);
                        }
                    }
                }
            });
            binding.layoutGift.setVisibility(View.GONE);
        } else {
            micListFragment = DefaultMicListFragment.newInstance("", chatRoomInfoData.getChatType());
            binding.layoutGift.setVisibility(View.VISIBLE);
            binding.bossMicContentInclude.layoutBossMic.setVisibility(View.GONE);
        }
        if (micListFragment != null) {
            micListFragment.setChatRoomInfo(chatRoomInfoData);
            setMicListData();
        }
        ((NewChatRoomGalleryActivity) getActivity()).setImageUrl(chatRoomInfoData.getCover());

        //管理员获取pk邀请信息
        if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
            // Type 1 shows the apply panel and type 2 the accept panel. For any other value
            // neither panel changes, but the countdown still starts.
            if (chatRoomInfoData.getChatPkApplyRoomId() != 0 && chatRoomInfoData.getChatPkType() != null) {
                switch (chatRoomInfoData.getChatPkType()) {
                    case 1:
                        binding.roomVsRoomApplyRl.setVisibility(View.VISIBLE);
                        binding.roomVsRoomAcceptRl.setVisibility(View.GONE);
                        binding.acceptPkNameTv.setText(chatRoomInfoData.getChatPkTheme());
                        PicUtils.showHeadPic(getContext(), binding.acceptPkHeadIv, chatRoomInfoData.getChatPkCover(), 0);
                        break;
                    case 2:
                        binding.roomVsRoomAcceptRl.setVisibility(View.VISIBLE);
                        binding.roomVsRoomApplyRl.setVisibility(View.GONE);
                        binding.applyPkNameTv.setText(chatRoomInfoData.getChatPkTheme());
                        PicUtils.showHeadPic(getContext(), binding.applyPkHeadIv, chatRoomInfoData.getChatPkCover(), 0);
                        break;
                }
                // This countdown measures against the device clock, while the connect-mic one
                // below uses the server's system time.
                showTime(chatRoomInfoData.getChatPkEndTime(), new Date().getTime());
            }
            if (chatRoomInfoData.getChatRadioStationPkApplyRoomId() != 0 && chatRoomInfoData.getChatRadioStationPkType() != null) {
                // Kept so later handling knows which side of the connect-mic PK this room is on.
                connectMicPkType = chatRoomInfoData.getChatRadioStationPkType();
                switch (chatRoomInfoData.getChatRadioStationPkType()) {
                    case 1:
                        binding.connectMicPkApplyRl.setVisibility(View.VISIBLE);
                        binding.connectMicPkAcceptRl.setVisibility(View.GONE);
                        binding.connectMicPkNameTv.setText(chatRoomInfoData.getChatRadioStationPkTheme());
                        PicUtils.showHeadPic(getContext(), binding.connectMicPkHeadIv, chatRoomInfoData.getChatRadioStationPkCover(), 0);
                        break;
                    case 2:
                        binding.connectMicPkAcceptRl.setVisibility(View.VISIBLE);
                        binding.connectMicPkApplyRl.setVisibility(View.GONE);
                        binding.connectMicApplyPkNameTv.setText(chatRoomInfoData.getChatRadioStationPkTheme());
                        PicUtils.showHeadPic(getContext(), binding.connectMicApplyPkHeadIv, chatRoomInfoData.getChatRadioStationPkCover(), 0);
                        break;
                }
                showConnectMicPKTime(chatRoomInfoData.getChatRadioStationPkEndTime(), chatRoomInfoData.getChatRadioStationPkSystemTime());
            }
        }
        setSeatStatus();
        binding.contentRl.setVisibility(View.VISIBLE);
        //pk信息
        if (chatRoomInfoData.getRadioStationPkDto() != null) {
            setConnectMicPkIngViewData(chatRoomInfoData.getRadioStationPkDto());
        } else {
            binding.minclude.connectMicPkContentView.setVisibility(View.GONE);
            binding.rlHost.setVisibility(View.VISIBLE);
        }

        //红蓝PK信息
        if (chatRoomInfoData.getAppCampActivityDto() != null) {
            StartRedBluePkBean startRedBluePkBean = new StartRedBluePkBean();
            startRedBluePkBean.setAppCampActivityDto(chatRoomInfoData.getAppCampActivityDto());
            startRedBluePkBean.setAppCampAndRankInfoDto(chatRoomInfoData.getAppCampAndRankInfoDto());
            startChatRoomRedBluePk(startRedBluePkBean);
        }
        programStatus = 1;
        setProgramData(programStatus);
    }

    /**
     * Analytics event tagged with the room id and the local user id.
     */
    private void umengEvent() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("roomId", chatRoomInfoData.getRoomid());
        map.put("userId", mLocalUserUtils.getUid());
        MobclickAgent.onEventObject(getContext(), "chatRoomEvent", map);
    }


    /**
     * Status 0 means no PK is running and restores the normal host and seat layout. Any other
     * status fills the PK panel from msgData. The message is kept in mConnectMicPkBean for the
     * click handlers to read later.
     */
    private void setConnectMicPkIngViewData(StartRadioStationApplyForPkBean.ConnectMicPkBean msgData) {
        mConnectMicPkBean = msgData;
        // Both branches change this one params object. It is applied once at the end of the
        // method, so the margin change takes effect only through that last call.
        RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) binding.allSendGiftMsgLl.getLayoutParams();
        if (msgData.getStatus() == 0) {
            binding.minclude.connectMicPkContentView.setVisibility(View.GONE);
            binding.rlHost.setVisibility(View.VISIBLE);
            // chatRoomInfoData is static, so this reads the room info shared by all instances. The
            // seat area comes back only for radio mode 1.
            if (chatRoomInfoData.getRadioMode() == 1){
                binding.micContentFl.setVisibility(View.VISIBLE);
            }else {
                binding.micContentFl.setVisibility(View.GONE);
            }
            // Leaving the PK also drops the cross-room audio link opened below.
            mTRTCCloud.DisconnectOtherRoom();
            relativeLayoutParams.setMargins(0,ScreenUtil.getPxByDp(45),0,0);
            // The apply list is shown again only when microphoneWay is 0. Otherwise it keeps
            // whatever visibility it had; during a PK it is INVISIBLE.
            if (mVoiceRoomConfig.microphoneWay==0){
                binding.lookApplyListContentRl.setVisibility(View.VISIBLE);
            }
        } else {
            binding.lookApplyListContentRl.setVisibility(View.INVISIBLE);
            // The negative margin pulls the gift message area up over the space the hidden host
            // view used to take.
            relativeLayoutParams.setMargins(0,-ScreenUtil.getPxByDp(50),0,0);

            opponentHostUserId = msgData.getOpponentHostUserId();
            binding.minclude.connectMicPkContentView.setVisibility(View.VISIBLE);
            binding.rlHost.setVisibility(View.INVISIBLE);
            binding.micContentFl.setVisibility(View.GONE);

            binding.minclude.connectMicApplyPkIngNikeNameTv.setText(msgData.getHostNickname());
            binding.minclude.connectMicOpponentPkIngNikeNameTv.setText(msgData.getOpponentHostNickname());
            PicUtils.showHeadPic(getContext(), binding.minclude.connectMicApplyPkIngHeadIv, msgData.getHostHeadPortrait(), R.drawable.default_user_icon);

            PicUtils.showHeadPic(getContext(), binding.minclude.connectMicOpponentPkIngHeadIv, msgData.getOpponentHostHeadPortrait(), R.drawable.default_user_icon);
            if (TextUtils.isEmpty(msgData.getSeatFrameUrl())) {
                binding.minclude.connectMicApplyPkHeadBackbroundSvga.setVisibility(View.GONE);
                binding.minclude.connectMicApplyPkHeadBackbround.setVisibility(View.GONE);
            } else {
                // Any URL containing ".svga" is treated as an animation, and everything else is
                // loaded as a static picture. Version type 2 uses the larger 116 size; any other
                // value uses 93.
                if (msgData.getSeatFrameUrl().contains(".svga")) {
                    if (msgData.getSeatFrameUrlVersionType()==2){
                        setBigHeadBackground(binding.minclude.connectMicApplyPkHeadBackbroundSvga, 116);
                    }else{
                        setBigHeadBackground(binding.minclude.connectMicApplyPkHeadBackbroundSvga, 93);
                    }
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.setVisibility(View.VISIBLE);
                    binding.minclude.connectMicApplyPkHeadBackbround.setVisibility(View.GONE);

                    URL url = null;
                    try {
                        url = new URL(msgData.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            binding.minclude.connectMicApplyPkHeadBackbroundSvga.setImageDrawable(drawable);
                            binding.minclude.connectMicApplyPkHeadBackbroundSvga.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> list) {

                        }
                    });
                } else {
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.setVisibility(View.GONE);
                    // The animation is stopped and the drawable cleared, so that an SVGA frame
                    // from an earlier update does not keep running behind the static image.
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.stopAnimation();
                    binding.minclude.connectMicApplyPkHeadBackbroundSvga.clear();
                    binding.minclude.connectMicApplyPkHeadBackbround.setVisibility(View.VISIBLE);
                    PicUtils.showPic(binding.minclude.connectMicApplyPkHeadBackbround, msgData.getSeatFrameUrl());
                }
            }


            if (TextUtils.isEmpty(msgData.getOpponentSeatFrameUrl())) {
                binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setVisibility(View.GONE);
                binding.minclude.connectMicOpponentPkHeadBackbround.setVisibility(View.GONE);
            } else {
                // This follows the same rules as the host frame: ".svga" means animation, and
                // version type 2 uses the 116 size instead of 93.
                if (msgData.getOpponentSeatFrameUrl().contains(".svga")) {
                    if (msgData.getOpponentSeatFrameUrlVersionType()==2){
                        setBigHeadBackground(binding.minclude.connectMicOpponentPkHeadBackbroundSvga, 116);
                    }else{
                        setBigHeadBackground(binding.minclude.connectMicOpponentPkHeadBackbroundSvga, 93);
                    }
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setVisibility(View.VISIBLE);
                    binding.minclude.connectMicOpponentPkHeadBackbround.setVisibility(View.GONE);

                    URL url = null;
                    try {
                        url = new URL(msgData.getOpponentSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setImageDrawable(drawable);
                            binding.minclude.connectMicOpponentPkHeadBackbroundSvga.startAnimation();
                        }
                        @Override
                        public void onError() {

                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> list) {

                        }
                    });
                } else {
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.stopAnimation();
                    binding.minclude.connectMicOpponentPkHeadBackbroundSvga.clear();
                    binding.minclude.connectMicOpponentPkHeadBackbround.setVisibility(View.VISIBLE);
                    PicUtils.showPic(binding.minclude.connectMicOpponentPkHeadBackbround, msgData.getOpponentSeatFrameUrl());
                }
            }

            LinearLayoutManager applyManager = new LinearLayoutManager(getContext());
            applyManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.minclude.connectMicApplyPkIngBossListRv.setLayoutManager(applyManager);

            // There are always three slots, so the row has a fixed width. Server entries fill them
            // from the left: with two entries, slots 0 and 1 are filled and slot 2 stays an empty
            // bean. Entries past the third are ignored.
            List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> applyBossList = new ArrayList<>();
            applyBossList.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            applyBossList.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            applyBossList.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            if (msgData.getList() != null && !msgData.getList().isEmpty()) {
                for (int i = 0; i < msgData.getList().size(); i++) {
                    if (applyBossList.size() > i) {
                        applyBossList.set(i, msgData.getList().get(i));
                    }
                }
            }
            ChatConnectMicPkBossListAdapter applyAdapter = new ChatConnectMicPkBossListAdapter(applyBossList, 1);
            applyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The click handler reads mConnectMicPkBean when the click happens, not
                    // msgData. The dialog therefore shows the lists from the latest update, and
                    // every position opens the same dialog.
                    DialogConnectMicPkSendGiftBossListRoom dialogConnectMicPkSendGiftBossListRoom = new DialogConnectMicPkSendGiftBossListRoom(getContext(), mConnectMicPkBean.getList());
                    dialogConnectMicPkSendGiftBossListRoom.setRightBossList(mConnectMicPkBean.getOpponentList());

                    dialogConnectMicPkSendGiftBossListRoom.setSendGiftOnClick(new DialogConnectMicPkSendGiftBossListRoom.SendGiftOnClick() {
                        @Override
                        public void sendOnClick() {
                            isDefualtCheckeHostMic = true;
                            sendGift();
                        }
                    });
                    dialogConnectMicPkSendGiftBossListRoom.show(getChildFragmentManager(), "");
                }
            });
            binding.minclude.connectMicApplyPkIngBossListRv.setAdapter(applyAdapter);


            LinearLayoutManager msgManager = new LinearLayoutManager(getContext());
            msgManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.minclude.connectMicOpponentPkIngBossListRv.setLayoutManager(msgManager);

            List<StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean> bossListBeans = new ArrayList<>();
            bossListBeans.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            bossListBeans.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            bossListBeans.add(new StartRadioStationApplyForPkBean.ConnectMicPkBean.BossListBean());
            if (msgData.getOpponentList() != null && !msgData.getOpponentList().isEmpty()) {
                // the opponent's list is filled from the right end
                for (int i = 0; i < msgData.getOpponentList().size(); i++) {
                    // Example with two opponent entries: entry 0 lands in slot 2, entry 1 in slot
                    // 1, and slot 0 keeps its empty placeholder. Entries past the third are
                    // dropped.
                    if (bossListBeans.size() >= i + 1) {
                        bossListBeans.set(bossListBeans.size() - (i + 1), msgData.getOpponentList().get(i));
                    }
                }
            }

            ChatConnectMicPkBossListAdapter msgAdapter = new ChatConnectMicPkBossListAdapter(bossListBeans, 2);
            msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DialogConnectMicPkSendGiftBossListRoom dialogConnectMicPkSendGiftBossListRoom = new DialogConnectMicPkSendGiftBossListRoom(getContext(), mConnectMicPkBean.getList());
                    dialogConnectMicPkSendGiftBossListRoom.setRightBossList(mConnectMicPkBean.getOpponentList());

                    dialogConnectMicPkSendGiftBossListRoom.setSendGiftOnClick(new DialogConnectMicPkSendGiftBossListRoom.SendGiftOnClick() {
                        @Override
                        public void sendOnClick() {
                            isDefualtCheckeHostMic = true;
                            sendGift();
                        }
                    });
                    dialogConnectMicPkSendGiftBossListRoom.show(getChildFragmentManager(), "");

                }
            });
            binding.minclude.connectMicOpponentPkIngBossListRv.setAdapter(msgAdapter);


            //结束计时
            if (null != connectMicPkIngTimer) {
                // Each non-zero update starts a new countdown below. The previous one is cancelled
                // first so that two timers never write to the same phase and time labels.
                connectMicPkIngTimer.cancel();
                connectMicPkIngTimer = null;
            }
            // Result icons start hidden and are shown again only in the penalty phase (status 3).
            binding.minclude.leftPkResultIv.setVisibility(View.GONE);
            binding.minclude.rightPkResultIv.setVisibility(View.GONE);


            //连胜   1才是连胜
            if (msgData.getWinningStreakNumber() > 1) {
                //左边
                binding.minclude.leftWinnerNumberTv.setVisibility(View.VISIBLE);
                int winningStreakNumber = msgData.getWinningStreakNumber();
                binding.minclude.leftWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                // The gradient width is estimated as text size times character count, not
                // measured. For example, "连胜x3" at a 36 px text size gives a 4 × 36 = 144 px
                // gradient. CLAMP keeps the end colour past that width.
                LinearGradient linearGradient = new LinearGradient(0,
                        0,
                        binding.minclude.leftWinnerNumberTv.getPaint().getTextSize() * binding.minclude.leftWinnerNumberTv.getText().length(),
                        0,
                        Color.parseColor("#FFDE51"),
                        Color.parseColor("#FFFFFF"),
                        Shader.TileMode.CLAMP);
                // The shader is set on the paint rather than through a view property, so
                // invalidate() is needed to redraw with it.
                binding.minclude.leftWinnerNumberTv.getPaint().setShader(linearGradient);
                binding.minclude.leftWinnerNumberTv.invalidate();
            } else {
                binding.minclude.leftWinnerNumberTv.setVisibility(View.GONE);
            }

            //右边
            if (msgData.getOpponentWinningStreakNumber() > 1) {
                //右边
                int winningStreakNumber = msgData.getOpponentWinningStreakNumber();
                binding.minclude.rightWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                LinearGradient linearGradient = new LinearGradient(0,
                        0,
                        binding.minclude.rightWinnerNumberTv.getPaint().getTextSize() * binding.minclude.rightWinnerNumberTv.getText().length(),
                        0,
                        Color.parseColor("#FFDE51"),
                        Color.parseColor("#FFFFFF"),
                        Shader.TileMode.CLAMP);
                binding.minclude.rightWinnerNumberTv.getPaint().setShader(linearGradient);
                binding.minclude.rightWinnerNumberTv.invalidate();
                binding.minclude.rightWinnerNumberTv.setVisibility(View.VISIBLE);
            } else {
                binding.minclude.rightWinnerNumberTv.setVisibility(View.GONE);
            }


            //普通用户没有连麦 只有房主显示 主播pk状态的取消
            if (mLocalUserUtils.getUid().equals(msgData.getHostUserId()) || mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                binding.minclude.endConnectMicPkIngTv.setVisibility(View.VISIBLE);
            } else {
                binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
            }
            // The give-up button starts hidden, and only the in-progress phases (1 and 2) show it
            // to the hosts.
            binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);

            /*
             * 1PK 2PK加时 3 PK惩罚时间
             * */
            switch (msgData.getStatus()) {
                case 1:
                case 2:
                    //进行中
                    binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                    binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);
                    if (!mLocalUserUtils.getUid().equals(msgData.getHostUserId()) && !mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                        binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);
                    } else {
                        binding.minclude.giveUpMicPkIngTv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    //惩罚中
                    binding.minclude.giveUpMicPkIngTv.setVisibility(View.INVISIBLE);
                    if (msgData.getWinningStreakNumber() > 1) {
                        // INVISIBLE keeps the label's space in the layout, so the slide-in
                        // animation below has a place to land. The label becomes visible only for
                        // a left win; a draw leaves both streak labels hidden.
                        binding.minclude.leftWinnerNumberTv.setVisibility(View.INVISIBLE);
                        int winningStreakNumber = msgData.getWinningStreakNumber();
                        binding.minclude.leftWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                    } else {
                        binding.minclude.leftWinnerNumberTv.setVisibility(View.GONE);
                    }

                    //右边
                    if (msgData.getOpponentWinningStreakNumber() > 1) {
                        //右边
                        int winningStreakNumber = msgData.getOpponentWinningStreakNumber();
                        binding.minclude.rightWinnerNumberTv.setText("连胜x" + winningStreakNumber);
                        binding.minclude.rightWinnerNumberTv.setVisibility(View.INVISIBLE);
                    } else {
                        binding.minclude.rightWinnerNumberTv.setVisibility(View.GONE);
                    }

                    //展示pk结果
                    binding.minclude.leftPkResultIv.setVisibility(View.VISIBLE);
                    binding.minclude.rightPkResultIv.setVisibility(View.VISIBLE);
                    /*
                     * type 1左边胜利 2平局 3 右边胜利
                     *
                     * */
                    switch (msgData.getType()) {
                        case 1:
                            if (!mLocalUserUtils.getUid().equals(msgData.getHostUserId()) && !mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                            } else {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.VISIBLE);
                            }
                            binding.minclude.leftPkResultIv.setImageResource(R.drawable.icon_winner);
                            binding.minclude.rightPkResultIv.setImageResource(R.drawable.icon_loser);


                            if (msgData.getWinningStreakNumber() > 1) {
                                //连胜 +1
                                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.minclude.leftWinnerNumberTv, "translationX", -binding.minclude.leftWinnerNumberTv.getMeasuredWidth(), 0f);
                                animator.setDuration(1000);
                                animator.start();
                                binding.minclude.leftWinnerNumberTv.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 2:
                            if (!mLocalUserUtils.getUid().equals(msgData.getHostUserId()) && !mLocalUserUtils.getUid().equals(msgData.getOpponentHostUserId())) {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                            } else {
                                binding.minclude.endConnectMicPkIngTv.setVisibility(View.VISIBLE);
                            }
                            binding.minclude.leftPkResultIv.setImageResource(R.drawable.icon_equ);
                            binding.minclude.rightPkResultIv.setImageResource(R.drawable.icon_equ);
                            break;

                        case 3:
                            binding.minclude.endConnectMicPkIngTv.setVisibility(View.INVISIBLE);
                            binding.minclude.leftPkResultIv.setImageResource(R.drawable.icon_loser);
                            binding.minclude.rightPkResultIv.setImageResource(R.drawable.icon_winner);
                            if (msgData.getOpponentWinningStreakNumber() > 1) {
                                //右连胜 +1
                                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.minclude.rightWinnerNumberTv, "translationX", ScreenUtil.getScreenWidth(getContext()), 0f);
                                animator.setDuration(1000);
                                animator.start();
                                binding.minclude.rightWinnerNumberTv.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    break;
            }
            setConnectMicGiftCount(msgData.getScore(),msgData.getApplyScore());

            // This is the time left until the phase ends. If endTime has already passed, the value
            // is zero or negative, and CountDownTimer then calls onFinish at once without any
            // tick, so the phase and time labels keep their old text.
            long impactTime=msgData.getEndTime()-System.currentTimeMillis();
            connectMicPkIngTimer = new CountDownTimer(impactTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The tick reads the msgData captured for this call, not mConnectMicPkBean. A
                    // later update changes the labels only because it cancels this timer and
                    // starts a new one.
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    switch (msgData.getStatus()) {
                        case 1:
                            binding.minclude.connectMicApplyPkIngTypeTv.setText("PK阶段 ");
                            // This formats the remaining duration as minutes and seconds, for
                            // example 125,000 ms shows "02:05".
                            binding.minclude.connectMicApplyPkIngTimeTv.setText(format.format(millisUntilFinished));
                            break;

                        case 2:
                            binding.minclude.connectMicApplyPkIngTypeTv.setText("加时阶段 ");
                            binding.minclude.connectMicApplyPkIngTimeTv.setText(format.format(millisUntilFinished));
                            break;

                        case 3:
                            if (msgData.getType()==2){
                                binding.minclude.connectMicApplyPkIngTypeTv.setText("");
                                // Whole seconds are rounded up so the last second reads 1, not 0.
                                // For example, 4,300 ms left gives 4 + 1 = 5 seconds.
                                binding.minclude.connectMicApplyPkIngTimeTv.setText("将在" + ((millisUntilFinished / 1000) + 1) + "秒后关闭");
                            }else{
                                binding.minclude.connectMicApplyPkIngTypeTv.setText("惩罚阶段 ");
                                binding.minclude.connectMicApplyPkIngTimeTv.setText(format.format(millisUntilFinished));
                            }
                            break;
                    }
                }

                @Override
                public void onFinish() {
                }
            }.start();

            //joinOtherRoom
            if (msgData.getRadioStationType()==0){
                JSONObject params = new JSONObject();
                try {
                    params.put("roomId", msgData.getOpponentRoomId());
                    params.put("userId", ""+ msgData.getOpponentHostUserId());
                    Log.e("connectPK", "connectPK----" + params.toString());
                    mTRTCCloud.ConnectOtherRoom(params.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // This runs for both the PK and non-PK states, so both margin settings take effect.
        binding.allSendGiftMsgLl.setLayoutParams(relativeLayoutParams);
    }


    /**
     * Shows both sides' gift counts and sets the PK bar so that side A's share of the total is the
     * filled part. For example, A=30 and B=10 give 75, and A=10 and B=30 give 25.
     */
    public void setConnectMicGiftCount(int connectMicPostA, int connectMicPostB) {
        int progress;
        binding.minclude.pkAGiftCountTv.setText(String.valueOf(connectMicPostA));
        binding.minclude.pkBGiftCountTv.setText(String.valueOf(connectMicPostB));
        // The sum is held as a double so the divisions below are floating point and not integer
        // division.
        double value = connectMicPostA + connectMicPostB;

        // Equal counts short-cut to 50. This includes 0 and 0, where the division below would be
        // 0/0.0, which is NaN.
        if ((connectMicPostA - connectMicPostB) == 0) {
            progress = 50;

        } else if ((connectMicPostA - connectMicPostB) > 0) {
            progress = (int) ((connectMicPostA / value) * 100);
        } else {
            // Side B's share is subtracted from 100, so the bar still measures side A.
            progress = (int) (100 - (connectMicPostB / value) * 100);
        }
        binding.minclude.progressBar.setProgress(progress);
        // Posted so the measurement runs after layout, when the progress bar and the marker have
        // real widths instead of 0.
        binding.minclude.progressBar.post(new Runnable() {
            @Override
            public void run() {
                int w = binding.minclude.progressBar.getWidth();
                //进度条当前的长度
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.minclude.lineIv.getLayoutParams();
                // Assuming progress 75, a bar width of 400px and a marker width of 20px, the left
                // margin is 75*400/100 - 20/2 + 2dp = 290px + 2dp. This centres the marker on the
                // end of the filled part. Each division truncates toward zero through intValue().
                BigDecimal bigDecimal1 = new BigDecimal(progress * w);
                BigDecimal bigDecimal2 = new BigDecimal(binding.minclude.lineIv.getWidth());
                params.setMargins(bigDecimal1.divide(new BigDecimal(100)).intValue() -
                        (bigDecimal2.divide(new BigDecimal(2)).intValue()) + DisplayUtil.dp2px(requireContext(), 2), 0, 0, 0);
                binding.minclude.lineIv.setLayoutParams(params);
            }
        });

    }

    /**
     * @param isShowTop 0展示排行榜，1-展示主持位
     */
    private void setShowRankView(int isShowTop) {
        // Mode 0 puts the rank header in the host row. Any other value restores the plain host
        // seat.
        if (isShowTop == 0) {
            // The rank list is created once and reused until mode switches away from 0.
            if (roomRankListLayout == null) {
                roomRankListLayout = new ControChatRoomRankListLayout(getContext());
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                roomRankListLayout.setLayoutParams(lp);
                binding.chatRoomVisitorRl.addView(roomRankListLayout);
            }
            binding.hostHeadViewRl.setVisibility(View.GONE);
            // The rank header is inflated again on every call. The old root is removed first so
            // rlHost never holds two copies.
            if (roomRankLayoutBinding != null) {
                binding.rlHost.removeView(roomRankLayoutBinding.getRoot());
            }
            roomRankLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.include_chat_room_rank_layout, null, false);
            binding.rlHost.addView(roomRankLayoutBinding.getRoot());
            // An occupied host seat draws the user. An empty one draws the placeholder seat with
            // the current alpha.
            if (mHostMic != null && !TextUtils.isEmpty(mHostMic.getUid())) {
                setHostMicView();
                if (isShowGiftDialog) {
                    if (mHostMic.isSelect()) {
                        showHostSelect();
                    }
                }
            } else {
                if (roomRankLayoutBinding != null) {
                    roomRankLayoutBinding.hostNameRank.setText("主持位");
                    roomRankLayoutBinding.hostHeadRank.setAlpha(alpha);
                    roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_seat_no_person);
                    roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
                    roomRankLayoutBinding.hostNameRank.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.layoutGiftRank.setVisibility(View.INVISIBLE);
                }
            }
            // The seat status is applied only when the host seat has no user.
            if (mHostMic != null && TextUtils.isEmpty(mHostMic.getUid())) {
                setHostStatusMic(mHostMic.getSeatStatus());
            }
            // A throttle window of 0 seconds lets every tap through.
            addDisPosable(RxView.clicks(roomRankLayoutBinding.viewCover)
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(unit -> closeDialogGift()));
            addDisPosable(RxView.clicks(roomRankLayoutBinding.viewCover1)
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(unit -> closeDialogGift()));
            addDisPosable(RxView.clicks(roomRankLayoutBinding.ivHead)
                    .throttleFirst(0, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        // Tapping the head only closes the gift panel when no gift panel is open,
                        // when the seat is empty, or when the host is the signed-in user, whose id
                        // is read from "cmi_user_id".
                        if (!isShowGiftDialog || TextUtils.isEmpty(mHostMic.getUid()) || mHostMic.getUid().equals(SPUserUtils.getString("cmi_user_id"))) {
                            closeDialogGift();
                        } else {
                            // isSelect() is read before the toggle below. A selected host
                            // therefore gets its highlight hidden, and an unselected host gets it
                            // shown.
                            if (mHostMic.isSelect()) {
                                roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                                roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                                roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                                isShowPlayOneSelect = "";
                            } else {
                                showHostSelect();
                            }
                            // The new selection is broadcast as a type "3" ChatRoomMicChangeEvent
                            // with a one-item list, so other gift views can see which seats are
                            // chosen.
                            mHostMic.setSelect(!mHostMic.isSelect());
                            List<MicroInfo> list = new ArrayList<>();
                            list.add(mHostMic);
                            ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                            event.setType("3");
                            event.setMicroInfoList(list);
                            EventBus.getDefault().post(event);
                        }

                    }));
            addDisPosable(RxView.clicks(roomRankLayoutBinding.hostHeadRank)
                    .throttleFirst(!isShowGiftDialog ? 1 : 0, TimeUnit.SECONDS)
                    .subscribe(unit -> {
                        // mHostMic is read without a null check here. It must be set before this
                        // header can be tapped.
                        if (TextUtils.isEmpty(mHostMic.getUid())) {
                            if (isShowGiftDialog) {
                                closeDialogGift();
                            } else {
                                // On an empty seat an admin and a regular user both go through
                                // applyHostSeat. The admin flag only changes its first argument.
                                applyHostSeat(VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole), -1, roomRankLayoutBinding.hostNameRank);
                            }
                        } else {
                            if (isShowGiftDialog) {
                                if (mHostMic.isSelect()) {
                                    roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                                    roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                                    roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                                    roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.GONE);
                                    isShowPlayOneSelect = "";
                                } else {
                                    showHostSelect();
                                }
                                mHostMic.setSelect(!mHostMic.isSelect());
                                List<MicroInfo> list = new ArrayList<>();
                                list.add(mHostMic);
                                ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                                event.setType("3");
                                event.setMicroInfoList(list);
                                EventBus.getDefault().post(event);
                            } else if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                                adminApplySeat(mHostMic, -1, roomRankLayoutBinding.hostNameRank, mHostMic.getSeatStatus());
                            } else {
                                clickHead(0);
                                clickMicPos = 0;
                            }
                        }
                        clickMicPos = 0;
                    }));
            // chatRoomInfoData must be non-null here. Whether the first boss has a user id decides
            // whether the real rank data is shown or the placeholders are.
            ChatRoomInfo.DataBean.AuctionInfo auctionInfo = chatRoomInfoData.getAuctionInfo();
            if (null != auctionInfo && !TextUtils.isEmpty(auctionInfo.getFirstBossInfo().getUserId())) {
                setRankViewData(auctionInfo);
                roomRankListLayout.setRankGlamourListRv(auctionInfo.getHostList());
                roomRankListLayout.setRankWealthListRv(auctionInfo.getBossList());
            } else {
                roomRankLayoutBinding.glamourRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_ml);
                if (null != auctionInfo) {
                    // When auctionInfo exists, its seat frame is shown even for empty ranks.
                    // Otherwise a fixed default frame URL is used.
                    showSvga(auctionInfo.getFirstHostInfo().getSeatFrameUrl(), roomRankLayoutBinding.mlBgIvSVGA, false);
                } else {
                    showSvga("https://oss.cdn.example/im/config/%E5%A4%B4%E5%83%8F%E6%A1%862.svga", roomRankLayoutBinding.mlBgIvSVGA, false);
                }
                roomRankLayoutBinding.wealthRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_cf);
                if (null != auctionInfo) {
                    showSvga(auctionInfo.getFirstBossInfo().getSeatFrameUrl(), roomRankLayoutBinding.cfBgSVGA, false);
                } else {
                    showSvga("https://oss.cdn.example/im/config/%E5%A4%B4%E5%83%8F%E6%A1%861.svga", roomRankLayoutBinding.cfBgSVGA, false);
                }
                roomRankLayoutBinding.glamourRankNumberOneNikeNameTv.setText("虚位以待");
                roomRankLayoutBinding.showGlamourRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);

                roomRankLayoutBinding.wealthRankNumberOneNikeNameTv.setText("虚位以待");
                roomRankLayoutBinding.showWealthRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);

                // Passing null clears both rank lists. roomRankListLayout is non-null at this
                // point because it was created at the top of this branch.
                roomRankListLayout.setRankGlamourListRv(null);
                roomRankListLayout.setRankWealthListRv(null);
            }

        } else {
            // Both rank views are removed and nulled, so the next switch to mode 0 builds them
            // again.
            if (roomRankLayoutBinding != null) {
                binding.rlHost.removeView(roomRankLayoutBinding.getRoot());
                roomRankLayoutBinding = null;
            }
            if (roomRankListLayout != null) {
                binding.chatRoomVisitorRl.removeView(roomRankListLayout);
                roomRankListLayout = null;
            }
            binding.hostHeadViewRl.setVisibility(View.VISIBLE);
            if (mHostMic != null && !TextUtils.isEmpty(mHostMic.getUid())) {
                setHostMicView();
                if (isShowGiftDialog) {
                    if (mHostMic.isSelect()) {
                        showHostSelect();
                    }
                }
            }
        }
    }

    public StartRadioStationApplyForPkBean.ConnectMicPkBean getmConnectMicPkBean() {
        return mConnectMicPkBean;
    }

    /**
     * The host (glamour) half and the boss (wealth) half are filled independently. Each falls back
     * to the default head, "虚位以待" and a hidden score when its user id is empty.
     */
    private void setRankViewData(ChatRoomInfo.DataBean.AuctionInfo auctionInfo) {
        if (null != auctionInfo && !TextUtils.isEmpty(auctionInfo.getFirstHostInfo().getUserId())) {
            // The head image is loaded only when a portrait URL exists. Otherwise the image from
            // the inflated layout stays.
            if (!TextUtils.isEmpty(auctionInfo.getFirstHostInfo().getHeadPortrait())) {
                PicUtils.showHeadPic(getContext(), roomRankLayoutBinding.glamourRankNumberOneHeadImgCiv,
                        auctionInfo.getFirstHostInfo().getHeadPortrait(), R.drawable.icon_defualt_ml);
            }
            showSvga(auctionInfo.getFirstHostInfo().getSeatFrameUrl(), roomRankLayoutBinding.mlBgIvSVGA, false);
            roomRankLayoutBinding.glamourRankNumberOneNikeNameTv.setText(auctionInfo.getFirstHostInfo().getNickName());
            // Scores are formatted by StringUtils.intToKToIntW before display.
            roomRankLayoutBinding.glamourRankNumberOneMoneyTv.setText(StringUtils.intToKToIntW((auctionInfo.getFirstHostInfo().getGiftScore())));
            roomRankLayoutBinding.showGlamourRankNumberOneMoneyLl.setVisibility(View.VISIBLE);
        } else {
            roomRankLayoutBinding.glamourRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_ml);
            roomRankLayoutBinding.glamourRankNumberOneNikeNameTv.setText("虚位以待");
            roomRankLayoutBinding.showGlamourRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);
            // The else branch dereferences auctionInfo, so callers pass a non-null value.
            showSvga(auctionInfo.getFirstHostInfo().getSeatFrameUrl(), roomRankLayoutBinding.mlBgIvSVGA, false);

        }
        if (null != auctionInfo && !TextUtils.isEmpty(auctionInfo.getFirstBossInfo().getUserId())) {
            if (!TextUtils.isEmpty(auctionInfo.getFirstBossInfo().getHeadPortrait())) {
                PicUtils.showHeadPic(getContext(), roomRankLayoutBinding.wealthRankNumberOneHeadImgCiv,
                        auctionInfo.getFirstBossInfo().getHeadPortrait(), R.drawable.icon_defualt_cf);
            }
            showSvga(auctionInfo.getFirstBossInfo().getSeatFrameUrl(), roomRankLayoutBinding.cfBgSVGA, false);
            roomRankLayoutBinding.wealthRankNumberOneNikeNameTv.setText(auctionInfo.getFirstBossInfo().getNickName());
            roomRankLayoutBinding.wealthRankNumberOneMoneyTv.setText(StringUtils.intToKToIntW((auctionInfo.getFirstBossInfo().getGiftScore())));
            roomRankLayoutBinding.showWealthRankNumberOneMoneyLl.setVisibility(View.VISIBLE);
        } else {
            roomRankLayoutBinding.wealthRankNumberOneHeadImgCiv.setImageResource(R.drawable.icon_defualt_cf);
            roomRankLayoutBinding.wealthRankNumberOneNikeNameTv.setText("虚位以待");
            showSvga(auctionInfo.getFirstBossInfo().getSeatFrameUrl(), roomRankLayoutBinding.cfBgSVGA, false);
            roomRankLayoutBinding.showWealthRankNumberOneMoneyLl.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置主持位和嘉宾
     */
    private void setHostMicInfoView() {
        // Chat type 4 uses a larger host row: 170dp high, with an 80dp head and a 106dp frame. Its
        // mic grid is shown only when radioMode is 1. All other types use a 150dp row with 60dp
        // host and boss seats and always show the mic grid.
        if (chatRoomInfoData.getChatType() == 4) {
            if (chatRoomInfoData.getRadioMode() == 1) {
                binding.micContentFl.setVisibility(View.VISIBLE);
            } else {
                binding.micContentFl.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlHost.getLayoutParams();
            params.height = DisplayUtil.dp2px(requireContext(), 170);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.rlHost.setLayoutParams(params);
            setViewWidthHeight(binding.hostHead, 80);
            setViewWidthHeight(binding.hostCheckedIv, 90);
            setViewWidthHeight(binding.hostMuteLl, 80);
            setViewWidthHeight(binding.hostSvga, 80);

            setViewWidthHeight(binding.whewView, 150);
            setViewWidthHeight(binding.hostWhewViewSvga, 150);

            setBigHeadBackground(binding.hostHeadBackbroundSvga, 106);
            setBigHeadBackground(binding.hostHeadBackbround, 106);

            setBigHeadBackground(binding.svgaHostSelect, 170);
            setBigHeadBackground(binding.svgaHostSelectOne, 170);
            binding.hostCheckedIv.setImageResource(R.drawable.icon_mic_checked_big2);

            // The speaking-indicator width is bounded between 45dp and 65dp here, against 30dp to
            // 45dp for the smaller layout.
            binding.whewView.setMaxWidth(DisplayUtil.dp2px(requireContext(), 65));
            binding.whewView.setMinWidth(DisplayUtil.dp2px(requireContext(), 45));
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rlHost.getLayoutParams();
            params.height = DisplayUtil.dp2px(requireContext(), 150);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            binding.rlHost.setLayoutParams(params);
            binding.micContentFl.setVisibility(View.VISIBLE);
            setViewWidthHeight(binding.hostHead, 60);
            setViewWidthHeight(binding.hostCheckedIv, 70);
            binding.hostCheckedIv.setImageResource(R.drawable.icon_mic_checked_big);
            setViewWidthHeight(binding.hostMuteLl, 60);
            setViewWidthHeight(binding.hostSvga, 60);

            setViewWidthHeight(binding.whewView, 130);
            setViewWidthHeight(binding.hostWhewViewSvga, 130);

            setBigHeadBackground(binding.hostHeadBackbroundSvga, 80);
            setBigHeadBackground(binding.hostHeadBackbround, 80);

            setBigHeadBackground(binding.svgaHostSelect, 150);
            setBigHeadBackground(binding.svgaHostSelectOne, 150);

            binding.whewView.setMaxWidth(DisplayUtil.dp2px(requireContext(), 45));
            binding.whewView.setMinWidth(DisplayUtil.dp2px(requireContext(), 30));


            setViewWidthHeight(binding.bossHead, 60);
            setViewWidthHeight(binding.bossCheckedIv, 70);
            binding.bossCheckedIv.setImageResource(R.drawable.icon_mic_checked_big);
            setViewWidthHeight(binding.bossMuteLl, 60);
            setViewWidthHeight(binding.bossSvga, 60);

            setViewWidthHeight(binding.bossWhewView, 130);
            setViewWidthHeight(binding.bossWhewViewSvga, 130);

            setBigHeadBackground(binding.bossHeadBackbroundSvga, 80);
            setBigHeadBackground(binding.bossHeadBackbround, 80);

            setBigHeadBackground(binding.svgaBossSelect, 150);
            setBigHeadBackground(binding.svgaBossSelectOne, 150);

            binding.bossWhewView.setMaxWidth(DisplayUtil.dp2px(requireContext(), 45));
            binding.bossWhewView.setMinWidth(DisplayUtil.dp2px(requireContext(), 30));
        }
        // The room background falls back to icon_roombg while it loads.
        GlideApp.with(binding.ctCover.getContext())
                .asBitmap()
                .load(chatRoomInfoData.getBackground())
                .placeholder(R.drawable.icon_roombg)
                .into(binding.ctCover);

    }

    /**
     * 判断是否同一天
     *
     * @param time1 开始时间
     * @param time2 比较的时间
     */
    public boolean isSameDate(long time1, long time2) {
        // Integer division by 86,400,000 ms counts whole days since the epoch in UTC, so this
        // compares UTC days, not local days. For example, 86,399,999 and 86,400,000 fall on days 0
        // and 1 and return false.
        if ((time1 / (24 * 60 * 60 * 1000)) == (time2 / (24 * 60 * 60 * 1000))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds seat state from chatRoomInfoData: host at index 0, ordinary seats after it, and for
     * types 2 and 3 a boss seat. It also mutes occupied seats and picks which apply buttons to
     * show.
     */
    private void setSeatStatus() {
        allMicroList = chatRoomInfoData.getChatHosts();
        binding.llDispatchConfiguration.setVisibility(chatRoomInfoData.getChatType() == 2 ? View.VISIBLE : View.GONE);
        binding.bossHeadViewRl.setVisibility(chatRoomInfoData.getChatType() == 2 ? View.VISIBLE : View.GONE);
        // Hidden first. The free-mic branch below shows it again only for admins and the type 3
        // host.
        binding.layoutLookApplyList.setVisibility(View.GONE);
        if (chatRoomInfoData.getChatHosts().size() > 1) {//0号位是主持
            mHostMic = chatRoomInfoData.getChatHosts().get(0);
            if (chatRoomInfoData.getDistributeLeafletsDto() != null) {
                dispatching();
            } else {
                binding.ivDistributeLeaflets.setVisibility(chatRoomInfoData.getChatType() == 2
                        && mHostMic != null
                        && mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? View.VISIBLE : View.GONE);
            }
            setShowConnectMicPkApplyAndAcceptView();
            // Boss location is checked after the lock, so a host seat with both flags ends with
            // status 1. The boss seat below checks them in the other order, so there the lock (2)
            // wins.
            if (chatRoomInfoData.getChatHosts().get(0).getLockMicrophone() == 1) {
                mHostMic.setSeatStatus(2);
            }
            if (chatRoomInfoData.getChatHosts().get(0).getBossLocation() == 1) {
                mHostMic.setSeatStatus(1);
            }
            setHostStatusMic(mHostMic.getSeatStatus());//设置主持麦的ui
            // Only the host gets this list, and it is created once so it keeps its contents
            // between calls.
            if (mLocalUserUtils.getUid().equals(mHostMic.getUid()) && mCloseMics == null) {
                mCloseMics = new ArrayList<>();//里面是闭麦的人
            }
            setHostMicView();
            //类型2和3的最后一个麦位（第9位）是boss麦
            if (chatRoomInfoData.getChatType() == 3 || chatRoomInfoData.getChatType() == 2) {
                if (chatRoomInfoData.getChatHosts().size() > 9) {
                    mBossMic = chatRoomInfoData.getChatHosts().get(9);
                    if (mBossMic.getBossLocation() == 1) {
                        mBossMic.setSeatStatus(1);
                    }
                    if (mBossMic.getLockMicrophone() == 1) {
                        mBossMic.setSeatStatus(2);
                    }
                    if (!TextUtils.isEmpty(mBossMic.getUid())) {//boss上麦
                        if (chatRoomInfoData.getChatType() == 3) {
                            setBossMicView();
                        } else {
                            setChatTypeTwoBossMicView();
                        }
                    } else {
                        setBossEmpty(mBossMic.getSeatStatus());
                    }
                    setVipChooseLikeDataView();
                } else {
                    mBossMic = null;
                }
            } else {
                mBossMic = null;
            }

            mMicroInfos.clear();
            if (chatRoomInfoData.getChatType() == 3 || chatRoomInfoData.getChatType() == 2) {
                if (chatRoomInfoData.getChatHosts().size() > 9) {//含boss麦位，不计入普通麦位
                    // Drops the host at index 0 and the last entry, the boss seat. With 10 entries
                    // this keeps indices 1 to 8, which is 8 ordinary seats.
                    mMicroInfos.addAll(chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size() - 1));
                }
            } else {
                // Other types have no boss seat, so everything after the host counts. With 9
                // entries this gives 8 seats.
                mMicroInfos.addAll(chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size()));
            }
            if (micListFragment != null) {
                micListFragment.setMicroInfos(mMicroInfos);
                micListFragment.setHostMicroInfo(mHostMic);
                if (chatRoomInfoData.getChatType() == 3) {
                    ((BlindDateMicListFragment) micListFragment).setBossMicroInfo(mBossMic);
                    ((BlindDateMicListFragment) micListFragment).setBlindDateChangeStatus(mHostMic, chatRoomInfoData, chatRoomInfoData.getAppChatBlindDateAudienceDtoList());
                }
            }
            if (mMicroInfos == null) return;
            for (int i = 0; i < mMicroInfos.size(); i++) {
                // Only occupied seats are touched; each remote stream follows that seat's
                // closeMicrophone flag.
                if (!TextUtils.isEmpty(mMicroInfos.get(i).getUid())) {
                    if (mMicroInfos.get(i).getCloseMicrophone() == 1) {
                        mTRTCVoiceRoom.muteRemoteAudio("" + mMicroInfos.get(i).getUid(), true);
                    } else {
                        mTRTCVoiceRoom.muteRemoteAudio("" + mMicroInfos.get(i).getUid(), false);
                    }
                }
                if (mLocalUserUtils.getUid().equals(mMicroInfos.get(i).getUid())) {
                    mySelfMicroInfo = mMicroInfos.get(i);
                    // mMicroInfos starts at chatHosts index 1, so i + 1 is this user's position in
                    // chatHosts. For example, i = 0 gives seat 1.
                    mApplySeat = i + 1;
                    XXPermissions.with(this).permission(Permission.RECORD_AUDIO, Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // The seat is joined only when every requested permission is granted,
                            // not just some.
                            if (all) {
                                joinSeat();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never means the user denied permanently, so the only route left is
                            // the system settings page.
                            if (never) {
                                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                XXPermissions.startPermissionActivity(VoiceChatRoomFragment.this, permissions);
                            } else {
                                ToastUtils.showToastShort("这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
                            }
                            // On a refusal the user is still seated, so micStatus is set to 1 and
                            // changeMicro is called for the same seat.
                            micStatus = 1;
                            changeMicro(mApplySeat);
                        }
                    });
                }
            }
        }
        if (mVoiceRoomConfig.microphoneWay == 0) {//自由上麦
            if (mySelfMicroInfo == null) {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                } else if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                } else {
                    binding.layoutLookApplyList.setVisibility(View.GONE);
                    binding.layoutApplyList.setVisibility(View.VISIBLE);
                }
            } else {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                } else if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                }
            }
        } else {
            // When joining a seat is not free, both apply entries stay hidden for every role.
            binding.layoutApplyList.setVisibility(View.GONE);
            binding.layoutLookApplyList.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only to chat type 4. The PK apply or accept panel is kept for the host with the
     * super-admin role and made INVISIBLE, keeping its space, for everyone else.
     */
    private void setShowConnectMicPkApplyAndAcceptView() {
        if (chatRoomInfoData.getChatType() == 4) {
            if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {//是主持
                    if (connectMicPkType == 1) {
                        // A panel that is already GONE stays GONE; only an INVISIBLE one is shown
                        // again.
                        if (binding.connectMicPkApplyRl.getVisibility() != View.GONE) {
                            binding.connectMicPkApplyRl.setVisibility(View.VISIBLE);
                        }
                    } else if (connectMicPkType == 2) {
                        if (binding.connectMicPkAcceptRl.getVisibility() != View.GONE) {
                            binding.connectMicPkAcceptRl.setVisibility(View.VISIBLE);
                        }
                    }
                } else {//不是主持，隐藏
                    if (connectMicPkType == 1) {
                        // Only a panel that is currently visible is hidden.
                        if (binding.connectMicPkApplyRl.getVisibility() == View.VISIBLE) {
                            binding.connectMicPkApplyRl.setVisibility(View.INVISIBLE);
                        }
                    } else if (connectMicPkType == 2) {
                        if (binding.connectMicPkAcceptRl.getVisibility() == View.VISIBLE) {
                            binding.connectMicPkAcceptRl.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else {
                binding.connectMicPkApplyRl.setVisibility(View.INVISIBLE);
                binding.connectMicPkAcceptRl.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        addDisPosable(RxView.clicks(binding.layoutApplyList).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //申请麦
            applyUpMicList();
        }));

        addDisPosable(RxView.clicks(binding.layoutLookApplyList).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            showUpMicApplyList(0);
        }));

        // The throttle window is read once, when initEvent subscribes. Toggling isShowGiftDialog
        // later does not change it for this subscription, and the same holds for bossHead.
        addDisPosable(RxView.clicks(binding.hostHead).throttleFirst(isShowGiftDialog ? 0 : 1, TimeUnit.SECONDS).subscribe(a -> {
            if (mHostMic != null) {
                if (TextUtils.isEmpty(mHostMic.getUid())) {
                    if (isShowGiftDialog) {
                        if (dialogCtGift != null)
                            dialogCtGift.dismiss();
                    } else {
                        //如果是管理员  申请房主的位置
                        applyHostSeat(VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole), -1, binding.hostName);
                    }
                } else {
                    if (isShowGiftDialog) {
                        // The visuals are chosen from the selection state before the toggle below.
                        // Tapping a selected host hides its highlight; tapping an unselected one
                        // shows it. Only then is the flag flipped.
                        if (mHostMic.isSelect()) {
                            binding.viewCover.setVisibility(View.GONE);
                            binding.viewCover1.setVisibility(View.VISIBLE);
                            binding.svgaHostSelect.setVisibility(View.GONE);
                            binding.svgaHostSelectOne.setVisibility(View.GONE);
                            isShowPlayOneSelect = "";
                        } else {
                            showHostSelect();
                        }
                        mHostMic.setSelect(!mHostMic.isSelect());
                        List<MicroInfo> list = new ArrayList<>();
                        list.add(mHostMic);
                        // The event carries just the host seat, so subscribers get a one-item
                        // list. Type "3" is the value every selection toggle in this fragment
                        // posts.
                        ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                        event.setType("3");
                        event.setMicroInfoList(list);
                        EventBus.getDefault().post(event);
                    } else
                        //如果是管理员  申请房主的位置
                        if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                            // The admin path passes -1 for the host, while clickHead and
                            // clickMicPos use 0. These indices are not interchangeable.
                            adminApplySeat(mHostMic, -1, binding.hostName, mHostMic.getSeatStatus());
                        } else {
                            clickHead(0);
                        }
                }
                // This is only reached when mHostMic is non-null. bossHead instead sets its
                // position on every tap.
                clickMicPos = 0;
            }
        }));

        // The covers use a zero-length window, so taps are not held back the way the one-second
        // buttons are.
        addDisPosable(RxView.clicks(binding.viewCover).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));
        addDisPosable(RxView.clicks(binding.viewCover1).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));
        addDisPosable(RxView.clicks(binding.viewGameCover).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));
        addDisPosable(RxView.clicks(binding.viewCoverHead).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            // mHostMic is dereferenced only when isShowGiftDialog is true, so the host mic must be
            // set whenever the gift dialog is showing. The local user's own seat cannot be
            // selected as a gift target.
            if (isShowGiftDialog && !TextUtils.isEmpty(mHostMic.getUid()) && !mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                showHostSelect();
                mHostMic.setSelect(!mHostMic.isSelect());
                List<MicroInfo> list = new ArrayList<>();
                list.add(mHostMic);
                ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                event.setType("3");
                event.setMicroInfoList(list);
                EventBus.getDefault().post(event);
            } else {
                // Clearing this first means no single-target selection survives closing the
                // dialog.
                isShowPlayOneSelect="";
                if (dialogCtGift != null)
                    dialogCtGift.dismiss();//送礼窗弹出时 点击空白处关闭窗口
                else {
                    // When no dialog reference is held here, the close request goes out over
                    // EventBus instead.
                    ChatRoomGiftDialogEvent event = new ChatRoomGiftDialogEvent();
                    event.setOpen(false);
                    EventBus.getDefault().post(event);
                }
            }
        }));



        // An empty boss seat falls through to the gift-dialog or apply branches below. A null
        // mBossMic does the same.
        addDisPosable(RxView.clicks(binding.bossHead).throttleFirst(isShowGiftDialog ? 0 : 1, TimeUnit.SECONDS).subscribe(a -> {
            if (mBossMic != null && !TextUtils.isEmpty(mBossMic.getUid())) {
                if (isShowGiftDialog) {
                    if (mBossMic.isSelect()) {
                        binding.viewCover2.setVisibility(View.GONE);
                        binding.viewCover3.setVisibility(View.VISIBLE);
                        binding.svgaBossSelect.setVisibility(View.GONE);
                        binding.svgaBossSelectOne.setVisibility(View.GONE);
                        isShowPlayOneSelect = "";
                    } else {
                        showBossSelect();
                    }
                    mBossMic.setSelect(!mBossMic.isSelect());
                    List<MicroInfo> list = new ArrayList<>();
                    list.add(mBossMic);
                    ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                    event.setType("3");
                    event.setMicroInfoList(list);
                    EventBus.getDefault().post(event);
                } else {
                    //如果是管理员  申请老板的位置
                    if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                        // Admins pass seat index 8, while ordinary users go through clickHead(9)
                        // and clickMicPos 9.
                        adminApplySeat(mBossMic, 8, binding.bossName, mBossMic.getSeatStatus());
                    } else {
                        clickHead(9);
                    }
                }
            } else if (isShowGiftDialog) {
                if (dialogCtGift != null)
                    dialogCtGift.dismiss();//送礼窗弹出时 点击空白处关闭窗口
            } else {
                //如果是管理员  申请老板的位置
                applyBossSeat(VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole), 8, binding.bossName);
            }

            // This runs on every tap, including the branches where the boss seat is empty or null.
            clickMicPos = 9;
        }));
        addDisPosable(RxView.clicks(binding.viewCover2).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));
        addDisPosable(RxView.clicks(binding.viewCover3).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));

        addDisPosable(RxView.clicks(binding.viewCoverBoss).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            // mBossMic must be non-null while the gift dialog is showing, because its uid is read
            // without a check.
            if (isShowGiftDialog && !TextUtils.isEmpty(mBossMic.getUid()) && !mLocalUserUtils.getUid().equals(mBossMic.getUid())) {
                showBossSelect();
                mBossMic.setSelect(!mBossMic.isSelect());
                List<MicroInfo> list = new ArrayList<>();
                list.add(mBossMic);
                ChatRoomMicChangeEvent event = new ChatRoomMicChangeEvent();
                event.setType("3");
                event.setMicroInfoList(list);
                EventBus.getDefault().post(event);
            } else {
                isShowPlayOneSelect="";
                if (dialogCtGift != null)
                    dialogCtGift.dismiss();//送礼窗弹出时 点击空白处关闭窗口
                else {
                    ChatRoomGiftDialogEvent event = new ChatRoomGiftDialogEvent();
                    event.setOpen(false);
                    EventBus.getDefault().post(event);
                }
            }
        }));

        addDisPosable(RxView.clicks(binding.ivDistributeLeaflets).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //发订单要求
            DialogDispatchRequirements dialog = new DialogDispatchRequirements();
            dialog.setSendChatOrderContentListener(new DialogDispatchRequirements.SendChatOrderContentListener() {
                @Override
                public void getSendChatOrderContent(String content) {
                    //发订单要求
                    chatRoomModelView.sendOrders(chatRoomInfoData.getRoomid(), content);
                }
            });
            // Both requirement dialogs use the same 280 by 360 size and margin 47. One edits the
            // requirement, the other only displays it.
            dialog.show(getChildFragmentManager()).setWidth(280).setHeight(360).setMargin(47);
        }));

        addDisPosable(RxView.clicks(binding.ivFinishDistributeLeaflets).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            // This uses chatRoomInfoData's room id, while the PK actions below use mRoomid.
            chatRoomModelView.completeDistributeLeaflets(chatRoomInfoData.getRoomid());
        }));

        addDisPosable(RxView.clicks(binding.tvDistributeRequirements).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //给接单人看发订单的要求
            DialogDispatchRequirements dialog = new DialogDispatchRequirements();
            // getDistributeLeafletsDto must be non-null when this view is tappable.
            dialog.setRequirement(chatRoomInfoData.getDistributeLeafletsDto().getDemand());
            dialog.show(getChildFragmentManager()).setWidth(280).setHeight(360).setMargin(47);
        }));

        addDisPosable(RxView.clicks(binding.viewRedBlueCover).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));

        addDisPosable(RxView.clicks(binding.viewBottomCover).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));

        //连麦遮罩
        addDisPosable(RxView.clicks(binding.minclude.viewMincludeCover).throttleFirst(0, TimeUnit.SECONDS).subscribe(a -> {
            closeDialogGift();
        }));

        addDisPosable(RxView.clicks(binding.bossMicContentInclude.bossHead).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            // mBossMic must be non-null here. An empty boss seat starts a move to seat 9.
            if (TextUtils.isEmpty(mBossMic.getUid())) {
                mApplySeat = 9;
                // 2 means the user already holds a seat; 0 means they do not. The value must be
                // set before changeMicro reads the state.
                this.micStatus = mySelfMicroInfo != null ? 2 : 0;
                changeMicro(9);
            } else if (chatRoomInfoData.getChatType() == 3) {
                if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())
                        || VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
                    adminApplySeat(mBossMic, 8, binding.bossMicContentInclude.bossHead, mBossMic.getSeatStatus());
                } else {
                    clickHead(9);
                    clickMicPos = 9;
                }
            } else if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                adminApplySeat(mBossMic, 8, binding.bossMicContentInclude.bossHead, mBossMic.getSeatStatus());
            } else {
                clickHead(9);
                clickMicPos = 9;
            }
            // Every branch ends with position 9, including the ones that already set it.
            clickMicPos = 9;
        }));

        //拒绝话聊PK
        addDisPosable(RxView.clicks(binding.refuseTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //拒绝话聊PK
            chatRoomModelView.rejectPk(mLocalUserUtils.getUid(), mRoomid);
        }));

        //PK发出同意
        addDisPosable(RxView.clicks(binding.acceptTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //同意话聊PK
            chatRoomModelView.acceptPk(mLocalUserUtils.getUid(), mRoomid);
        }));

        //房间PK,取消PK
        addDisPosable(RxView.clicks(binding.cancelRoomVsRoomPkTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            // All PK accept, reject and cancel calls send the local uid together with mRoomid.
            chatRoomModelView.cancelPk(mLocalUserUtils.getUid(), mRoomid);
        }));

        addDisPosable(RxView.clicks(binding.cancelConnectMicPkTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //取消连麦PK
            chatRoomModelView.cancelRadioStationPk(mLocalUserUtils.getUid(), mRoomid);
        }));

        addDisPosable(RxView.clicks(binding.connectMicRefuseTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //拒绝连麦PK
            chatRoomModelView.rejectRadioStationPk(mLocalUserUtils.getUid(), mRoomid);
        }));

        //PK发出同意
        addDisPosable(RxView.clicks(binding.connectMicAcceptTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(a -> {
            //同意连麦PK
            chatRoomModelView.acceptRadioStationPk(mLocalUserUtils.getUid(), mRoomid);
        }));

        //打赏消息
        addDisPosable(RxView.clicks(binding.allSendGiftMsgLl).subscribe(unit -> {
            // The dialog is created once and reused. Its click listener is replaced on each open.
            if (roomAllGiftListDialog == null)
                roomAllGiftListDialog = new DialogRoomAllGiftList();
            //点击了列表用户头像
            roomAllGiftListDialog.setItemOnclick(new DialogRoomAllGiftList.ItemOnclick() {
                @Override
                public void itemOnclick(String userId) {
                    // Empty or null ids become "" and are then skipped. Only a non-empty id
                    // triggers the user lookup.
                    if (TextUtils.isEmpty(userId)) {
                        userId = "";
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        getChatUserInfo(userId);
                    }
                }
            });
            roomAllGiftListDialog.show(getChildFragmentManager());
        }));

        addDisPosable(RxView.clicks(binding.ivNewGiftRecord).subscribe(unit -> {
            if (roomAllGiftListDialog == null)
                roomAllGiftListDialog = new DialogRoomAllGiftList();
            //点击了列表用户头像
            roomAllGiftListDialog.setItemOnclick(new DialogRoomAllGiftList.ItemOnclick() {
                @Override
                public void itemOnclick(String userId) {
                    if (TextUtils.isEmpty(userId)) {
                        userId = "";
                    }
                    if (!TextUtils.isEmpty(userId)) {
                        getChatUserInfo(userId);
                    }
                }
            });
            roomAllGiftListDialog.show(getChildFragmentManager());
        }));

        addDisPosable(RxView.clicks(binding.minclude.endConnectMicPkIngTv).subscribe(unit -> {
            // Ending and giving up both call the same termination. Only the confirmation text
            // differs.
            ConfirmNewDialog.with(getContext()).setConfirmCallback(new ConfirmNewDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    //结束pk
                    earlyTerminationRadioStationPk();
                }

                @Override
                public void cancel() {
                }
            }).setTitle("").setTitleVisibility(View.INVISIBLE).setContent(getString(R.string.end_connect_mic_pk_tips)).initDialog().
                    show(getChildFragmentManager());
        }));
        addDisPosable(RxView.clicks(binding.minclude.giveUpMicPkIngTv).subscribe(unit -> {
            ConfirmNewDialog.with(getContext()).setConfirmCallback(new ConfirmNewDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    //结束pk
                    earlyTerminationRadioStationPk();
                }

                @Override
                public void cancel() {
                }
            }).setTitle("").setTitleVisibility(View.INVISIBLE).setContent(getString(R.string.give_up_connect_mic_pk_tips)).initDialog().
                    show(getChildFragmentManager());
        }));
        addDisPosable(RxView.clicks(binding.minclude.connectMicPkIngRuleTv).subscribe(unit -> {
            DialogConnectMicPkRule dialog = new DialogConnectMicPkRule(getContext());
            dialog.show(getChildFragmentManager(), "");
        }));

        // mConnectMicPkBean must be set before this panel is tapped. Its list fills the left side
        // and getOpponentList the right.
        addDisPosable(RxView.clicks(binding.minclude.connectMicSendBossListContentLl).subscribe(unit -> {
            //送礼榜
            DialogConnectMicPkSendGiftBossListRoom dialog = new DialogConnectMicPkSendGiftBossListRoom(getContext(), mConnectMicPkBean.getList());
            dialog.setRightBossList(mConnectMicPkBean.getOpponentList());
            dialog.setSendGiftOnClick(new DialogConnectMicPkSendGiftBossListRoom.SendGiftOnClick() {
                @Override
                public void sendOnClick() {
                    //点击去送礼
                    isDefualtCheckeHostMic = true;
                    sendGift();
                }
            });
            dialog.show(getChildFragmentManager(), "");
        }));

        addDisPosable(RxView.clicks(binding.minclude.connectMicApplyPkIngHeadIv).subscribe(unit -> {
            //pop 禁麦用户信息
            PopConnectPk popAtUserName = new PopConnectPk(getContext());
            popAtUserName.setMicOptInterface(new PopConnectPk.MicOptInterface() {
                @Override
                public void onMuteMic() {

                }

                @Override
                public void onUserInfo() {
                    //跳转到用户信息
                    isShowConnectMicPkOpponentUserID = false;
                    getChatUserInfo(mConnectMicPkBean.getHostUserId());
                }
            });
            popAtUserName.show(binding.minclude.connectMicApplyPkIngNikeNameTv);
        }));

        addDisPosable(RxView.clicks(binding.minclude.connectMicOpponentPkIngHeadIv).subscribe(unit -> {
            //pop 禁麦用户信息
            PopConnectPk popAtUserName = new PopConnectPk(getContext());
            popAtUserName.setMicOptInterface(new PopConnectPk.MicOptInterface() {
                @Override
                public void onMuteMic() {

                }

                @Override
                public void onUserInfo() {
                    //跳转到用户信息
                    isShowConnectMicPkOpponentUserID = true;
                    getChatUserInfo(mConnectMicPkBean.getOpponentHostUserId());
                }
            });
            popAtUserName.show(binding.minclude.connectMicOpponentPkIngNikeNameTv);
        }));

    }

    /**
     * Looks up a user by uid under request code 261. The response arrives through the base
     * fragment's http handling.
     */
    private void getChatUserInfo(String userId) {
        Map<String, Object> params = new ArrayMap<>();
        params.put("uid", userId);
        http(GET_CHAT_USER_INFO, params);
    }

    private void earlyTerminationRadioStationPk() {
        chatRoomModelView.earlyTerminationRadioStationPk(mLocalUserUtils.getUid(), mRoomid);
    }

    @Override
    public void getRedEnvelopeSuccessCallBack(CustomMessage customMessage) {
        // Red envelope results for any other room are dropped. This compares against mRoomid, not
        // chatRoomInfoData.
        if (customMessage.getRoomId() == mRoomid)
            addGetRedBagSuccessMsg(customMessage);
    }


    @Override
    public void getBarrageBeanCallBack(BarrageBean barrageBean) {
        // type 10: barrage for this room only; other types: barrage sent to all rooms
        if (barrageBean.getType() == 10) {
            if (!barrageBean.getRandom().equals(barrageRandom))
                if (chatRoomInfoData.getRoomid() == barrageBean.getRoomId()) {
                    barrageRandom = barrageBean.getRandom();
                    BarrageViewBean barrageViewBean = new BarrageViewBean();
                    // When bgType is 1 and barrageType is above 1, nothing is drawn here.
                    if(!(barrageBean.getBgType() == 1 && barrageBean.getBarrageType() > 1)){
                    initBarrageView();
                    barrageViewBean.setContent(barrageBean.getDescription());
                    barrageViewBean.setNikeName(barrageBean.getSendUserName());
                    barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
                    barrageViewBean.setBgType(barrageBean.getBgType());
                    binding.barrageview.setVisibility(View.VISIBLE);
                    binding.barrageview.addData(barrageViewBean);
                }  }
        } else {
            barrageAllSpeakRandom = barrageBean.getRandom();
            BarrageViewBean barrageViewBean = new BarrageViewBean();
            initSpeakAllRoomBarrageView();
            barrageViewBean.setContent(barrageBean.getDescription());
            barrageViewBean.setNikeName(barrageBean.getSendUserName());
            barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
            barrageViewBean.setBgType(barrageBean.getBgType());
            binding.speakAllRoomBarrageview.setVisibility(View.VISIBLE);
            binding.speakAllRoomBarrageview.addData(barrageViewBean);
            // The all-room barrage is also appended to the chat list, so the text stays after the
            // barrage has scrolled off.
            MsgBean msgBean = new MsgBean();
            msgBean.setSendUid(barrageBean.getSendUserId());
            msgBean.setSendName(barrageBean.getSendUserName());
            msgBean.setMsg(barrageBean.getDescription());
            msgBean.setHide(false);
            msgBean.setLevel(barrageBean.getLevel());
            msgBean.setCharm(barrageBean.getCharmLevel());
            msgBean.setChatBubbleMark(barrageBean.getChatBubbleMark());
            msgBean.setNobleMedal(barrageBean.getNobleMedal());
            msgBean.setHeadPortrait(barrageBean.getSendUserHeadPortrait());
            msgBean.setSpeakAll(true);
            msgBean.setVipLevel(barrageBean.getVipLevel());
            msgBean.setIsVip(barrageBean.getIsVip());
            msgBean.setMsgType(MsgBean.SHOW_ALL_BARRAGE);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            setReclyScrollToEnd();
        }
        // These mType checks run after the type branch above, not instead of it, so one bean can
        // feed the room barrage, the all-room barrage and the star-gift queue together.
        if (barrageBean.getMType().equals("ChatRoomMessageSpatioExploreNotice")) {
            // barrageType 0 is shown as a plain barrage. Any other value goes to the star-gift
            // queue.
            if (barrageBean.getBarrageType() == 0) {
                initBarrageView();
                BarrageViewBean barrageViewBean = new BarrageViewBean();
                barrageViewBean.setContent(barrageBean.getDescription());
                barrageViewBean.setNikeName(barrageBean.getSendUserName());
                barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
                barrageViewBean.setBgType(barrageBean.getBgType());
                binding.barrageview.setVisibility(View.VISIBLE);
                binding.barrageview.addData(barrageViewBean);
            } else {
                // queue star gifts and show them one after another
                if (starGiftBeans == null) starGiftBeans = new ArrayList<>();
                starGiftBeans.add(barrageBean);
                // Start only when this entry is the only one queued. Otherwise a banner is already
                // running, and its end callback takes entries off the queue one at a time.
                if (starGiftBeans.size() == 1) {
                    startShowStarGift(starGiftBeans.get(0), 0);
                }
            }
        }
        // This notice always goes to the room barrage view, whatever its type field says.
        if (barrageBean.getMType().equals("ChatRoomMessageTrevFountainNotice")) {
                    initBarrageView();
                    BarrageViewBean barrageViewBean = new BarrageViewBean();
                    barrageViewBean.setContent(barrageBean.getDescription());
                    barrageViewBean.setNikeName(barrageBean.getSendUserName());
                    barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
                    barrageViewBean.setBgType(barrageBean.getBgType());
            Log.i("85858888888888888", "getBarrageBeanCallBack: " + barrageBean.getBgType());
            binding.barrageview.setVisibility(View.VISIBLE);
            binding.barrageview.addData(barrageViewBean);
        }
    }

    /**
     * Shows one star-gift floating banner. Callers pass the head of starGiftBeans, and index 0
     * stays in the queue until its animation ends, so index 0 is always the entry on screen.
     */
    private void startShowStarGift(BarrageBean barrageBean, int k) {
        isShowStarGift = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean(10000L, 0, 200);
        View view2 = LayoutInflater.from(BanyouApplication.getInstance()).inflate(R.layout.gift_star_get_layout, null);
        HorizontalScrollView mHorizontalScrollView = view2.findViewById(R.id.mHorizontalScrollView);
        radioRl = view2.findViewById(R.id.radio_rl);
        LinearLayout linearLayout = view2.findViewById(R.id.scroll_view);
        TextView sendNameTv = view2.findViewById(R.id.sendName_tv);
        ImageView giftTypeIv = view2.findViewById(R.id.gift_type_iv);
        ImageView giftImgIv = view2.findViewById(R.id.gift_img_iv);
        TextView giftNameTv = view2.findViewById(R.id.gift_name_tv);
        String msgText = "\u5929\u964d\u9e3f\u8fd0," + barrageBean.getNickname() + "\u5728\u661f\u9645\u63a2\u7d22\u83b7\u5f97\u4e86";
        SpannableString spannableString = new SpannableString( msgText );
        // Returns before the color lookup and view setup when the fragment has no context.
        if(getContext()==null){
            return;
        }
        // highlight the nickname that follows the 5-character prefix
        spannableString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.c_FFE500)),
                5,
                5 + barrageBean.getNickname().length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sendNameTv.setText(spannableString);
        PicUtils.showPicWithCircle(getContext(), giftImgIv, barrageBean.getGiftIcon(),R.drawable.ic_default_banner);
        String name = null;
        // Only types 2 to 6 set a type icon and an SVGA asset. Any other type leaves the icon
        // unset and name null.
        switch (barrageBean.getBarrageType()) {
            case 2:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type2);
                name = "star1.svga";
                break;
            case 3:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type3);
                name = "star2.svga";
                break;
            case 4:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type4);
                name = "star3.svga";
                break;
            case 5:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type5);
                name = "star4.svga";
                break;
            case 6:
                giftTypeIv.setImageResource(R.drawable.icon_star_gift_type6);
                name = "star5.svga";
                break;
        }
        // Display time grows with the type. Type 3 gives 30, so the stop time is 30 * 1000 = 30000
        // ms, and the same 30 is the scroll duration passed to startScroll.
        int finalSuspendTime = barrageBean.getBarrageType() * 10;
        floatScreenBean.setStopTime(finalSuspendTime * 1000);
        SVGAImageView ivSvga = new SVGAImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ivSvga.setLayoutParams(layoutParams);
        SVGAParser svgaParser = new SVGAParser(getActivity());
        // Decoding is asynchronous. The SVGA view is added to the layout at once and starts
        // playing only when parsing completes. A parse error leaves it blank.
        svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                ivSvga.setImageDrawable(svgaDrawable);
                ivSvga.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
        radioRl.addView(ivSvga);
        giftNameTv.setText(barrageBean.getItemName());
        // One FloatingScreenAnim is created lazily and reused for every star gift.
        if (mShowStarGiftAnim == null) {
            mShowStarGiftAnim = new FloatingScreenAnim();
            mShowStarGiftAnim.bindActivity(getActivity());
        }
        mShowStarGiftAnim.addFloatingScreen(floatScreenBean, view2, getActivity(),false);
        // Setting the listener again replaces the one from the previous banner. endAnimal removes
        // the finished head, then starts the next entry if one is waiting.
        mShowStarGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowStarGift = false;
                if (!starGiftBeans.isEmpty()) {
                    starGiftBeans.remove(0);
                    if (!starGiftBeans.isEmpty()) startShowStarGift(starGiftBeans.get(0),0);
                }
            }

            @Override
            public void startAnimal() {
                // Posted so the layout has been measured before its widths are read.
                linearLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // scroll the text only when it takes at least half the screen width
                        if(linearLayout.getMeasuredWidth()>=ScreenUtil.getScreenWidth(getContext())/2){
                            startScroll(linearLayout.getMeasuredWidth(),linearLayout,mHorizontalScrollView.getMeasuredWidth(),finalSuspendTime);
                        }
                    }
                });


            }
        });
    }


    @Override
    public void getRadioStationMessageCallBack(RadioStationBean radioStationBean) {
        // Updates for other rooms are dropped. The mode is written into the static
        // chatRoomInfoData, so later readers such as the mic apply dialog see the new value.
        if (radioStationBean.getRoomId() != mRoomid) return;
        chatRoomInfoData.setRadioMode(radioStationBean.getRadioMode());
        // Only radio mode 1 shows the mic area. Every other value hides it.
        if (chatRoomInfoData.getRadioMode() == 1) {
            binding.micContentFl.setVisibility(View.VISIBLE);
        } else {
            binding.micContentFl.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a red-envelope grab notice to the chat list as message type 12 and scrolls to the
     * newest entry.
     */
    private void addGetRedBagSuccessMsg(CustomMessage customMessage) {
        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.SHOW_GET_RED_BAG);
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setMsg(customMessage.getText());
        msgBean.setSendUserId(customMessage.getSendUserId());
        msgBean.setSendUsernickName(customMessage.getSendUserNickname());
        msgBean.setRedEnvelopeNumber(customMessage.getRedEnvelopeNumber());
        msgBean.setGetEnvelopeNumber(customMessage.getGetEnvelopeNumber());
        mChatRoomMsgTypeAdapter.addData(msgBean);
        setReclyScrollToEnd();
    }

    private void sendGift() {
        String popFirstChargeDate = SPUserUtils.getStringSystemInfo("popFirstChargeDate");
        String today = TimeUtils.today();
        if (isFirstCharge == 0) {
            today.equals(popFirstChargeDate);
        }
        // The cached user info is cleared before the balance request goes out.
        mChatUserInfo = null;
        getBalance();
    }

    private void popFirstRecharge() {
        FirstChargeDialog firstChargeDialog = new FirstChargeDialog();
        firstChargeDialog.show(getChildFragmentManager());
        // The observer is tied to this fragment's lifecycle. Only a true value opens the recharge
        // screen.
        firstChargeDialog.getBooleanMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    startActivity(new Intent(getContext(), RechargeDiamondActivity.class));
                }
            }
        });
    }

    private void applyUpMicList() {
        // The button label serves as the apply state: when it shows the apply text, a request can
        // be made. cancelMyselfApply sets it back to that text. With any other label, the apply
        // list opens instead.
        if (binding.applyStatusTv.getText().equals("\u7533\u8bf7\u4e0a\u9ea6")) {
            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_APPLY_MIC_BUTTON);
            // Both permissions are requested together. The seat request is sent only when all of
            // them are granted, so a partial grant does nothing.
            XXPermissions.with(this)
                    .permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            if (allGranted) {
                                applySeatRequest();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // With "don't ask again" set, the system prompt will not appear again,
                            // so the user is sent to the permission settings page.
                            if (doNotAskAgain) {
                                ToastUtils.showToastShort("\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8bf7\u624b\u52a8\u6253\u5f00\u6743\u9650\uff01");
                                XXPermissions.startPermissionActivity(VoiceChatRoomFragment.this, permissions);
                            } else {
                                ToastUtils.showToastShort("\u8fd9\u91cc\u9700\u8981\u97f3\u9891\u548c\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u540c\u610f\u6216\u8005\u53bb\u5e94\u7528\u6743\u9650\u8bbe\u7f6e\u91cc\u9762\u6253\u5f00\u6743\u9650");
                            }
                        }
                    });
        } else {
            showUpMicApplyList(1);
        }
    }


    /**
     * Joins every group of type 2 in the main activity's group list. Does nothing while that list
     * is null. Results are only logged.
     */
    public static void joinGroupChatRoom() {
        if (NewMainActivity.groupList == null) return;
        for (int i = 0; i < NewMainActivity.groupList.size(); i++) {
            if (NewMainActivity.groupList.get(i).getType() == 2) {
                V2TIMManager.getInstance().joinGroup(NewMainActivity.groupList.get(i).getGroupId(), "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("joinGroupChatRoom", "onSuccess: \u52a0\u5165\u804a\u5929\u5ba4\u7fa4\u7ec4\u6210\u529f");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Log.i("joinGroupChatRoom", errorMessage);
                    }
                });
            }
        }
    }

    /**
     * Mirrors joinGroupChatRoom: leaves every type 2 group and only logs the result.
     */
    public static void quitGroupChatRoom() {
        if (NewMainActivity.groupList == null) return;
        for (int i = 0; i < NewMainActivity.groupList.size(); i++) {
            if (NewMainActivity.groupList.get(i).getType() == 2) {
                V2TIMManager.getInstance().quitGroup(NewMainActivity.groupList.get(i).getGroupId(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("joinGroupChatRoom", "onSuccess: \u9000\u51fa\u804a\u5929\u5ba4\u7fa4\u7ec4\u6210\u529f");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        Log.i("joinGroupChatRoom", errorMessage);
                    }
                });
            }
        }
    }

    /**
     * The dialog is built once and reused. The listener, room id, show type and micro list are set
     * again on every show, so each opening reflects the current room state.
     */
    private void showUpMicApplyList(int showType) {
        if (dialogChatRoomUpMicApplyList == null) {
            dialogChatRoomUpMicApplyList = new DialogChatRoomUpMicApplyList(getActivity());
        }
        dialogChatRoomUpMicApplyList.setOperateListener(new DialogChatRoomUpMicApplyList.ChatRoomUpMicApplyOperateListener() {
            @Override
            public void cancelMyselfApply() {
                isApplySeatRequest = false;
                binding.applyStatusTv.setText("\u7533\u8bf7\u4e0a\u9ea6");
            }

            @Override
            public void agreeUpMic(int chooseMicrophone, String selectUserId) {
                // chooseMicrophone indexes allMicroList. An occupied seat needs confirmation
                // before its user is replaced.
                if (!TextUtils.isEmpty(allMicroList.get(chooseMicrophone).getUid())) {
                    showConfirmDialog("\u63d0\u793a", "\u8be5\u9ea6\u4f4d\u5df2\u6709\u4eba\uff0c\u786e\u8ba4\u66ff\u6362?", "\u53d6\u6d88", "\u786e\u8ba4", new ConfirmDialog.ConfirmCallback() {
                        @Override
                        public void confirm() {
                            upMicApplyListViewModel.agreeChooseMicrophone(mRoomid, selectUserId, 1, chooseMicrophone);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    // Seat status 2 is the locked case and needs its own confirmation. All three
                    // paths make the same agreeChooseMicrophone call.
                    if (allMicroList.get(chooseMicrophone).getSeatStatus() == 2) {
                        showConfirmDialog("\u63d0\u793a", "\u8be5\u9ea6\u4f4d\u5df2\u4e0a\u9501,\r\n" +
                                " \u786e\u8ba4\u89e3\u9501\u5e76\u62b1\u8be5\u7528\u6237\u4e0a\u9ea6?", "\u53d6\u6d88", "\u786e\u8ba4", new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void confirm() {
                                upMicApplyListViewModel.agreeChooseMicrophone(mRoomid, selectUserId, 1, chooseMicrophone);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        upMicApplyListViewModel.agreeChooseMicrophone(mRoomid, selectUserId, 1, chooseMicrophone);
                    }
                }
            }
        });
        dialogChatRoomUpMicApplyList.setRoomId(mRoomid);
        dialogChatRoomUpMicApplyList.setShowType(showType);
        // When the room info is still null, the chat type and radio mode keep whatever the dialog
        // was given last time.
        if (chatRoomInfoData != null) {
            dialogChatRoomUpMicApplyList.setChatRoomType(chatRoomInfoData.getChatType());
            dialogChatRoomUpMicApplyList.setRadioMode(chatRoomInfoData.getRadioMode());
        }
        dialogChatRoomUpMicApplyList.setAllMicroList(allMicroList);
        dialogChatRoomUpMicApplyList.show(getChildFragmentManager(), "");
    }

    private void getBalance() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The balance request goes out under request code 266 with an empty parameter map.
        http(GET_Wallet, map);
    }

    private void endPk() {
        chatRoomModelView.endPk(mLocalUserUtils.getUid(), mRoomid);
    }

    private void applySeatRequest() {
        chatRoomModelView.applyForMicrophone(mRoomid, mLocalUserUtils.getUid(), 1);
    }



    /**
     * Shows the admin seat menu for one seat. type is that seat's status: 1 for a boss seat, 2 for
     * a locked seat.
     */
    private void adminApplySeat(MicroInfo microInfo, int position, View clickLocation, int type) {

        sendRefreshBroadcast_daily();
        // Callers pass a 0-based index and the server takes a 1-based seat number, so every
        // request below uses position + 1. For example, index 8 becomes seat 9.
        clickMicPos = position + 1;

        if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {

            microInfo.setMySelf(true);

        }

        // Only roles 200 to 900 in steps of 100 are copied to the seat. Any other role leaves the
        // seat's previous identity unchanged.
        switch (mVoiceRoomConfig.mRole) {
            case VoiceRoomConfig.sMemberRole:
                microInfo.setMyIdentity(200);
                break;
            case VoiceRoomConfig.sChair:
                microInfo.setMyIdentity(300);
                break;
            case VoiceRoomConfig.sAdminRole:
                microInfo.setMyIdentity(400);
                break;
            case VoiceRoomConfig.sChairAdminRole:
                microInfo.setMyIdentity(500);
                break;
            case VoiceRoomConfig.sSuperAdminRole:
                microInfo.setMyIdentity(600);
                break;
            case VoiceRoomConfig.sChairSuperAdminRole:
                microInfo.setMyIdentity(700);
                break;
            case VoiceRoomConfig.sHostRole:
                microInfo.setMyIdentity(800);
                break;
            case VoiceRoomConfig.sChairHostRole:
                microInfo.setMyIdentity(900);
                break;
        }

        // One popup is created lazily and reused. The seat data and callback are replaced on every
        // click.
        if (popHostApplyMic == null) {
            popHostApplyMic = new PopAdminApplyMic(getContext());
        }

        popHostApplyMic.show(clickLocation);
        popHostApplyMic.setChatRoomType(chatRoomInfoData);
        popHostApplyMic.setStatus(microInfo, type);
        popHostApplyMic.setHostMicInfo(mHostMic);

        popHostApplyMic.setMicOptInterface(new PopAdminApplyMic.MicOptInterface() {


            @Override
            public void doShowFace() {

            }

            @Override
            public void onMuteMic() {
                // Toggles the mic: a seat with closeMicrophone 1 is sent 0, any other value is
                // sent 1.
                if (microInfo.getCloseMicrophone() == 1) {
                    chatRoomModelView.closeMicrophone("" + mRoomid, position + 1, 0);
                } else {
                    chatRoomModelView.closeMicrophone("" + mRoomid, position + 1, 1);
                }
            }

            @Override
            public void upOrDownMic(boolean isOn) {

                if (isOn) {
                    mApplySeat = position + 1;
                    micStatus = 1;
                    changeMicro(mApplySeat);
                } else {
                    adminOnMicrophone(clickMicPos);
                }

            }

            @Override
            public void upMic() {
                mApplySeat = position + 1;
                // 0 means the current user holds no seat yet, 2 means they already sit on one.
                // changeMicro requests permissions for both values.
                micStatus = mySelfMicroInfo == null ? 0 : 2;
                changeMicro(position + 1);
            }

            @Override
            public void setBossMic() {
                // type is the seat status, where 1 means boss seat. A boss seat is sent 0 and any
                // other seat is sent 1, so the action toggles.
                int bossType = 0;
                if (type == 1) {
                    bossType = 0;
                } else {
                    bossType = 1;
                }

                chatRoomModelView.setBossLocation("" + mRoomid, position + 1, bossType);
            }

            @Override
            public void setCloseMic() {


                // Status 2 means locked. A locked seat is sent 0 and any other seat is sent 1.
                int lockType = 0;
                if (type == 2) {
                    lockType = 0;
                } else {
                    lockType = 2;
                }

                if (lockType == 2) {
                    lockType = 1;
                }

                chatRoomModelView.setLockMicrophone("" + mRoomid, position + 1, lockType);
            }

            @Override
            public void closeUserGift(String chatName, String chatImage, String nickName) {
                String uid = String.valueOf(microInfo.getUid());
                String tranUid = String.valueOf(mLocalUserUtils.getUid());
                String roomID = String.valueOf(mRoomid);
                homeModelView.closeGift(uid, roomID);
            }

            @Override
            public void onUserInfo() {

                clickHead(position + 1);
                clickMicPos = position + 1;
            }

            @Override
            public void doShowLike() {

                blindDateChatRoomModelView.showChooseLike(position + 1, mRoomid);
            }
        });
    }

    /**
     * Adds the system notice back after clearing, so the list never stays empty.
     */
    private void clearAllChatMsg() {
        mChatRoomMsgTypeAdapter.getData().clear();
        addSystemInfoInfo();
    }

    private void applyHostSeat(boolean isAdmin, int position, View clickLocation) {

        if (isAdmin) {
            if (mHostMic.getBossLocation() == 1) {
                mHostMic.setSeatStatus(1);
            }
            // Runs after the boss check so a locked seat shows status 2 even when it is also a
            // boss seat.
            if (mHostMic.getLockMicrophone() == 1) {
                mHostMic.setSeatStatus(2);
            }

            setHostStatusMic(mHostMic.getSeatStatus());

            // In chat type 3, index 8 is the boss seat. adminApplySeat adds 1, so the request
            // targets seat 9.
            if (chatRoomInfoData.getChatType() == 3 && position == 8) {

                if (mBossMic.getBossLocation() == 1) {
                    mBossMic.setSeatStatus(1);
                }
                if (mBossMic.getLockMicrophone() == 1) {
                    mBossMic.setSeatStatus(2);
                }

                //根据权限和状态处理
                adminApplySeat(mBossMic, position, clickLocation, mBossMic.getSeatStatus());

            } else if (chatRoomInfoData.getChatType() == 3 && position == 0) {
                //根据权限和状态处理
                adminApplySeat(mHostMic, position, clickLocation, mHostMic.getSeatStatus());

            } else {
                //根据权限和状态处理
                adminApplySeat(mHostMic, position, clickLocation, mHostMic.getSeatStatus());
            }


        } else {

            // A locked seat (status 2) stops here and no dialog is shown.
            if (mHostMic.getSeatStatus() == 2) {
                ToastUtils.showToastShort("麦位已锁");
                return;
            }

            PopApplyMic popApplyMic = new PopApplyMic(getContext());
            popApplyMic.setMsg("确认上主持麦位？").setCallback(new PopApplyMic.ConfirmCallback() {
                @Override
                public void confirm() {
                    popApplyMic.dismiss();
                    // With microphoneWay 1 the user takes seat 0 directly. Any other value goes
                    // through an apply request instead.
                    if (mVoiceRoomConfig.microphoneWay == 1) {
                        mApplySeat = 0;
                        micStatus = mySelfMicroInfo == null ? 0 : 2;
                        changeMicro(0);
                    } else {
                        applySeatRequest();
                    }
                }

                @Override
                public void cancel() {
                    popApplyMic.dismiss();
                }
            }).show(binding.layoutRoot);
        }
    }

    /**
     * The boss seat is seat 9 in server requests.
     */
    private void applyBossSeat(boolean isAdmin, int position, View clickLocation) {

        if (isAdmin) {
            if (mBossMic.getBossLocation() == 1) {
                mBossMic.setSeatStatus(1);
            }
            if (mBossMic.getLockMicrophone() == 1) {
                mBossMic.setSeatStatus(2);
            }

            //根据权限和状态处理
            adminApplySeat(mBossMic, position, clickLocation, mBossMic.getSeatStatus());

        } else {

            if (mBossMic.getSeatStatus() == 2) {
                ToastUtils.showToastShort("麦位已锁");
                return;
            }

            PopApplyMic popApplyMic = new PopApplyMic(getContext());
            popApplyMic.setMsg("确认上老板位？").setCallback(new PopApplyMic.ConfirmCallback() {
                @Override
                public void confirm() {
                    popApplyMic.dismiss();
                    if (mVoiceRoomConfig.microphoneWay == 1) {
                        mApplySeat = 9;
                        micStatus = mySelfMicroInfo == null ? 0 : 2;
                        changeMicro(9);
                    } else {
                        applySeatRequest();
                    }
                }

                @Override
                public void cancel() {
                    popApplyMic.dismiss();
                }
            }).show(binding.layoutRoot);
        }
    }

    /**
     * Takes a 1-based seat number: 0 is the host seat, 9 is the boss seat, and 1..8 map to
     * mMicroInfos index seat - 1. An empty uid on the seat loads no user info.
     */
    private void clickHead(int position) {
        String userID = "";
        if (position == 0) {
            mApplySeat = 0;
            userID = mHostMic.getUid();
        } else if (position == 9) {
            mApplySeat = 9;
            userID = mBossMic.getUid();
        } else {
            userID = mMicroInfos.get(position - 1).getUid();
        }

        if (!TextUtils.isEmpty(userID)) {
            getChatUserInfo(userID);
        }
    }


    /**
     * Does nothing when no room data is loaded. The local echo is added only after the IM send
     * succeeds.
     */
    private void sendTextMessage(String txt, int pos) {
        if (chatRoomInfoData != null) {
            String name = mLocalUserUtils.getNickname();
            mMsgSendController.sendCustomText(chatRoomInfoData.getStreamId(), txt, name, false, mRoomid, charmLevel, level, nobleLevelImg, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // pos is the index of the message this send answers. If the list has since
                    // shrunk, for example after clearAllChatMsg, neither that message nor the
                    // local echo is updated.
                    if (mChatRoomMsgTypeAdapter.getData().size() > pos) {
                        MsgBean message = mChatRoomMsgTypeAdapter.getData().get(pos);
                        message.setCall(true);
                        mChatRoomMsgTypeAdapter.setData(pos, message);

                        MsgBean msgBean = new MsgBean();
                        msgBean.setSendUid(strUid);
                        msgBean.setSendName("我");
                        msgBean.setMsg(txt);
                        msgBean.setHide(false);
                        msgBean.setLevel(level);
                        msgBean.setCharm(charmLevel);
                        msgBean.setHeadPortrait(mLocalUserUtils.getHeadPortrait());
                        msgBean.setUserGenre(mLocalUserUtils.getUserGenre());
                        msgBean.setChatBubbleMark(mLocalUserUtils.getChatBubbleMark());
                        if (TextUtils.isEmpty(nobleLevelImg)) {
                            msgBean.setNobleMedal(mLocalUserUtils.getNobleMedal());
                        } else {
                            msgBean.setNobleMedal(nobleLevelImg);
                        }
                        mChatRoomMsgTypeAdapter.addData(msgBean);
                        setReclyScrollToEnd();
                        // Set only after a successful send, so failed sends leave the previous
                        // timestamp in place.
                        lastSendMsg = System.currentTimeMillis();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // Error code 10017 only triggers a ban-status check. Any other code logs in
                    // again and asks the user to retry.
                    if (i != 10017) {
                        autoLogin();
                        ToastUtils.showToastShort("请重试");
                    } else {
                        UserCommModelView userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
                        userCommModelView.checkChatBanned();
                    }
                }

                @Override
                public void onProgress(int i) {

                }
            });
        }
    }

    private void setAdmin(boolean isClose, String name, String uid) {
        chatRoomModelView.setAdminMsg(isClose, mRoomid, chatRoomInfoData.getStreamId(), name, uid);
    }

    /**
     * Sends a seat change using the current micStatus, so micStatus must be set before this is
     * called.
     */
    private void changeMicro(int position) {
        try {
            // micStatus is the "type" sent to the server. Only 0 (taking a seat while seated
            // nowhere) and 2 (moving while already seated) need RECORD_AUDIO and storage first;
            // any other value, such as 1 from the admin "up" action, is sent directly.
            if (micStatus == 0 || micStatus == 2) {
                XXPermissions.with(this)
                        .permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // If any permission is refused, no seat change is sent at all.
                                if (!all) {
                                    return;
                                } else {

                                    FileUtil.initPath(getContext());
                                    Map<String, Object> param = new ArrayMap<>();
                                    param.put("microphoneNum", position);
                                    param.put("roomid", mRoomid);
                                    param.put("type", micStatus);
                                    chatRoomModelView.changeMicro(param);

                                    // Stores the seat number only after a permitted request. A
                                    // request sent without the permission step does not update
                                    // this value.
                                    SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET",position);
                                    Log.i("123456789", "onSeat2: "+position);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(VoiceChatRoomFragment.this, permissions);
                                } else {
                                    ToastUtils.showToastShort("这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
                                }
                            }
                        });

            } else {
                Map<String, Object> param = new ArrayMap<>();
                param.put("microphoneNum", position);
                param.put("roomid", mRoomid);
                param.put("type", micStatus);
                chatRoomModelView.changeMicro(param);
            }
        } catch (NullPointerException ex) {

        }

    }

    /**
     * position is already 1-based (clickMicPos), so it is not shifted again. The type is always 1.
     */
    private void adminOnMicrophone(int position) {

        mApplySeat = position;
        Map<String, Object> param = new ArrayMap<>();
        param.put("microphoneNum", mApplySeat);
        param.put("roomid", mRoomid);
        param.put("type", 1);
        chatRoomModelView.changeMicro(param);
    }

    private void activityList() {
        chatRoomModelView.activitySwitch();

        Map<String, Object> stringObjectMap = new ArrayMap<>();
        stringObjectMap.put("advertisingType", 2);
        mFindModelView.appAdvertisingPositionList(stringObjectMap);

        chatRoomModelView.getChatRoomSwitchBeanMutableLiveData().observe(this, new Observer<List<ChatRoomSwitchBean>>() {
            @Override
            public void onChanged(List<ChatRoomSwitchBean> chatRoomSwitchBeans) {
                chatRoomGameSwitchBeans = chatRoomSwitchBeans;
                initBannerGameView();
            }
        });

        mFindModelView.getAdvertisingBannerBeanMutableLiveData().observe(this, new Observer<AdvertisingBannerBean>() {
            @Override
            public void onChanged(AdvertisingBannerBean advertisingBannerBean) {

                if (list_path == null) {
                    list_path = new ArrayList<>();
                }

                // Cleared on every update so the paths always match the latest response. dataList
                // is replaced only when that response has at least one image.
                list_path.clear();
                if (advertisingBannerBean.getData() != null) {

                    for (int i = 0; i < advertisingBannerBean.getData().size(); i++) {
                        //设置图片地址

                        list_path.add(advertisingBannerBean.getData().get(i).getImageUrl());

                        Log.i("11111", "onChanged: " + advertisingBannerBean.getData().get(i).getImageUrl());

                        initBannerView();
                    }

                    if (!list_path.isEmpty()) {
                        dataList = advertisingBannerBean.getData();
                        initBannerView();
                    }
                }
            }
        });
    }


    private void clickMoreOperation(int seat, View view) {
        boolean isOwner = VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole);
        // The room owner on seat 0 takes the host mic directly with no application popup; every
        // other seat, or a non-owner, goes through the popup.
        if (seat == 0 && isOwner) {
            //房主点击自己上麦,无需申请,直接上麦
            applyHostSeat(isOwner, seat, view);
        } else {
            PopApplyMic applyMic = new PopApplyMic(getActivity());
            // The popup label is the seat number plus the suffix, e.g. seat 3 gives "3号麦位".
            applyMic.setMsg(seat+"号麦位").setCallback(new PopApplyMic.ConfirmCallback() {
                @Override
                public void cancel() {
                    applyMic.dismiss();
                }

                @Override
                public void confirm() {
                    // Both microphone and storage access must be granted. If either is missing, an
                    // explanation dialog is shown first and the system request only follows its
                    // confirm button.
                    if (!XXPermissions.isGranted(mActivity, Permission.RECORD_AUDIO, Permission.MANAGE_EXTERNAL_STORAGE)) {
                        showConfirmDialog("提示", "请同意该麦克风、存储权限用于用户与其他用户交流等。", "取消", "确定",
                                new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void confirm() {
                                        //录音权限 + 存储权限
                                        XXPermissions.with(VoiceChatRoomFragment.this).permission(Permission.RECORD_AUDIO, Permission.MANAGE_EXTERNAL_STORAGE)
                                                .request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        // The seat action runs only when every requested
                                                        // permission is granted; a partial grant does
                                                        // nothing.
                                                        if (all) {
                                                            // With microphoneWay 1 the seat is taken directly.
                                                            // micStatus is 2 if this user already has a mic
                                                            // entry and 0 otherwise. Any other value sends an
                                                            // application request instead. Both branches here
                                                            // must match the already-granted path below.
                                                            if (mVoiceRoomConfig.microphoneWay == 1) {
                                                                mApplySeat = seat;
                                                                micStatus = mySelfMicroInfo != null ? 2 : 0;
                                                                changeMicro(seat);
                                                            } else {
                                                                applySeatRequest();
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // After a permanent denial the app can no longer
                                                        // prompt, so the user is sent to the app permission
                                                        // settings.
                                                        if (never) {
                                                            ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                            XXPermissions.startPermissionActivity(VoiceChatRoomFragment.this, permissions);
                                                        } else {
                                                            ToastUtils.showToastShort("这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                    } else {
                        if (mVoiceRoomConfig.microphoneWay == 1) {
                            mApplySeat = seat;
                            micStatus = mySelfMicroInfo != null ? 2 : 0;
                            changeMicro(seat);
                        } else {
                            applySeatRequest();
                        }
                    }

                    // The popup closes right after confirm, whatever the permission outcome; the
                    // permission flow keeps running after it is gone.
                    applyMic.dismiss();
                }
            }).show(binding.layoutRoot);
        }
    }

    private void showGiftDialog() {
        if (dialogCtGift == null) {
            dialogCtGift = DialogCtGiftNew.with(getActivity()).setRoomInfo(chatRoomInfoData, mRoomid)
                    .setMicroInfos(mHostMic, mMicroInfos).setGift(mWallet, luckyStar).setPrivilege(vipCardList)
                    .setGiftSelectCallback(new DialogCtGiftNew.GiftSelectCallback() {
                        @Override
                        public void selectedGift(GiftListInfo.DataBean giftData, String receivedId, int giftNum) {
                            mSelectGift = giftData;
                            mReceiveds = receivedId;
                            // Balance is checked locally before any request: unit price times the
                            // gift's count times the chosen quantity, e.g. price 10, count 1,
                            // quantity 99 needs a wallet of at least 990. On success the send
                            // button is disabled, so further taps cannot send again until
                            // something re-enables it.
                            if (mWallet >= mSelectGift.getGiftPrice() * giftData.getCount() * giftNum) {
                                sendGiftRequest();
                                dialogCtGift.setSendGiftEnabled(false);
                            } else {
                                ToastUtils.showToastShort("星钻不足");
                            }
                        }

                        @Override
                        public void selectedBagGift(BagListInfo.DataBean dataBean, List<String> selectIds, int num) {
                            mBagInfoBean = dataBean;
                            chatRoomModelView.useBackpackGoods(mBagInfoBean.getId(), num,
                                    mBagInfoBean.getType(), mRoomid, selectIds);
                        }

                        @Override
                        public void selectedGemstoneBean(GemstoneBean gem, String uid) {
                            modelView.sendGemstone(mRoomid, uid, gem.getBackpackId());
                        }

                        @Override
                        public void selectedVIPCar(ChatRoomVipCardList.DataBean car) {
                            chatRoomModelView.useVipCard(car, mRoomid, chatRoomInfoData.getStreamId());
                        }

                        @Override
                        public void selectedBlindBox(BlindBoxList.DataBean box, List<String> selectIds) {
                            chatRoomModelView.useBlindBox(box.getId(), mRoomid, selectIds);
                        }

                        @Override
                        public void rechargeLuckyStar(int luckyStar) {

                            // The parameter hides the luckyStar field. The requested amount is
                            // compared with the wallet, e.g. wallet 50 and request 60 gives the
                            // toast and no conversion call.
                            if (mWallet - luckyStar < 0) {
                                ToastUtil.toastShortMessage("余额不足");
                                return;
                            }
                            chatRoomModelView.diamondToLuckyStar(luckyStar, mRoomid);
                        }

                        @Override
                        public void changeGift(int type) {
                            DialogStarWorld dialogStarWorld = new DialogStarWorld(type);
                            dialogStarWorld.show(getChildFragmentManager());
                        }

                        @Override
                        public void onDismiss() {
                            setShowGiftCountHeight(100);
                            // Dropping the reference makes the next showGiftDialog build a new
                            // dialog with a fresh callback instead of reusing a dismissed one.
                            dialogCtGift = null;
                            isShowGiftDialog = false;
                            // Clearing this marker on dismiss means the next opening starts with
                            // no single-target selection.
                            isShowPlayOneSelect = "";
                            if (micListFragment != null) {
                                if (micListFragment instanceof DefaultMicListFragment) {
                                    ((DefaultMicListFragment) micListFragment).setShowCover(false);
                                } else {
                                    ((BlindDateMicListFragment) micListFragment).setShowCover(false);
                                }
                            }

                            binding.viewCover.setVisibility(View.INVISIBLE);
                            binding.viewCover1.setVisibility(View.GONE);
                            binding.svgaHostSelect.setVisibility(View.GONE);
                            binding.svgaHostSelectOne.setVisibility(View.GONE);
                            binding.viewBottomCover.setVisibility(View.GONE);

                            if (chatRoomInfoData.getChatType() == 2) {
                                binding.viewCover2.setVisibility(View.INVISIBLE);
                                binding.viewCover3.setVisibility(View.GONE);
                                binding.svgaBossSelect.setVisibility(View.GONE);
                                binding.svgaBossSelectOne.setVisibility(View.GONE);
                            }

                            if (roomRankLayoutBinding != null) {
                                roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                                roomRankLayoutBinding.viewCover1.setVisibility(View.GONE);
                                roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                                roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.GONE);
                            }

                            // The mic-PK cover is only changed while the PK content view is
                            // visible.
                            if (binding.minclude.connectMicPkContentView.getVisibility() == View.VISIBLE) {
                                binding.minclude.viewMincludeCover.setVisibility(View.GONE);
                            }

                            ChatRoomGiftDialogEvent chatRoomGiftDialogEvent = new ChatRoomGiftDialogEvent();
                            chatRoomGiftDialogEvent.setOpen(false);
                            // Closed and opened states are broadcast so other subscribers can keep
                            // their covers in step with this dialog.
                            EventBus.getDefault().post(chatRoomGiftDialogEvent);
                        }
                    });
        }
        // Builder values are only applied when the dialog is created, so a reused dialog gets
        // wallet, lucky star, privileges, noble level and host-mic default pushed again here
        // before it is shown.
        if (dialogCtGift != null && !dialogCtGift.isShowing()) {
            dialogCtGift.setRoomInfo(chatRoomInfoData, mRoomid);
            dialogCtGift.setWalletData(mWallet);
            dialogCtGift.setLuckyStar(luckyStar);
            dialogCtGift.setPrivilege(vipCardList);
            dialogCtGift.setNobleLevel(nobleLevel);
            dialogCtGift.setDefaultCheckHostMic(isDefualtCheckeHostMic);
            dialogCtGift.showGift(getChildFragmentManager(), mHostMic, mBossMic, mMicroInfos, mChatUserInfo, isFirstCharge);
            // The gift count area is 384 while the dialog is open and goes back to 100 in
            // onDismiss; the two values must stay paired.
            setShowGiftCountHeight(384);
            isShowGiftDialog = true;
            if (micListFragment instanceof DefaultMicListFragment) {
                ((DefaultMicListFragment) micListFragment).setShowCover(true);
            } else {
                ((BlindDateMicListFragment) micListFragment).setShowCover(true);
            }
            binding.viewBottomCover.setVisibility(View.VISIBLE);
            ChatRoomGiftDialogEvent chatRoomGiftDialogEvent = new ChatRoomGiftDialogEvent();
            chatRoomGiftDialogEvent.setOpen(true);
            EventBus.getDefault().post(chatRoomGiftDialogEvent);
            // The host highlight needs both a selected host and a non-empty uid; an empty uid
            // leaves the plain cover on the host seat instead.
            if (mHostMic.isSelect() && !TextUtils.isEmpty(mHostMic.getUid())) {
                showHostSelect();
            } else {
                if (roomRankLayoutBinding != null) {

                    roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                    roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                    roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                } else {
                    binding.viewCover.setVisibility(View.GONE);
                    binding.viewCover1.setVisibility(View.VISIBLE);
                }
                isShowPlayOneSelect = "";
            }
            // Only chat type 2 has a boss seat, so viewCover2, viewCover3 and the boss animations
            // are touched only for that type. mBossMic may be null here, unlike mHostMic.
            if (chatRoomInfoData.getChatType() == 2) {
                if (mBossMic != null && mBossMic.isSelect() && !TextUtils.isEmpty(mBossMic.getUid())) {
                    showBossSelect();
                } else {
                    binding.viewCover2.setVisibility(View.GONE);
                    binding.viewCover3.setVisibility(View.VISIBLE);
                    isShowPlayOneSelect = "";


                }
            }


            if (binding.minclude.connectMicPkContentView.getVisibility() == View.VISIBLE) {
                binding.minclude.viewMincludeCover.setVisibility(View.VISIBLE);
            }

        }
    }

    private void showProgramDialog() {
        // Any earlier dialog reference is dropped; each call builds and shows a new program
        // dialog.
        if (dialogChatRoomProgram != null) {
            dialogChatRoomProgram = null;
        }
        dialogChatRoomProgram = DialogChatRoomProgram.with(getActivity()).setProgramDialogCallback(new DialogChatRoomProgram.ProgramDialogCallback() {
            @Override
            public void onDismiss() {
                dialogChatRoomProgram = null;
            }
        }).setMicroInfos(allMicroList).setRoomId(BanyouApplication.roomId);
        dialogChatRoomProgram.showProgram(getChildFragmentManager());

    }

    /**
     * EventBus calls this once the fragment is registered, on the posting thread by default, and
     * it then changes views directly.
     */
    @Subscribe
    public void ChatRoomMicChangeEvent(ChatRoomMicChangeEvent event) {


        // Events of type "2" and "3" are ignored, as are null or empty mic lists. The type must
        // not be null, because equals is called on it.
        if (!event.getType().equals("2") && !event.getType().equals("3")) {

            if (event.getMicroInfoList() != null && !event.getMicroInfoList().isEmpty()) {
                for (MicroInfo microInfo : event.getMicroInfoList()) {
                    // mHostMic and its uid must be non-null here. Only the first entry with a
                    // matching uid is applied.
                    if (mHostMic.getUid().equals(microInfo.getUid())) {
                        mHostMic.setSelect(microInfo.isSelect());
                        break;
                    }
                }

                if (!TextUtils.isEmpty(mHostMic.getUid()) && mHostMic.isSelect()) {
                    showHostSelect();
                } else {


                    if (roomRankLayoutBinding != null) {
                        roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                        roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                        roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                        roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.GONE);
                    } else {
                        binding.viewCover.setVisibility(View.GONE);
                        binding.viewCover1.setVisibility(View.VISIBLE);
                        binding.svgaHostSelect.setVisibility(View.GONE);
                        binding.svgaHostSelectOne.setVisibility(View.GONE);
                    }
                    isShowPlayOneSelect = "";
                }
                if (chatRoomInfoData.getChatType() == 2) {
                    if (mBossMic != null) {
                        for (MicroInfo microInfo : event.getMicroInfoList()) {
                            // A boss mic without a uid would fail on this equals call, so mBossMic
                            // must carry a uid whenever it is set.
                            if (mBossMic.getUid().equals(microInfo.getUid())) {
                                mBossMic.setSelect(microInfo.isSelect());
                                break;
                            }
                        }
                    }
                    if (mBossMic != null && mBossMic.isSelect() && !TextUtils.isEmpty(mBossMic.getUid())) {
                        showBossSelect();
                    } else {
                        binding.viewCover2.setVisibility(View.GONE);
                        binding.viewCover3.setVisibility(View.VISIBLE);
                        binding.svgaBossSelectOne.setVisibility(View.GONE);
                        binding.svgaBossSelect.setVisibility(View.GONE);
                        isShowPlayOneSelect = "";

                    }
                }
            }
        }

    }

    /**
     * Shows or hides every cover tied to the gift dialog. Hiding also clears host and boss
     * selection highlights and the rank-layout covers, so no highlight outlives the dialog.
     */
    public void showOrHideGiftDialogCover(boolean isShow) {
        isShowGiftDialog = isShow;
        if (programingBean != null) {
            if (programingBean.isGame()) {
                binding.viewGameCover.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        }
        if (micListFragment instanceof DefaultMicListFragment) {
            ((DefaultMicListFragment) micListFragment).setShowCover(isShow);
        } else {
            ((BlindDateMicListFragment) micListFragment).setShowCover(isShow);
        }

        // viewCover1 and viewCover3 become INVISIBLE, not GONE, so they keep their place in the
        // layout.
        binding.viewCover1.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        if (chatRoomInfoData.getChatType() == 2) {
            binding.viewCover3.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
        binding.viewBottomCover.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (roomRankLayoutBinding != null) {
            roomRankLayoutBinding.viewCover1.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }

        if (binding.minclude.connectMicPkContentView.getVisibility() == View.VISIBLE) {
            binding.minclude.viewMincludeCover.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        if (!isShow) {
            binding.viewCover.setVisibility(View.INVISIBLE);
            binding.svgaHostSelect.setVisibility(View.GONE);
            binding.svgaHostSelectOne.setVisibility(View.GONE);
            if (chatRoomInfoData.getChatType() == 2) {
                binding.viewCover2.setVisibility(View.INVISIBLE);
                binding.svgaBossSelect.setVisibility(View.GONE);
                binding.svgaBossSelectOne.setVisibility(View.GONE);
            }
            if (roomRankLayoutBinding != null) {
                roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                roomRankLayoutBinding.viewCover1.setVisibility(View.GONE);
                roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.GONE);
            }
        }
        // The red-blue cover appears only while showing and only if the red-blue title is visible;
        // in every other case it is hidden.
        if (isShow && binding.rlRedBlueTitle.getVisibility() == View.VISIBLE) {
            binding.viewRedBlueCover.setVisibility(View.VISIBLE);
        } else {
            binding.viewRedBlueCover.setVisibility(View.GONE);
        }

    }


    /**
     * Acts only while the gift dialog is marked as shown. If there is no local dialog instance, it
     * posts a close event so whichever component shows the dialog can dismiss it.
     */
    public void closeDialogGift() {
        if (isShowGiftDialog) {
            if (dialogCtGift != null) {
                dialogCtGift.dismiss();
            } else {
                ChatRoomGiftDialogEvent chatRoomGiftDialogEvent = new ChatRoomGiftDialogEvent();
                chatRoomGiftDialogEvent.setOpen(false);
                EventBus.getDefault().post(chatRoomGiftDialogEvent);
            }
        }
    }

    /**
     * Does nothing until the gift list has been loaded. A new dialog is built on each call, and it
     * is shown only if it is not already showing.
     */
    private void showFastRechargeDialog(double price) {
        if (mGifts != null) {
            fastRechargeDialog = DialogFastRecharge.with(getContext());
            fastRechargeDialog.setFastRechargeCallback(new DialogFastRecharge.FastRechargeCallback() {
                @Override
                public void FastRecharge(int id, String sn) {
                    payRecharge(id, sn);
                }
            });
            // A successful recharge is forwarded to payRecharge with the chosen id and sn.
            if (fastRechargeDialog != null && !fastRechargeDialog.isShowing()) {
                fastRechargeDialog.showDialog(getChildFragmentManager(), mWalletInfo, mWallet, price);
            }
        }
    }

    /**
     * height is in dp and becomes the bottom margin of the gift count area. The parent of giftRrot
     * must be a RelativeLayout, or the cast throws ClassCastException.
     */
    public void setShowGiftCountHeight(int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.giftRrot.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(requireContext(), height));
        binding.giftRrot.setLayoutParams(layoutParams);
    }

    // Sizes the view to a square of the given dp value
    private void setViewWidthHeight(View view, int size) {
        // Same rule: the view must sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        Context context = requireContext();
        float sizeDp = size;
        layoutParams.width = DisplayUtil.dp2px(context, sizeDp);
        layoutParams.height = DisplayUtil.dp2px(requireContext(), sizeDp);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Draws the host seat highlight into the rank layout when that layout is bound, and into the
     * main layout otherwise, never both. The looping effect is decoded from assets and restarted
     * on every call.
     */
    private void showHostSelect() {
        if (roomRankLayoutBinding != null) {
            roomRankLayoutBinding.viewCover.setVisibility(View.VISIBLE);
            roomRankLayoutBinding.viewCover1.setVisibility(View.GONE);
            roomRankLayoutBinding.svgaHostSelect.setVisibility(View.VISIBLE);
            roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.VISIBLE);
            hostSvgaParser = new SVGAParser(mActivity);
            hostSvgaParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    roomRankLayoutBinding.svgaHostSelect.setImageDrawable(drawable);
                    roomRankLayoutBinding.svgaHostSelect.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });

            // Plays the one-shot selection effect only when the host uid differs from the last uid
            // recorded here, so repeated calls for the same host just restart the loop. Both
            // isShowPlayOneSelect and mHostMic must be non-null before this method runs.
            if (!isShowPlayOneSelect.equals(mHostMic.getUid())) {
                isShowPlayOneSelect = mHostMic.getUid();
                hostSvgaParser1 = new SVGAParser(mActivity);
                hostSvgaParser1.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        roomRankLayoutBinding.svgaHostSelectOne.setImageDrawable(drawable);
                        roomRankLayoutBinding.svgaHostSelectOne.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                });
            }
        } else {
            binding.viewCover.setVisibility(View.VISIBLE);
            binding.viewCover1.setVisibility(View.GONE);
            binding.svgaHostSelect.setVisibility(View.VISIBLE);
            binding.svgaHostSelectOne.setVisibility(View.VISIBLE);
            hostSvgaParser = new SVGAParser(mActivity);
            hostSvgaParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    binding.svgaHostSelect.setImageDrawable(drawable);
                    binding.svgaHostSelect.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
            if (!isShowPlayOneSelect.equals(mHostMic.getUid())) {
                isShowPlayOneSelect = mHostMic.getUid();
                hostSvgaParser1 = new SVGAParser(mActivity);
                hostSvgaParser1.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        binding.svgaHostSelectOne.setImageDrawable(drawable);
                        binding.svgaHostSelectOne.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                });
            }
        }
    }

    /**
     * The boss seat highlight exists only in chat type 2; for other types this method does
     * nothing.
     */
    private void showBossSelect() {
        if (chatRoomInfoData.getChatType() == 2) {
            binding.viewCover2.setVisibility(View.VISIBLE);
            binding.viewCover3.setVisibility(View.GONE);
            binding.svgaBossSelect.setVisibility(View.VISIBLE);
            binding.svgaBossSelectOne.setVisibility(View.VISIBLE);
            hostSvgaParser = new SVGAParser(mActivity);
            hostSvgaParser.decodeFromAssets("loop_mic.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    binding.svgaBossSelect.setImageDrawable(drawable);
                    binding.svgaBossSelect.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });

            // isShowPlayOneSelect is shared with the host path, so the boss effect plays again
            // whenever the last recorded uid belongs to the host rather than this boss.
            if (!isShowPlayOneSelect.equals(mBossMic.getUid())) {
                isShowPlayOneSelect = mBossMic.getUid();
                hostSvgaParser2 = new SVGAParser(mActivity);
                hostSvgaParser2.decodeFromAssets("play_one_select.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        binding.svgaBossSelectOne.setImageDrawable(drawable);
                        binding.svgaBossSelectOne.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(List<? extends File> list) {

                    }
                });
            }
        }
    }

    /**
     * Everything below runs after super.onDestroy(). Each timer and animator is cancelled before
     * its reference is nulled, so pending ticks or frames stop instead of touching released views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSvga();
        // Static flag shared with the gallery activity; it is reset here so that activity sees
        // this room as no longer started.
        NewChatRoomGalleryActivity.isStart = false;
        // Without this the IM SDK keeps delivering messages to mMsgController after the fragment
        // is gone.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        if (dialogRoomPKRoomResult != null) {
            dialogRoomPKRoomResult.setDialogDismiss();
            dialogRoomPKRoomResult = null;
        }
        // The floating PK view is a process-wide singleton, so it has to be removed explicitly or
        // it stays on screen after the room closes.
        RedBluePkFloatingView.get().remove();
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (anim != null) {
            // Set before cancel() because ObjectAnimator delivers its cancel and end callbacks
            // synchronously inside cancel(), and anything reading isCancel there must already see
            // true.
            isCancel = true;
            anim.cancel();
        }
        if (connectMicPktimer != null) {
            connectMicPktimer.cancel();
            connectMicPktimer = null;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }
        if (connectMicPkIngTimer != null) {
            connectMicPkIngTimer.cancel();
            connectMicPkIngTimer = null;
        }
        if (sendOrdersTimer != null) {
            sendOrdersTimer.cancel();
            sendOrdersTimer = null;
        }
        programHandler.removeCallbacks(programTimerRunnable);
        mSvgaParser = null;
        // The banner's auto play is stopped before its views are removed further down.
        binding.mBanner.stopAutoPlay();
        if (mFloatingScreenAnim != null) {
            mFloatingScreenAnim.unBindActivity();
            mFloatingScreenAnim = null;
        }
        if (mShowStarGiftAnim != null) {
            mShowStarGiftAnim.unBindActivity();
            mShowStarGiftAnim = null;
        }
        if (mShowRoomGiftAnim != null) {
            mShowRoomGiftAnim.unBindActivity();
            mShowRoomGiftAnim = null;
        }
        if (mShowJoinRoomAnim != null) {
            mShowJoinRoomAnim.unBindActivity();
            mShowJoinRoomAnim = null;
        }
        if (mShowAllBlindBoxGiftAnim != null) {
            mShowAllBlindBoxGiftAnim.unBindActivity();
            mShowAllBlindBoxGiftAnim = null;
        }
        if (mShowRoomBlindBoxGiftAnim != null) {
            mShowRoomBlindBoxGiftAnim.unBindActivity();
            mShowRoomBlindBoxGiftAnim = null;
        }
        if (barrageViews != null) {
            barrageViews.clear();
            barrageViews = null;
        }
        if (speakAllRoombarrageViews != null) {
            speakAllRoombarrageViews.clear();
            speakAllRoombarrageViews = null;
        }
        micListFragment = null;
        // Detaches every child of the root layout. Nothing in this method uses binding views after
        // this point.
        binding.layoutRoot.removeAllViews();
        if (mTRTCVoiceRoom != null) {
            // The delegate is cleared before the reference is dropped, so voice room callbacks no
            // longer reach this destroyed fragment.
            mTRTCVoiceRoom.setDelegate(null);
            mTRTCVoiceRoom = null;
        }
    }

    /**
     * Clears the host's identity but keeps the seat object. The mute icon still follows
     * closeMicrophone, so a muted empty seat still shows it.
     */
    private void setHostEmpty(int position) {
        mHostMic.setUid("");
        mHostMic.setHeadPortrait("");
        mHostMic.setNickname("");
        binding.hostName.setText("主持位");
        binding.hostHead.setAlpha(alpha);
        binding.hostHead.setImageResource(R.drawable.ic_seat_no_person);
        binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white))
                .intoBackground();
        binding.hostName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        binding.tvUserType.setVisibility(View.GONE);
        binding.layoutGift.setVisibility(View.INVISIBLE);

        // The rank layout copy of the host seat is kept in step only when that layout is bound.
        if (roomRankLayoutBinding != null) {
            roomRankLayoutBinding.hostNameRank.setText("主持位");
            roomRankLayoutBinding.hostHeadRank.setAlpha(alpha);
            roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_seat_no_person);
            roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white))
                    .intoBackground();
            roomRankLayoutBinding.hostNameRank.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.GONE);
            roomRankLayoutBinding.layoutGiftRank.setVisibility(View.INVISIBLE);
        }

        setHostStatusMic(position);

        if (mHostMic.getCloseMicrophone() == 1) {
            binding.muteIv.setVisibility(View.VISIBLE);
            if (roomRankLayoutBinding != null) {
                roomRankLayoutBinding.muteIvRank.setVisibility(View.VISIBLE);
            }
        } else {
            binding.muteIv.setVisibility(View.GONE);
            if (roomRankLayoutBinding != null) {
                roomRankLayoutBinding.muteIvRank.setVisibility(View.GONE);
            }
        }

        if (chatRoomInfoData.getChatType() == 3) {
            binding.layoutGift.setVisibility(View.INVISIBLE);
        }
    }

    private void setBossEmpty() {
        mBossMic.setUid("");
        mBossMic.setHeadPortrait("");
        mBossMic.setNickname("");
        binding.bossName.setText("老板位");
        binding.bossHead.setAlpha(alpha);
        // Seat status 2 gets the closed-seat icon, a translucent stroke and white text; any other
        // status gets the boss icon and its accent colour.
        binding.bossHead.setImageResource(mBossMic.getSeatStatus() == 2 ? R.drawable.ic_close_mic_status : R.drawable.mic_boss);
        binding.bossHead.getShapeDrawableBuilder().setStrokeColor(mBossMic.getSeatStatus() == 2 ? getIntColor(R.color.c_33ffffff) : getIntColor(R.color.c_FFE17A))
                .intoBackground();
        binding.bossName.setTextColor(mBossMic.getSeatStatus() == 2 ? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.c_FFE17A));
        binding.bossHead.setAlpha(noAlpha);
        binding.muteIvBoss.setAlpha(noAlpha);
        binding.tvUserTypeBoss.setVisibility(View.GONE);
        binding.layoutGiftBoss.setVisibility(View.INVISIBLE);
        binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
        // The mute icon is shown only when closeMicrophone is 1, whether or not anyone holds the
        // seat.
        binding.muteIvBoss.setVisibility(mBossMic.getCloseMicrophone() == 1 ? View.VISIBLE : View.GONE);
    }


    /**
     * The value 1 means the mic is open and 2 means it is closed. Any other value draws an empty
     * host seat, which is the only branch using the dimmed alpha. The rank header mirrors each
     * state only when its binding exists.
     */
    private void setHostStatusMic(int openStatus) {
        if (openStatus == 1) {
            //开麦
            binding.hostHead.setImageResource(R.drawable.mic_boss);
            binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_FFE17A)).intoBackground();
            binding.hostName.setTextColor(getIntColor(R.color.c_FFE17A));
            binding.hostHead.setAlpha(noAlpha);
            binding.muteIv.setAlpha(noAlpha);
            if(roomRankLayoutBinding!=null){
                roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.mic_boss);
                roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_FFE17A)).intoBackground();
                roomRankLayoutBinding.hostNameRank.setTextColor(getIntColor(R.color.white));
                roomRankLayoutBinding.hostHeadRank.setAlpha(noAlpha);
                roomRankLayoutBinding.muteIvRank.setAlpha(noAlpha);
            }
        } else if (openStatus == 2) {
            //闭麦
            binding.hostHead.setAlpha(noAlpha);
            binding.muteIv.setAlpha(noAlpha);
            binding.hostHead.setImageResource(R.drawable.ic_close_mic_status);
            binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_33ffffff)).intoBackground();
            if(roomRankLayoutBinding!=null){
                roomRankLayoutBinding.hostHeadRank.setAlpha(noAlpha);
                roomRankLayoutBinding.muteIvRank.setAlpha(noAlpha);
                roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_close_mic_status);
                roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_33ffffff)).intoBackground();
            }
        } else {
            //空麦位
            binding.hostHead.setAlpha(alpha);
            binding.hostHead.setImageResource(R.drawable.ic_seat_no_person);
            binding.hostHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
            binding.hostName.setTextColor(getIntColor(R.color.white));
            if(roomRankLayoutBinding!=null){
                roomRankLayoutBinding.hostHeadRank.setAlpha(alpha);
                roomRankLayoutBinding.hostHeadRank.setImageResource(R.drawable.ic_seat_no_person);
                roomRankLayoutBinding.hostHeadRank.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.white)).intoBackground();
                roomRankLayoutBinding.hostNameRank.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            }
        }
    }

    /**
     * The stored boss seat identity is blanked first, then the vacant VIP look is drawn. A status
     * of 1 or 2 then overrides the vacant head image, and any other status keeps the waiting
     * image.
     */
    private void setBossEmpty(int openStatus) {
        mBossMic.setUid("");
        mBossMic.setHeadPortrait("");
        mBossMic.setNickname("");
        binding.bossMicContentInclude.bossName.setText("vip座");
        binding.bossMicContentInclude.bossHead.setImageResource(R.mipmap.vipwait);
        Glide.with(this).load(chatRoomInfoData.getVipSeatFrameUrl()).into(binding.bossMicContentInclude.bossHeadBackbround);
        Log.i("getSeatFrameUrl", "setBossEmpty: "+chatRoomInfoData.getVipSeatFrameUrl());
        binding.bossMicContentInclude.bossHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_ffffff_40)).intoBackground();
        binding.bossMicContentInclude.bossName.setTextColor(ContextCompat.getColor(getContext(),R.color.c_FFF27F));
        binding.bossMicContentInclude.tvBossUserType.setVisibility(View.GONE);
        binding.bossMicContentInclude.layoutBossGift.setVisibility(View.INVISIBLE);
        if (openStatus == 1) {
            //开麦
            binding.bossMicContentInclude.bossHead.setImageResource(R.drawable.mic_boss);

            binding.bossMicContentInclude.bossHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_FFE17A)).intoBackground();
            binding.bossMicContentInclude.bossName.setTextColor(getIntColor(R.color.white));
            binding.bossMicContentInclude.bossHead.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossMuteIv.setAlpha(noAlpha);
        } else if (openStatus == 2) {
            //闭麦
            binding.bossMicContentInclude.bossHead.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossMuteIv.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossHead.setImageResource(R.drawable.ic_close_mic_status);
            binding.bossMicContentInclude.bossHead.getShapeDrawableBuilder().setStrokeColor(getIntColor(R.color.c_33ffffff)).intoBackground();
        }
        // The mute badge follows the stored mic flag, not the openStatus argument.
        if (mBossMic.getCloseMicrophone() == 1) {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.VISIBLE);
        } else {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.GONE);
        }
        // Any running seat animation is stopped and cleared so it does not keep playing on a
        // vacant seat.
        binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
        binding.bossMicContentInclude.bossHeadBackbroundSvga.clear();

    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // The code 20 marks the local user as seated and 21 marks them as having left. strUid must
        // be set before the room delivers seat events.
        if (strUid.equals(user.userId)) {
            mCurrentRole = 20;
        }
    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        if (strUid.equals(user.userId)) {
            mCurrentRole = 21;
            // Leaving the seat also stops any background music this user was playing.
            BackgroundMusicUtils utils = BackgroundMusicUtils.getInstance(getContext());
            utils.stopBackGroundMusic();
        }
    }

    @Override
    public void onUserVolumeUpdate(String uid, int volume) {
        Log.e("volume", "volume" + volume);
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        Log.e("onRecvRoomCustomMsg1111", message);
        Gson gson = new Gson();
        CustomMessage mCustomMessage = gson.fromJson(message,CustomMessage.class);
        // Only text and image payloads become chat entries. Every other message type is parsed and
        // then ignored.
        if (mCustomMessage.mType == MsgType.Text) {
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(mCustomMessage.nickname);
            msgBean.setMsg(mCustomMessage.text);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();
        } else if (mCustomMessage.mType == MsgType.Image) {
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(mCustomMessage.nickname);
            msgBean.setImageUrl(mCustomMessage.imgurl);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();
        }
    }

    public void applySeat(int mYxThirdSeat) {
        mApplySeat = mYxThirdSeat;
        // The last argument joins the room owner uid and the admin setting with a comma.
        mMsgSendController.sendRequestSeatMsg(mRoomid, mYxThirdSeat, chatRoomInfoData.getStreamId(),chatRoomInfoData.getUid() + "," + chatRoomInfoData.getAdminSet());
        ToastUtils.showToastShort("申请已发出，请等待主播处理");

    }

    /**
     * An empty URL does nothing. A malformed URL is caught and the view is left as it was.
     */
    private void showSvga(String url, SVGAImageView svgaImageView, boolean isOnly) {
        if (!TextUtils.isEmpty(url)) {
            URL mUrl;
            try {
                mUrl = new URL(url);
                // The callback is attached before decoding starts, so the finish of a one-shot
                // play is always seen.
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        // In one-shot mode the view hides and releases its frames when play ends.
                        // Otherwise it keeps looping.
                        if (isOnly) {
                            svgaImageView.setVisibility(View.GONE);
                            svgaImageView.clear();
                        }
                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                mSvgaParser.decodeFromURL(mUrl, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        if (isOnly) {
                            // The loop count is set only for one-shot play, so other plays use the
                            // view's default looping.
                            svgaImageView.setLoops(1);
                        }
                        svgaImageView.startAnimation();
                        svgaImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                }, null);
            } catch (Exception e) {
                System.out.print(true);
            }
        }
    }

    /**
     * The three digits of the bean are drawn over a single-loop animation, which always hides and
     * clears itself when it finishes.
     */
    private void showRandomNumberSvga(String url, SVGAImageView svgaImageView, MicroInfo.RandomNumberBean randomNumberBean) {
        if (!TextUtils.isEmpty(url)) {
            URL mUrl;
            try {
                mUrl = new URL(url);
                svgaImageView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onFinished() {
                        svgaImageView.setVisibility(View.GONE);
                        svgaImageView.clear();

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int i, double v) {

                    }
                });
                mSvgaParser.decodeFromURL(mUrl, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        // The three digit images replace the "A", "B" and "C" layers of the animation
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        // Each digit is resolved by name to the drawable "icon_random_<n>". A
                        // digit with no matching drawable has no image to draw.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), BanyouApplication.getInstance().getResources().getIdentifier("icon_random_" + randomNumberBean.getOne(), "drawable", mActivity.getApplicationInfo().packageName));
                        dynamicEntity.setDynamicImage(BitmapUtils.compressImage(bitmap), "A");
                        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), BanyouApplication.getInstance().getResources().getIdentifier("icon_random_" + randomNumberBean.getTwo(), "drawable", mActivity.getApplicationInfo().packageName));
                        dynamicEntity.setDynamicImage(BitmapUtils.compressImage(bitmap2), "B");
                        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), BanyouApplication.getInstance().getResources().getIdentifier("icon_random_" + randomNumberBean.getThree(), "drawable", mActivity.getApplicationInfo().packageName));
                        dynamicEntity.setDynamicImage(BitmapUtils.compressImage(bitmap3), "C");
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        svgaImageView.setLoops(1);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                        svgaImageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                    }
                }, new SVGAParser.PlayCallback() {
                    @Override
                    public void onPlay(@NotNull List<? extends File> list) {

                    }
                });
            } catch (Exception e) {
                System.out.print(true);
            }
        }
    }

    /**
     * A null random-number bean means a plain one-shot animation on the VIP seat.
     */
    private void showVipHeadSvg(String url, MicroInfo.RandomNumberBean randomNumberBean) {
        if (randomNumberBean == null) {
            showSvga(url, binding.bossMicContentInclude.bossSvga, true);
        } else {
            showRandomNumberSvga(url, binding.bossMicContentInclude.bossSvga, randomNumberBean);
        }
    }

    /**
     * This does the same for the top boss animation view.
     */
    private void showBossHeadSvg(String url, MicroInfo.RandomNumberBean randomNumberBean) {
        if (randomNumberBean == null) {
            showSvga(url, binding.bossSvga, true);
        } else {
            showRandomNumberSvga(url, binding.bossSvga, randomNumberBean);
        }
    }

    @Override
    public void receivedGiftMsg(LiveGiftMsg msg, List<CtGiftReceivedInfo> ctGiftReceivedInfoList) {
        // Gift messages for other rooms are dropped before any shared state or view is touched.
        if (msg.getRoomId() != mRoomid) {
            return;
        }
        BanyouApplication.giftMsg = msg;
        // The local receipt time is stamped before the loop so every receiver entry gets the same
        // time. It is stamped again at the end, just before the dialog receives the message.
        msg.setLocalTime(System.currentTimeMillis());
        if (BanyouApplication.giftList == null) {
            BanyouApplication.giftList = new ArrayList<>();
        }
        // Every receiver entry gets the shared gift and sender fields copied onto it. Each is
        // inserted at index 0, so the global list runs newest first, and within one message the
        // last receiver ends up at the front.
        for(int j= 0;j<msg.getList().size();j++){
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setLocalTime(msg.getLocalTime());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftPrice(msg.getGiftPrice());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftName(msg.getGiftName());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftImg(msg.getGiftImg());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setGiftCount(msg.getGiftCount());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setSendUserHeadPortrait(msg.getSendUserHeadPortrait());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setSendUserName(msg.getSendUserName());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setSendUserId(msg.getSendUserId());
            ((CustomGiftMsg.ReceiveListBean) msg.getList().get(j)).setBlindBox(msg.isBlindBox());
            BanyouApplication.giftList.add(0,(CustomGiftMsg.ReceiveListBean) msg.getList().get(j));
        }
        // Seat data is refreshed only when the message carries a non-empty host list. The cast
        // requires that list to be an ArrayList.
        if (msg.getChatHosts() != null && !msg.getChatHosts().isEmpty()) {
            setChangeMicListData((ArrayList<MicroInfo>) msg.getChatHosts(), true);
        }
        // The alpha video controller is created once, on the first gift, and then reused for every
        // later gift effect.
        if (mVideoPlayerController==null) {
            mVideoPlayerController = new PlayerController(getActivity(), getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        }
        // A stored value of 0, which is also the default, means effects are on. Any other value
        // skips the full-screen effect, but the gift still goes to the rotation view.
        if (SPCommenUtils.getIntCantClear("cmi_gift_effect", 0) == 0) {
            binding.mVoiceChatRoomGiftLayout.setGiftEffects(msg, mVideoPlayerController);
        }
        binding.giftRrot.addGift(msg);
        List<String> mStrings = new ArrayList<>();
        for (CtGiftReceivedInfo ctGiftReceivedInfo : ctGiftReceivedInfoList) {
            mStrings.add(ctGiftReceivedInfo.getReceiveName());
        }
        String acceptNames = com.tencent.qcloud.tuikit.timcommon.util.StringUtils.List2StringGift(mStrings);
        // The chat line, and the cached level and charm level, are updated only for gifts the
        // local user sent. Other users' gifts still update the banner, the rotation view and the
        // dialog below.
        if (msg.getSendUserId().equals(strUid)) {
            charmLevel = msg.getCharmLevel();
            level = msg.getLevel();
            mLocalUserUtils.setLevel(msg.getLevel());
            mLocalUserUtils.setCharmLevel(msg.getCharmLevel());
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(msg.getSendUserName());
            msgBean.setSendUid(msg.getSendUserId());
            if (msg.isBlindBox()) {
                msgBean.setMsg(msg.getBoxName());
            } else {
                msgBean.setMsg(msg.getGiftName());
            }
            msgBean.setMsgType(MsgBean.SHOW_GIFT);
            msgBean.setLevel(msg.getLevel());
            msgBean.setCharm(msg.getCharmLevel());
            msgBean.setAcceptName(acceptNames);
            msgBean.setGiftCount(msg.getGiftCount());
            msgBean.setLevel(msg.getLevel());
            msgBean.setBlindBox(msg.isBlindBox());
            msgBean.setBoxEffect(msg.getBoxEffect());
            msgBean.setBoxImg(msg.getBoxImg());
            msgBean.setBoxName(msg.getBoxName());
            msgBean.setNobleMedal(msg.getNobleMedal());
            msgBean.setIsVip(msg.getIsVip());
            msgBean.setVipLevel(msg.getVipLevel());
            msgBean.setCharm(msg.getCharmLevel());
            mChatRoomMsgTypeAdapter.addData(msgBean);
        }
        haveNewMsg = true;
        setReclyScrollToEnd();
        binding.ivNewGiftRecord.setVisibility(View.VISIBLE);
        binding.allSendNameTv.setText(msg.getSendUserName());
        // The receiver label depends on receiver count. One receiver shows that receiver's name, 2
        // to 8 show "多麦", and 9 or more show "全麦".
        if (msg.getList().size() == 1) {
            binding.allReciveNameTv.setText(((CustomGiftMsg.ReceiveListBean) msg.getList().get(msg.getList().size() - 1)).getReceiveName());
        } else {
            if (msg.getList().size() < 9) {
                binding.allReciveNameTv.setText("多麦");
            } else {
                binding.allReciveNameTv.setText("全麦");
            }
        }
        // The blind-box marker goes between the gift name and the count, e.g. a blind box of 3
        // shows the name followed by "(奖)x3".
        StringBuilder stringBuilder = new StringBuilder(msg.getGiftName());
        if (msg.isBlindBox()) {
            stringBuilder.append("(奖)x");
        } else {
            stringBuilder.append("x");
        }
        stringBuilder.append(msg.getGiftCount());
        binding.allGiftNameTv.setText(stringBuilder.toString());
        binding.lastGiftTv.setVisibility(View.VISIBLE);
        msg.setLocalTime(System.currentTimeMillis());
        // The dialog is created lazily and kept, so it collects every gift received while this
        // fragment lives.
        if (roomAllGiftListDialog == null) {
            roomAllGiftListDialog = new DialogRoomAllGiftList();
        }
        roomAllGiftListDialog.setGiftListData(msg);
    }


    //判断密码是否正确
    private void checkRoomLock(int roomId) {
        if (mChatRoomItemLiveModelView == null) {
            mChatRoomItemLiveModelView = new ChatRoomItemLiveModelView(getActivity().getApplication());
            mChatRoomItemLiveModelView.getCheckRoomAccessMutableLiveData().observe(this, new Observer<RoomLockInfo>() {
                @Override
                public void onChanged(RoomLockInfo mRoomLockInfo) {
                    if (mRoomLockInfo != null) {
                        if (mRoomLockInfo != null && mRoomLockInfo.isAccess()) {
                            //不需要密码 或者用户有权限
                            BanyouApplication.roomId = 0;
                            NewChatRoomGalleryActivity.newStart(getContext(), mCheckRoomId);
                            NewChatRoomGalleryActivity.isStart = false;
                            getActivity().finish();
                        } else {
                            //弹出输入密码弹窗
                            DialogSetLockRoom room = new DialogSetLockRoom();
                            room.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                                @Override
                                public void getPasswordString(String password) {
                                    if (mRoomLockInfo.getPassword().equals(password)) {
                                        BanyouApplication.roomId = 0;
                                        NewChatRoomGalleryActivity.newStart(getContext(), mCheckRoomId);
                                        NewChatRoomGalleryActivity.isStart = false;
                                        getActivity().finish();
                                    } else {
                                        ToastUtils.showToastLong("密码错误，请重试");
                                    }
                                }
                            });
                            room.show(getChildFragmentManager());
                        }
                    }
                }
            });
        }
        mCheckRoomId = roomId;
        mChatRoomItemLiveModelView.checkRoomAccess(roomId);
    }

    private void startShowRoomBlindBoxGift(chatShowBlidBoxGiftBean giftMsg) {
        isShowRoomBlindBoxGift = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean (10000L, 0, 200);
        int suspendTime = 10;
        if (giftMsg.getDuration() > 10) suspendTime = giftMsg.getDuration();
        floatScreenBean.setStopTime(suspendTime * 1000);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.gift_all_super_blind_box_layout, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout content_rl = view.findViewById(R.id.content_rl);
        LinearLayout scroll_view = view.findViewById(R.id.scroll_view);

        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        TextView receiveName_tv = view.findViewById(R.id.receiveName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        ImageView receiveName_img_iv = view.findViewById(R.id.receiveName_img_iv);
        TextView blind_box_type = view.findViewById(R.id.blind_box_type);
        TextView blind_box_name_tv = view.findViewById(R.id.blind_box_name_tv);
        content_rl.setBackgroundResource(R.drawable.icon_super_blind_box_gift_bg);
        TextUtils.isEmpty(giftMsg.getSendUserName());
        sendName_tv.setText(giftMsg.getSendUserName());
        receiveName_tv.setText(giftMsg.getReceiveUserName());
        PicUtils.showPicWithCircle(getContext(), sendName_img_iv, giftMsg.getSendUserHeadPortrait(), 0);
        PicUtils.showPicWithCircle(getContext(), receiveName_img_iv, giftMsg.getReceiveUserHeadPortrait(), 0);
        blind_box_type.setText(giftMsg.getBoxName() + " 开出了");
        blind_box_name_tv.setText(giftMsg.getGiftName());
        view.findViewById(R.id.to_room_tv).setVisibility(View.GONE);
        if (mShowRoomBlindBoxGiftAnim == null) {
            mShowRoomBlindBoxGiftAnim = new FloatingScreenAnim();
            mShowRoomBlindBoxGiftAnim.bindActivity(getActivity());
        }
        mShowRoomBlindBoxGiftAnim.addFloatingScreen(floatScreenBean,view,getActivity(),false);

        int finalSuspendTime = suspendTime;
        mShowRoomBlindBoxGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowRoomBlindBoxGift = false;
                mShowRoomBlindBoxGiftAnim.unBindActivity();
                mShowRoomBlindBoxGiftAnim = null;
                if (!roomBlindBoxGiftBeans.isEmpty()) {
                    roomBlindBoxGiftBeans.remove(0);
                    if (!roomBlindBoxGiftBeans.isEmpty()) {
                        startShowRoomBlindBoxGift(roomBlindBoxGiftBeans.get(0));
                    }
                }
            }
        });
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                if (scroll_view.getMeasuredWidth() >= ScreenUtil.getScreenWidth(getContext())/2) {
                    startScroll(scroll_view.getMeasuredWidth(), scroll_view,mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                }
            }
        });
    }

    private void startShowAllBlindBoxGift(chatShowBlidBoxGiftBean giftMsg) {
        isShowRoomSuperBlindBoxGift = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean (10000L, 0, 100);
        int suspendTime = 10;
        if (giftMsg.getDuration() > 10) {
            suspendTime = giftMsg.getDuration();
        }
        floatScreenBean.setStopTime(suspendTime * 1000);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.gift_all_super_blind_box_layout, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout content_rl = view.findViewById(R.id.content_rl);
        LinearLayout scroll_view = view.findViewById(R.id.scroll_view);

        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        TextView receiveName_tv = view.findViewById(R.id.receiveName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        ImageView receiveName_img_iv = view.findViewById(R.id.receiveName_img_iv);
        TextView blind_box_type = view.findViewById(R.id.blind_box_type);
        TextView blind_box_name_tv = view.findViewById(R.id.blind_box_name_tv);
        content_rl.setBackgroundResource(R.drawable.icon_super_blind_box_gift_bg);
        TextUtils.isEmpty(giftMsg.getSendUserName());
        sendName_tv.setText(giftMsg.getSendUserName());
        receiveName_tv.setText(giftMsg.getReceiveUserName());
        PicUtils.showPicWithCircle(getContext(), sendName_img_iv, giftMsg.getSendUserHeadPortrait(), 0);
        PicUtils.showPicWithCircle(getContext(), receiveName_img_iv, giftMsg.getReceiveUserHeadPortrait(), 0);
        blind_box_type.setText(giftMsg.getBoxName() + " 开出了");
        blind_box_name_tv.setText(giftMsg.getGiftName());
        view.findViewById(R.id.to_room_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VoiceChatRoomFragment.class);
                if (giftMsg.getRoomId() == mRoomid) {
                    MethodInfo.onClickEventEnd();
                    return;
                }

                checkRoomLock(giftMsg.getRoomId());
                MethodInfo.onClickEventEnd();
            }
        });

        if (mShowAllBlindBoxGiftAnim == null) {
            mShowAllBlindBoxGiftAnim = new FloatingScreenAnim();
            mShowAllBlindBoxGiftAnim.bindActivity(getActivity());
        }
        mShowAllBlindBoxGiftAnim.addFloatingScreen(floatScreenBean,view,getActivity(),false);
        int finalSuspendTime = suspendTime;

        mShowAllBlindBoxGiftAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowRoomSuperBlindBoxGift = false;
                mShowAllBlindBoxGiftAnim.unBindActivity();
                mShowAllBlindBoxGiftAnim = null;
                if (!superBlindBoxGiftBeans.isEmpty()) {
                    superBlindBoxGiftBeans.remove(0);
                    if (!superBlindBoxGiftBeans.isEmpty()) {
                        startShowAllBlindBoxGift(superBlindBoxGiftBeans.get(0));
                    }
                }
            }

        });
        scroll_view.post(new Runnable() {
            @Override
            public void run() {
                if (scroll_view.getMeasuredWidth() >= ScreenUtil.getScreenWidth(getContext())/2) {
                    startScroll(scroll_view.getMeasuredWidth(), scroll_view,mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                }
            }
        });
    }

    private void startShowVipUpdate(NoblePlatformBarrageBean bean) {
        isShowVipUpdate = true;
        FloatScreenBean floatScreenBean = new FloatScreenBean (10000L, 0, 100);
        int suspendTime = 10;
        if (bean.getDuration() > 10) {
            suspendTime = bean.getDuration();
        }
        long stopTime = suspendTime * 1000;
        floatScreenBean.setStopTime(stopTime);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = XMLParseInstrumentation.inflate(layoutInflater, R.layout.update_vip_layout, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        RelativeLayout content_rl = view.findViewById(R.id.content_rl);
        LinearLayout scroll_view = view.findViewById(R.id.scroll_view);

        TextView sendName_tv = view.findViewById(R.id.sendName_tv);
        ImageView sendName_img_iv = view.findViewById(R.id.sendName_img_iv);
        TextView type_name_tv = view.findViewById(R.id.type_name_tv);
        ImageView type_img_iv = view.findViewById(R.id.type_img_iv);

        sendName_tv.setText(bean.getUserName());
        ScanningRoundView scanningView = view.findViewById(R.id.scanning_view);
        PicUtils.showPicWithCircle(getContext(), sendName_img_iv,bean.getUserHeadPortrait(), 0);
        PicUtils.showPic(getContext(), type_img_iv, bean.getNobleImage());
        type_name_tv.setText("升级" + bean.getNobleName());
        switch (bean.getBgType()) {
            case 5:
                content_rl.setBackgroundResource(R.drawable.icon_vip_bg1);
                break;
            case 6:
                content_rl.setBackgroundResource(R.drawable.icon_vip_bg2);
                break;
            case 7:
                content_rl.setBackgroundResource(R.drawable.icon_vip_bg3);
                break;
        }
        if (mShowVipUpdate == null) {
            mShowVipUpdate = new FloatingScreenAnim();
            mShowVipUpdate.bindActivity(getActivity());
        }

        if (mStartShowVipCountDown != null) {
            mStartShowVipCountDown.cancel();
        }
        scanningView.start();
        mStartShowVipCountDown = new CountDownTimer(stopTime,3000) {
            @Override
            public void onTick(long l) {
                scanningView.start();
            }

            @Override
            public void onFinish() {
                scanningView.stop();
            }
        };

        mStartShowVipCountDown.start();
        scanningView.start();
        mShowVipUpdate.addFloatingScreen(floatScreenBean,view,getActivity(),false);
        int finalSuspendTime = suspendTime;
        mShowVipUpdate.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void endAnimal() {
                isShowVipUpdate = false;
                if (!vipUpdateBeans.isEmpty()) {
                    vipUpdateBeans.remove(0);
                    if (!vipUpdateBeans.isEmpty()) {
                        startShowVipUpdate(vipUpdateBeans.get(0));
                    }
                }
            }

            @Override
            public void startAnimal() {
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        startScroll(scroll_view.getMeasuredWidth(), scroll_view,mHorizontalScrollView.getMeasuredWidth(), finalSuspendTime);
                    }
                });
            }
        });


    }

    private void startScroll(float scrollWidth, LinearLayout scroll_view,float starPoint, int suspendTime) {
        if (scrollWidth == 0) {
            return;
        }
        Log.e("suspendTime", "suspendTime----" + suspendTime);
        showAnimator(scrollWidth, scroll_view, starPoint, suspendTime, suspendTime/10);
    }

    private void showAnimator(float scrollWidth, LinearLayout mLl, float starPoint, int suspendTime, int times) {
        // 初始化一个属性动画
        anim = ObjectAnimator.ofFloat(mLl , "translationX",  starPoint, -scrollWidth);

        anim.setDuration(10000);
        anim.setRepeatCount(1);  // 重复播放次数
        //  匀速的插值器
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (times>1) {
                    if (!isCancel) {
                        showAnimator(scrollWidth, mLl, starPoint,suspendTime, times - 1);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();  // 动画开始
    }

    /**
     * Builds and shows one join banner. The end listener removes the head of joinRoomBeans and
     * starts the next entry, so this must be called with joinRoomBeans.get(0), and joinRoomBeans
     * must not be null.
     */
    private void showJoinRoom(JoinRoomBean joinRoomBean) {

        if (this.getActivity() == null) return;
        // The end listener sets mShowJoinRoomAnim to null, so the anim and screenBean are rebuilt
        // and re-bound for every banner.
        if (mShowJoinRoomAnim == null) {
            mShowJoinRoomAnim = new FloatingScreenAnim();
            mShowJoinRoomAnim.bindActivity(getActivity(), binding.layoutRoot);
            screenBean = new FloatScreenBean(10000, 0, ScreenUtil.getScreenHeight(BanyouApplication.getInstance()) / 2);
        }
        isShowJoinRoom = true;
        LayoutInflater from = LayoutInflater.from(getActivity());
        if (!(from instanceof LayoutInflater)) {
            // Inflated with a null parent, so the root view gets no layout params from a parent.
            view1 = from.inflate(R.layout.join_room_layout, null);
        } else {
            view1 = XMLParseInstrumentation.inflate(from, R.layout.join_room_layout, null);
        }
        contentView = (RelativeLayout) view1.findViewById(R.id.content_view);
        if (isFirstPlay) {
            screenBean.setStopTime(1000);
            contentView.setVisibility(View.GONE);
        } else {
            screenBean.setStopTime(4000);
            contentView.setVisibility(View.VISIBLE);
        }
        urlIv = view1.findViewById(R.id.url_iv);
        ivNobleMedalLevel = view1.findViewById(R.id.iv_nobleMedal_level);
        leftSva = view1.findViewById(R.id.left_sva);
        leftMp4 = view1.findViewById(R.id.left_mp4);
        rightSva = view1.findViewById(R.id.right_sva);
        rightMp4 = view1.findViewById(R.id.right_mp4);
        descriptionTv = view1.findViewById(R.id.description_tv);
        nameTv = view1.findViewById(R.id.name_tv);
        contentTv = view1.findViewById(R.id.content_tv);
        wealthLevelIv = view1.findViewById(R.id.iv_wealth_level);//等级图标
        RelativeLayout contentLl = view1.findViewById(R.id.content_ll);
        // This cast only holds while content_ll's parent in join_room_layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) contentLl.getLayoutParams();
        PicUtils.showPic(requireContext(), ivNobleMedalLevel, joinRoomBean.getNobleMedal(), R.drawable.ic_pm);

        // A versionType of 2 gets a 150 dp tall banner and effects. Any other value gets 100 dp.
        if (joinRoomBean.getVersionType() == 2) {
            layoutParams1.height = ScreenUtil.getPxByDp(150);
            layoutParams1.width = ScreenUtil.getScreenWidth(getActivity());
        } else {
            layoutParams1.height = ScreenUtil.getPxByDp(100);
            layoutParams1.width = ScreenUtil.getScreenWidth(getActivity());
        }
        contentLl.setLayoutParams(layoutParams1);

        nameTv.setText(joinRoomBean.getNickname());
        int resourceIdByName = getResources().getIdentifier(joinRoomBean.getUrl(), "drawable", getActivity().getApplicationInfo().packageName);
        //检索资源id，getIdentifier的作用是检索指定资源名称的资源id，第一个参数传入的是资源名称(我这里是drawable目录下面图片的名称)，第二个参数是要检索资源的类型（一般定义在R.java中，对应的有R.string，R.id等等），第三个参数是应用包名，一般是你的R文件所在的包名。
        if (resourceIdByName == 0) {
            urlIv.setVisibility(View.VISIBLE);
            PicUtils.showPic(getContext(), urlIv, joinRoomBean.getUrl(), 0);
            contentView.setBackground(null);
        } else {
            urlIv.setVisibility(View.GONE);
            contentView.setBackgroundResource(resourceIdByName);
        }
        mScanningView = view1.findViewById(R.id.scanning_view);
        if (!isFirstPlay) {//第一次播放不显示
            // The delay lets the banner be laid out first, because getMeasuredWidth is still 0
            // before measurement.
            mScanningView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cancels a timer left by an earlier banner so two timers never drive the
                    // scanning view.
                    if (mJoinCountDown != null) {
                        mJoinCountDown.cancel();
                    }
                    if (mScanningView == null) return;
                    if (contentView == null) return;

                    ViewGroup.LayoutParams layoutParams = mScanningView.getLayoutParams();
                    layoutParams.width = contentView.getMeasuredWidth();
                    mScanningView.setLayoutParams(layoutParams);
                    // onTick fires at the start and then every 2 s, so the sweep restarts about
                    // three times within 6 s.
                    mJoinCountDown = new CountDownTimer(6000, 2000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (mScanningView == null) {
                                return;
                            }
                            mScanningView.start();
                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    mJoinCountDown.start();
                }
            }, 1000);
        }

        if (mRankUtils == null) {
            mRankUtils = new RankUtils(BanyouApplication.getInstance());
        }
        view1.findViewById(R.id.layout_level).setVisibility(View.VISIBLE);
        wealthLevelIv.setImageResource(mRankUtils.getLevelImg(joinRoomBean.getLevel(), 0));

        if (!TextUtils.isEmpty(joinRoomBean.getDescription())) {
            descriptionTv.setText(joinRoomBean.getDescription());
        } else {
            descriptionTv.setText("");
        }
        contentTv.setText(joinRoomBean.getContent());

        if (!TextUtils.isEmpty(joinRoomBean.getSpecialEffectsUrl())) {
            // Any URL containing ".mp4" anywhere is treated as an alpha video. Everything else is
            // decoded as SVGA.
            if (joinRoomBean.getSpecialEffectsUrl().contains(".mp4")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightMp4.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                rightMp4.setLayoutParams(layoutParams);
                String[] split = joinRoomBean.getSpecialEffectsUrl().split("/");
                String requestPosPortPath = split[split.length - 1];
                showRightJoinRoomMp4(requestPosPortPath, rightMp4);
            } else {
                if (rightSVGAParser == null) {
                    rightSVGAParser = new SVGAParser(getContext());
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightSva.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                rightSva.setLayoutParams(layoutParams);
                rightSva.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(joinRoomBean.getSpecialEffectsUrl());
                            rightSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(SVGAVideoEntity videoItem) {
                                    SVGADrawable drawable = new SVGADrawable(videoItem);
                                    // The field is null if the banner already ended before
                                    // decoding finished.
                                    if (rightSva == null) {
                                        return;
                                    }
                                    rightSva.setImageDrawable(drawable);
                                    rightSva.startAnimation();
                                }

                                @Override
                                public void onError() {
                                }
                            }, null);

                        } catch (MalformedURLException e) {
                            // A malformed URL only skips this effect. The banner still shows.
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }
        } else {
            // Without an effect URL, any animation left on this view is stopped and cleared.
            rightSva.stopAnimation();
            rightSva.clear();
        }

        if (!TextUtils.isEmpty(joinRoomBean.getLeftSpecialEffectsUrl())) {
            if (joinRoomBean.getLeftSpecialEffectsUrl().contains(".mp4")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftMp4.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                leftMp4.setLayoutParams(layoutParams);
                String[] split = joinRoomBean.getLeftSpecialEffectsUrl().split("/");
                String requestPosPortPath = split[split.length - 1];

                showLeftJoinRoomMp4(requestPosPortPath, leftMp4);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) leftSva.getLayoutParams();
                if (joinRoomBean.getVersionType() == 2) {
                    layoutParams.height = ScreenUtil.getPxByDp(150);
                    layoutParams.width = ScreenUtil.getPxByDp(150);
                } else {
                    layoutParams.height = ScreenUtil.getPxByDp(100);
                    layoutParams.width = ScreenUtil.getPxByDp(100);
                }
                leftSva.setLayoutParams(layoutParams);
                if (leftSVGAParser == null) {
                    leftSVGAParser = new SVGAParser(getContext());
                }
                try {
                    URL url = new URL(joinRoomBean.getLeftSpecialEffectsUrl());
                    leftSVGAParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            if (leftSva == null) {
                                return;
                            }
                            leftSva.setImageDrawable(drawable);
                            leftSva.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    }, null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            leftSva.stopAnimation();
            leftSva.clear();
        }
        // The listener must be set after the floating screen is added, because it holds all
        // cleanup and dequeueing for this banner.
        mShowJoinRoomAnim.addFloatingScreen(screenBean, view1, getActivity(), true);
        mShowJoinRoomAnim.setOnEndAnimalListner(() -> {
            // The fragment may already be detached when the animation ends.
            if (VoiceChatRoomFragment.this.getActivity() == null) return;
            // contentView is nulled below, so if the end callback runs again it returns early.
            // Cleanup and dequeueing therefore happen once per banner.
            if (contentView == null) return;
            binding.layoutRoot.removeView(view1);
            if (leftSva != null) {
                leftSva.clear();
                leftSva.setImageDrawable(null);
            }
            if (rightSva != null) {
                rightSva.clear();
                rightSva.setImageDrawable(null);
            }
            isShowJoinRoom = false;
            contentView.setBackground(null);
            wealthLevelIv.setImageDrawable(null);
            urlIv.setImageDrawable(null);
            contentView = null;
            wealthLevelIv = null;
            leftSva = null;
            rightSva = null;
            view1 = null;
            urlIv = null;

            if (mJoinCountDown != null) {
                mJoinCountDown.cancel();
            }
            if (leftMp4PlayerController != null) {
                // Each controller is detached and released, then nulled. The show*JoinRoomMp4
                // methods create a new controller only when the field is null, so the next banner
                // gets a fresh one bound to its own views.
                leftMp4PlayerController.detachAlphaView(leftMp4);
                leftMp4PlayerController.release();
                leftMp4PlayerController = null;
            }
            if (rightMp4PlayerController != null) {
                rightMp4PlayerController.detachAlphaView(rightMp4);
                rightMp4PlayerController.release();
                rightMp4PlayerController = null;
            }

            // Must be nulled so the next showJoinRoom creates and binds a new anim.
            mShowJoinRoomAnim.unBindActivity();
            mShowJoinRoomAnim = null;
            isFirstPlay = false;
            // Drops the banner that just ended, then shows the next one. Entries with versionType
            // 3 use the SVGA-only banner. When the queue empties, nothing more is shown.
            if (!joinRoomBeans.isEmpty()) {
                joinRoomBeans.remove(0);
                if (!joinRoomBeans.isEmpty()) {
                    if (joinRoomBeans.get(0).getVersionType() == 3) {
                        showJoinRoomSvga(joinRoomBeans.get(0));
                    } else {
                        downJoinRoomMp4(joinRoomBeans.get(0));
                    }
                }
            }
        });
    }

    /**
     * 加入房间时，显示左侧mp4标签
     *
     * @param requestPosPortPath
     * @param leftMp4
     */
    private void showLeftJoinRoomMp4(String requestPosPortPath, RelativeLayout leftMp4) {
        // The controller is created once and reused until the banner's end listener releases it.
        if (leftMp4PlayerController == null) {
            leftMp4PlayerController = new PlayerController(this.getActivity(), this.getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            leftMp4PlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                    Log.e("leftMp4PlayerController", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
                }

                @Override
                public void startAction() {
                    Log.e("leftMp4PlayerController", "startAction");

                }

                @Override
                public void endAction() {
                    Log.e("leftMp4PlayerController", "endAction");

                }
            });
            leftMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean success, String monitorType, int errorType, int errorCode, String extraMessage) {
                    Log.e("leftMp4PlayerController", "monitor------" + extraMessage);

                }
            });
        }

        // Attached on every call because each banner inflates a new leftMp4 container.
        leftMp4PlayerController.attachAlphaView(leftMp4);
        DataSource dataSource = new DataSource();
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;
        // The same file is used for portrait and landscape, so rotation never changes the video.
        dataSource.setPortPath(requestPosPortPath);
        dataSource.setLandPath(requestPosPortPath);
        Log.e("leftMp4PlayerController", "fileName------" + requestPosPortPath);
        // Aspect fill covers the square container and may crop the video edges.
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        leftMp4PlayerController.start(dataSource);
    }

    /**
     * 显示右侧mp4标签
     */
    private void showRightJoinRoomMp4(String requestPosPortPath, RelativeLayout rightMp4) {
        // Same lifecycle as the left controller: created lazily and released when the banner ends.
        if (rightMp4PlayerController == null) {
            rightMp4PlayerController = new PlayerController(this.getActivity(), this.getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
            rightMp4PlayerController.setPlayerAction(new IPlayerAction() {
                @Override
                public void onVideoSizeChanged(int i, int i1, ScaleType scaleType) {

                }

                @Override
                public void startAction() {

                }

                @Override
                public void endAction() {

                }
            });
            rightMp4PlayerController.setMonitor(new IMonitor() {
                @Override
                public void monitor(boolean b, String s, int i, int i1, String s1) {

                }
            });
        }

        // Attached on every call because each banner inflates a new rightMp4 container.
        rightMp4PlayerController.attachAlphaView(rightMp4);
        DataSource dataSource = new DataSource();
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator;
        dataSource.setPortPath(requestPosPortPath);
        dataSource.setLandPath(requestPosPortPath);
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);
        rightMp4PlayerController.start(dataSource);

    }


    /**
     * Shows the VIP card. It sizes the card from its image, spins it once in 3D, and after a
     * 3-second pause moves it to the chat list's position.
     */
    private void loadAnimation(CustomMessage customMessage) {
        isShowVipCard = true;
        RequestManager with = GlideApp.with(VoiceChatRoomFragment.this);

        PicUtils.showPicWithRound(BanyouApplication.getInstance(), binding.card,
                customMessage.getCardImgUrl(), 10, 0);
        with
                .asBitmap().load(customMessage.getCardImgUrl())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int height = resource.getHeight();
                        int width = resource.getWidth();
                        ViewGroup.LayoutParams layoutParams = binding.card.getLayoutParams();
                        // The height follows the bitmap's aspect ratio. For example, a width of
                        // 600 with a 400×200 bitmap gives a height of 300.
                        layoutParams.height = (int) (layoutParams.width * height * 1.0F / width);
                        layoutParams.width = (int) getResources().getDimension(R.dimen.dp_300);
                        binding.card.setLayoutParams(layoutParams);
                    }
                });


        // This runs after layout so that getWidth and getHeight are measured, which gives a real
        // pivot at the card's center.
        binding.card.post(new Runnable() {
            @Override
            public void run() {
                float centerX = binding.card.getWidth() / 2.0f;
                float centerY = binding.card.getHeight() / 2.0f;
                Rotate3dAnimation rotation = new Rotate3dAnimation(getContext(),
                        0, 360, centerX, centerY, 0, false);
                rotation.setDuration(1000); //设置动画时长
                rotation.setInterpolator(new LinearInterpolator());
                // Keeps the card at its final rotation instead of snapping back when the animation
                // ends.
                rotation.setFillAfter(true);//保持旋转后效果
                binding.card.startAnimation(rotation);
                binding.card.setVisibility(View.VISIBLE);
                rotation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.card.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Translates the card by the offset between its position and the
                                // chat list's position, over 1500 ms.
                                setAnimation(0f,
                                        -(binding.card.getX() - binding.chatRvView.getX()),
                                        0f,
                                        -(binding.card.getY() - binding.chatRvView.getY()),
                                        1500, binding.card);
                            }
                        }, 3000);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }


    @Override
    public void joinMsg(CustomMessage customMessage, JoinRoomBean joinRoomBean) {


        // Join messages for any other room are ignored.
        if (joinRoomBean.getRoomId() != mRoomid) {
            return;
        }
        // When the joiner is the local user, the cached charm, level, medal and profile are
        // refreshed from the server's view.
        if (mLocalUserUtils.getUid().equals(joinRoomBean.getUserId())) {
            charmLevel = joinRoomBean.getCharm();
            level = joinRoomBean.getLevel();
            nobleLevelImg = joinRoomBean.getNobleMedal();
            mLocalUserUtils.setNickname(joinRoomBean.getNickname());
            mLocalUserUtils.setLevel(joinRoomBean.getLevel());
            mLocalUserUtils.setCharmLevel(joinRoomBean.getCharm());


        }

        // A stealth noble join stops here, after the local profile update, so it adds no chat line
        // and no effect.
        if (joinRoomBean.getIsNobleStealth() == 1) {
            return;
        }

        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.JOIN_MSG);
        msgBean.setCmd("joinMSG");
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setUserGenre(customMessage.getUserGenre());
        msgBean.setIsNewUser(joinRoomBean.getIsNewUser());


        if (!TextUtils.isEmpty(joinRoomBean.getSourceUserId())) {
            msgBean.setSourceUserId(joinRoomBean.getSourceUserId());
            msgBean.setSourceNickname(joinRoomBean.getSourceNickname());
            msgBean.setSourceHeadPortrait(joinRoomBean.getSourceHeadPortrait());

            // The follow flow runs only for the local user's own join. fallowBean is static and
            // stays shared after this fragment is gone.
            if (customMessage.getUserId().equals(String.valueOf(mLocalUserUtils.getUid()))) {
                fallowBean = joinRoomBean;
                // The last matching mic index is kept. The branch below treats -1 as the followed
                // user not being on any mic.
                for (int i = 0; i < allMicroList.size(); i++) {

                    if (fallowBean.getSourceUserId().equals(allMicroList.get(i).getUid())) {
                        lastFallowPosition = i;
                    }

                }
                if (lastFallowPosition == -1) {
                    PopShowFallowIntoChatRoomDownMic popShowFallowIntoChatRoomDownMic = new PopShowFallowIntoChatRoomDownMic(getContext(), fallowBean);
                    popShowFallowIntoChatRoomDownMic.setJoinRoomBean(joinRoomBean);
                    popShowFallowIntoChatRoomDownMic.setCallHelloInterface(new PopShowFallowIntoChatRoomDownMic.CallHelloInterface() {
                        @Override
                        public void call() {
                            popShowFallowIntoChatRoomDownMic.dismiss();

                            ChatActivity.newStart(getActivity(), 1, String.valueOf(joinRoomBean.getSourceUserId()), joinRoomBean.getSourceNickname());
                        }
                    });
                    int screenHeight = ScreenUtil.getScreenHeight(BanyouApplication.getInstance());
                    // Places the popup 120dp above the bottom of the screen.
                    popShowFallowIntoChatRoomDownMic.show(0, screenHeight - ScreenUtil.getPxByDp(120));

                } else {
                    showFallowIntoChatRoomOnMic(joinRoomBean);
                }

            }

        }


        mLocalUserUtils.getUid().equals(joinRoomBean.getUserId());


        mChatRoomMsgTypeAdapter.addData(msgBean);


        // Marks that unseen messages exist, then scrolls the chat list to the newest line.
        haveNewMsg = true;
        setReclyScrollToEnd();

        if (joinRoomBeans == null) {
            joinRoomBeans = new ArrayList<>();
        }
        // Only joins that carry an effect URL enter the queue. Joins without one appear only as a
        // chat line.
        if (TextUtils.isEmpty(joinRoomBean.getSpecialEffectsUrl()) && TextUtils.isEmpty(joinRoomBean.getUrl())) {


        } else {
            joinRoomBeans.add(joinRoomBean);
            // Only the head of the queue is started here. Later entries wait until the timer's
            // onFinish takes them in turn.
            if (!isShowJoinRoom) {
                JoinRoomBean joinRoom = joinRoomBeans.get(0);
                // A versionType of 3 plays an SVGA file. Any other value goes through the MP4
                // download path first.
                if (joinRoom.getVersionType() == 3) {
                    showJoinRoomSvga(joinRoom);
                } else {
                    downJoinRoomMp4(joinRoom);
                }

            }

        }


    }


    /**
     * 显示加入房间特效, 最多显示5秒就结束, 显示完一个人后, 继续显示下一个
     */
    private void showJoinRoomSvga(JoinRoomBean joinRoom) {

        binding.svgaJoinRoom.setVisibility(View.VISIBLE);
        if (joinRoomParser == null) {
            joinRoomParser = new SVGAParser(BanyouApplication.getInstance());
        }
        binding.svgaJoinRoom.setLoops(1);

        // The timer is created once and reused for every join. When it finishes it hides the
        // effect, removes the finished head of joinRoomBeans and starts the next entry, which
        // keeps the queue moving one person at a time.
        if (joinRoomTimer == null) {
            joinRoomTimer = new CountDownTimer(5000, 1000) {//最多显示5秒

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    joinRoomTimer.cancel();
                    binding.svgaJoinRoom.setVisibility(View.GONE);
                    isShowJoinRoom = false;

                    // Removes the entry that just played, which is always at index 0, before
                    // checking whether another entry is waiting.
                    if (!joinRoomBeans.isEmpty()) {
                        joinRoomBeans.remove(0);
                        if (!joinRoomBeans.isEmpty()) {
                            if (joinRoomBeans.get(0).getVersionType() == 3) {
                                showJoinRoomSvga(joinRoomBeans.get(0));
                            } else {
                                downJoinRoomMp4(joinRoomBeans.get(0));
                            }

                        }
                    }


                }
            };
        }
        try {
            URL url = new URL(joinRoom.getSpecialEffectsUrl());
            joinRoomParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    // The busy flag and the 5-second timer start only after the SVGA file has been
                    // decoded, so the cap counts from when playback can begin.
                    isShowJoinRoom = true;
                    joinRoomTimer.start();//显示5秒就结束
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

                    // Keeps at most 8 characters and adds "..." when the name is longer, with a
                    // leading space. For example, "abcdefghij" becomes " abcdefgh...".
                    String nickname = " " + joinRoom.getNickname().substring(0, Math.min(joinRoom.getNickname().length(), 8))
                            + (joinRoom.getNickname().length() > 8 ? "..." : "");

                    TextPaint textPaint = new TextPaint();
                    textPaint.setColor(Color.WHITE);
                    textPaint.setTextAlign(Paint.Align.LEFT);
                    textPaint.setTextSize(25);
                    // The keys "01" to "05" must match the dynamic element names inside the SVGA
                    // file, or the text and images are not drawn.
                    dynamicEntity.setDynamicText(new StaticLayout(nickname, textPaint, nickname.length(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false), "01");

                    String content = " " + joinRoom.getContent();

                    TextPaint textPaint1 = new TextPaint();
                    textPaint1.setColor(Color.WHITE);
                    textPaint1.setTextAlign(Paint.Align.LEFT);
                    textPaint1.setTextSize(25);
                    dynamicEntity.setDynamicText(new StaticLayout(content, textPaint1, content.length(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false), "02");

                    // The avatar, medal and level images load asynchronously and are set on
                    // dynamicEntity whenever they arrive, which can be after the drawable below
                    // has been built.
                    Glide.with(BanyouApplication.getInstance())
                            .asBitmap()
                            .load(joinRoom.getHeadPortrait())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "03");
                                }
                            });


                    if (mRankUtils == null) {
                        mRankUtils = new RankUtils(getContext());
                    }


                    Glide.with(BanyouApplication.getInstance())
                            .asBitmap()
                            .load(TextUtils.isEmpty(joinRoom.getNobleMedal()) ? (Object) ResIdUtil.drawable(requireContext(), "ic_pm") : (Object) joinRoom.getNobleMedal())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    dynamicEntity.setDynamicImage(BitmapUtils.createCfImage(50, 50, resource), "04");
                                }
                            });
                    Glide.with(BanyouApplication.getInstance())
                            .asBitmap()
                            .load(mRankUtils.getLevelImg(joinRoom.getLevel(), 0))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@androidx.annotation.NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                    dynamicEntity.setDynamicImage(BitmapUtils.createCfImage(100, 50, resource), "05");
                                }
                            });



                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                    binding.svgaJoinRoom.setImageDrawable(drawable);
                    binding.svgaJoinRoom.startAnimation();

                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> list) {

                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


    }


    /**
     * 下载加入房间的左右两边的流光特效 给 播放器播放
     */
    private void downJoinRoomMp4(final JoinRoomBean joinRoom) {
        List<BaseDownloadTask> tasks = new ArrayList<>();

        if (!TextUtils.isEmpty(joinRoom.getLeftSpecialEffectsUrl()) && joinRoom.getLeftSpecialEffectsUrl().contains(".mp4")) {
            String leftSpecialEffectsUrl = joinRoom.getLeftSpecialEffectsUrl();

            // The local cache path is the download root, then "cddd", then the last URL segment.
            // For example, "a/b/x.mp4" is stored as ".../cddd/x.mp4", so two URLs that share a
            // file name also share one cached file.
            String filePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + leftSpecialEffectsUrl.split("/")[leftSpecialEffectsUrl.split("/").length - 1];

            if (GiftsUtils.fileIsExists(filePath)) {
                this.leftSpecialEffectsUrl = filePath;
            } else {
                tasks.add(FileDownloader.getImpl().create(joinRoom.getLeftSpecialEffectsUrl())
                        .setPath(filePath).setTag("leftSpecialEffectsUrl"));
                // Null marks this file as not yet on disk. completed() fills it in with the
                // downloaded path.
                this.leftSpecialEffectsUrl = null;
            }
        }

        if (!TextUtils.isEmpty(joinRoom.getSpecialEffectsUrl()) && joinRoom.getSpecialEffectsUrl().contains(".mp4")) {
            String specialEffectsUrl = joinRoom.getSpecialEffectsUrl();

            String filePath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "cddd" + File.separator + specialEffectsUrl.split("/")[specialEffectsUrl.split("/").length - 1];

            if (GiftsUtils.fileIsExists(filePath)) {
                this.specialEffectsUrl = filePath;
            } else {
                tasks.add(FileDownloader.getImpl().create(joinRoom.getSpecialEffectsUrl())
                        .setPath(filePath).setTag("specialEffectsUrl"));
                this.specialEffectsUrl = null;
            }

        }


        if (!tasks.isEmpty()) {
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new FileDownloadListener() {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    Log.e("completed", task.getPath());

                    // The task tag decides which field receives the finished path, so the tags
                    // must stay equal to those set when the tasks were created.
                    if (task.getTag().equals("leftSpecialEffectsUrl")) {
                        leftSpecialEffectsUrl = task.getPath();
                    }
                    if (task.getTag().equals("specialEffectsUrl")) {
                        specialEffectsUrl = task.getPath();
                    }

                    // With two downloads, completed() runs once per task, so the effect is shown
                    // only after specialEffectsUrl has been filled in. The left file alone never
                    // starts playback.
                    if (tasks.size() == 2) {
                        if (!TextUtils.isEmpty(specialEffectsUrl)) {
                            if (joinRoom.getVersionType() == 3) {
                                showJoinRoomSvga(joinRoom);
                            } else {
                                showJoinRoom(joinRoom);
                            }

                        }
                    } else {
                        // With a single download there is nothing else to wait for, so the effect
                        // is shown as soon as that one file finishes.
                        if (joinRoom.getVersionType() == 3) {
                            showJoinRoomSvga(joinRoom);
                        } else {
                            showJoinRoom(joinRoom);
                        }
                    }

                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    if (tasks.size() != 2 || "specialEffectsUrl".equals(task.getTag())) {
                        showJoinRoom(joinRoom);
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }
            });

            // progress() is not needed here, since only task completion drives playback.
            queueSet.disableCallbackProgressTimes(); // 不需要每个任务都回调`progress`, 只关心每个任务是否完成

            // 所有任务在下载失败的时候都自动重试一次
            queueSet.setAutoRetryTimes(1);

            // 串行执行该任务队列
            queueSet.downloadSequentially(tasks);
            // Nothing downloads until start() is called, after the listener, retry count and order
            // have been set.
            queueSet.start();

        } else {
            // Every needed file is already cached, so the effect is shown right away without
            // downloading.
            if (joinRoom.getVersionType() == 3) {
                showJoinRoomSvga(joinRoom);
            } else {
                showJoinRoom(joinRoom);
            }
        }


    }


    private void showFallowIntoChatRoomOnMic(JoinRoomBean joinRoomBean) {
        // A lastFallowPosition of -1 means no follow popup is wanted; the else branch then
        // dismisses any open popup and resets both positions to -1.
        if (lastFallowPosition != -1) {
            // The anchor is looked up by the static fallowBean's user id, while the chat opened
            // from the popup uses the joinRoomBean parameter's id and nickname.
            if (micListFragment.getPositionView(fallowBean.getSourceUserId()) != null) {
                popShowFallowIntoChatRoom = new PopShowFallowIntoChatRoomOnMic(getContext());
                showFallowIntoRoom(micListFragment.getPositionView(fallowBean.getSourceUserId()));
            } else {
                popShowFallowIntoChatRoom = new PopShowFallowIntoChatRoomOnMic(getContext());

                if (chatRoomInfoData.getChatType() == 3) {
                    if (fallowBean.getSourceUserId().equals(mHostMic.getUid())) {
                        binding.hostCheckedIv.setVisibility(View.VISIBLE);
                        showFallowIntoRoom(binding.hostHead);
                    }

                    if (mBossMic != null &&fallowBean.getSourceUserId().equals(mBossMic.getUid())) {
                        ShapeImageView bossHead = binding.bossMicContentInclude.bossHead;
                        binding.bossMicContentInclude.bossCheckedIv.setVisibility(View.VISIBLE);
                        showFallowIntoRoom(bossHead);
                    }
                } else if (chatRoomInfoData.getChatType() == 4) {
                    //PK的时候
                    if (mConnectMicPkBean != null) {
                        if (fallowBean.getSourceUserId().equals(mConnectMicPkBean.getHostUserId())) {
                            showFallowIntoRoom(binding.minclude.connectMicApplyPkIngHeadIv);
                        }
                    } else if (fallowBean.getSourceUserId().equals(mHostMic.getUid())) {
                        // In auction rooms the host head sits in the rank layout, which may not be
                        // inflated, so no popup anchor is set while it is null.
                        if (chatRoomInfoData.getAuction() == 1) { //拍卖的
                            if (roomRankLayoutBinding != null) {
                                ShapeImageView hostHead = roomRankLayoutBinding.hostHeadRank;
                                roomRankLayoutBinding.hostRankCheckedIv.setVisibility(View.VISIBLE);
                                showFallowIntoRoom(hostHead);
                            }
                        } else {
                            ShapeImageView hostHead = binding.hostHead;
                            binding.hostCheckedIv.setVisibility(View.VISIBLE);
                            showFallowIntoRoom(hostHead);
                        }
                    }
                } else {
                    if (fallowBean.getSourceUserId().equals(mHostMic.getUid())) {
                        if (chatRoomInfoData.getAuction() == 1) { //拍卖的
                            if (roomRankLayoutBinding != null) {
                                ShapeImageView hostHead = roomRankLayoutBinding.hostHeadRank;
                                roomRankLayoutBinding.hostRankCheckedIv.setVisibility(View.VISIBLE);
                                showFallowIntoRoom(hostHead);
                            }
                        } else {
                            ShapeImageView hostHead = binding.hostHead;
                            binding.hostCheckedIv.setVisibility(View.VISIBLE);
                            showFallowIntoRoom(hostHead);
                        }
                    }
                }
            }
            if (popShowFallowIntoChatRoom != null) {
                popShowFallowIntoChatRoom.setCallHelloInterface(new PopShowFallowIntoChatRoomOnMic.CallHelloInterface() {
                    @Override
                    public void call() {
                        popShowFallowIntoChatRoom.dismiss();
                        popShowFallowIntoChatRoom = null;
                        ChatActivity.newStart(
                                getActivity(),
                                1,
                                String.valueOf(joinRoomBean.getSourceUserId()),
                                joinRoomBean.getSourceNickname()
                        );
                    }
                });
                // On dismiss, every checked marker is hidden and the state is reset to -1, and the
                // popup is nulled so the layout listeners stop showing it.
                popShowFallowIntoChatRoom.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (roomRankLayoutBinding != null) {
                            roomRankLayoutBinding.hostRankCheckedIv.setVisibility(View.GONE);
                        }
                        binding.bossMicContentInclude.bossCheckedIv.setVisibility(View.GONE);
                        binding.hostCheckedIv.setVisibility(View.GONE);
                        micListFragment.getPositionView("");
                        lastFallowPosition = -1;
                        changeFallowPosition = -1;
                        popShowFallowIntoChatRoom = null;
                    }
                });
            }
        } else {
            if (popShowFallowIntoChatRoom != null) {
                popShowFallowIntoChatRoom.dismiss();
                lastFallowPosition = -1;
                changeFallowPosition = -1;
                popShowFallowIntoChatRoom = null;
            }
        }
    }

    /**
     * Shows the follow popup against the anchor only after a global layout pass, so the anchor has
     * a position on screen. The listener is never removed and fires on every later layout; the
     * null and isShowing guard keeps it from showing twice, and after onDismiss nulls the popup it
     * does nothing.
     */
    private void showFallowIntoRoom(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (popShowFallowIntoChatRoom != null && !popShowFallowIntoChatRoom.isShowing()) {
                    popShowFallowIntoChatRoom.show(view);
                }
            }
        });
    }

    /**
     * Plays one level-up animation. levelUpgradePromptUserBeans works as a queue whose head is the
     * item playing; isShowLevelUpgrade stays true until the animation finishes.
     */
    private void showGlamourUpgradeSvga(LevelUpgradePromptUserBean levelUpgradePromptUserBean) {
        isShowLevelUpgrade = true;
        SVGAParser parser = new SVGAParser(getContext());
        // A single loop makes onFinished fire once, and that callback drives the queue.
        binding.upgradeSvga.setLoops(1);
        if (mRankUtils == null)
            mRankUtils = new RankUtils(BanyouApplication.getInstance());
        RankUtils.RankImageAndColor levelRank;
        String assetsName;
        // Type 1 is a wealth upgrade using getLevel with rank kind 0 and cf.svga; any other type
        // uses getCharmLevel with rank kind 1 and ml.svga.
        if (levelUpgradePromptUserBean.getType() == 1) {
            //财富升级
            levelRank = mRankUtils.getLevel(levelUpgradePromptUserBean.getLevel(), 0);
            assetsName = "cf.svga";
        } else {
            levelRank = mRankUtils.getLevel(levelUpgradePromptUserBean.getCharmLevel(), 1);
            assetsName = "ml.svga";
        }
        binding.upgradeSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                binding.upgradeSvga.clear();
                isShowLevelUpgrade = false;
                // Removes the finished head, then waits 1000 ms before playing the next entry. The
                // list is checked again inside the delay because it may have been emptied in the
                // meantime.
                if (levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty()) {
                    levelUpgradePromptUserBeans.remove(0);
                    binding.upgradeSvga.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty())
                                showGlamourUpgradeSvga(levelUpgradePromptUserBeans.get(0));
                        }
                    }, 1000);
                }

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        // Effectively final copy so the parse callback can capture it.
        RankUtils.RankImageAndColor finalLevelRank = levelRank;
        parser.decodeFromAssets(assetsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                // 创建一个文本样式对象
                TextPaint textPaint = new TextPaint();
// 设置文本颜色
                textPaint.setColor(Color.WHITE);
// 设置文本大小
                textPaint.setTextSize(30);
                TextPaint textPaint1 = new TextPaint();
// 设置文本颜色
                textPaint1.setColor(Color.WHITE);
// 设置文本大小
                textPaint1.setTextSize(40);
// 创建一个StaticLayout对象
                StringBuilder nickName = new StringBuilder(levelUpgradePromptUserBean.getDescription() + finalLevelRank.subRank + "级");
                StaticLayout levelLayout = new StaticLayout(nickName, textPaint, nickName.length(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                // These keys ("shengjimingcheng", "yonghunicheng", "touxiang", "dengjitubiao")
                // must match layer names inside the SVGA asset, or the dynamic content is not
                // drawn.
                dynamicEntity.setDynamicText(levelLayout, "shengjimingcheng");
                StringBuilder natureName;
                // Keeps at most the first 5 characters of the nickname; for example, "abcdefg"
                // becomes "abcde".
                if (levelUpgradePromptUserBean.getNickName().length() > 5) {
                    natureName = new StringBuilder(levelUpgradePromptUserBean.getNickName().substring(0, 5));
                } else {
                    natureName = new StringBuilder(levelUpgradePromptUserBean.getNickName());
                }
                StaticLayout natureNamelayout = new StaticLayout(natureName, textPaint1, natureName.length(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                dynamicEntity.setDynamicText(natureNamelayout, "yonghunicheng");
                if (getContext() != null) {
                    // The avatar loads asynchronously, so it can reach the shared dynamicEntity
                    // after the animation has already started. It is compressed first and then
                    // cropped to a circle.
                    GlideApp.with(getContext())
                            .asBitmap()
                            .load(levelUpgradePromptUserBean.getHeadPortrait())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Bitmap bitmap1 = BitmapUtils.compressImage(resource);
                                    Bitmap bitmap = BitmapUtils.circleBitmap(bitmap1);
                                    dynamicEntity.setDynamicImage(bitmap, "touxiang");
                                }
                            });
                }
                // getResources needs the fragment to be attached, so the level icon is decoded
                // only while it is added.
                if (isAdded()) {
                    if (levelUpgradePromptUserBean.getType() == 1) {
                        // Level 0 gets no icon; only positive levels have an image.
                        if (levelUpgradePromptUserBean.getLevel() > 0)
                            dynamicEntity.setDynamicImage(BitmapFactoryInstrumentation.decodeResource(getResources(), mRankUtils.getLevelImg(levelUpgradePromptUserBean.getLevel(), 0), null), "dengjitubiao");
                    } else {
                        if (levelUpgradePromptUserBean.getCharmLevel() > 0)
                            dynamicEntity.setDynamicImage(BitmapFactoryInstrumentation.decodeResource(getResources(), mRankUtils.getLevelImg(levelUpgradePromptUserBean.getCharmLevel(), 1), null), "dengjitubiao");
                    }
                }
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                binding.upgradeSvga.setImageDrawable(drawable);
                binding.upgradeSvga.startAnimation();
            }


            @Override
            public void onError() {
            }
        }, null);
    }

    private void setReclyScrollToEnd() {
        // Auto-scrolls only when the user is already at the bottom; otherwise the new-message hint
        // is shown and the current position is kept.
        if (isAtEndChatMsg) {
            if(!mChatRoomMsgTypeAdapter.getData().isEmpty()){
                binding.chatRvView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size()-1);
            }else{
                // An empty list scrolls to position 0.
                binding.chatRvView.smoothScrollToPosition(mChatRoomMsgTypeAdapter.getData().size());
            }
        } else {
            binding.lookNewMsgTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void receivedCustomText(CustomMessage message) {
        // Messages from other rooms are ignored.
        if (message.getRoomId() != mRoomid)
            return;
        MsgBean chatBean = new MsgBean();
        // Message type 0 is plain text; the image handler below uses 17.
        chatBean.setMsgType(MsgBean.TEXT_MSG);
        chatBean.setSendName(message.nickname);
        chatBean.setMsg(message.text);
        chatBean.setCharm(message.charm);
        chatBean.setLevel(message.level);
        chatBean.setHide(message.hidden);
        chatBean.setChatBubbleMark(message.chatBubbleMark);
        chatBean.setSendUid(message.getUserId());
        chatBean.setUserGenre(message.getUserGenre());
        chatBean.setNobleMedal(message.getNobleMedal());
        chatBean.setHeadPortrait(message.getHeadPortrait());
        chatBean.setIsVip(message.getIsVip());
        chatBean.setVipLevel(message.getVipLevel());
        mChatRoomMsgTypeAdapter.addData(chatBean);
        haveNewMsg = true;
        setReclyScrollToEnd();
    }

    @Override
    public void receivedCustomImage(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        MsgBean chatBean = new MsgBean();
        chatBean.setMsgType(MsgBean.IMG_MSG);
        chatBean.setSendName(message.nickname);
        chatBean.setImageUrl(message.imgurl);
        chatBean.setImageHeight(message.imageHeight);
        chatBean.setImageWidth(message.imageWidth);
        chatBean.setCharm(message.charm);
        chatBean.setLevel(message.level);
        chatBean.setHide(message.hidden);
        chatBean.setChatBubbleMark(message.chatBubbleMark);
        chatBean.setSendUid(message.getUserId());
        chatBean.setUserGenre(message.getUserGenre());
        chatBean.setNobleMedal(message.getNobleMedal());
        chatBean.setHeadPortrait(message.getHeadPortrait());
        chatBean.setIsVip(message.getIsVip());
        chatBean.setVipLevel(message.getVipLevel());
        mChatRoomMsgTypeAdapter.addData(chatBean);
        haveNewMsg = true;
        setReclyScrollToEnd();
    }

    @Override
    public void chatActivityPictureMessage(JSONObject jsonObject) {
        chatRoomModelView.activityPictureUserList(mRoomid);
    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> list) {
        if (list != null && !list.isEmpty()) {
            // Only the first member entry is used. If the list is null or empty, identity and
            // silence time keep their old values, but the role mapping and closed-mic check below
            // still run.
            V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo = list.get(0);
            //设置禁言时间、角色问题
            int role = v2TIMGroupMemberFullInfo.getRole();
            // muteUntil and curTime are both in epoch seconds. For example, muteUntil 1000 at now
            // 940 leaves 60 seconds; an expired or zero value clamps to 0.
            long muteUntil = v2TIMGroupMemberFullInfo.getMuteUntil();
            long curTime = System.currentTimeMillis() / 1000;
            long silent = muteUntil - curTime;
            mVisitorInfo.setIdentity(role);
            mVisitorInfo.silenceTime = silent <= 0 ? 0 : silent;
        }

        // Maps the room role codes 200 to 900 onto visitor identities; any other code leaves my
        // identity unchanged.
        switch (mVoiceRoomConfig.mRole) {
            case VoiceRoomConfig.sMemberRole:
                mVisitorInfo.setMyIdentity(mVisitorInfo.member);
                break;
            case VoiceRoomConfig.sChair:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chair);
                break;
            case VoiceRoomConfig.sAdminRole:
                mVisitorInfo.setMyIdentity(mVisitorInfo.admin);
                break;
            case VoiceRoomConfig.sChairAdminRole:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chairAdmin);
                break;
            case VoiceRoomConfig.sSuperAdminRole:
                mVisitorInfo.setMyIdentity(mVisitorInfo.superAdmin);
                break;
            case VoiceRoomConfig.sChairSuperAdminRole:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chairSuperAdmin);
                break;
            case VoiceRoomConfig.sHostRole:
                mVisitorInfo.setMyIdentity(mVisitorInfo.host);
                break;
            case VoiceRoomConfig.sChairHostRole:
                mVisitorInfo.setMyIdentity(mVisitorInfo.chairHost);
                break;
            default:
                break;
        }
        // Closed mics are stored as uid strings, so the uid is converted before the lookup.
        if (mCloseMics != null && mCloseMics.contains(String.valueOf(mVisitorInfo.getUid()))) {
            mVisitorInfo.isBeCloseMic = true;
            mVisitorInfo.setIsMicrophone(1);
        }
        showNewUserVisitor(mVisitorInfo);
    }

    @Override
    public void setSilence(long time) {
        mMsgSendController.sendSilenceMsg(mRoomid, chatRoomInfoData.getStreamId(), mVisitorInfo.getNickname(),
                mVisitorInfo.getUid(), time);
    }

    @Override
    public void getSilence(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        //接受到禁言状态刷新
        String uid = String.valueOf(mLocalUserUtils.getUid());
        // Acts only when the message targets the local user. CtBeForbid turns the mute on; any
        // other type turns it off.
        if (TextUtils.equals(message.processId, uid)) {
            if (message.getmType().equals(MsgType.CtBeForbid)) {
                chatRoomInfoData.setForbid(true);
                // "You have been muted".
                ToastUtils.showToastShort("您已被禁言");
            } else {
                chatRoomInfoData.setForbid(false);
                // "Your mute has been lifted".
                ToastUtils.showToastShort("你已被取消禁言");
            }
        }
    }

    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> allMicroList, int roomId) {
        if (roomId != mRoomid)
            return;
        // The mic list is refreshed first; the cover updates below apply only while the gift
        // dialog is open.
        setChangeMicListData(allMicroList, false);
        if (isShowGiftDialog) {
            // An empty uid at index 0 means that seat is vacant, so the host select animations are
            // hidden and the cover is shown. The rank layout is used when it exists, otherwise the
            // main binding.
            if (TextUtils.isEmpty(allMicroList.get(0).getUid())) {
                if (roomRankLayoutBinding != null) {
                    roomRankLayoutBinding.viewCover1.setVisibility(View.VISIBLE);
                    roomRankLayoutBinding.viewCover.setVisibility(View.GONE);
                    roomRankLayoutBinding.svgaHostSelect.setVisibility(View.GONE);
                    roomRankLayoutBinding.svgaHostSelectOne.setVisibility(View.GONE);
                } else {
                    binding.viewCover.setVisibility(View.GONE);
                    binding.viewCover1.setVisibility(View.VISIBLE);
                    binding.svgaHostSelect.setVisibility(View.GONE);
                    binding.svgaHostSelectOne.setVisibility(View.GONE);
                }

            }
            // In chat type 2 the same check is done for index 9; the size test requires at least
            // 10 entries before reading it.
            if (chatRoomInfoData.getChatType() == 2 && allMicroList.size() > 9 && TextUtils.isEmpty(allMicroList.get(9).getUid())) {
                binding.viewCover2.setVisibility(View.GONE);
                binding.viewCover3.setVisibility(View.VISIBLE);
                binding.svgaBossSelect.setVisibility(View.GONE);
                binding.svgaBossSelectOne.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 监听麦位切換  changeMicroCallBack
     */
    @Override
    public void changeMicroCallBack(ArrayList<MicroInfo> allMicroList1, int roomId, int chatType) {
        // Seat updates for any other room are ignored, so a late callback from a previous room
        // cannot redraw this one.
        if (roomId != mRoomid) {
            return;
        }
        //更改麦论模式
        chatRoomInfoData.setChatType(chatType);
        //判断是否为交友模式
        if (chatRoomInfoData.getChatType() == 3) {
            // Chat type 3 gets the blind-date seat list with the boss seat panel shown and the
            // gift bar hidden. Every other type gets the default list and the opposite visibility.
            micListFragment = BlindDateMicListFragment.newInstance(mRoomid, "");
            //显示交友模式麦位
            binding.layoutGift.setVisibility(View.GONE);
            binding.bossMicContentInclude.layoutBossMic.setVisibility(View.VISIBLE);
        } else {
            micListFragment = DefaultMicListFragment.newInstance("", chatRoomInfoData.getChatType());
            binding.layoutGift.setVisibility(View.VISIBLE);
            binding.bossMicContentInclude.layoutBossMic.setVisibility(View.GONE);

        }
        if (micListFragment != null) {
            micListFragment.setChatRoomInfo(chatRoomInfoData);
            setMicListData();
        }
        // Runs after the new list fragment has its room info, so the seat data goes to the
        // fragment just created.
        changeMicroCallBack(allMicroList1, roomId);
    }


    private void sendRefreshBroadcast_daily() {
        Intent intent = new Intent("com.example.ACTION_REFRESH_FRIENDS_DAILY");
        getActivity().sendBroadcast(intent);
    }

    /**
     * Rebuilds mMicroInfos from the full seat list. Index 0 is always the host seat, and in chat
     * types 2 and 3 index 9 is the boss seat. Those two seats never enter mMicroInfos.
     */
    private void setChangeMicListData(ArrayList<MicroInfo> mMicroList, boolean isGiftScore) {
        // Cleared first so a seat the local user has left is not still treated as theirs.
        mySelfMicroInfo = null;
        allMicroList = mMicroList;
        List<String> streamIdList = new ArrayList<>();
        // allMicroList and mySelfMicroInfo are already reset when this returns, so later readers
        // see the new list even if no view was updated.
        if (mMicroInfos == null) {
            return;
        }
        mMicroInfos.clear();
        //广播通知成员变化
        sendRefreshBroadcast_daily();

        for (int i = 0; i < mMicroList.size(); i++) {
            MicroInfo microInfo = mMicroList.get(i);

            if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
                mySelfMicroInfo = microInfo;
            }
            if (chatRoomInfoData.getChatType() == 3) {
                // Seats 0 to 8 are read directly below, so chat type 3 needs at least ten seats.
                if (i == 9) {
                    mBossMic = microInfo;
                    // The lock check runs after this, so a locked boss seat ends at status 2 even
                    // when boss location is 1.
                    if (microInfo.getBossLocation() == 1) {
                        mBossMic.setSeatStatus(1);
                    }
                    // The boss panel is shown only when none of seats 0 to 8 holds a VIP user.
                    if (allMicroList.get(0).getIsVipUser() == 1 || allMicroList.get(1).getIsVipUser() == 1 || allMicroList.get(2).getIsVipUser() == 1
                            || allMicroList.get(3).getIsVipUser() == 1 || allMicroList.get(4).getIsVipUser() == 1 || allMicroList.get(5).getIsVipUser() == 1
                            || allMicroList.get(6).getIsVipUser() == 1 || allMicroList.get(7).getIsVipUser() == 1 || allMicroList.get(8).getIsVipUser() == 1) {
                        binding.bossMicContentInclude.layoutBossMic.setVisibility(View.GONE);
                        Log.i("111111111111111", "setChangeMicListData1: " + mBossMic.getIsVipUser() + mBossMic);

                    } else {
                        binding.bossMicContentInclude.layoutBossMic.setVisibility(View.VISIBLE);
                        Log.i("111111111111111", "setChangeMicListData2: " + mBossMic.getIsVipUser() + mBossMic);


                    }

                    if (microInfo.getLockMicrophone() == 1) {
                        mBossMic.setSeatStatus(2);
                    }
                    if (!TextUtils.isEmpty(microInfo.getUid())) {
                        //显示boss麦位
                        setBossMicView();
                    } else {
                        //空位，关闭，上锁
                        setBossEmpty(mBossMic.getSeatStatus());
                    }
                    setVipChooseLikeDataView();
                } else {
                    // Every index other than 9 clears mBossMic, so it keeps seat 9 only when index
                    // 9 is the last entry.
                    mBossMic = null;
                }
            } else if (chatRoomInfoData.getChatType() == 2) {
                //判断是否显示派单入口
                if (chatRoomInfoData.getDistributeLeafletsDto() != null) {
                    dispatching();
                } else {
                    if (mHostMic != null && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.ivDistributeLeaflets.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivDistributeLeaflets.setVisibility(View.GONE);
                    }
                }
                if (i == 9) {
                    mBossMic = microInfo;
                    if (microInfo.getBossLocation() == 1) {
                        mBossMic.setSeatStatus(1);
                    }

                    if (microInfo.getLockMicrophone() == 1) {
                        mBossMic.setSeatStatus(2);
                    }

                    if (!TextUtils.isEmpty(microInfo.getUid())) {
                        setChatTypeTwoBossMicView();
                    } else {
                        setBossEmpty();
                    }

                } else {
                    mBossMic = null;
                }
            } else {
                mBossMic = null;
            }



            // When the host seat belongs to the local user, their role is taken from the host
            // seat's role.
            if (i == 0) {//房主麦序
                mHostMic = microInfo;
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid()))
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.getHostRoleType(mHostMic.getRole());
                //房主 开启 boss
                if (microInfo.getBossLocation() == 1) {
                    mHostMic.setSeatStatus(1);
                }
                //设置 房主状态
                if (microInfo.getLockMicrophone() == 1) {
                    // As with the boss seat, a lock (2) overrides boss location (1).
                    mHostMic.setSeatStatus(2);
                }
                //显示房主 空位  锁位  禁位
                setHostStatusMic(mHostMic.getSeatStatus());
                if (!TextUtils.isEmpty(mHostMic.getUid())) {
                    //展示房主麦位
                    setHostMicView();
                } else {//房主位置没人

                    binding.hostHeadBackbround.setVisibility(View.GONE);
                    binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.hostHeadBackbroundSvga.stopAnimation();
                    if (roomRankLayoutBinding != null) {
                        roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
                    }
                    //显示房主头像框
                    setHostHeadBackbroundView();
                    setHostEmpty(mHostMic.getSeatStatus());
                }
                //判断显示连麦pk操作图标
                setShowConnectMicPkApplyAndAcceptView();


            } else {//非房主
                MicroInfo chatMicroInfo = new MicroInfo();
                if (TextUtils.isEmpty(microInfo.getUid())) {
                    chatMicroInfo.setUid("");
                } else {
                    chatMicroInfo.setUid(microInfo.getUid());
                }
                chatMicroInfo.setSeatStatus(microInfo.getSeatStatus());
                // Runs for each non-host seat until the local user's seat is found, and again on
                // that seat. Roles 300, 500, 700 and 900 each drop by 100, for example 500 becomes
                // 400. Other roles are left as they are.
                if (mySelfMicroInfo == null || mySelfMicroInfo.getUid().equals(microInfo.getUid())) {
                    switch (mVoiceRoomConfig.mRole) {
                        case VoiceRoomConfig.sChair:
                            mVoiceRoomConfig.mRole = VoiceRoomConfig.sMemberRole;
                            break;
                        case VoiceRoomConfig.sChairAdminRole:
                            mVoiceRoomConfig.mRole = VoiceRoomConfig.sAdminRole;
                            break;
                        case VoiceRoomConfig.sChairSuperAdminRole:
                            mVoiceRoomConfig.mRole = VoiceRoomConfig.sSuperAdminRole;
                            break;
                        case VoiceRoomConfig.sChairHostRole:
                            mVoiceRoomConfig.mRole = VoiceRoomConfig.sHostRole;
                            break;
                    }
                }
                if (chatRoomInfoData.getChatType() == 3 || chatRoomInfoData.getChatType() == 2) {
                    //第十个麦位为boss麦位，不放入普通麦位列表
                    if (i < 9) {
                        mMicroInfos.add(microInfo);
                    }
                } else {
                    mMicroInfos.add(microInfo);
                }
            }
            if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
                // Tells the voice room which seat index the local user holds, for example 3 when
                // their uid is fourth in the list.
                mTRTCVoiceRoom.setTakeSeat(i);
            }
            streamIdList.add(microInfo.getUid());
        }
        //判断是否为申请上麦用户
        if (mySelfMicroInfo == null) {
            // No seat carries the local uid, so the user is taken off the mic.
            leaveSeat();
            boolean isAdmin = VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole);
            if (mVoiceRoomConfig.microphoneWay == 0) {
                binding.layoutApplyList.setVisibility(View.VISIBLE);
                if (!isApplySeatRequest) {
                    binding.applyStatusTv.setText("申请上麦");
                } else {
                    binding.applyStatusTv.setText("申请中");
                }
            }
            // This block sets the final visibility. Admins, and in chat type 3 the user holding
            // seat 0, get the review-list entry. Everyone else gets the apply entry.
            if (mVoiceRoomConfig.microphoneWay == 0) {
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
                if (mySelfMicroInfo == null) {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    } else {
                        if (chatRoomInfoData.getChatType() == 3) {
                            if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                                binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                                binding.layoutApplyList.setVisibility(View.GONE);
                            } else {
                                binding.layoutLookApplyList.setVisibility(View.GONE);
                                binding.layoutApplyList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.layoutLookApplyList.setVisibility(View.GONE);
                            binding.layoutApplyList.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    } else {
                        if (chatRoomInfoData.getChatType() == 3) {
                            if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                                binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                            } else {
                                binding.layoutApplyList.setVisibility(View.GONE);
                            }
                        } else {
                            binding.layoutApplyList.setVisibility(View.GONE);
                        }
                    }
                }


            } else {
                // Any mic mode other than 0 shows neither entry.
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
            }
        } else {
            //微调麦
            if (mVoiceRoomConfig.microphoneWay == 0) {
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                } else {
                    if (chatRoomInfoData.getChatType() == 3) {
                        if (mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                            binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                            binding.layoutApplyList.setVisibility(View.GONE);
                        }
                    }

                }
                // Clearing the flag makes the button read "申请上麦" again after the user next leaves
                // the seat.
                isApplySeatRequest = false;
            }
            //上麦者自己是否开启麦
            if (strUid.equals(String.valueOf(mySelfMicroInfo.getUid())) && !isOpenMic) {
                joinSeat();
            }
        }
        if (micListFragment != null) {
            if (isGiftScore) {
                // Gift-score refreshes do not reach the seat list in chat type 4.
                if (chatRoomInfoData.getChatType() != 4) {
                    micListFragment.setMicroInfosGiftScore(mMicroInfos);
                }
            } else {
                micListFragment.setMicroInfos(mMicroInfos);
            }

            //房主麦位
            micListFragment.setHostMicroInfo(mHostMic);
            // The cast holds because changeMicroCallBack creates a BlindDateMicListFragment
            // whenever chat type is 3.
            if (chatRoomInfoData.getChatType() == 3) {
                ((BlindDateMicListFragment) micListFragment).setBossMicroInfo(mBossMic);
                ((BlindDateMicListFragment) micListFragment).setChangeMicroInfos(mMicroInfos);
            }
        }

        // If several seats match, the last matching index wins. A match at the last recorded index
        // leaves changeFallowPosition as it was.
        if (fallowBean != null) {
            for (int i = 0; i < allMicroList.size(); i++) {
                if (fallowBean.getSourceUserId().equals(allMicroList.get(i).getUid())) {
                    if (lastFallowPosition != i) {
                        changeFallowPosition = i;
                    }
                }
            }
        }
        if (changeFallowPosition != lastFallowPosition) {
            // -1 marks that the followed user has moved since the last update.
            lastFallowPosition = -1;
        }
        showFallowIntoChatRoomOnMic(fallowBean);

        //点唱相关逻辑

        if (mLocalUserUtils.getUid().equals(mHostMic.getUid())){
            if (programingBean == null){
                programStatus = 1;
                setProgramData(1);
            }else {
                programStatus = 0;
                setProgramData(6);
            }
        }else {
            // Non-hosts drop the waiting list before the style is redrawn.
            waitingProgramBeans.clear();
            setProgramStyle();
        }


    }


    /**
     * Renders the host seat from the static mHostMic into the main binding. When
     * roomRankLayoutBinding is non-null, the same changes are mirrored into the rank layout.
     * mHostMic and chatRoomInfoData must be set before this is called, and getRole() must be
     * non-null when the seat is occupied.
     */
    private void setHostMicView() {
        sendRefreshBroadcast_daily();
        if (roomRankLayoutBinding != null) {
            // The rank SVGA plays once. onFinished hides and clears it, and re-checks the binding
            // because the rank layout may be gone by the time the animation ends.
            roomRankLayoutBinding.hostSvgaRank.setLoops(1);
            roomRankLayoutBinding.hostSvgaRank.setCallback(new SVGACallback() {
                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    if (roomRankLayoutBinding != null && roomRankLayoutBinding.hostSvgaRank != null) {
                        roomRankLayoutBinding.hostSvgaRank.setVisibility(View.INVISIBLE);
                        roomRankLayoutBinding.hostSvgaRank.clear();
                    }
                }

                @Override
                public void onRepeat() {

                }

                @Override
                public void onStep(int i, double v) {

                }
            });

            // The host gif is hidden only when the rank layout is present.
            binding.hostGif.setVisibility(View.GONE);
        }

        // An empty uid means nobody sits in the host seat. All occupant rendering is skipped and
        // setHostEmpty() handles the seat status.
        if (!TextUtils.isEmpty(mHostMic.getUid())) {

            // The local user holds the host seat. The seat index is set before joinSeat() runs,
            // and mySelfMicroInfo is only assigned afterwards.
            if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {

                mApplySeat = 0;
                joinSeat();
                mySelfMicroInfo = mHostMic;

            }

            PicUtils.showHeadPic(binding.hostHead.getContext(), binding.hostHead, mHostMic.getHeadPortrait(), R.drawable.ic_default_play_with);
            //房主头像
            if (roomRankLayoutBinding != null) {
                PicUtils.showHeadPic(roomRankLayoutBinding.hostHeadRank.getContext(), roomRankLayoutBinding.hostHeadRank, mHostMic.getHeadPortrait(), R.drawable.ic_default_play_with);
            }

            if (!TextUtils.isEmpty(mHostMic.getSeatFrameUrl())) {

                // Any frame URL containing ".svga" is parsed as an animation. Every other
                // non-empty URL is loaded as a static image.
                if (mHostMic.getSeatFrameUrl().contains(".svga")) {
                    // The animated frame is shown in only one place: the rank layout when it
                    // exists, otherwise the main seat view. A static frame below is drawn in both.
                    if (roomRankLayoutBinding != null) {
                        roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);//隐藏排行榜usview所用相框
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.VISIBLE);
                    } else {
                        binding.hostHeadBackbround.setVisibility(View.GONE);
                        binding.hostHeadBackbroundSvga.setVisibility(View.VISIBLE);
                    }

                    setHostHeadBackbroundView();

                    URL url = null;
                    try {
                        url = new URL(mHostMic.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    // The target view is picked by checking roomRankLayoutBinding when decoding
                    // completes, not when it was requested. This matches the visibility switch
                    // above only if the rank layout is still attached then.
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            if (roomRankLayoutBinding != null) {
                                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setImageDrawable(new SVGADrawable(videoItem));
                                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.startAnimation();
                            } else {
                                binding.hostHeadBackbroundSvga.setImageDrawable(new SVGADrawable(videoItem));
                                binding.hostHeadBackbroundSvga.startAnimation();
                            }

                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
                } else {

                    binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.hostHeadBackbround.setVisibility(View.VISIBLE);
                    // Stopping and clearing drops the previous animated frame so it does not keep
                    // running behind the static one.
                    binding.hostHeadBackbroundSvga.stopAnimation();
                    binding.hostHeadBackbroundSvga.clear();

                    PicUtils.showPic(binding.hostHeadBackbround.getContext(), binding.hostHeadBackbround, mHostMic.getSeatFrameUrl());
                    Log.i("isvip25", "setHostMicView: " + mHostMic.getIsVipUser());

                    if (roomRankLayoutBinding != null) {//排行榜usview
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);
                        roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.VISIBLE);

                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
                        roomRankLayoutBinding.hostHeadBackbroundSvgaRank.clear();
                        PicUtils.showPic(roomRankLayoutBinding.hostHeadBackbroundRank.getContext(), roomRankLayoutBinding.hostHeadBackbroundRank, mHostMic.getSeatFrameUrl());
                    }
                    setHostHeadBackbroundView();

                }
            } else {

                binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
                binding.hostHeadBackbround.setVisibility(View.GONE);
                binding.hostHeadBackbroundSvga.stopAnimation();
                binding.hostHeadBackbroundSvga.clear();
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
                    roomRankLayoutBinding.hostHeadBackbroundSvgaRank.clear();
                }


                setHostHeadBackbroundView();

            }

            //设置主播名称颜色
            if (TextUtils.isEmpty(mHostMic.getNicknameColor())) {
                binding.hostName.setText(mHostMic.getNickname());
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.hostNameRank.setText(mHostMic.getNickname());
                }
            } else {
                // A non-empty nickname colour must hold at least two colours split by ';', e.g.
                // "start;end" gives colors[0] and colors[1]. With no ';' the read of colors[1]
                // throws.
                String[] colors = mHostMic.getNicknameColor().split(";");
                binding.hostName.setText(TextFontUtils.getRadiusGradientSpan(mHostMic.getNickname(), colors[0], colors[1]));
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.hostNameRank.setText(TextFontUtils.getRadiusGradientSpan(mHostMic.getNickname(), colors[0], colors[1]));
                }
            }


            // Scores from 1000 up go through intToKToIntW. Below that the raw number is shown,
            // e.g. 999 shows "999".
            if (mHostMic.getGiftScore() >= 1000) {
                binding.giftScoreTv.setText(StringUtils.intToKToIntW(mHostMic.getGiftScore()));
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.giftScoreTvRank.setText(StringUtils.intToKToIntW(mHostMic.getGiftScore()));
                }
            } else {
                binding.giftScoreTv.setText(String.valueOf(mHostMic.getGiftScore()));
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.giftScoreTvRank.setText(String.valueOf(mHostMic.getGiftScore()));
                }
            }

            mHostMic.setUid(mHostMic.getUid());
            binding.hostHead.setAlpha(noAlpha);
            binding.muteIv.setAlpha(noAlpha);
            // The badge is made visible on every call before the role check, so a seat that
            // earlier hid it for an unknown role shows it again once the role matches.
            binding.tvUserType.setVisibility(View.VISIBLE);
            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.hostHeadRank.setAlpha(noAlpha);
                roomRankLayoutBinding.muteIvRank.setAlpha(noAlpha);
                roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.VISIBLE);
            }


            // INVISIBLE keeps the gift layout's space in the row, unlike GONE. The rank layout's
            // gift view is always VISIBLE whatever the chat type.
            if (chatRoomInfoData.getChatType() != 4) {
                binding.layoutGift.setVisibility(View.VISIBLE);
            } else {
                binding.layoutGift.setVisibility(View.INVISIBLE);
            }

            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.layoutGiftRank.setVisibility(View.VISIBLE);
            }


            // Roles are compared by exact, case-sensitive string. Each "Chair" variant gets the
            // same badge as its plain role.
            if (mHostMic.getRole().equals("Owner")
                    || mHostMic.getRole().equals("ChairOwner")) {
                //房主
                binding.tvUserType.setImageResource(R.drawable.icon_room_role_host);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setImageResource(R.drawable.icon_room_role_host);
                }

            } else if (mHostMic.getRole().equals("SuperAdmin")
                    || mHostMic.getRole().equals("ChairSuperAdmin")) {
                //超管
                binding.tvUserType.setImageResource(R.drawable.icon_room_role_super);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setImageResource(R.drawable.icon_room_role_super);
                }

            } else if (mHostMic.getRole().equals("Admin")
                    || mHostMic.getRole().equals("ChairAdmin")) {
                //管理员
                binding.tvUserType.setImageResource(R.drawable.icon_room_role_admin);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setImageResource(R.drawable.icon_room_role_admin);
                }

            } else {
                // Any role not listed here has no badge.
                binding.tvUserType.setVisibility(View.GONE);
                if (roomRankLayoutBinding != null) {//排行榜usview
                    roomRankLayoutBinding.tvUserTypeRank.setVisibility(View.GONE);
                }

            }
        } else {
            binding.hostHeadBackbround.setVisibility(View.GONE);
            binding.hostHeadBackbroundSvga.setVisibility(View.GONE);
            binding.hostHeadBackbroundSvga.stopAnimation();

            setHostHeadBackbroundView();

            if (roomRankLayoutBinding != null) {
                roomRankLayoutBinding.hostHeadBackbroundRank.setVisibility(View.GONE);//隐藏排行榜usview所用相框
                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.setVisibility(View.GONE);//隐藏排行榜usview所用相框
                roomRankLayoutBinding.hostHeadBackbroundSvgaRank.stopAnimation();
            }
            setHostEmpty(mHostMic.getSeatStatus());

        }

        // The mute icon is updated whether or not the seat is occupied. Only a value of 1 shows
        // it.
        if (mHostMic.getCloseMicrophone() == 1) {
            binding.muteIv.setVisibility(View.VISIBLE);
            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.muteIvRank.setVisibility(View.VISIBLE);
            }
        } else {
            binding.muteIv.setVisibility(View.GONE);
            if (roomRankLayoutBinding != null) {//排行榜usview
                roomRankLayoutBinding.muteIvRank.setVisibility(View.GONE);
            }
        }

        if (chatRoomInfoData.getChatType() == 3) {
            binding.layoutGift.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Renders the seat held by mBossMic using the same steps as setHostMicView, but only in the
     * main binding. There is no rank-layout mirror, and no chat-type-3 override at the end.
     */
    private void setChatTypeTwoBossMicView() {
        if (!TextUtils.isEmpty(mBossMic.getUid())) {
            // Taking this seat also sets mApplySeat to 0, the same value used for the host seat.
            if (mLocalUserUtils.getUid().equals(mBossMic.getUid())) {

                mApplySeat = 0;
                joinSeat();
                mySelfMicroInfo = mBossMic;

            }

            PicUtils.showHeadPic(binding.bossHead.getContext(), binding.bossHead, mBossMic.getHeadPortrait(), R.drawable.ic_default_play_with);


            if (!TextUtils.isEmpty(mBossMic.getSeatFrameUrl())) {

                if (mBossMic.getSeatFrameUrl().contains(".svga")) {

                    binding.bossHeadBackbround.setVisibility(View.GONE);
                    binding.bossHeadBackbroundSvga.setVisibility(View.VISIBLE);

                    // The SVGA view's visibility is set before the frame is shown, so the view is
                    // already laid out when decoding finishes.
                    setHostHeadBackbroundView();


                    URL url = null;
                    try {
                        url = new URL(mBossMic.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }


                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            binding.bossHeadBackbroundSvga.setImageDrawable(new SVGADrawable(videoItem));
                            binding.bossHeadBackbroundSvga.startAnimation();

                        }

                        @Override
                        public void onError() {

                        }
                    }, null);
                } else {

                    binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
                    binding.bossHeadBackbround.setVisibility(View.VISIBLE);
                    binding.bossHeadBackbroundSvga.stopAnimation();
                    binding.bossHeadBackbroundSvga.clear();


                    PicUtils.showPic(binding.bossHeadBackbround.getContext(), binding.bossHeadBackbround, mBossMic.getSeatFrameUrl());
                    setHostHeadBackbroundView();

                }
            } else {

                binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
                binding.bossHeadBackbround.setVisibility(View.GONE);
                binding.bossHeadBackbroundSvga.stopAnimation();
                binding.bossHeadBackbroundSvga.clear();

                setHostHeadBackbroundView();
            }

            //设置名称颜色
            if (TextUtils.isEmpty(mBossMic.getNicknameColor())) {
                binding.bossName.setText(mBossMic.getNickname());
            } else {
                String[] colors = mBossMic.getNicknameColor().split(";");
                binding.bossName.setText(TextFontUtils.getRadiusGradientSpan(mBossMic.getNickname(), colors[0], colors[1]));
            }

            if (mBossMic.getGiftScore() >= 1000) {
                binding.giftScoreTvBoss.setText(StringUtils.intToKToIntW(mBossMic.getGiftScore()));
            } else {
                binding.giftScoreTvBoss.setText(String.valueOf(mBossMic.getGiftScore()));
            }

            mBossMic.setUid(mBossMic.getUid());
            binding.bossHead.setAlpha(noAlpha);
            binding.muteIvBoss.setAlpha(noAlpha);
            binding.tvUserTypeBoss.setVisibility(View.VISIBLE);


            if (chatRoomInfoData.getChatType() != 4) {
                binding.layoutGiftBoss.setVisibility(View.VISIBLE);
            } else {
                binding.layoutGiftBoss.setVisibility(View.INVISIBLE);
            }


            if (mBossMic.getRole().equals("Owner")
                    || mBossMic.getRole().equals("ChairOwner")) {
                //房主
                binding.tvUserTypeBoss.setImageResource(R.drawable.icon_room_role_host);
            } else if (mBossMic.getRole().equals("SuperAdmin")
                    || mBossMic.getRole().equals("ChairSuperAdmin")) {
                //超管
                binding.tvUserTypeBoss.setImageResource(R.drawable.icon_room_role_super);
            } else if (mBossMic.getRole().equals("Admin")
                    || mBossMic.getRole().equals("ChairAdmin")) {
                //管理员
                binding.tvUserTypeBoss.setImageResource(R.drawable.icon_room_role_admin);
            } else {
                binding.tvUserTypeBoss.setVisibility(View.GONE);
            }
        } else {
            // Both frame views are hidden and the animation is cleared, so an empty seat shows no
            // leftover frame from the last occupant.
            binding.bossHeadBackbround.setVisibility(View.GONE);
            binding.bossHeadBackbroundSvga.setVisibility(View.GONE);
            binding.bossHeadBackbroundSvga.stopAnimation();
            binding.bossHeadBackbroundSvga.clear();

            setHostHeadBackbroundView();
            setBossEmpty();
        }

        // As for the host, only 1 shows the mute icon, and this applies to empty seats too.
        if (mBossMic.getCloseMicrophone() == 1) {
            binding.muteIvBoss.setVisibility(View.VISIBLE);
        } else {
            binding.muteIvBoss.setVisibility(View.GONE);
        }
    }


//    设置观察者模式嘉宾麦视图
    private void setBossMicView() {
        if (!TextUtils.isEmpty(mBossMic.getUid())){
            // When the local user holds the boss seat, it takes seat number 0 and records the boss
            // seat as its own mySelfMicroInfo.
            if (mLocalUserUtils.getUid().equals(mBossMic.getUid())){
                this.mApplySeat = 0;
                joinSeat();
                this.mySelfMicroInfo=mBossMic;
            }
            PicUtils.showHeadPic(binding.bossMicContentInclude.bossHead.getContext(),binding.bossMicContentInclude.bossHead,mBossMic.getHeadPortrait(),R.drawable.ic_default_play_with);
            if (!TextUtils.isEmpty(mBossMic.getSeatFrameUrl())){
//                        头像框为svga
                if (mBossMic.getSeatFrameUrl().contains(".svga")){
                    // The frame size follows the host seat's versionType, not the boss seat's: 75
                    // dp for type 2, otherwise 60 dp.
                    if (mHostMic.getVersionType() == 2) {
                        setBigHeadBackground(binding.bossMicContentInclude.bossHeadBackbroundSvga, 75);
                    } else {
                        setBigHeadBackground(binding.bossMicContentInclude.bossHeadBackbroundSvga, 60);
                    }
                    // Hides the static frame so only the animated one shows.
                    binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.GONE);
                    URL url = null;
                    try {
                        url = new URL(mBossMic.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable=new SVGADrawable(videoItem);
                            binding.bossMicContentInclude.bossHeadBackbroundSvga.setImageDrawable(new SVGADrawable(videoItem));
                            binding.bossMicContentInclude.bossHeadBackbroundSvga.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    },null);
                } else {
//                         头像框为其他格式
                    setBigHeadBackground(binding.bossMicContentInclude.bossHeadBackbround, 60);
                    binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.VISIBLE);
                    // Stops and clears any animation left from an earlier SVGA frame before the
                    // static image is shown.
                    binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
                    binding.bossMicContentInclude.bossHeadBackbroundSvga.clear();
                    PicUtils.showPic(binding.bossMicContentInclude.bossHeadBackbround.getContext(), binding.bossMicContentInclude.bossHeadBackbround, mBossMic.getSeatFrameUrl());
                }
            }else {
                binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.GONE);
                binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
                binding.bossMicContentInclude.bossHeadBackbroundSvga.clear();
            }

            binding.bossMicContentInclude.layoutBossGift.setVisibility(View.VISIBLE);
            if (mLocalUserUtils.getUid().equals(mBossMic.getUid())){
                if (!TextUtils.isEmpty(mBossMic.getNicknameColor())) {
                    // nicknameColor must hold two colours separated by ';', the start and end of
                    // the gradient. A value without ';' makes split[1] throw.
                    String[] split = mBossMic.getNicknameColor().split(";");
                    binding.bossMicContentInclude.bossName.setText(TextFontUtils.getRadiusGradientSpan(mBossMic.getNickname(), split[0], split[1]));
                } else {
                    binding.bossMicContentInclude.bossName.setText(mBossMic.getNickname());
                }
            }else {
                if (!TextUtils.isEmpty(mBossMic.getNicknameColor())) {
                    String[] split = mBossMic.getNicknameColor().split(";");
                    binding.bossMicContentInclude.bossName.setText(TextFontUtils.getRadiusGradientSpan(mBossMic.getNickname(), split[0], split[1]));
                } else {
                    binding.bossMicContentInclude.bossName.setText(mBossMic.getNickname());
                }
            }
            // Scores of 1000 and up go through intToKToIntW. Lower scores show as plain digits,
            // e.g. 999.
            if (mBossMic.getGiftScore() >= 1000){
                binding.bossMicContentInclude.bossGiftScoreTv.setText(StringUtils.intToKToIntW(mBossMic.getGiftScore()));
            }else {
                binding.bossMicContentInclude.bossGiftScoreTv.setText(String.valueOf(mBossMic.getGiftScore()));
            }
            mBossMic.setUid(mBossMic.getUid());
            binding.bossMicContentInclude.bossHead.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossMuteIv.setAlpha(noAlpha);
            binding.bossMicContentInclude.tvBossUserType.setVisibility(View.VISIBLE);
            binding.bossMicContentInclude.bossGiftScoreTv.setVisibility(View.VISIBLE);

            // getRole must not be null. Owner, SuperAdmin and Admin each get a badge, and any
            // other role hides it.
            if(mBossMic.getRole().equals("Owner")){
                binding.bossMicContentInclude.tvBossUserType.setImageResource(R.drawable.icon_room_role_host);
            }else if(mBossMic.getRole().equals("SuperAdmin")){
                binding.bossMicContentInclude.tvBossUserType.setImageResource(R.drawable.icon_room_role_super);
            }else if(mBossMic.getRole().equals("Admin")){
                binding.bossMicContentInclude.tvBossUserType.setImageResource(R.drawable.icon_room_role_admin);
            }else{
                binding.bossMicContentInclude.tvBossUserType.setVisibility(View.GONE);
            }

        }else {
//                     bossMic对应的麦位上当前无人
            binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.GONE);
            binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
            // An empty seat is drawn from its seatStatus.
            setBossEmpty(mBossMic.getSeatStatus());
        }
        // Applies to both occupied and empty seats: closeMicrophone 1 shows the mute icon, and any
        // other value hides it.
        if (mBossMic.getCloseMicrophone() == 1) {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.VISIBLE);
        }else {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置房主头像框
     */
    private void setHostHeadBackbroundView() {
        // 主持头像框
        if (chatRoomInfoData.getChatType() == 4) {
            // chatType 4 sizes only the host frames, at 133 dp for versionType 2 and 106 dp
            // otherwise. Other types also size the boss frames and, when the rank layout is
            // present, its host frames.
            if (mHostMic.getVersionType() == 2) {
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 133);
                setBigHeadBackground(binding.hostHeadBackbround, 133);
            } else {
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 106);
                setBigHeadBackground(binding.hostHeadBackbround, 106);
            }
        } else {
            if (mHostMic.getVersionType() == 2) {
                if (roomRankLayoutBinding!=null){
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundSvgaRank, 75);
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundRank, 75);
                }
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 100);
                setBigHeadBackground(binding.hostHeadBackbround, 100);
                setBigHeadBackground(binding.bossHeadBackbroundSvga, 100);
                setBigHeadBackground(binding.bossHeadBackbround, 100);
            } else {
                if (roomRankLayoutBinding!=null) {
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundSvgaRank, 60);
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundRank, 60);
                }
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 80);
                setBigHeadBackground(binding.hostHeadBackbround, 80);
                setBigHeadBackground(binding.bossHeadBackbroundSvga, 80);
                setBigHeadBackground(binding.bossHeadBackbround, 80);
            }
        }
    }

    /**
     * 设置大头像的头像框大小
     *
     * @param headBackbround 因为有多处设置大头像的头像框大小,所以统一了一下
     * @param size           头像框宽高(dp),仅在可见时设置
     */
    private void setBigHeadBackground(ImageView headBackbround, int size) {
        // Only visible views are resized. A hidden frame keeps its old size and must be sized
        // again after it is shown.
        if (headBackbround.getVisibility() == View.VISIBLE) {
            // The frame's parent must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) headBackbround.getLayoutParams();
            // The size is given in dp and converted to pixels for this screen.
            linearParams.width = ScreenUtil.getPxByDp(size);
            linearParams.height = ScreenUtil.getPxByDp(size);
            headBackbround.setLayoutParams(linearParams);
        }
    }

    @Override
    public void requestSeat(CustomMessage contentMsg) {
        if (contentMsg.getRoomId() != mRoomid)
            return;
        // This is a substring match, so the request is shown whenever strUid appears anywhere in
        // the processId.
        if (!contentMsg.getProcessId().contains(strUid)) {
            return;
        }
        showConfirmDialog("提示", contentMsg.getNickname() + "正在申请上麦", "拒绝", "同意", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void cancel() {
                // The reply text is the verb followed by the request's own text, which
                // responseSeat on the applicant's side compares with the seat number it applied
                // for.
                mMsgSendController.responseSeatMsg(mRoomid, "拒绝" + contentMsg.getText(), chatRoomInfoData.getStreamId(), String.valueOf(contentMsg.getUserId()));
            }

            @Override
            public void confirm() {
                mMsgSendController.responseSeatMsg(mRoomid, "同意" + contentMsg.getText(), chatRoomInfoData.getStreamId(), String.valueOf(contentMsg.getUserId()));
            }
        });
    }

    @Override
    public void responseSeat(CustomMessage contentMsg) {
        if (contentMsg.getRoomId() != mRoomid)
            return;
        // Matches only the reply for the seat this user applied for. The host echoes the request
        // text after 同意 or 拒绝, so an application for seat 3 is answered with "同意3". Replies naming
        // any other seat are ignored.
        if (TextUtils.equals(contentMsg.text, "同意" + mApplySeat)) {
            // 2 means moving over from a seat already held, 0 means going up from the audience.
            // showInviteMic uses the same rule.
            micStatus = mySelfMicroInfo != null ? 2 : 0;
            changeMicro(mApplySeat);
        } else if (TextUtils.equals(contentMsg.text, "拒绝" + mApplySeat)) {
            ToastUtils.showToastShort("主持拒绝了您的连麦请求");
        }
    }

    @Override
    public void adminSet(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        // This is an exact match, unlike the substring match in requestSeat. Role messages aimed
        // at other users only reach the PK button refresh below.
        if (strUid.equals(message.getProcessId())) {
            if (message.getmType().equals(MsgType.SetAdmin)) {
                ToastUtils.showToastLong(message.getNickname() + "把你设为管理员");
                // The host of a chatType 3 room gets its own codes, each one hundred above the
                // plain code: 500/400, 700/600 and 300/200.
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sChairAdminRole;
                } else {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sAdminRole;
                }
                binding.layoutApplyList.setVisibility(View.GONE);
            } else if(message.getmType().equals(MsgType.SetSuperAdmin)){
                ToastUtils.showToastLong(message.getNickname() + "把你设为超级管理员");
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sChairSuperAdminRole;
                } else {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sSuperAdminRole;
                }
                binding.layoutApplyList.setVisibility(View.GONE);
            }else if(message.getmType().equals(MsgType.CancelSuperAdmin)){
                ToastUtils.showToastLong(message.getNickname() + "取消了你的超级管理员");
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sChair;
                } else {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sMemberRole;
                }
                binding.layoutApplyList.setVisibility((chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid()))?View.GONE:View.VISIBLE);
            } else {
                ToastUtils.showToastLong(message.getNickname() + "取消了你的管理员");
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sChair;
                } else {
                    mVoiceRoomConfig.mRole = VoiceRoomConfig.sMemberRole;
                }
                binding.layoutApplyList.setVisibility((chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid()))?View.GONE:View.VISIBLE);
            }

            boolean isAdmin = VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole);

            // Apply buttons exist only when microphoneWay is 0. Any other value hides both.
            if (mVoiceRoomConfig.microphoneWay == 0) {
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
                if (null == mySelfMicroInfo) {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    } else if(chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())){
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    } else {
                        binding.layoutLookApplyList.setVisibility(View.GONE);
                        binding.layoutApplyList.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    } else if(chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())){
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    } else {
                        // On a seat, a non-admin keeps the review button as set above, which is
                        // hidden.
                        binding.layoutApplyList.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
            }
        }
        // Runs for every role message in this room, not only those aimed at this user. It shows
        // the end-PK button only for roles passing isMoreSuperAdmin.
        if (null != chatRoomInfoData.getAppCampActivityDto()) {
            binding.ivFinishPk.setVisibility(VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void inviteMicCallBack(CustomMessage contentMsg) {
        // These are stored before the room and target checks, so they hold the sender of the last
        // invite message received, whichever room or user it was for.
        processId = contentMsg.getUserId();
        processName = contentMsg.getNickname();
        if (contentMsg.getRoomId() != mRoomid)
            return;
        if (!contentMsg.getProcessId().equals(strUid))
            return;

        if (contentMsg.mType == MsgType.CtInviteMic) {
            showInviteMic(contentMsg.getMicrophoneNum());
        } else if (contentMsg.mType == MsgType.CtDownMic) {
            if (null == mMicroInfos)
                return;
            for (int i = 0; i < mMicroInfos.size(); i++) {
                MicroInfo microInfo = mMicroInfos.get(i);
                if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
                    micStatus = 1;
                    // Seat numbers are 1-based over mMicroInfos, so the user found at index 2
                    // leaves seat 3. Only the first matching seat is changed.
                    changeMicro(i + 1);
                    break;
                }
            }
            // The music stop and the toast run even when the user is on no seat in mMicroInfos.
            BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();//主持下麦就暂停背景音乐
            ToastUtils.showToastShort("您已被主持邀请下麦，祝您收听愉快");
        }
    }

    /**
     * 主持人邀请上麦处理
     * @param microphoneNum
     */
    private void showInviteMic(int microphoneNum) {
        Dia_DisposInvite.with(getContext()).showInvite(getChildFragmentManager(), new Dia_DisposInvite.inviteCallback() {
            @Override
            public void received() {
                mApplySeat = microphoneNum;
                micStatus = mySelfMicroInfo != null ? 2 : 0;
                changeMicro(mApplySeat);
            }

        });
    }

    @Override
    public void controllerMic(CustomMessage contentMsg) {
        if (contentMsg.getRoomId() != mRoomid)
            return;
        // Any type other than CtAllowdMic shows the ban toast.
        boolean isAllowdMic = contentMsg.mType == MsgType.CtAllowdMic;
        selectMic();
        ToastUtils.showToastShort(isAllowdMic ? "您的禁麦已被解" : "您已被禁麦");
    }

    @Override
    public void getChatRoomApplyForPkMsgCallBack(ApplyRoomVSRoomBean bean) {
        if (bean.getRoomId() != mRoomid)
            return;
        // Only roles passing isMoreSuperAdmin see the room-versus-room panels. Other roles drop
        // the message.
        if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
            // Type 1 shows the apply panel and type 2 shows the accept panel, and each hides the
            // other.
            switch (bean.getType()) {
                case 1:
                    binding.roomVsRoomApplyRl.setVisibility(View.VISIBLE);
                    binding.roomVsRoomAcceptRl.setVisibility(View.GONE);
                    binding.acceptPkNameTv.setText(bean.getTheme());
                    PicUtils.showHeadPic(getContext(), binding.acceptPkHeadIv, bean.getCover(), 0);
                    break;
                case 2:
                    binding.roomVsRoomAcceptRl.setVisibility(View.VISIBLE);
                    binding.roomVsRoomApplyRl.setVisibility(View.GONE);
                    binding.applyPkNameTv.setText(bean.getTheme());
                    PicUtils.showHeadPic(getContext(), binding.applyPkHeadIv, bean.getCover(), 0);
                    break;
            }
            // The countdown starts for any type, including types that change neither panel.
            showTime(bean.getEndTime(), bean.getSystemTime());
        }
    }

    private void showTime(long endTime, long nowTime) {
        // The span is taken from the server's end time and system time, so a skewed device clock
        // does not change it. A span of zero or less finishes at once and hides the panel.
        timer = new CountDownTimer(endTime-nowTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label counts down to 1 rather than 0: with 4500 ms left it
                // shows 5, and with 800 ms it shows 1.
                long time=millisUntilFinished / 1000 + 1;
                binding.acceptTimeTv.setText("等待对方应战(" + time + ")");
                binding.refuseTv.setText("拒绝\n(" + time + ")");
            }

            public void onFinish() {
                timer.cancel();
                hiddeRoomVsRoomApplyView();
            }
        };
        timer.start();

    }
    private void showConnectMicPKTime(long endTime, long nowTime) {
        connectMicPktimer = new CountDownTimer(endTime-nowTime, 1000) {
            public void onTick(long millisUntilFinished) {
                long time=millisUntilFinished / 1000 + 1;
                binding.connectMicPkTimeTv.setText("等待对方应战(" + time + ")");
                binding.connectMicRefuseTv.setText("拒绝\n(" + time + ")");
            }

            public void onFinish() {
                // Hides the connect-mic apply panel when the countdown runs out.
                connectMicPktimer.cancel();
                hideConnectMicApplyView();
            }
        };
        connectMicPktimer.start();
    }

    @Override
    public void getClearScreenCallBack(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        // Filtered by room only, so every member of the room loses the chat log.
        clearAllChatMsg();
        ToastUtil.toastLongMessage("管理员清屏了");
    }


    @Override
    public void getChatShowRoomGiftBeanCallBack(ChatShowRoomGiftBean bean) {
        // The callback also receives events for other rooms, so anything not for mRoomid is
        // dropped.
        if (bean.getRoomId() != mRoomid) return;
        if (giftChatRoomHorizontalAnim == null) {
            // Built on the first gift rather than up front, so it is created only once
            // binding.layoutRoot exists.
            giftChatRoomHorizontalAnim = new GiftChatRoomHorizontalAnimationUtils(getActivity(), binding.layoutRoot);
        }
        giftChatRoomHorizontalAnim.addRoomGiftMsg(bean);
    }
    @Override
    public void getChatPlatformBarrageCallBack(ChatShowAllGiftBean bean) {
        // Platform messages are deduplicated by their random token. Only the last token is kept,
        // so a repeat is dropped only when it arrives right after the original.
        if (bean.getRandom().equals(random)) return;
        random = bean.getRandom();
        // Both barrage types share one lazily built animation helper, which then queues the
        // message.
        if(bean.getmType().equals("platformMessageGiftBarrage")){
            if (giftChatRoomAllHorizontalAnimationUtils == null) {
                giftChatRoomAllHorizontalAnimationUtils = new GiftChatRoomAllHorizontalAnimationUtils(getActivity(), binding.layoutRoot, this,getChildFragmentManager());
            }
        }else if(bean.getmType().equals("platformMessageBlindDateAllNotice"))
        {
            if (giftChatRoomAllHorizontalAnimationUtils == null) {
                giftChatRoomAllHorizontalAnimationUtils = new GiftChatRoomAllHorizontalAnimationUtils(getActivity(), binding.layoutRoot, this,getChildFragmentManager());
            }
        }
        giftChatRoomAllHorizontalAnimationUtils.addRoomGiftMsg(bean);
    }

    @Override
    public void getChatShowBlindBoxRoomGiftBeanCallBack(chatShowBlidBoxGiftBean bean) {
        if (bean.getRoomId() != mRoomid) return;
        // Index 0 is the head of the queue. While isShowRoomBlindBoxGift is true, new beans just
        // wait in the list.
        if(roomBlindBoxGiftBeans == null)roomBlindBoxGiftBeans = new ArrayList<>();
        roomBlindBoxGiftBeans.add(bean);
        if(roomBlindBoxGiftBeans.size()>0){
            if(!isShowRoomBlindBoxGift){
                startShowRoomBlindBoxGift(roomBlindBoxGiftBeans.get(0));
            }
        }
    }

    @Override
    public void getChatShowBlindSuperBoxRoomGiftBeanCallBack(chatShowBlidBoxGiftBean bean) {
        // Same deduplication by random token as the platform barrage, keeping only the last token.
        if (bean.getRandom().equals(superBlindBoxrandom)) return;
        superBlindBoxrandom = bean.getRandom();
        if(superBlindBoxGiftBeans == null)superBlindBoxGiftBeans = new ArrayList<>();
        superBlindBoxGiftBeans.add(bean);
        if(superBlindBoxGiftBeans.size()>0){
            // Start playback only when nothing is showing; otherwise the bean waits behind the
            // current one.
            if(!isShowRoomSuperBlindBoxGift){
                startShowAllBlindBoxGift(superBlindBoxGiftBeans.get(0));
            }
        }
    }

    @Override
    public void getLevelUpgradePromptPlatformCallBack(LevelUpgradePromptUserBean bean) {
        if(levelUpgradePromptUserBeans == null){
            levelUpgradePromptUserBeans = new ArrayList<>();
        }
        if (bean.getmType() == MsgType.ChatRoomMessageLevelUpgradePrompt) {
            if (bean.getType() == 1) {//等级提示
                // Only the local user's own upgrade updates the cached and stored level. Other
                // users' upgrades are still queued for display.
                if(mLocalUserUtils.getUid().equals(bean.getUserId())){
                    level = bean.getLevel();
                    mLocalUserUtils.setLevel(bean.getLevel());
                }
                levelUpgradePromptUserBeans.add(bean);
            } else if (bean.getType() == 2) {//魅力等级提示
                if(mLocalUserUtils.getUid().equals(bean.getUserId())){
                    charmLevel = bean.getCharmLevel();
                    mLocalUserUtils.setCharmLevel(bean.getCharmLevel());
                }
                levelUpgradePromptUserBeans.add(bean);
            }
            // The head of the queue is shown only when no upgrade animation is already running.
            if(levelUpgradePromptUserBeans != null && !levelUpgradePromptUserBeans.isEmpty()){
                if(!isShowLevelUpgrade){
                    showGlamourUpgradeSvga(levelUpgradePromptUserBeans.get(0));
                    Log.i("888888888888777", "getLevelUpgradePromptUserCallBack1: 全服聊天室2");
                }
            }
        }
    }

    @Override
    public void getChatBlindDateStateSwitchCallBack(ChatBlindDateStateSwitch cbdss) {
        if(cbdss.getRoomId() != mRoomid) return;
        if(cbdss.getData() != null){
            chatRoomInfoData.setBlindDateType(cbdss.getData().getNewBlindDateType());
            if(cbdss.getData().getChatHosts() != null) {
                // Index 0 of chatHosts is the host seat. Index 9 is the boss seat when the list
                // has more than 9 entries; otherwise mBossMic keeps its previous value.
                mHostMic = cbdss.getData().getChatHosts().get(0);
                if (cbdss.getData().getChatHosts().size() > 9) {
                    mBossMic = cbdss.getData().getChatHosts().get(9);
                }
                mMicroInfos.clear();
                // subList(1, n-1) keeps positions 1 to n-2. For example, with n = 10 it keeps
                // seats 1 to 8 and leaves out the host (0) and the boss (9). n is taken from
                // chatRoomInfoData, not from the incoming list.
                mMicroInfos.addAll(cbdss.getData().getChatHosts().subList(1,chatRoomInfoData.getChatHosts().size()-1));
                micListFragment.setMicroInfos(mMicroInfos);
                micListFragment.setHostMicroInfo(mHostMic);
            }
            // The casts rely on micListFragment being a BlindDateMicListFragment for chat type 3;
            // any other type there throws ClassCastException.
            if(chatRoomInfoData.getChatType() == 3){
                ((BlindDateMicListFragment) micListFragment).setBossMicroInfo(mBossMic);
                ((BlindDateMicListFragment) micListFragment).setBlindDateChangeStatus(mHostMic,chatRoomInfoData,cbdss.getData().getAppChatBlindDateAudienceDtoList());
            }
        }

        // Results are appended and shown one at a time by setShowBlindDataResult.
        if(cbdss.getBlindDateChooseResult() != null){
            appChatBlindDateChooseResultDtoList.add(cbdss.getBlindDateChooseResult());
            setShowBlindDataResult();
        }
        // Runs even when the event carries no data, so the label reflects whatever mBossMic
        // currently holds.
        setVipChooseLikeDataView();
    }
    //设置vip 心动模式选择数据
    private void setVipChooseLikeDataView(){
        // Hide the label first, so every early return (no boss, empty uid, or a type other than 2
        // or 3) leaves it hidden.
        binding.bossMicContentInclude.chooseStatusTv.setVisibility(View.GONE);
        if(mBossMic == null)return;
        if(TextUtils.isEmpty(mBossMic.getUid())) return;
        int type = chatRoomInfoData.getBlindDateType();
        switch (type){
            case 2:
                binding.bossMicContentInclude.chooseStatusTv.setVisibility(View.VISIBLE);
                // Values other than 0, -1 and 1 keep the label visible with its previous text and
                // background.
                switch (mBossMic.getIsChooseOther()){
                    case 0://未选择
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("未选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.no_choose);
                        break;
                    case -1://选择中
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("正在选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.chooseing);
                        break;
                    case 1://已选择
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("已选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_true);
                        break;
                }
                break;
            case 3:
                binding.bossMicContentInclude.chooseStatusTv.setVisibility(View.VISIBLE);
                binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                //没有数据
                if(mBossMic.getRedisBlindDateChooseDto() == null){
                    binding.bossMicContentInclude.chooseStatusTv.setText("未选择");
                    binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.no_choose);
                }else{
                    // When the choice is shown, the badge follows gender: 2 gives the girls badge,
                    // and any other value, including null, gives the boys badge. The text shows
                    // the chosen seat, e.g. "选3号".
                    if(mBossMic.getIsShowChoose() == 1){//显示性别
                        if(mBossMic.getGender() != null){
                            if(mBossMic.getGender() == 1){
                                binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_boys);
                            }else if(mBossMic.getGender() == 2){
                                binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_girls);
                            }else {
                                binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_boys);
                            }
                        }else {
                            binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_boys);
                        }
                        binding.bossMicContentInclude.chooseStatusTv.setText("选"+mBossMic.getRedisBlindDateChooseDto().getMicrophoneNum()+"号");
                    }else{//显示已选择
                        binding.bossMicContentInclude.chooseStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_ff));
                        binding.bossMicContentInclude.chooseStatusTv.setText("已选择");
                        binding.bossMicContentInclude.chooseStatusTv.setBackgroundResource(R.mipmap.choose_true);
                    }
                }
                break;
        }
    }
    /**
     * Shows only the head of the result queue. isShowResult keeps a single result in flight until
     * its dialog is dismissed; dismissal removes the head and calls this again for the next one.
     */
    private void setShowBlindDataResult(){
        if(appChatBlindDateChooseResultDtoList.isEmpty())return;
        if(isShowResult)return;
        isShowResult = true;
        ChatBlindDateStateSwitch.BlindDateChooseResult result = appChatBlindDateChooseResultDtoList.get(0);
        // A seat number of -1 on either side takes the vip branch, which skips the seat animation.
        if(result.getBeMicrophoneNum() != -1 && result.getMicrophoneNum()!= -1){
            // A seat number above 8 involves the boss seat, so the animation runs toward the boss
            // head view instead of between list seats.
            if(result.getBeMicrophoneNum() > 8 ||result.getMicrophoneNum()>8){
                ((BlindDateMicListFragment) micListFragment).setBlindDateSuccessVipViewAnimal(result.getBeMicrophoneNum(), result.getMicrophoneNum(), binding.bossMicContentInclude.bossHead, binding.layoutRoot, new BlindDateMicListFragment.endAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        setShowBlindDataAnimationResult(result);
                        Log.i("setShowBlindDataResult1", "setShowBlindDataResult: 牵手成功男");
                    }
                });
            }else {
                ((BlindDateMicListFragment) micListFragment).setBlindDateSuccessAnimal(result.getBeMicrophoneNum(), result.getMicrophoneNum(), new BlindDateMicListFragment.endAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        Log.i("setShowBlindDataResult1", "setShowBlindDataResult: 牵手成功女");
                        setShowBlindDataAnimationResult(result);
                    }
                });
            }
        }else {//vip 牵手成功
            Log.i("setShowBlindDataResult", "setShowBlindDataResult: vip牵手成功");
            setShowBlindDataAnimationResult(result);
        }
    }
    //牵手成功结果
    private void setShowBlindDataAnimationResult(ChatBlindDateStateSwitch.BlindDateChooseResult result){
        // The result dialog appears 3000 ms after success.mp4 starts, so the video plays first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogBlindDateResultRoom = new DialogBlindDateResultRoom();
                dialogBlindDateResultRoom.setResultDtoList(result);
                dialogBlindDateResultRoom.setAnimationTime(result.getAnimationTime());
                dialogBlindDateResultRoom.setRoomId("我们在"+chatRoomInfoData.getTheme()+" ID:"+chatRoomInfoData.getShowRoomId() +"牵手成功");
                dialogBlindDateResultRoom.setHeight(-1);
                dialogBlindDateResultRoom.setOutCancel(false);
                if (!dialogBlindDateResultRoom.isAdded()) {
                    dialogBlindDateResultRoom.show(getChildFragmentManager(), dialogBlindDateResultRoom.getClass().getName());
                } else {
                    dialogBlindDateResultRoom.show(getChildFragmentManager(), dialogBlindDateResultRoom.getClass().getName());
                }

                dialogBlindDateResultRoom.setDismissListener(new DialogBlindDateResultRoom.DismissListener() {
                    @Override
                    public void onDismiss() {
                        isShowResult = false;
                        // The dialog is removed and cleared before the head is dropped, so the
                        // next result always gets a fresh dialog instance.
                        getChildFragmentManager().beginTransaction().remove(dialogBlindDateResultRoom).commit();
                        dialogBlindDateResultRoom = null;
                        if(!appChatBlindDateChooseResultDtoList.isEmpty()){
                            appChatBlindDateChooseResultDtoList.remove(0);
                        }
                        setShowBlindDataResult();
                    }
                });
            }
        }, 3000);
        // success.mp4 is copied out of the assets only once; later results reuse the file in
        // baseURl.
        if(!new File(baseURl + "success.mp4").exists()) {
            try {
                CopyFile(BanyouApplication.getInstance().getAssets().open("success.mp4"), baseURl + "success.mp4");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A new controller is created and attached to layoutRoot for every result shown.
        mPlayerController = new PlayerController(BanyouApplication.getInstance(), getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        mPlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                Log.e("SvgaBannerAdapter", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight" + videoHeight + " scaleType " + scaleType);
            }

            @Override
            public void startAction() {
                Log.e("SvgaBannerAdapter", "startAction");
            }

            @Override
            public void endAction() {
            }
        });

        mPlayerController.setMonitor(new IMonitor() {
            @Override
            public void monitor(boolean success, String url, int errorCode, int duration, String message) {
                Log.e("SvgaBannerAdapter", "monitor------" + message);
            }
        });
        mPlayerController.attachAlphaView(binding.layoutRoot);
        startVideoGift("success.mp4");
    }


    private void startVideoGift(String mp4Name) {
        DataSource source = new DataSource();
        source.baseDir = baseURl;
        source.setPortPath(mp4Name);
        source.setLandPath(mp4Name);
        source.setLandScaleType(ScaleType.ScaleAspectFill);
        source.setPortScaleType(ScaleType.ScaleAspectFill);
        // Plays once; the alpha video does not loop.
        source.setLoopingJava(false);
        mPlayerController.start(source);
        Log.e("SvgaBannerAdapter", "-----mp4Name-----" + mp4Name);
        Log.e("mPlayerController", "-----start");
    }
    /**
     * Copies the stream to savePath in 1024-byte chunks. The file that is pre-created is always
     * baseURl + "success.mp4", whatever savePath is.
     */
    public void CopyFile(InputStream assetsName, String savePath) {
        try {
            File file = new File(baseURl + "success.mp4");
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(savePath);
            try {
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // The loop ends when read returns 0 or -1.
                while ((byteCount = assetsName.read(buffer)) > 0) { // 循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
                }
            } finally {
                assetsName.close();
                fos.close();// 关闭流
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            new File(savePath).delete();
        }
    }


    @Override
    public void getSendDynamicExpressionCallBack(SendSmallEmojiBean smallEmojiBean) {
        if (smallEmojiBean.getRoomId()!=mRoomid){
            return;
        }
        if (smallEmojiBean.getSerialNumber()==0) {
            // The extension is the text after the last '.', so "a/b.svga" gives "svga". Without a
            // dot, lastIndexOf returns -1 and the whole URL is compared. The match is
            // case-sensitive, so "SVGA" takes the GIF branch.
            String ext = smallEmojiBean.getUrl().substring(smallEmojiBean.getUrl().lastIndexOf(".") + 1);
            if (ext.equals("svga")) {
                Log.i("extension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());

                // When the rank layout is inflated, its host views are used instead of the plain
                // host views.
                if (roomRankLayoutBinding != null) {
                    // The previous SVGA is stopped and cleared first so two effects never overlap
                    // on the same view. INVISIBLE keeps its space, while the GIF view is removed
                    // with GONE.
                    roomRankLayoutBinding.hostSvgaRank.setVisibility(View.INVISIBLE);
                    roomRankLayoutBinding.hostGifRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostSvgaRank.stopAnimation();
                    roomRankLayoutBinding.hostSvgaRank.clear();
                    //svga只播放1次
                    showSvga(smallEmojiBean.getUrl(), roomRankLayoutBinding.hostSvgaRank, true);
                } else {
                    binding.hostSvga.setVisibility(View.INVISIBLE);
                    binding.hostGif.setVisibility(View.GONE);
                    binding.hostSvga.stopAnimation();
                    binding.hostSvga.clear();
                    //svga只播放1次
                    showSvga(smallEmojiBean.getUrl(), binding.hostSvga, true);
                }
            } else {
                Log.i("extension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());

                if (roomRankLayoutBinding != null) {
                    roomRankLayoutBinding.hostSvgaRank.setVisibility(View.GONE);
                    roomRankLayoutBinding.hostGifRank.setVisibility(View.VISIBLE);
                    // For GIFs the loop count is set in the listener, so each effect plays once
                    // and the end callback then hides the view.
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    // Returning false keeps Glide's default failure handling.
                                    // Nothing hides the GIF view on failure, so it stays visible.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    // The count must be set here, before the target receives and
                                    // starts the drawable. Otherwise the GIF would loop and
                                    // onAnimationEnd would never fire.
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //无论如何都要隐藏gif，否则无法显示host
                                            roomRankLayoutBinding.hostGifRank.setVisibility(View.GONE);
                                            Glide.with(getActivity()).clear(binding.hostGif);
                                        }
                                    });
                                    // Returning false lets Glide hand the drawable to the target,
                                    // which starts playback.
                                    return false;
                                }
                            })
                            .into(roomRankLayoutBinding.hostGifRank);
                } else {
                    binding.hostSvga.setVisibility(View.GONE);
                    binding.hostGif.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //无论如何都要隐藏gif，否则无法显示host
                                            binding.hostGif.setVisibility(View.GONE);
                                            Glide.with(getActivity()).clear(binding.hostGif);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .into(binding.hostGif);
                }
            }
        }else if (smallEmojiBean.getSerialNumber()==9){
            String ext = smallEmojiBean.getUrl().substring(smallEmojiBean.getUrl().lastIndexOf(".") + 1);
            if (ext.equals("svga")) {
                Log.i("bossextension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());
                // Chat type 3 uses the boss seat inside bossMicContentInclude and showVipHeadSvg.
                // Chat type 2 uses the top-level boss views and showBossHeadSvg. Other chat types
                // show nothing for serial number 9.
                if (chatRoomInfoData.getChatType() ==3) {
                    //老板位
                    binding.bossMicContentInclude.bossSvga.setVisibility(View.INVISIBLE);
                    binding.bossMicContentInclude.bossGif.setVisibility(View.GONE);
                    binding.bossMicContentInclude.bossSvga.stopAnimation();
                    binding.bossMicContentInclude.bossSvga.clear();
                    showVipHeadSvg(smallEmojiBean.getUrl(), smallEmojiBean.getRandomNumber());
                } else if (chatRoomInfoData.getChatType() == 2) {
                    //老板位
                    binding.bossSvga.setVisibility(View.INVISIBLE);
                    binding.bossGif.setVisibility(View.GONE);
                    binding.bossSvga.stopAnimation();
                    binding.bossSvga.clear();
                    showBossHeadSvg(smallEmojiBean.getUrl(), smallEmojiBean.getRandomNumber());
                }
            }else{
                Log.i("bossextension", "getSendDynamicExpressionCallBack: " + ext + smallEmojiBean.getUrl());

                if (chatRoomInfoData.getChatType() == 3) {
                    //老板位
                    binding.bossMicContentInclude.bossSvga.setVisibility(View.GONE);
                    binding.bossMicContentInclude.bossGif.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //播放结束后隐藏gif
                                            binding.bossMicContentInclude.bossGif.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .into(binding.bossMicContentInclude.bossGif);
                } else if (chatRoomInfoData.getChatType() == 2) {
                    //老板位
                    binding.bossSvga.setVisibility(View.GONE);
                    binding.bossGif.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .asGif()
                            .load(smallEmojiBean.getUrl())
                            //将图片变成圆形
                            .transform(new CircleCrop())
                            //这里使用禁用磁盘缓存，所以需要每次都请求网络
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                                    resource.setLoopCount(1);
                                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                        @Override
                                        public void onAnimationEnd(Drawable drawable) {
                                            super.onAnimationEnd(drawable);
                                            //播放结束后隐藏gif
                                            binding.bossGif.setVisibility(View.GONE);
                                        }
                                    });
                                    return false;
                                }
                            })
                            .into(binding.bossGif);
                }
            }
        }else {
            // Other seats are handled by micListFragment. If it is not created yet, the effect is
            // dropped, but the random-number message below is still added.
            if (micListFragment!=null){
                micListFragment.setPositionMicroInfos(smallEmojiBean,smallEmojiBean.getRandomNumber());
            }
        }

        // Without a random number the effect only plays and no chat line is added.
        if (smallEmojiBean.getRandomNumber()==null){
            return;
        }

        if (smallEmojiBean.getRandomNumber()!=null){
            MsgBean msgBean = new MsgBean();
            // The local user sees "我" instead of their own nickname.
            if (mLocalUserUtils.getUid().equals(smallEmojiBean.getRandomNumber().getUserId())){
                msgBean.setSendName("我");
            }else {
                msgBean.setSendName(smallEmojiBean.getRandomNumber().getNickname());
            }

            msgBean.setSendUid(String.valueOf(smallEmojiBean.getRandomNumber().getUserId()));
            // For example, one=3, two=5, three=7 gives " 摇到3,5,7号".
            msgBean.setMsg( " 摇到"+smallEmojiBean.getRandomNumber().getOne()+","
                    +smallEmojiBean.getRandomNumber().getTwo()+","
                    +smallEmojiBean.getRandomNumber().getThree()+"号");
            msgBean.setMsgType(MsgBean.SHOW_SEND_RANDOM_NUMBER);
            //延时展示随机数，待动效播放完成后
            binding.hostSvga.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatRoomMsgTypeAdapter.addData(msgBean);
                    setReclyScrollToEnd();
                }
            },3500);
        }
    }

    @Override
    public void updateRoomInfoCallBack(UpdateRoomInfo updateRoomInfo) {
        // Ignores other rooms. Microphone way 0 shows the apply entries; any other value hides
        // both.
        if (updateRoomInfo.getRoomId() != mRoomid) {
            return;
        }
        if (binding.ctCover != null) {
            PicUtils.showStaticPic(binding.ctCover.getContext(), binding.ctCover, updateRoomInfo.getBackground());
        }
        // mVoiceRoomConfig is kept in step with chatRoomInfoData because later callbacks, such as
        // the end of a connect-mic PK, read mVoiceRoomConfig.microphoneWay.
        chatRoomInfoData.setMicrophoneWay(updateRoomInfo.getMicrophoneWay());
        mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();
        if (mVoiceRoomConfig.microphoneWay == 0) {
            // Unseated users: admins, and the first seat in chat type 3, see the apply list;
            // everyone else sees the button to apply.
            if(mySelfMicroInfo==null){
                if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                }else {
                    // allMicroList must be non-empty here, since index 0 is read.
                    if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    }else{
                        binding.layoutLookApplyList.setVisibility(View.GONE);
                        binding.layoutApplyList.setVisibility(View.VISIBLE);
                    }
                }
            } else if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                binding.layoutLookApplyList.setVisibility(View.VISIBLE);
            }else{
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())) {
                    binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    binding.layoutApplyList.setVisibility(View.GONE);
                }
            }
        } else {
            binding.layoutApplyList.setVisibility(View.GONE);
            binding.layoutLookApplyList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getChatRoomCancelPkCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("跨厅PK已取消");
        hiddeRoomVsRoomApplyView();
    }

    @Override
    public void getChatRoomRejectPkCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("跨厅PK已拒绝");
        hiddeRoomVsRoomApplyView();
    }

    /**
     * Hides both the apply and accept panels for room-vs-room PK. The countdown is cancelled only
     * if one was started, because timer stays null until then.
     */
    private void hiddeRoomVsRoomApplyView(){
        binding.roomVsRoomApplyRl.setVisibility(View.GONE);
        binding.roomVsRoomAcceptRl.setVisibility(View.GONE);
        if (timer!=null){
            timer.cancel();
        }
    }
    @Override
    public void getStartChatRoomPkCallBack(StartRoomVsRoomPkBean startRoomVsRoomPkBean) {
        if (startRoomVsRoomPkBean.getRoomId()!=mRoomid){
            return;
        }
        //隐藏其他布局
        hiddeRoomVsRoomApplyView();

    }

    @Override
    public void getCollectionRoomCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            MsgBean msgBean = new MsgBean();
            msgBean.setSendName(customMessage.getNickname());
            msgBean.setSendUid(customMessage.getUserId());
            msgBean.setMsgType(MsgBean.Collection);
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();
        }
    }
    @Override
    public void getApplyForMicrophoneListCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            if (mySelfMicroInfo!=null) {
                // The badge is only updated while the local user holds a seat. A count of 0 or
                // less hides it.
                if (customMessage.getCount() > 0) {
                    binding.vMsgNum.showTextBadge(String.valueOf(customMessage.getCount()));
                } else {
                    binding.vMsgNum.hiddenBadge();
                }
            }
        }
    }


    @Override
    public void getAdminRejectMicrophoneCallBack(CustomMessage customMessage) {
        // Acts only when the rejection is for the local user. Clearing isApplySeatRequest and the
        // label lets the user apply again.
        if (customMessage.getRoomId()==mRoomid && customMessage.getUserId().equals(strUid)){
            ToastUtil.toastShortMessage(customMessage.getDescription());
            isApplySeatRequest =false;
            binding.applyStatusTv.setText("申请上麦");
        }
    }

    @Override
    public void getUsedVipCardCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            MsgBean msgBean = new MsgBean();
            msgBean.setMsgType(MsgBean.Privilege);
            msgBean.setSendName(customMessage.getNickname());
            msgBean.setSendUid(customMessage.getUserId());
            msgBean.setCardName(customMessage.getCardName());
            msgBean.setCardImgUrl(customMessage.getCardImgUrl());
            mChatRoomMsgTypeAdapter.addData(msgBean);
            haveNewMsg = true;
            setReclyScrollToEnd();

            // Each card is queued. A new animation starts only when none is playing; otherwise the
            // card waits in showVipCardList.
            showVipCardList.add(customMessage);
            if(showVipCardList.size()>0&&!isShowVipCard){
                loadAnimation(showVipCardList.get(0));
            }
        }
    }


    @Override
    public void getChatRoomRankCallBack(ChatRoomRankMsgInfo roomRankMsgInfo) {
        // getData() must be non-null, since both the rank view and the popup lists read from it.
        if (roomRankMsgInfo.getRoomId()==mRoomid){
            //设置排行榜
            setRankViewData(roomRankMsgInfo.getData());
            //设置弹窗排行榜数据
            roomRankListLayout.setRankGlamourListRv(roomRankMsgInfo.getData().getHostList());
            roomRankListLayout.setRankWealthListRv(roomRankMsgInfo.getData().getBossList());
        }
    }

    @Override
    public void getIsOpenChatRoomRankCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()==mRoomid){
            // Type 0 closes the rank, setting auction to 0 and clearing the auction info. Any
            // other type opens it.
            if (customMessage.getType()==0){
                //关闭
                chatRoomInfoData.setAuction(0);
                chatRoomInfoData.setAuctionInfo(null);
                setShowRankView(View.GONE);
            }else{
                chatRoomInfoData.setAuction(1);
                setShowRankView(View.VISIBLE);
            }
        }
    }
    /**
     * mCurrentRole, isOpenMic and the adapter's mic-playing flag are changed together so they stay
     * consistent.
     */
    private void joinSeat(){
        this.mCurrentRole = 20;
        isOpenMic = true;
        mChatRoomMsgTypeAdapter.setUpMicPlaying(true);
    }
    private void leaveSeat(){
        this.mCurrentRole = 21;
        isOpenMic = false;
        mChatRoomMsgTypeAdapter.setUpMicPlaying(false);
    }

    @Override
    public void getChatRoomRadioStationApplyForPkMessageCallBack(RadioStationApplyForPkBean radioStationApplyForPkBean) {
        if (radioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        //申请连麦PK
        if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
            //显示并设置时间
            connectMicPkType=radioStationApplyForPkBean.getType();
            switch (radioStationApplyForPkBean.getType()){
                //已申请
                case 1:
                    //房主才显示
                    if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.connectMicPkApplyRl.setVisibility(View.VISIBLE);
                    }else {
                        binding.connectMicPkApplyRl.setVisibility(View.INVISIBLE);
                    }
                    binding.connectMicPkAcceptRl.setVisibility(View.GONE);
                    binding.connectMicPkNameTv.setText(radioStationApplyForPkBean.getTheme());
                    PicUtils.showPicWithCircle(getContext(),binding.connectMicPkHeadIv,radioStationApplyForPkBean.getCover(),0);
                    break;
                //收到申请
                case 2:
                    //房主才显示
                    if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.connectMicPkAcceptRl.setVisibility(View.VISIBLE);
                    }else {
                        binding.connectMicPkAcceptRl.setVisibility(View.INVISIBLE);
                    }
                    binding.connectMicPkApplyRl.setVisibility(View.GONE);
                    binding.connectMicApplyPkNameTv.setText(radioStationApplyForPkBean.getTheme());
                    PicUtils.showPicWithCircle(getContext(),binding.connectMicApplyPkHeadIv,radioStationApplyForPkBean.getCover(),0);
                    break;
                default:
                    break;
            }
            // The countdown starts for every type, including ones the switch ignores.
            showConnectMicPKTime(radioStationApplyForPkBean.getEndTime(),radioStationApplyForPkBean.getSystemTime());
        }
    }

    @Override
    public void getChatRoomRadioStationCancelPkMessageCallBack(RadioStationApplyForPkBean radioStationApplyForPkBean) {
        if (radioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("连麦PK已取消");
        hideConnectMicApplyView();
    }

    @Override
    public void getChatRoomRadioStationRejectPkMessageCallBack(RadioStationApplyForPkBean radioStationApplyForPkBean) {
        if (radioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        ToastUtil.toastLongMessage("连麦PK已拒绝");
        hideConnectMicApplyView();
    }




    @Override
    public void startChatRoomRadioStationPkMessageCallBack(StartRadioStationApplyForPkBean startRadioStationApplyForPkBean) {
        if (startRadioStationApplyForPkBean.getRoomId()!=mRoomid){
            return;
        }
        //隐藏其他布局
        hideConnectMicApplyView();
        //设置PK中布局

        setConnectMicPkIngViewData(startRadioStationApplyForPkBean.getData());
    }

    @Override
    public void endChatRoomRadioStationPkMessageCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId()!=mRoomid){
            return;
        }
        // Restores the normal room view. The host area returns, the mic area shows only in radio
        // mode 1, the cross-room link is dropped, and the current PK bean is cleared.
        hideConnectMicApplyView();
        binding.minclude.connectMicPkContentView.setVisibility(View.GONE);
        binding.rlHost.setVisibility(View.VISIBLE);
        if (chatRoomInfoData.getRadioMode()==1) {
            binding.micContentFl.setVisibility(View.VISIBLE);
        }else {
            binding.micContentFl.setVisibility(View.GONE);
        }
        mTRTCCloud.DisconnectOtherRoom();
        mConnectMicPkBean =null;
        // The apply list entry returns only when the microphone way is 0.
        if (mVoiceRoomConfig.microphoneWay==0){
            binding.lookApplyListContentRl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void getNoblePlatformBarrageBeanMessageCallBack(NoblePlatformBarrageBean noblePlatformBarrageBean) {
        // Duplicates are dropped by comparing random with the last one handled. Only an exact
        // repeat of the previous value is skipped. noblePlatformRandom must be non-null before the
        // first message.
        if (!noblePlatformRandom.equals(noblePlatformBarrageBean.getRandom())) {
            // nobleLevel changes only when the upgrade belongs to the local user.
            if (mLocalUserUtils.getUid().equals(noblePlatformBarrageBean.getUserId())) {
                nobleLevel = noblePlatformBarrageBean.getNobleLevel();
            }

            noblePlatformRandom = noblePlatformBarrageBean.getRandom();
            if (vipUpdateBeans == null) {
                vipUpdateBeans = new ArrayList<>();
            }

            vipUpdateBeans.add(noblePlatformBarrageBean);
            // Every upgrade is queued, but playback starts only when no upgrade effect is showing.
            if (vipUpdateBeans.size() > 0 && !isShowVipUpdate) {
                //不一样则展示，并缓存到集合
                startShowVipUpdate(noblePlatformBarrageBean);
            }
        }
    }



    @Override
    public void getRadioStationMicSwitchMessageCallBack(CustomMessage customMessage) {
        // Applied without a room check, so any such message updates this room's switch.
        chatRoomInfoData.setRadioStationMicSwitch(customMessage.getRadioStationMicSwitch());
    }


    @Override
    public void chatBlindDateStateRollbackMessageCallBack(ChatBlindDateStateSwitch chatBlindDateStateSwitch) {
        // Rollback messages for other rooms are ignored.
        if (chatBlindDateStateSwitch.getRoomId() == mRoomid) {
            if (chatBlindDateStateSwitch.getData() != null) {
                chatRoomInfoData.setBlindDateType(chatBlindDateStateSwitch.getData().getNewBlindDateType());
                if (chatBlindDateStateSwitch.getData().getChatHosts() != null) {
                    mHostMic = (MicroInfo) chatBlindDateStateSwitch.getData().getChatHosts().get(0);
                    // Index 9 is read only when the list has more than nine entries. Otherwise
                    // mBossMic keeps whatever value it had before.
                    if (chatBlindDateStateSwitch.getData().getChatHosts().size() > 9) {
                        mBossMic = (MicroInfo) chatBlindDateStateSwitch.getData().getChatHosts().get(9);
                    }
                    mMicroInfos.clear();
                    // Index 0 is the host and is skipped here. The end bound comes from
                    // chatRoomInfoData's host count, not from this message's list. With a count of
                    // 10, indexes 1 to 8 are copied; index 9 is left for the boss seat.
                    mMicroInfos.addAll(chatBlindDateStateSwitch.getData().getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size() - 1));
                    micListFragment.setMicroInfos(mMicroInfos);
                    micListFragment.setHostMicroInfo(mHostMic);
                }
                // Chat type 3 is the mode where micListFragment is cast to
                // BlindDateMicListFragment. Any other fragment type here throws
                // ClassCastException.
                if (chatRoomInfoData.getChatType() == 3) {
                    ((BlindDateMicListFragment)micListFragment).setBossMicroInfo(mBossMic);
                    ((BlindDateMicListFragment)micListFragment).setBlindDateChangeStatus(mHostMic,chatRoomInfoData, chatBlindDateStateSwitch.getData().getAppChatBlindDateAudienceDtoList());
                }
            }
            // A choose result is recorded even when getData() is null, and
            // setVipChooseLikeDataView runs for every message for this room.
            if (chatBlindDateStateSwitch.getBlindDateChooseResult() != null) {
                appChatBlindDateChooseResultDtoList.add(chatBlindDateStateSwitch.getBlindDateChooseResult());
                setShowBlindDataResult();
            }

            setVipChooseLikeDataView();

        }

    }


    private void hideConnectMicApplyView() {
        binding.connectMicPkApplyRl.setVisibility(View.GONE);
        binding.connectMicPkAcceptRl.setVisibility(View.GONE);
        // The timer may never have been started, so it is cancelled only when present.
        if(connectMicPktimer != null){
            connectMicPktimer.cancel();
        }
    }

    private void showShewViewSvga(SVGAImageView svgaImageView, String svgaUrl) {
        // A non-positive loop count makes the animation repeat indefinitely.
        svgaImageView.setLoops(-1);
        svgaImageView.setVisibility(View.VISIBLE);


        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
        URL dataURL = null;
        try {
            dataURL = new URL(svgaUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // Decoding is asynchronous, and the drawable is set only on completion. On error the view
        // stays visible with its previous content.
        try {
            svgaParser.decodeFromURL(dataURL, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPlayType(int type) {
        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_INTER_STELLAR_EXPLORATION_BUTTON);
        mDialogMainInterstellar = new DialogMainInterstellar(mRoomid);
        mDialogMainInterstellar.setCLoseStartAni(true);
        mDialogMainInterstellar.setmRoomid(mRoomid);
        mDialogMainInterstellar.show(getChildFragmentManager());
    }

    /**
     * Integer paths are loaded as resource ids through Glide. Any other path is cast to String, so
     * other types throw ClassCastException.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            if (path instanceof Integer) {
                GlideApp.with(VoiceChatRoomFragment.this).asBitmap().load((Integer.parseInt(path.toString()))).into(imageView);
            }else {
                PicUtils.showStaticPic(getContext(), imageView,(String) path);
            }
        }
    }
    private void initBannerView() {
        binding.mBanner.setBannerStyle(5);
        binding.mBanner.setImageLoader(new MyLoader());
        binding.mBanner.setImages(list_path);
        // The image paths double as banner titles.
        binding.mBanner.setBannerTitles(list_path);
        binding.mBanner.setBannerAnimation(Transformer.Default);
        binding.mBanner.setDelayTime(3000);
        binding.mBanner.isAutoPlay(true);
        binding.mBanner.setVisibility(View.VISIBLE);
        binding.mBanner.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // position indexes dataList, so dataList must stay in the same order as
                        // list_path, which supplies the images.
                        MobclickAgentUtils.onEventDataObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
                                MobclickAgentUtils.CLICK_PARTY_ROOM_ACTIVITY_BANNER_BUTTON, dataList.get(position).getType());
                        //点击跳转房间
                        if (dataList.get(position).getType() == 3) {
                            checkRoomLock(dataList.get(position).getRoomId());
                        }else if (dataList.get(position).getType() == 1) {
                            // type 1: no action
                        }else if (dataList.get(position).getType() == 2) {
                            if (isLogin()) {
                                // The user id is appended with "?", so the jump URL is expected to
                                // have no query string of its own.
                                WebViewActivity.newStart(getContext(), dataList.get(position).getJumpUrl()+"?userId="+mLocalUserUtils.getUid());
                            }
                        }else if (dataList.get(position).getType() == 4){
                            UserDetailsActivity.neStart(getActivity(),dataList.get(position).getUserId());
                        }else if (dataList.get(position).getType() == 5){
                            if(dataList.get(position).getPlayId() != null){
                                // activityId is static and shared by every instance. It is reset
                                // to null when the banner has no play id, so an earlier banner's
                                // id does not carry over.
                                activityId = dataList.get(position).getPlayId();
                            }else {
                                activityId = null;
                            }
                            Log.i("activityId", "OnBannerClick: "+activityId);
                            WebViewActivity.newStart(getContext(), dataList.get(position).getJumpUrl()+"?userId="+mLocalUserUtils.getUid()+"&activityId="+dataList.get(position).getPlayId());
                        }

                    }
                }).start();
    }
    // SVGA banner
    private void initBannerGameView() {
        binding.mBannerGame.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        if (mBannerItems == null) {
            mBannerItems = new ArrayList<>();
        }

        // Cleared so that calling this again rebuilds the pages instead of appending to them.
        mBannerItems.clear();
        SvgaBannerBean bean = new SvgaBannerBean(1);
        SvgaBannerBean bean2 = new SvgaBannerBean(2);
        if(chatRoomGameSwitchBeans != null){
            for (int i = 0; i < chatRoomGameSwitchBeans.size(); i++) {
                // Only switches whose result is 1 add a page. Two switches of the same type add
                // the same bean instance twice.
                if (chatRoomGameSwitchBeans.get(i).getType() == 1 && chatRoomGameSwitchBeans.get(i).getResult() == 1) {
                    mBannerItems.add(bean);
                }else if (chatRoomGameSwitchBeans.get(i).getType() == 2 && chatRoomGameSwitchBeans.get(i).getResult() == 1) {
                    mBannerItems.add(bean2);
                }
            }
        }


        binding.mBannerGame.initIndicator();
        SvgaBannerAdapter adapter = new SvgaBannerAdapter(getActivity(), mBannerItems);
        binding.mBannerGame.setAdapter(adapter);
        binding.mBannerGame.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(ContextCompat.getColor(getActivity(), R.color.main_fc0))
                .setNormalColor(0xFFFFFFFF)
                .setIndicatorPadding(10)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
        // Looping and auto-scroll every 3000 ms apply only with two or more pages; a single page
        // stays still.
        if (mBannerItems.size() > 1) {
            binding.mBannerGame.setInfiniteLoop(true);
            binding.mBannerGame.setAutoScroll(3000);
        }

        adapter.setBannerListener(position -> {
            // Type 1 opens the interstellar dialog; every other type opens the wish page.
            if (mBannerItems.get(position).getType() == 1) {
                // 星际夜游
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_INTER_STELLAR_EXPLORATION_BUTTON);
                mDialogMainInterstellar = new DialogMainInterstellar(mRoomid);
                mDialogMainInterstellar.setCLoseStartAni(true);
                mDialogMainInterstellar.setmRoomid(mRoomid);
                mDialogMainInterstellar.show(getChildFragmentManager());

            } else {
                // 向银河许愿
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_MAKE_WISH_BUTTON);
                startActivity(new Intent(getActivity(), MilkyWayPromiseWebViewActivity.class));
            }
        });
    }

    private void initBannerActivity() {
        binding.bnActivity.setBannerStyle(5);
        binding.bnActivity.setImageLoader(new MyLoader());
        binding.bnActivity.setImages(mActivityList);
        binding.bnActivity.setBannerTitles(mActivityList);
        binding.bnActivity.setBannerAnimation(Transformer.Default);
        binding.bnActivity.setDelayTime(3000);
        binding.bnActivity.isAutoPlay(true);
        binding.bnActivity.setIndicatorGravity(6)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Guards an empty list. position indexes activityDataList, which must line
                        // up with mActivityList.
                        if (activityDataList.size() > 0) {
                            MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION, MobclickAgentUtils.CLICK_PARTY_ROOM_CARD_BANNER_BUTTON);

                            ShowActivityImageActivity showActivityImageActivity = new ShowActivityImageActivity(getContext());
                            showActivityImageActivity.setUrl(activityDataList.get(position).getImage());
                            showActivityImageActivity.show();
                        }


                    }
                }).start();
    }

    /**
     * Shrinks the view to nothing while moving it over the same duration. Fill-after is off, so
     * the view snaps back, and the end listener hides it instead.
     */
    private void setAnimation(float startX, float endX, float startY, float endY, long time, View view) {

        Animation translateAnimation = new TranslateAnimation(startX, endX, startY, endY);
        translateAnimation.setDuration(time);

        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                -1, 0.5f,
                -1, 0.5f);
        scaleAnimation.setDuration(time);

        // false lets each child animation keep its own interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(false);
        animationSet.addAnimation(translateAnimation);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                // showVipCardList is a queue whose head is the card now on screen. When the
                // animation ends, the head is removed and the next card starts. isShowVipCard is
                // cleared only once the queue is empty.
                if (!showVipCardList.isEmpty()) {
                    showVipCardList.remove(0);
                    if (!showVipCardList.isEmpty()) {
                        loadAnimation(showVipCardList.get(0));
                    } else {
                        isShowVipCard = false;
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * The barrage views and the game model are resumed and paused together with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.barrageview.onResume();
        binding.speakAllRoomBarrageview.onResume();
        gameViewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.barrageview.onPause();
        binding.speakAllRoomBarrageview.onPause();
        gameViewModel.onPause();
    }

    @Override
    public void cleanAllChatMsg() {
        // The base class clears its state first, then the local chat list is emptied.
        super.cleanAllChatMsg();
        clearAllChatMsg();
    }

    @Override
    public void sendMsg(MsgBean msgBean) {
        mChatRoomMsgTypeAdapter.addData(msgBean);
        setReclyScrollToEnd();
        // Records the time of the user's last sent message.
        lastSendMsg = System.currentTimeMillis();
    }

    @Override
    public void useVipCard(CustomMessage customMessage) {

        PicUtils.showPic(getContext(), binding.card, customMessage.getCardImgUrl(), 0);

        MsgBean msgBean = new MsgBean();
        msgBean.setMsgType(MsgBean.Privilege);
        msgBean.setSendName(customMessage.getNickname());
        msgBean.setSendUid(customMessage.getUserId());
        msgBean.setCardName(customMessage.getCardName());
        msgBean.setCardImgUrl(customMessage.getCardImgUrl());
        mChatRoomMsgTypeAdapter.addData(msgBean);
        // Marks that a message arrived that the user has not yet seen.
        haveNewMsg = true;
        setReclyScrollToEnd();
        // Cards are queued rather than played at once. A new one starts here only when none is
        // animating; later ones are picked up by the end listener in setAnimation.
        showVipCardList.add(customMessage);
        if (showVipCardList.size() > 0 && !isShowVipCard) {
            loadAnimation(showVipCardList.get(0));
        }
    }

    @Override
    public void showChatUserInfo(String uid) {
        getChatUserInfo(uid);
    }


    /**
     * Tears down everything tied to the current room: timers are cancelled, queues and flags
     * reset, animations unbound and players released. Fields are nulled so later callbacks see
     * null and skip their work.
     */
    @Override
    public void cleanDataAndView() {
        clearSvga();
        if (mJoinCountDown != null) mJoinCountDown.cancel();
        if (mStartShowVipCountDown != null) mStartShowVipCountDown.cancel();
        if (((NewChatRoomGalleryActivity)getActivity()) != null){
            ((NewChatRoomGalleryActivity)getActivity()).isUpMicPlaying = false;
        }
        if(barrageViews!=null){
            barrageViews.clear();
            barrageViews = null;
        }

        if(speakAllRoombarrageViews!=null){
            speakAllRoombarrageViews.clear();
            speakAllRoombarrageViews = null;
        }

        if(micListFragment!=null){
            fragmentTransaction.remove(micListFragment);
            micListFragment = null;
        }
        NewChatRoomGalleryActivity.isStart = false;
        // Detaches the message listener so incoming messages stop reaching mMsgController after
        // the room view is cleared.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        mChatRoomMsgTypeAdapter.setNewData(new ArrayList<>());
        binding.chatRvView.removeAllViews();
        binding.chatRvView1.removeAllViews();
        binding.rvGameChatView.removeAllViews();
        binding.mVoiceChatRoomGiftLayout.cleanView();
        // Only the reference is dropped here. The left and right MP4 controllers further down are
        // detached and released explicitly.
        mVideoPlayerController = null;
        binding.ivNewGiftRecord.setVisibility(View.INVISIBLE);
        binding.barrageview.onDestroy();
        binding.speakAllRoomBarrageview.onDestroy();
        if(mDialogMainInterstellar!=null){
            mDialogMainInterstellar.dismiss();
            mDialogMainInterstellar = null;
        }
        if (dialogRoomPKRoomResult != null) dialogRoomPKRoomResult.setDialogDismiss();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (connectMicPktimer != null) {
            connectMicPktimer.cancel();
            connectMicPktimer = null;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }
        if (connectMicPkIngTimer != null) {
            connectMicPkIngTimer.cancel();
            connectMicPkIngTimer = null;
        }

        mSvgaParser = null;
        binding.mBanner.stopAutoPlay();
        binding.bnActivity.stopAutoPlay();
        gameViewModel.destroyMG();

        if (anim!=null){
            // The flag is set before cancel(), so it already reads true when cancel()
            // synchronously fires the animator's cancel and end callbacks on a running animation.
            isCancel = true;
            anim.cancel();
        }

        // The queue is cleared only when its animation exists. Resetting the flag together with
        // the queue lets the next room start showing from an empty queue.
        if (mShowStarGiftAnim != null) {
            mShowStarGiftAnim.unBindActivity();
            mShowStarGiftAnim = null;
            isShowStarGift = false;
            starGiftBeans.clear();
        }

        if (giftChatRoomHorizontalAnim != null) {
            giftChatRoomHorizontalAnim.cleanView();
            giftChatRoomHorizontalAnim = null;
        }

        if (giftChatRoomAllHorizontalAnimationUtils != null) {
            giftChatRoomAllHorizontalAnimationUtils.cleanView();
            giftChatRoomAllHorizontalAnimationUtils = null;
        }

        // The join-room SVGA views are cleared only as part of unbinding the join-room animation.
        if (mShowJoinRoomAnim != null){
            if (leftSva != null) leftSva.clear();
            if (rightSva != null) rightSva.clear();
            mShowJoinRoomAnim.unBindActivity();
            mShowJoinRoomAnim = null;
            isShowJoinRoom = false;
            joinRoomBeans.clear();
        }

        if (mShowAllBlindBoxGiftAnim != null) {
            mShowAllBlindBoxGiftAnim.unBindActivity();
            mShowAllBlindBoxGiftAnim = null;
            isShowRoomSuperBlindBoxGift = false;
            superBlindBoxGiftBeans.clear();
        }

        if (mShowVipUpdate != null) {
            mShowVipUpdate.unBindActivity();
            mShowVipUpdate = null;
            isShowVipUpdate = false;
            vipUpdateBeans.clear();
        }

        // Nulling the list, not just clearing it, makes this block run only once until the list is
        // created again.
        if (levelUpgradePromptUserBeans != null){
            levelUpgradePromptUserBeans.clear();
            binding.upgradeSvga.stopAnimation();
            binding.upgradeSvga.clear();
            levelUpgradePromptUserBeans = null;
        }

        if (showVipCardList != null){
            showVipCardList.clear();
            isShowVipCard = false;
        }

        if (mShowRoomBlindBoxGiftAnim != null) {
            mShowRoomBlindBoxGiftAnim.unBindActivity();
            mShowRoomBlindBoxGiftAnim = null;
            isShowRoomBlindBoxGift = false;
            roomBlindBoxGiftBeans.clear();
        }

        // The alpha view is detached before release(), so the player no longer references the
        // layout when its resources are freed.
        if (leftMp4PlayerController != null) {
            leftMp4PlayerController.detachAlphaView(leftMp4);
            leftMp4PlayerController.release();
            leftMp4PlayerController = null;
        }
        if (rightMp4PlayerController != null) {
            rightMp4PlayerController.detachAlphaView(rightMp4);
            rightMp4PlayerController.release();
            rightMp4PlayerController = null;
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        // remove(Object) drops only the first match, so a user id listed twice keeps one entry
        // after leaving.
        if (mCloseMics != null && mCloseMics.contains(userId))
        mCloseMics.remove(userId);
    }

    /**
     * Called with per-user volumes. An entry with volume 0 counts as silent. For each audible
     * host, boss or PK opponent the matching ripple is started, and effects for those not heard
     * are hidden afterwards.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
        setBinding();
        if (micListFragment != null) {
            //将语音面板数据给监听器 ，显示音量
            micListFragment.setMicListVoiceVolume(userVolumes);
        }
        if (mHostMic != null) {
            boolean isHost = false;
            boolean isBoss = false;
            for (TRTCCloudDef.TRTCVolumeInfo userInfo : userVolumes) {
                if (userInfo.volume == 0) {
                    continue;
                }
                if (binding == null) {
                    continue;
                }
                // The uid is compared as a string against the TRTC user id. A host whose
                // getCloseMicrophone() is 1 is treated as not speaking even when volume is
                // reported.
                if (userInfo.userId.equals("" + mHostMic.getUid()) && mHostMic.getCloseMicrophone() != 1) {
                    isHost = true;
                    if (!TextUtils.isEmpty(mHostMic.getSonicEffectUrl())) {
                        // The SVGA effect is only started while its view is INVISIBLE. The hide
                        // branch below sets it back to INVISIBLE once the host is no longer heard,
                        // so the next loud callback can start it again.
                        if (binding.hostWhewViewSvga.getVisibility() == View.INVISIBLE) {
                            showShewViewSvga(binding.hostWhewViewSvga, mHostMic.getSonicEffectUrl());
                        }
                    }else {
                        // With no sonic effect URL, the plain ripple view is used instead of SVGA.
                        binding.whewView.start();
                    }
                    if (roomRankLayoutBinding != null) {
                        if (!TextUtils.isEmpty(mHostMic.getSonicEffectUrl())){
                            if (roomRankLayoutBinding.whewViewRankSvga.getVisibility() == View.INVISIBLE){
                                showShewViewSvga(roomRankLayoutBinding.whewViewRankSvga, mHostMic.getSonicEffectUrl());
                            }
                        }else {
                            roomRankLayoutBinding.whewViewRank.start();
                        }
                    }
                    // The host ripple inside the PK panel only runs while that panel is visible.
                    // Otherwise it is ended even though the host is speaking.
                    if (binding.minclude.connectMicPkContentView.getVisibility() == View.VISIBLE) {
                        if (!TextUtils.isEmpty(mHostMic.getSonicEffectUrl())) {
                            if (binding.minclude.connectMicApplyPkWhewViewSvga.getVisibility() == View.INVISIBLE) {
                                showShewViewSvga(binding.minclude.connectMicApplyPkWhewViewSvga , mHostMic.getSonicEffectUrl());
                            }
                        } else {
                            binding.minclude.connectMicApplyPkWhewView.start();
                        }

                    } else {
                        binding.minclude.connectMicApplyPkWhewView.end();
                    }

                }
                if (mBossMic != null && userInfo.userId.equals(String.valueOf(mBossMic.getUid())) && mBossMic.getCloseMicrophone() != 1) {
                    isBoss = true;
                    if (!TextUtils.isEmpty(mBossMic.getSonicEffectUrl())) {
                        if (binding.bossMicContentInclude.bossWhewViewSvga.getVisibility() == View.INVISIBLE) {
                            showShewViewSvga(binding.bossMicContentInclude.bossWhewViewSvga, mBossMic.getSonicEffectUrl());
                        }
                    }else {
                        binding.bossMicContentInclude.bossWhewView.start();
                    }
                }
                // String concatenation turns a null opponentHostUserId into "null", so with no
                // opponent set this only matches a user id that is literally "null".
                if (userInfo.userId.equals(""+opponentHostUserId)) {
                    if (binding.minclude.connectMicPkContentView.getVisibility() == View.VISIBLE) {
                        binding.minclude.connectMicOpponentPkWhewView.start();
                    } else {
                        binding.minclude.connectMicOpponentPkWhewView.end();
                    }
                }
            }
            // Inside the loop a null binding skips every entry, so this return leaves all effects
            // untouched rather than hiding them.
            if (binding == null) {
                return;
            }
            // Hiding runs only after every entry has been scanned, so one entry with nonzero
            // volume anywhere in the list keeps the host effect on for this callback.
            if (!isHost) {
                binding.hostWhewViewSvga.setVisibility(View.INVISIBLE);
                binding.hostWhewViewSvga.stopAnimation();
                if (roomRankLayoutBinding != null){
                    roomRankLayoutBinding.whewViewRankSvga.setVisibility(View.INVISIBLE);
                    roomRankLayoutBinding.whewViewRankSvga.stopAnimation();
                }
                if (roomRankLayoutBinding != null){
                    binding.minclude.connectMicApplyPkWhewViewSvga.setVisibility(View.INVISIBLE);
                    binding.minclude.connectMicApplyPkWhewViewSvga.stopAnimation();
                }
            }
            if (!isBoss) {
                binding.bossMicContentInclude.bossWhewViewSvga.setVisibility(View.INVISIBLE);
                binding.bossMicContentInclude.bossWhewViewSvga.stopAnimation();
            }
        }

        // Rooms of chat type 2 drive a second boss effect on binding.bossWhewView and
        // bossWhewViewSvga. This pass runs even when mHostMic is null, which the first block
        // requires.
        if (chatRoomInfoData==null) return;
        if (chatRoomInfoData.getChatType() == 2) {
            if (mBossMic != null) {
                boolean isBoss = false;
                for (TRTCCloudDef.TRTCVolumeInfo userInfo : userVolumes) {
                    if (userInfo.volume == 0) {
                        continue;
                    }
                    if (binding == null) {
                        continue;
                    }
                    if (userInfo.userId.equals("" + mBossMic.getUid()) && mBossMic.getCloseMicrophone() != 1) {
                        isBoss = true;
                        if (!TextUtils.isEmpty(mBossMic.getSonicEffectUrl())) {
                            if (binding.bossWhewViewSvga.getVisibility() == View.INVISIBLE) {
                                showShewViewSvga(binding.bossWhewViewSvga, mBossMic.getSonicEffectUrl());
                            }
                        }else{
                            binding.bossWhewView.start();
                        }
                    }
                }
                if (binding == null) {
                    return;
                }
                if (!isBoss) {
                    binding.bossWhewViewSvga.setVisibility(View.INVISIBLE);
                    binding.bossWhewViewSvga.stopAnimation();
                }
            }
        }
    }


    public ChatroomMsgTypeAdapter getmChatRoomMsgTypeAdapter() {
        return mChatRoomMsgTypeAdapter;
    }
    public DialogRoomAllGiftList getRoomAllGiftListDialog() {
        return roomAllGiftListDialog;
    }


    @Override
    public void startChatRoomRedBluePk(StartRedBluePkBean bean) {
        // The DTO carries the room id as a string, so the int id is turned into text before
        // comparing. Events for other rooms are ignored.
        if (!bean.getAppCampActivityDto().getRoomId().equals(mRoomid + "")) {
            return;
        }
        startRedBluePkBean = bean;
        // The PK state is kept on the shared static room data, so anything reading
        // chatRoomInfoData sees the running PK. The end and result handlers set these fields back
        // to null.
        chatRoomInfoData.setAppCampActivityDto(bean.getAppCampActivityDto());
        chatRoomInfoData.setAppCampAndRankInfoDto(bean.getAppCampAndRankInfoDto());
        // Camp config is requested only while none is held. The egg animation handler asks for it
        // again on every call.
        if (redBlueCampConfig==null){
            Map<String, Object> map = new HashMap<>();
            map.put("roomId", mRoomid);
            mChatRoomRedBluePkViewModel.getCampConfigInfo(map);
        }

        // showEgg reads startRedBluePkBean, so it must run after the bean is stored above.
        showEgg();
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) binding.allSendGiftMsgLl.getLayoutParams();
        //左、上、右、下
        ll.setMargins(0, 110, 0, 0);
        binding.allSendGiftMsgLl.setLayoutParams(ll);
        binding.rlRedBlueTitle.setVisibility(View.VISIBLE);
        binding.rlBgPk.setVisibility(View.VISIBLE);
        binding.rlPkProgress.setVisibility(View.VISIBLE);
        binding.llSendGiftMans.setVisibility(View.VISIBLE);
        if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {//房主和管理有提前结束红蓝pk的按钮
            binding.ivFinishPk.setVisibility(View.VISIBLE);
        }
        if (redLayoutManager == null) {
            redLayoutManager = new LinearLayoutManager(getContext());
            redLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvRedGiftMans.setLayoutManager(redLayoutManager);
        }
        if (blueLayoutManager == null) {
            // reverseLayout is true, so the blue list fills from the end side, mirroring the red
            // list.
            blueLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
            binding.rvBlueGiftMans.setLayoutManager(blueLayoutManager);
        }
        binding.tvRedBlueTitle.setText(bean.getAppCampActivityDto().getTheme());
        // The listener is set on every start, replacing the previous one rather than adding to it.
        binding.ivFinishPk.setOnClickListener(v -> {
            showConfirmDialog("提示", "确定提前结束该场PK?", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                @Override
                public void confirm() {
                    chatRoomModelView.endCampOk(BanyouApplication.roomId);
                }

                @Override
                public void cancel() {

                }
            });
        });
        // Cancel any running countdown before starting a new one, so a repeated start event for
        // this room never leaves two timers writing to tvTime. After this block the null check
        // below always passes.
        if (redBlueTimer != null) {
            redBlueTimer.cancel();
            redBlueTimer = null;
        }
        if (redBlueTimer == null) {
            /**
             * 总时间                       ：millisInFuture
             * 间隔（每调用一次onTick)时间  ：countDownInterval
             */
            redBlueTimer = new CountDownTimer(bean.getAppCampActivityDto().getEndTime() - new Date().getTime(), 1000L) {
                /**
                 * @param millisUntilFinished The amount of time until finished.
                 */
                @Override
                public void onTick(long millisUntilFinished) { //计时过程显示

                    binding.tvTime.setText("正在PK中 " + TimeUtils.secToTime1(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Clearing the field on finish lets the next PK start create a fresh timer.
                    redBlueTimer.cancel();
                    redBlueTimer = null;

                }

            }.start();
        }


        if (bean.getAppCampAndRankInfoDto() != null) {

            // A fresh list is built each time, so the adapter gets its own copy. A null ranking
            // list from the server shows as an empty row.
            List<RedBluePkGiftBean.TeamRankingList> teamRankingList = new ArrayList<>();
            if (bean.getAppCampAndRankInfoDto().getRedTeamRankingList() != null) {
                teamRankingList.addAll(bean.getAppCampAndRankInfoDto().getRedTeamRankingList());
            }
            if (redListAdapter == null) {
                redListAdapter = new RedBluePkListAdapter(R.layout.item_red_pk_gift_layout, teamRankingList);
                redListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guard against a click arriving while the list is empty.
                        if (!redListAdapter.getData().isEmpty()) {
                            getChatUserInfo(redListAdapter.getData().get(position).getUserId());
                        }
                    }
                });
                binding.rvRedGiftMans.setAdapter(redListAdapter);
            } else {
                // Reused adapters get the new list instead of being recreated, which keeps the
                // click listener set once.
                redListAdapter.setNewData(teamRankingList);
                redListAdapter.notifyDataSetChanged();
            }

            List<RedBluePkGiftBean.TeamRankingList> blueTeamRankingList = new ArrayList<>();
            if (bean.getAppCampAndRankInfoDto().getBlueTeamRankingList() != null) {
                blueTeamRankingList.addAll(bean.getAppCampAndRankInfoDto().getBlueTeamRankingList());
            }
            if (blueListAdapter == null) {
                blueListAdapter = new RedBluePkListAdapter(R.layout.item_blue_pk_gift_layout, blueTeamRankingList);
                blueListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!blueListAdapter.getData().isEmpty()) {
                            getChatUserInfo(blueListAdapter.getData().get(position).getUserId());
                        }
                    }
                });
                binding.rvBlueGiftMans.setAdapter(blueListAdapter);
            } else {
                blueListAdapter.setNewData(blueTeamRankingList);
                blueListAdapter.notifyDataSetChanged();
            }

            // "%.0f" rounds the score to a whole number, for example 12.6 shows as "13".
            binding.pkRedGiftCountTv.setText(String.format("%.0f", bean.getAppCampAndRankInfoDto().getRedScore()));
            binding.pkBlueGiftCountTv.setText(String.format("%.0f", bean.getAppCampAndRankInfoDto().getBlueScore()));
            setGiftCount(bean.getAppCampAndRankInfoDto().getRedScore(), bean.getAppCampAndRankInfoDto().getBlueScore());
        } else {
            // With no rank info, the progress bar is reset to an even 0 to 0.
            setGiftCount(0.0, 0.0);
        }

    }

    @Override
    public void endChatRoomRedBluePk(int roomId) {
        if (roomId != mRoomid) {
            return;
        }
        chatRoomInfoData.setAppCampActivityDto(null);
        chatRoomInfoData.setAppCampAndRankInfoDto(null);
        if (dialogRedBlueResult != null) {
            dialogRedBlueResult = null;
        }
        // Each PK end builds a new result dialog. It cannot be cancelled from outside and hides
        // the PK views through the hideRedBlue callback.
        dialogRedBlueResult = new DialogRedBlueResult(getContext());
        dialogRedBlueResult.setOutCancel(false);
        dialogRedBlueResult.setOpenEgg(new DialogRedBlueResult.OpenEgg() {
            @Override
            public void openEgg() {

            }

            @Override
            public void hideRedBlue() {
                hideRedBluePk();
            }
        });
        dialogRedBlueResult.setMicroList(mMicroInfos);
        dialogRedBlueResult.show(getChildFragmentManager());
    }

    @Override
    public void redBluePkResult(RedBluePkResultBean redBluePkResultBean) {
        if (redBluePkResultBean.getRoomId() != mRoomid) {
            return;
        }
        chatRoomInfoData.setAppCampActivityDto(null);
        chatRoomInfoData.setAppCampAndRankInfoDto(null);
        redBluePkResult = redBluePkResultBean;
        // The result is kept here, and the view model is asked whether the current user earned a
        // reward for this room.
        mChatRoomRedBluePkViewModel.checkCampUserIsReward(mRoomid);

    }

    @Override
    public void chatRoomEggAnimation(String effectImg, int roomId) {
        if (roomId != mRoomid) {
            return;
        }
        // The video player controller is created once and reused for every later egg animation.
        if (mVideoPlayerController == null) {
            mVideoPlayerController = new PlayerController(getActivity(),
                    getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        }
        LiveGiftMsg msg = new LiveGiftMsg();
        msg.setGiftEffect(effectImg);
        binding.mVoiceChatRoomGiftLayout.setGiftEffects(msg, mVideoPlayerController);
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomid);
        mChatRoomRedBluePkViewModel.getCampConfigInfo(map);
    }

    // 红蓝pk开始通知
    @Override
    public void redBlueCampPkNotice(RedBlueCampPkNoticeBean bean) {
        // This notice is not filtered by room. It is kept in a field because the banner text and
        // the to-room button read it later, so a newer notice changes where an older banner's
        // button leads.
        redBlueCampPkNotice = bean;
        String giftEffect = bean.getUrl(); //获取动画文件的下载地址
        if (!TextUtils.isEmpty(giftEffect)) {
            // The file is stored under the default save root in a "cddd" folder, named after the
            // last URL segment. For example, ".../res/pk.mp4" becomes "<root>/cddd/pk.mp4". The
            // banner's baseDir must name the same folder, because only the file name is passed to
            // the player.
            String path = FileDownloadUtils.getDefaultSaveRootPath() +
                    File.separator + "cddd" + File.separator + giftEffect.split("/")[giftEffect.split("/").length - 1];
            // An already cached file is shown at once. Otherwise it is downloaded to the same path
            // with queueTarget as the listener.
            if (GiftsUtils.fileIsExists(path)) {
                startRedBlueBanner(giftEffect.split("/")[giftEffect.split("/").length - 1]);
            } else {
                FileDownloader.getImpl().create(giftEffect)
                        .setPath(path)
                        .setListener(queueTarget).start();
            }
        }

    }

    private void startRedBlueBanner(String giftEffect){
        //全屏横幅对象
        FloatScreenBean bean = new FloatScreenBean(10000, 0, 100);

        /**
         * 设置消失时间
         */
        bean.setStopTime(10000);

        //在此处要返回你自己定义的view 定义样式即可
        LayoutInflater inflater = LayoutInflater.from(BanyouApplication.getInstance());
        // Inflating with a null root means the layout's own root LayoutParams are not applied.
        final View view = inflater.inflate(R.layout.red_blue_gift_blind_data, null);
        HorizontalScrollView mHorizontalScrollView = view.findViewById(R.id.mHorizontalScrollView);
        TextView textView = view.findViewById(R.id.tv_room_name);
        RelativeLayout radioRl = view.findViewById(R.id.radio_rl);
        LinearLayout scrollLayout = view.findViewById(R.id.scroll_view);
        ScanningRoundView scanningView = view.findViewById(R.id.scanning_view);
        textView.setText(redBlueCampPkNotice.getTheme()+"房间");

        // A new player controller is made for each banner and attached to radioRl inside this
        // banner view.
        mPlayerController = new PlayerController(BanyouApplication.getInstance(),
                getActivity(), AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
        mPlayerController.setPlayerAction(new IPlayerAction() {
            @Override
            public void onVideoSizeChanged(int videoWidth, int videoHeight, ScaleType scaleType) {
                Log.e("SvgaBannerAdapter", "call onVideoSizeChanged(), videoWidth " + videoWidth + "videoHeight"
                        + videoHeight + " scaleType " + scaleType);
            }

            @Override
            public void startAction() {
                Log.e("SvgaBannerAdapter", "startAction");
            }

            @Override
            public void endAction() {

            }
        });

        mPlayerController.setMonitor((status, videoType, alphaLayoutMode, errorType, errorMsg) -> Log.e("SvgaBannerAdapter", "monitor------" + errorMsg));
        mPlayerController.attachAlphaView(radioRl);
//        创建数据源
        DataSource dataSource = new DataSource();
//        设置文件路径所在的目录，这里路径应该是文件所在目录的全路径
        dataSource.baseDir = FileDownloadUtils.getDefaultSaveRootPath() +
                File.separator + "cddd" + File.separator;

//        设置文件路径，如果baseDir是文件根目录，这里就是传文件名，如果baseDir传的是文件所在目录的路径，这里就是全文件名（包括扩展名）
        dataSource.setPortPath(giftEffect);
        dataSource.setLandPath(giftEffect);

//        设置视频横屏展示时候放置类型
        dataSource.setLandScaleType(ScaleType.ScaleAspectFill);

//        设置视频竖屏展示时候放置类型
        dataSource.setPortScaleType(ScaleType.ScaleAspectFill);

//        设置视频循环播放
        dataSource.setLoopingJava(true);
        dataSource.isLooping();

        mPlayerController.start(dataSource);

        // Cancel the previous banner's countdown so only one scanning timer runs at a time.
        if (startShowCountDown != null) {
            startShowCountDown.cancel();
            startShowCountDown = null;
        }
        if (startShowCountDown == null) {
            /**
             * 总时间                       ：millisInFuture
             * 间隔（每调用一次onTick)时间  ：countDownInterval
             */
            startShowCountDown = new CountDownTimer(10000, 5000L) {
                @Override
                public void onTick(long millisUntilFinished) { //计时过程显示
                    Log.e("scanning_view", "scanning_view");
                    scanningView.start();
                }

                @Override
                public void onFinish() {

                    scanningView.stop();

                }

            }.start();
        }

        view.findViewById(R.id.to_room_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room id is read when the button is clicked, not when the banner was built.
                checkRoomLock(redBlueCampPkNotice.getRoomId());

            }
        });

        // The floating screen animator is created and bound to the activity once, then reused for
        // later banners.
        if (mFloatingScreenAnim == null) {
            mFloatingScreenAnim = new FloatingScreenAnim();
            mFloatingScreenAnim.bindActivity(getActivity());
        }

        mFloatingScreenAnim.addFloatingScreen(bean, view, getActivity(), false);

        mFloatingScreenAnim.setOnEndAnimalListner(new FloatingScreenAnim.OnEndAnimalListner() {
            @Override
            public void startAnimal() {
                // Scrolling starts only when the content is at least half the screen wide. For
                // example, on a 1080 px wide screen the content must be at least 540 px.
                if(scrollLayout.getMeasuredWidth() >= ScreenUtil.getScreenWidth(getActivity()) / 2){
                    startScroll(scrollLayout.getMeasuredWidth(),scrollLayout,
                            mHorizontalScrollView.getMeasuredWidth(),10);
                }
            }

            @Override
            public void endAnimal() {
                // When the banner ends, the countdown is cancelled so no later tick restarts the
                // scan.
                if (startShowCountDown != null) {
                    startShowCountDown.cancel();
                }
            }

        });

    }

    private void showEgg() {
        // Stage 0 shows no egg. Stages 1 to 3 map to silver, gold and diamond, and any other value
        // leaves the icon image unchanged.
        if(startRedBluePkBean.getAppCampActivityDto().getStage()==0){
            return;
        }
        RedBluePkFloatingView.get().add();
        ImageView ivEasterEgg = RedBluePkFloatingView.get().getView().findViewById(R.id.icon);
        switch (startRedBluePkBean.getAppCampActivityDto().getStage()){
            case 1:
                ivEasterEgg.setImageResource(R.drawable.ic_easter_egg_silver);
                break;
            case 2:
                ivEasterEgg.setImageResource(R.drawable.ic_easter_egg_gold);
                break;
            case 3:
                ivEasterEgg.setImageResource(R.drawable.ic_easter_egg_diamond);
                break;
        }
        RedBluePkFloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                int[] location = new int[2] ;
                ivEasterEgg.getLocationOnScreen(location);
                // This is the egg's x position on screen. When it is under 20 px, the egg sits at
                // the left edge, so the "_1" background variants and a different anchor offset are
                // used.
                int x = location[0];
                // Each click toggles the popup. Dismissing it also drops it, so the next click
                // rebuilds it with the current stage's text.
                if (pop == null) {
                    pop = EasyPopup.create();
                    pop.setContentView(getContext(), R.layout.pop_egg)
                            .setAnimationStyle(R.style.TopPopAnim)
                            .setOnViewListener((view, popup) -> {
                                TextView textView=view.findViewById(R.id.textView);
                                // Stage 3 is the top level, so the popup shows no next-level
                                // requirement.
                                if(startRedBluePkBean.getAppCampActivityDto().getStage()==3){
                                    textView.setText("已满级，PK结束后获得随机装扮");
                                }else{
                                    textView.setText("升级到下一级别需要"+redBlueCampConfig.getMin()+"PK值");
                                }

                                switch (startRedBluePkBean.getAppCampActivityDto().getStage()){
                                    case 1:
                                        textView.setBackgroundResource(x<20?R.drawable.bg_easter_egg_silver_1:R.drawable.bg_easter_egg_silver);
                                        break;
                                    case 2:
                                        textView.setBackgroundResource(x<20?R.drawable.bg_easter_egg_gold_1:R.drawable.bg_easter_egg_gold);
                                        break;
                                    case 3:
                                        textView.setBackgroundResource(x<20?R.drawable.bg_easter_egg_diamond_1:R.drawable.bg_easter_egg_diamond);
                                        break;
                                }


                            })
                            .setBackgroundDimEnable(false)
                            .setDimValue(0)
                            .setWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .apply();
                    pop.showAtAnchorView(ivEasterEgg, 0, x >= 20 ? 1 : 2);
                } else {
                    pop.dismiss();
                    pop = null;
                }


            }


            @Override
            public void onMove(FloatingMagnetView magnetView, MotionEvent event) {

            }

            @Override
            public void onCancel(FloatingMagnetView magnetView, MotionEvent event) {

            }
        });
    }


    /**
     * Sets the bar to the user side's share of the combined gift total. For example, user 30 and
     * big 10 give 30/40*100 = 75, and user 10 and big 30 give 100 - 75 = 25. Equal totals,
     * including both zero, give 50 without dividing, so 0/0 never reaches the bar.
     */
    private void setGiftCount(double userCount, double bigCount) {
        double sumUserBig = userCount + bigCount;
        //计算用户礼物分别占比
        double userProgress = userCount - bigCount;
        if (userProgress == 0) {
            progress = 50;
        } else if (userProgress > 0) {
            progress = (int) (userCount / sumUserBig * 100);
        } else {
            progress = (int) (100 - bigCount / sumUserBig * 100);
        }
        Log.e("进度", String.valueOf(userCount) + "/" + String.valueOf(bigCount) + "/" + String.valueOf(sumUserBig));
        binding.progressBar.setProgress(progress);
        // The runnable reads the field progress when it runs, not when it is posted, so a later
        // setGiftCount before layout moves the divider to the newer value.
        binding.progressBar.post(new Runnable() {
            @Override
            public void run() {
                int progressBarWidth = binding.progressBar.getWidth();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.lineIv.getLayoutParams();
                BigDecimal progressBarWidthBig = new BigDecimal(progress * progressBarWidth);
                BigDecimal lineWidth = new BigDecimal(binding.lineIv.getWidth());
                Log.e("分割线位置", String.valueOf(progress) + "/" + String.valueOf(progressBarWidth) + "/" + String.valueOf(progressBarWidthBig.intValue())
                        + "/" + String.valueOf(binding.lineIv.getWidth()) + "/" + String.valueOf(progressBarWidthBig.divide(new BigDecimal(100)).intValue() - lineWidth.divide(new BigDecimal(2)).intValue() + 5));
                params.setMargins(progressBarWidthBig.divide(new BigDecimal(100)).intValue() - lineWidth.divide(new BigDecimal(2)).intValue() + ScreenUtil.getPxByDp(8), 0, 0, 0);
                binding.lineIv.setLayoutParams(params);
            }
        });
    }

    private void hideRedBluePk() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.allSendGiftMsgLl.getLayoutParams();
        params.setMargins(0, 100, 0, 0);
        binding.rlRedBlueTitle.setVisibility(View.GONE);
        binding.rlBgPk.setVisibility(View.INVISIBLE);
        binding.rlPkProgress.setVisibility(View.GONE);
        binding.llSendGiftMans.setVisibility(View.GONE);
        binding.ivFinishPk.setVisibility(View.GONE);
        params.setMargins(0, -13, 0, 0);
        binding.allSendGiftMsgLl.setLayoutParams(params);

        // Removes the floating PK view along with the inline PK widgets.
        RedBluePkFloatingView.get().remove();
        // The popup is dismissed once and dropped, so repeated hides do nothing further.
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
    }

    private void setBinding() {
        // The cast binding is cached from the base class's dataBinding on first use.
        if (binding == null) {
            binding = (FragmentVoiceChatRoomBinding) dataBinding;
        }
    }


    //开始分发
    @Override
    public void distributeLeafletsMessageCallBack(ChatRoomInfo.DataBean.DistributeLeafletsInfo message) {
        // Broadcasts for other rooms are ignored. The DTO is stored first because dispatching()
        // reads its end time.
        if (message.getRoomId() != mRoomid) return;
        chatRoomInfoData.setDistributeLeafletsDto(message);
        dispatching();
    }

    //结束分发
    @Override
    public void endDistributeLeafletsMessageCallBack(int message) {
        if (message == mRoomid) {
            // The timer is cancelled and nulled, because dispatching() only builds a new countdown
            // when this field is null.
            if (connectMicPkIngTimer != null) {
                connectMicPkIngTimer.cancel();
                connectMicPkIngTimer = null;
            }
            //房主显示分发按钮，其他人不显示
            binding.ivDistributeLeaflets.setVisibility((chatRoomInfoData.getChatType() == 2 && mHostMic != null && mLocalUserUtils.getUid().equals(mHostMic.getUid())) ? View.VISIBLE : View.GONE);
            binding.ivFinishDistributeLeaflets.setVisibility(View.GONE);
            binding.llInvitationCount.setVisibility(View.GONE);
            chatRoomInfoData.setDistributeLeafletsDto(null);
        }
    }

    //分发失败
    @Override
    public void dispatchFailureMessageCallBack(int message) {
        if (message == mRoomid) {
            // Clears the stored end time and redraws the dispatch state. A countdown that is
            // already running is kept, not restarted.
            chatRoomInfoData.getDistributeLeafletsDto().setEndTime(null);
            dispatching();
        }
    }

    private void dispatching() {
        binding.llInvitationCount.setVisibility(View.VISIBLE);
        binding.ivDistributeLeaflets.setVisibility(View.GONE);
        //房主在麦上分发了还可点击结束分发
        binding.ivFinishDistributeLeaflets.setVisibility((mHostMic != null && mLocalUserUtils.getUid().equals(mHostMic.getUid())) ? View.VISIBLE : View.GONE);
        // Only one countdown runs at a time. Repeated dispatch messages while it runs change only
        // the button visibility.
        if (connectMicPkIngTimer == null) {
            //结束时间为0时不倒计时
            if (chatRoomInfoData.getDistributeLeafletsDto().getEndTime() == 0) {
                binding.tvTimeCount.setText("试音中");
            } else {
                // The countdown runs for the time left until the stored end time, ticking every
                // second.
                connectMicPkIngTimer = new CountDownTimer(chatRoomInfoData.getDistributeLeafletsDto().getEndTime() - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        binding.tvTimeCount.setText("邀请中 " + format.format(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        connectMicPkIngTimer.cancel();
                        // Nulling the field here lets a later dispatch start a fresh countdown.
                        connectMicPkIngTimer = null;
                        binding.tvTimeCount.setText("试音中");
                    }
                };
                connectMicPkIngTimer.start();
            }
        }
    }

    private void setProgramData(int status) {
        binding.llProgramControl.setVisibility(chatRoomInfoData.isProgram() ? View.VISIBLE : View.GONE);
        if (chatRoomInfoData.isProgram()) {
            if (programViewModel == null) {
                programViewModel = new ProgramViewModel(BanyouApplication.getInstance());
                // observeForever is not tied to a lifecycle, and the null check above makes sure
                // the observer is added only once. Each result is read according to programStatus:
                // 1 means the reply holds the running program, 0 means it holds the waiting list.
                programViewModel.getUserProgrammeOrderMutableLiveData().observeForever(new Observer<UserProgrammeOrderBean>() {
                    @Override
                    public void onChanged(UserProgrammeOrderBean programmeOrderBean) {
                        if (programmeOrderBean != null && programmeOrderBean.getList() != null && !programmeOrderBean.getList().isEmpty()) {
                            if (programStatus == 1) {
                                programingBean = programmeOrderBean.getList().get(0);
                                // When nothing is waiting behind the running program, switch to
                                // status 0 and ask for up to 6 waiting entries. That reply comes
                                // back into this same observer.
                                if (waitingProgramBeans.isEmpty()) {
                                    programStatus = 0;
                                    setProgramData(6);
                                }
                            } else if (programStatus == 0) {
                                waitingProgramBeans.clear();
                                int maxWaitingCount = 6;
                                // The waiting list is replaced, not appended, and is capped at 6
                                // entries even if the server returns more.
                                waitingProgramBeans.addAll(programmeOrderBean.getList().subList(0, Math.min(maxWaitingCount, programmeOrderBean.getList().size())));
                            }
                        } else {
                            if (programStatus == 1) {
                                programingBean = null;
                                // Requires mHostMic to be set. Only the host refetches the waiting
                                // list once the running program is gone.
                                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                                    if (waitingProgramBeans.isEmpty()) {
                                        programStatus = 0;
                                        setProgramData(6);
                                    }
                                }
                            }
                        }
                        setProgramStyle();
                    }
                });
            }
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("page", 1);
            // The argument is the page size: 1 when fetching the program that just started, 6 for
            // the waiting list.
            parameter.put("limit", status);
            parameter.put("roomId", BanyouApplication.roomId);
            parameter.put("status", programStatus);
            programViewModel.getUserProgrammeOrder(parameter);
        }
    }

    private void setProgramStyle() {
        if (programingBean != null) {
            binding.tvProgramList.setVisibility(View.GONE);
            binding.llProgramInfo.setVisibility(View.VISIBLE);
            if (programingBean.getOrderUser() != null)
                PicUtils.showHeadPic(mActivity, binding.ivProgramHead, programingBean.getOrderUser().getHeadImg(), R.drawable.ic_default_play_with);
            binding.tvProgramName.setText(programingBean.getProgramName());
            // A category of "0" picks the interaction background, and any other value picks the
            // personal microphone one.
            binding.llAllMicInteractionControl.setBackground(programingBean.getPcCategory().equals("0") ? mActivity.getResources().getDrawable(R.drawable.bg_ro_interact) : mActivity.getResources().getDrawable(R.drawable.bg_person_microphone));
            if (programingBean.isGame()) {
                binding.rvGameChatView.setVisibility(View.VISIBLE);
                GoGameEvent event = new GoGameEvent();
                event.setShowMic(false);
                event.setShowLis(false);
                // While a game runs, the mic and listen controls are hidden through GoGameEvent.
                // gameFinishEvent shows them again.
                EventBus.getDefault().post(event);
                gameViewModel.switchGame(getActivity(), String.valueOf(BanyouApplication.roomId), ConstantsUtil.SUD_GAME_ID);
            } else {
                binding.llAllMicInteractionControl.setVisibility(View.VISIBLE);
                if (programingBean.getOrderEndtime() == null) {
                    if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                        binding.fOrderControl.setVisibility(View.VISIBLE);
                        binding.tvStartProgram.setVisibility(View.GONE);
                        binding.tvEndProgram.setVisibility(View.VISIBLE);
                    } else {
                        binding.fOrderControl.setVisibility(View.GONE);
                    }
                    // Both the count-up runnable and any countdown are stopped before a new one
                    // starts, so only one timer writes tvProgramCountTime.
                    programHandler.removeCallbacks(programTimerRunnable);
                    if (programTimer != null) {
                        programTimer.cancel();
                        programTimer = null;
                    }
                    // With no end time the program counts up from its start time.
                    startTimer();
                } else {
                    binding.fOrderControl.setVisibility(mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? View.VISIBLE : View.GONE);
                    binding.tvEndProgram.setVisibility(mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? View.VISIBLE : View.GONE);
                    programHandler.removeCallbacks(programTimerRunnable);
                    if (programTimer != null) {
                        programTimer.cancel();
                        programTimer = null;
                    }
                    // With an end time the program counts down to it. Minutes are not wrapped
                    // here, so 90 minutes left shows "90:00".
                    programTimer = new CountDownTimer(DateUtils.getDataTimeToTimeStamp(programingBean.getOrderEndtime()) - System.currentTimeMillis(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long minutes = millisUntilFinished / (60 * 1000);
                            long seconds = (millisUntilFinished % (60 * 1000)) / 1000;
                            String timerText = String.format("%02d:%02d", minutes, seconds);
                            binding.tvProgramCountTime.setText(timerText);
                        }

                        @Override
                        public void onFinish() {
                            programTimer.cancel();
                            programTimer = null;
                        }
                    }.start();
                }
            }
        } else {
            binding.tvEndProgram.setVisibility(View.GONE);
            if (waitingProgramBeans.isEmpty()) {
                //没有等待中的节目
                binding.tvProgramList.setVisibility(View.VISIBLE);
                binding.llProgramInfo.setVisibility(View.GONE);
            } else {
                binding.tvProgramList.setVisibility(View.GONE);
                binding.llProgramInfo.setVisibility(View.VISIBLE);
                // With no running program, the first waiting entry is previewed. Only the host
                // gets the start button, and other users see the list button instead.
                PicUtils.showHeadPic(mActivity, binding.ivProgramHead, waitingProgramBeans.get(0).getOrderUser().getHeadImg(), R.drawable.ic_default_play_with);
                binding.tvProgramName.setText(waitingProgramBeans.get(0).getProgramName());
                binding.llAllMicInteractionControl.setVisibility(View.GONE);
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    binding.fOrderControl.setVisibility(View.VISIBLE);
                    binding.tvStartProgram.setVisibility(View.VISIBLE);
                    binding.tvEndProgram.setVisibility(View.GONE);
                } else {
                    binding.llAllMicInteractionControl.setVisibility(View.GONE);
                    binding.fOrderControl.setVisibility(View.GONE);
                    binding.tvProgramList.setVisibility(View.VISIBLE);
                    binding.llProgramInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void programUserCheckOrderStatusCallBack(ProgramUserCheckOrderStatusBean programUserCheckOrderStatusBean) {
        // The room is matched on either the top-level roomId string or the nested numeric roomId,
        // and messages for other rooms are ignored.
        if (String.valueOf(BanyouApplication.roomId).equals(programUserCheckOrderStatusBean.getRoomId()) ||
                programUserCheckOrderStatusBean.getData().getRoomId() == BanyouApplication.roomId) {
            if (programUserCheckOrderStatusBean.getStatus() == 1 || programUserCheckOrderStatusBean.getData().getStatus() == 1) {
                //开始节目
                if (programingBean != null) return;
                if (programTimer != null) {
                    programTimer.cancel();
                    programTimer = null;
                }
                programHandler.removeCallbacks(programTimerRunnable);
                programStatus = 1;
                // Fetches the single program now running. The head of the waiting list is dropped
                // locally because it has become the running one.
                setProgramData(1);
                if (!waitingProgramBeans.isEmpty()) {
                    waitingProgramBeans.remove(0);
                }
            } else if (programUserCheckOrderStatusBean.getStatus() == 2 || programUserCheckOrderStatusBean.getData().getStatus() == 2) {
                //结束节目
                if (programingBean == null || !programingBean.getId().equals(programUserCheckOrderStatusBean.getData().getOrderId())) return;
                programHandler.removeCallbacks(programTimerRunnable);
                programingBean = null;
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid()) && waitingProgramBeans.isEmpty()) {
                    programStatus = 0;
                    setProgramData(6);
                } else {
                    setProgramStyle();
                }
            } else if (programUserCheckOrderStatusBean.getStatus() == 0 || programUserCheckOrderStatusBean.getData().getStatus() == 3) {
                if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    if (waitingProgramBeans.isEmpty()) {
                        programStatus = 0;
                        setProgramData(6);
                    }
                }
            }

        }

    }

    private void startTimer() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // The start time is read in the device's default time zone, and a missing start time
            // counts from now. If parsing fails, programStartTime keeps its previous value.
            Date startTime = programingBean.getOrderStarttime() == null ? new Date() : sdf.parse(programingBean.getOrderStarttime());
            programStartTime = startTime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The runnable reposts itself every second until removeCallbacks is called, and the first
        // update appears after one second.
        programTimerRunnable = new Runnable() {
            @Override
            public void run() {
                updateTimer();
                programHandler.postDelayed(this, 1000);
            }
        };
        programHandler.postDelayed(programTimerRunnable, 1000);
    }

    private void updateTimer() {
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - programStartTime;
        int seconds = (int) (elapsedTime / 1000) % 60;
        // Hours are dropped by the modulo. For example, 3,725,000 ms is 62 min 5 s and shows
        // "02:05".
        int minutes = (int) ((elapsedTime / (1000 * 60)) % 60);
        String formattedTime = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.tvProgramCountTime.setText(formattedTime);
    }

    @Subscribe
    public void gameFinishEvent(GameFinishEvent event) {
        // The game view is removed and the game destroyed before other screens are told to restore
        // their controls.
        binding.gameContainer.removeAllViews();
        gameViewModel.destroyMG();
        GoGameEvent goGameEvent = new GoGameEvent();
        goGameEvent.setShowLis(true);
        goGameEvent.setEnd(true);
        // The mic control comes back only for a user who holds a seat. The listen control always
        // comes back.
        if (mySelfMicroInfo != null) {
            goGameEvent.setShowMic(true);
            EventBus.getDefault().post(goGameEvent);
        } else {
            goGameEvent.setShowMic(false);
            EventBus.getDefault().post(goGameEvent);
        }
        binding.rvGameChatView.setVisibility(View.GONE);
        if (dialogChatRoomProgram != null) {
            dialogChatRoomProgram.dismiss();
            dialogChatRoomProgram = null;
        }
    }

    private void clearSvga() {
        // Only the default mic list holds SVGA entities to clear.
        if (micListFragment instanceof DefaultMicListFragment) {
            ((DefaultMicListFragment) micListFragment).getMicListAdapter().clearSvgaEntity();
        }
    }

    private void selectMic() {
    }

    @Override
    public void showOpenChatView(boolean show) {

    }

    @Override
    public void changeMicro(ArrayList<MicroInfo> microInfoArray) {

    }

    @Override
    public void setLister() {

    }

    @Override
    public void updateNoble(UpdateNobleBean updateNobleBean) {
        // Stores the level and medal image only. Nothing is redrawn here.
        nobleLevel = updateNobleBean.getNobleLevel();
        nobleLevelImg = updateNobleBean.getNobleMedal();
    }

    @Override
    public void showFirstRecharge(boolean isShow) {
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_voice_chat_room;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void ctChatRoomBannedMessageCallBack(CustomMessage message) {

    }

    @Override
    public void joinMsg(CustomMessage message) {

    }

    @Override
    public void getOutRoomMsg(CustomMessage message) {

    }

    @Override
    public void ocMic(CustomMessage message) {

    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onDebugLog(String message) {

    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {

    }

    @Override
    public void onSeatMute(int index, boolean isMute) {

    }

    @Override
    public void onSeatClose(int index, boolean isClose) {

    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> volumeInfoList) {

    }

    @Override
    public void onWarning(int warningCode, String warningMessage) {

    }

    @Override
    public void onRoomDestroy(String roomId) {

    }

    @Override
    public void onReceiveNewInvitation(String inviteId, String inviter, String cmd, String content) {

    }

    @Override
    public void onInviteeAccepted(String inviteId, String invitee) {

    }

    @Override
    public void onInviteeRejected(String inviteId, String invitee) {

    }

    @Override
    public void onInvitationCancelled(String inviteId, String inviter) {

    }
}
