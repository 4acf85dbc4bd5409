/*
 * Runs one voice chat room screen. It joins the room's TRTC audio session, loads room data through
 * ChatRoomModelView, and places a voice or game child page (baseChatRoomFragment) into
 * fl_container. Title-bar, bottom-bar, gift, recharge, share and more-menu actions become
 * view-model requests. Room data comes either from BanyouApplication.chatRoomInfoData or from the
 * GET_ROOM_INFO request; setRoomInfo then fills mVoiceRoomConfig, enters audio as audience through
 * joinTalk, and reads the seat list in setSeatStatus. Room IM messages reach the CtMsgCallback
 * methods through MsgReceivedController, and many of them compare the message's room id with
 * mRoomId before changing seats, roles, PK views or room flags. cleanViewAndExitChatRoom and
 * onDestroy release listeners, timers, dialogs and child views.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CreateRelationShipSuccessBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.event.ShowVisitorEvent;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvp.view.fragment.live.program.DialogToConfigureProgram;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.chatroom.UserChatRoomLevelUPAnimationUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateChatOrder;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRecharge;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogSetLockRoom;
import com.melvifen.by.mvvm.view.pop.chatroom.PopMessage;
import com.melvifen.by.mvvm.view.pop.chatroom.PopRank;
import com.melvifen.by.mvvm.widget.floatball.ActivityRankingFloatingView;
import com.melvifen.by.pop.PopFirstCharge;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.lifecycle.Observer;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.openrum.sdk.agent.engine.external.MethodInfo;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.nicedialog.InputDanmuDialog;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.WxPayInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.event.ManageCircleEvent;
import com.melvifen.by.mvvm.event.RefreshRankEvent;
import com.melvifen.by.mvvm.event.UpdateExtensionEvent;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomInviteJoinGameList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomMoreRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateRoomSelectGameType;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRelationShipOperateToast;
import com.melvifen.by.mvvm.view.dialog.chatroom.InputChatDialog;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;
import com.melvifen.by.pop.PopChatRoomPlay;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.widget.RoomVSRoomPKFloatingView;
import com.melvifen.by.widget.chat.VoiceChatRoomBottomLayout;
import com.melvifen.by.widget.chat.VoiceChatRoomTitleBarLayoutUI;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import android.os.Build;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LogUtils;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.SmallEmojiBean;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.p.component_data.event.NewMessageEvent;
import com.p.component_data.event.PayEvent;
import com.melvifen.by.mvvm.event.TrtcEvent;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogStarWorld;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import android.util.Log;
import androidx.fragment.app.FragmentTransaction;
import com.p.component_base.utils.SPCommenUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.event.ChatRoomEvent;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogMainInterstellar;
import java.io.IOException;
import pl.droidsonroids.gif.GifDrawable;
import android.view.ViewTreeObserver;
import com.p.component_data.bean.JoinRoomBean;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.pop.PopShowCollectTime;
import org.json.JSONException;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomHotValue;
import com.p.component_data.bean.ChatTopUserList;
import com.p.component_data.bean.CheckoutGameRoomTypeBean;
import com.p.component_data.bean.EndRoomVsRoomPkBean;
import com.p.component_data.bean.RelationShipApplyBean;
import com.p.component_data.bean.StartRoomPkBean;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.p.component_data.bean.UpdateRoomInfo;
import com.p.component_data.event.SetOfflineEvent;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogUserRelationshipApply;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.ShareUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.melvifen.by.mvp.view.fragment.friend.InviteDialog;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.utils.BitmapUtils;
import com.melvifen.by.mvvm.utils.GlideApp;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.Utils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFriendShare;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.melvifen.by.mvp.view.activity.WebViewActivity;
import com.melvifen.by.mvvm.view.activity.chatroom.music.MyMusicListActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomMore;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogConnectMicPkRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateSpeakAllRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomAndRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPkRoomSum;
import android.view.inputmethod.InputMethodManager;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.melvifen.by.mvvm.bean.UpdateNobleBean;
import com.melvifen.by.mvvm.event.GoGameEvent;
import com.melvifen.by.mvvm.event.ShowHideChatRoomBottomLayoutEvent;
import com.melvifen.by.mvvm.event.ShowRoomChatDialogEvent;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;

/**
 * Serves as TRTCVoiceRoomDelegate for the shared voice room object, which loginVoiceChatRoom
 * registers, and as CtMsgCallback for mMsgController. Of the delegate methods, only
 * onAnchorEnterSeat and onAnchorLeaveSeat change state here; the rest are empty. All TRTC audio
 * control goes through the shared TRTCCloud in mTRTCCloud.
 */
public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    /**
     * Keys for SPUserUtils. setRoomInfo stores the room id and stream id under the first two keys,
     * and exitChatRoom resets the room id to -1. changeMicro stores the requested seat number
     * under the third key, written as the same literal string rather than through these constants.
     */
    public static final String SP_SAVE_OPEN_ROOM_ID = "SP_SAVE_OPEN_ROOM_ID";
    public static final String SP_SAVE_OPEN_ROOM_STREAM_ID = "SP_SAVE_OPEN_ROOM_STREAM_ID";
    public static final String SP_SAVE_OPEN_ROOM_STREAM_ID_SET = "SP_SAVE_OPEN_ROOM_STREAM_ID_SET";
    /**
     * Same text as the literal that initData, setRoomid and setChangeCloseMicStatus use to persist
     * isCloseMic, so the user's own mic-closed choice carries over from one room to the next.
     */
    public static final String SP_SAVE_CIM = "sp_save_cim";

    /**
     * Same text as the literal that stores isMuteAll. The bottom-bar speaker toggle writes it, and
     * initData and setRoomid read it back.
     */
    public static final String SP_SAVE_CLOSE_ALL_MIC = "sp_save_close_all_mic";

    /**
     * Bundle keys that newInstance writes and onCreate reads back. param1 holds the room id and
     * param2 the source user id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "isAutoUpMic";

    private static final String ARG_PARAM4 = "backRunning";

    private static final String ARG_PARAM5 = "sourceType";
    private static final String ARG_PARAM6 = "gameId";

    /**
     * Request codes for http(). Each code selects one ChatRoomModelView call in its switch. Any
     * other value only adds roomid to the map and sends nothing.
     */
    private final int GET_ROOM_INFO = 256;
    private final int COLLECT = 257;
    private final int GET_GIFT_LIST = 259;
    private final int SEND_GIFT = 260;
    private final int GET_CHAT_USER_INFO = 261;
    private final int CANCEL_ATTENTION = 262;
    private final int ADD_ATTENTION = 263;
    private final int SET_ADMIN = 264;
    private final int GET_Wallet = 266;

    /**
     * Seats after the host seat at index 0. setSeatStatus takes them as a subList of the room's
     * seat list, and changeMicroCallBack refills them. The gift dialog receives them as possible
     * receivers.
     */
    private List<MicroInfo> mMicroInfos;
    /**
     * TRTC role last applied: anchor after joinSeat or onAnchorEnterSeat for the local user,
     * audience after leaveSeat or onAnchorLeaveSeat.
     */
    private int mCurrentRole;
    /**
     * Shared voice room object from BanyouApplication. It is used for per-user remote muting and
     * for recording the local seat index; loginVoiceChatRoom assigns it and registers this
     * fragment as its delegate.
     */
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private RelationNetworkModelView modelView;
    private UserCommModelView userCommModelView;
    private GameChatRoomViewModel mGameChatRoomViewModel;

    /**
     * Passed to the gift dialog as its default host-seat choice. The bottom-bar gift button sets
     * it to false before starting the wallet request that leads to the dialog.
     */
    private boolean isDefualtCheckeHostMic;
    private int level;
    private int charmLevel;
    private BagListInfo.DataBean mBagInfoBean;
    private GiftListInfo.DataBean mSelectGift;
    /**
     * Diamond balance. The wallet reply sets it, and so does each successful gift send.
     * selectedGift checks the cost against it before sending, and rechargeLuckyStar checks the
     * amount against it.
     */
    private double mWallet;
    private MyWalletInfo mWalletInfo;

    private DialogPKRoomResult dialogPKRoomResult;
    private DialogRoomPKRoomResult dialogRoomPKRoomResult;
    private DialogCtGiftNew dialogCtGift;
    private DialogToConfigureProgram dialogToConfigureProgram;

    private LocalUserUtils mLocalUserUtils;

    /**
     * Room data set by setRoomInfo. Many handlers read it without a null check, so they rely on
     * room info having loaded before any UI action or room message arrives.
     */
    private ChatRoomInfo.DataBean chatRoomInfoData;
    private String strUid;

    /**
     * Child page shown in fl_container. It is a VoiceChatRoomFragment or a GameChatRoomFragment,
     * chosen by isGameRoom. It is rebuilt when the room switches mode, and it is nulled by
     * cleanViewAndExitChatRoom.
     */
    private BaseChatRoomFragment baseChatRoomFragment;

    private int mImageWidth;
    private int mImageHeight;
    private List<GiftListInfo.DataBean> mGifts;
    /**
     * mSdkAppId and mUserSig are copied from mVoiceRoomConfig in joinTalk, and trtcEvent uses them
     * when it enters the room again.
     */
    private int mSdkAppId;
    private String mUserSig;
    /**
     * One-based position of the local user's seat in allMicroList, found by setSeatStatus. The
     * permission-denied path passes mApplySeat - 1 back to changeMicro to leave that seat.
     */
    private int mApplySeat;
    /**
     * Room id taken from the arguments or from setRoomid. The value -1 makes initView and
     * setRoomid return early and makes exitChatRoom skip the server exit. http puts it into every
     * request as roomid.
     */
    protected int mRoomId;
    /**
     * Full seat list: index 0 is the host seat and, in chat type 3 rooms, index 9 is the boss
     * seat. Seat-change, gift, and game-toggle messages replace it.
     */
    private List<MicroInfo> allMicroList;
    /**
     * The local user's seat, or null when the user has no seat. changeMicroCallBack uses null to
     * decide on leaveSeat instead of joinSeat.
     */
    private MicroInfo mySelfMicroInfo;
    private String mStreamId;

    private MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private List<ChatRoomVipCardList.DataBean> vipCardList;
    private MsgSendController mMsgSendController;
    private MsgReceivedController mMsgController;
    /**
     * Time of the last successful text or image send. It is handed to InputChatDialog when the
     * dialog opens.
     */
    private long lastSendMsg;

    private TRTCCloud mTRTCCloud;
    /**
     * Time of the last trtcEvent call that was handled. A call within 400 ms of it is dropped.
     */
    private long mLastTrtcEvent;

    private String mReceiveds;
    private double luckyStar;
    private int isFirstCharge;
    /**
     * 1 turns on AGC and ANS through enableAudioAGC and enableANS wherever audio is set up; 0
     * turns them off. initData copies it from BanyouApplication, and more-menu case 18 flips it.
     */
    private int isOpenMusicMode = 1; //音乐模式
    /**
     * Makes onUserVoiceVolume apply the mute-all state once, on the first volume callback after
     * this fragment starts.
     */
    private boolean isFirstSetRemoteAudio = true;

    private DialogFastRecharge fastRechargeDialog;
    /**
     * Set to true before getBalance when the wallet reply should only refresh the open gift
     * dialog, as after a payment, a blind box or a lucky-star recharge. When it is false, the
     * wallet reply goes on to the VIP card list, whose reply opens the gift dialog.
     */
    private boolean isFastRecharge;
    protected ChatRoomModelView chatRoomModelView;
    private ChatUserInfo mChatUserInfo;

    private DialogCreateChatOrder dialogCreateChatOrder;
    /**
     * True while a relationship-success animation is playing. New entries then wait in
     * createRelationShipSuccessBeanList until onFinished plays the next one.
     */
    private boolean isShowRelationShipSuccess;
    private List<CreateRelationShipSuccessBean> createRelationShipSuccessBeanList = null;

    private DialogSetLockRoom dialogSetLockRoom;
    /**
     * 1 when the pending setRoomLock call locks the room, 0 when it unlocks it. The lock reply
     * reads it to choose the toast, the isEncryption value and the message type it sends.
     */
    private int lockType;
    /**
     * Random values from the last relationship success and refuse messages. A message carrying the
     * same random as the stored one is treated as a repeat and ignored.
     */
    String relationShipSuccessRandom;
    String relationShipRefuseRandom;
    private PopFirstCharge mPopFirstCharge;

    /**
     * Theme of the current room-versus-room PK. It is saved when the PK starts, or from room data,
     * and passed to the result dialog when the PK ends.
     */
    private String mRoomVsRoomPkTheme;

    private boolean isMuteAll;

    private PopMessage mPopMessage;
    private String sourceUserId;
    /**
     * A non-zero sourceType makes the GET_ROOM_INFO request send sourceType, and also sourceUserId
     * when that is not empty.
     */
    private int sourceType;
    private int oldRoomId;
    /**
     * When true, setSeatStatus requests the first empty seat after loading. setRoomid sets it back
     * to false.
     */
    private boolean isAutoUpMic;
    /**
     * When true, initData asks the gallery activity to close the room view right after starting
     * the load.
     */
    private boolean backRunning;
    protected FragmentBaseVoiceBinding binding;

    String pathname = "raw/room_loading.mp4";
    private MediaPlayer mediaPlayer;
    /**
     * Mic closed by the user through the bottom bar. setChangeCloseMicStatus applies it before any
     * seat-level state and stores it under sp_save_cim.
     */
    private boolean isCloseMic;

    /**
     * Type value sent with changeMicro: 0 asks for a seat and 1 leaves it. The permission-denied
     * branch in setSeatStatus sets it to 1.
     */
    private int micStatus;
    private PopRank popRank;

    /**
     * Room role and TRTC settings for this room, filled in by setRoomInfo. adminSet and
     * changeMicroCallBack update its mRole when roles change.
     */
    private VoiceRoomConfig mVoiceRoomConfig;
    private int nobleLevel;
    private String nobleLevelImg;
    private String mGameId;

    /**
     * collectionTimer waits 5 minutes in a room the user has not collected, then slides the
     * collect button in. showCollectionTimer keeps the button visible for 5 seconds, then slides
     * it out.
     */
    private CountDownTimer collectionTimer = null;
    private CountDownTimer showCollectionTimer = null;
    /**
     * One floating ranking view per activity id. Ranking updates reuse the views, and onDestroy
     * removes them.
     */
    private List<ActivityRankingFloatingView> activityRankingFloatingViewList = new ArrayList<>();
    UserChatRoomLevelUPAnimationUtils userChatRoomLevelUPAnimationUtils = null;
    private Activity activity;

    /**
     * Listener on the shared TRTCCloud. joinTalk and trtcEvent add it; exitChatRoom and onDestroy
     * remove it.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onConnectionRecovery() {
            // After the connection comes back, fetches the online list again so the title-bar
            // ranking is current.
            chatRoomModelView.getIntoOnLineList(mRoomId);
            super.onConnectionRecovery();
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            super.onUserVoiceVolume(userVolumes, totalVolume);
            // Apply the mute-all state once, on the first volume callback
            if (isFirstSetRemoteAudio) {
                isFirstSetRemoteAudio = false;
                if (isMuteAll) {
                    mTRTCCloud.muteAllRemoteAudio(true);
                    mTRTCVoiceRoom.muteAllRemoteAudio(true);
                } else {
                    mTRTCCloud.muteAllRemoteAudio(false);
                    mTRTCVoiceRoom.muteAllRemoteAudio(false);
                }
            }
            // Forwards volume levels to the child page, which may be null between room switches.
            if (baseChatRoomFragment != null) {
                baseChatRoomFragment.onUserVoiceVolume(userVolumes, totalVolume);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            if (baseChatRoomFragment != null) {
                baseChatRoomFragment.onRemoteUserLeaveRoom(userId, reason);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            // Applies the mute-all state again once entry finishes. joinTalk had already set it
            // before its delayed enterRoom. The bottom-bar button is synced to match.
            if (isMuteAll) {
                mTRTCCloud.muteAllRemoteAudio(true);
                mTRTCVoiceRoom.muteAllRemoteAudio(true);
            } else {
                mTRTCCloud.muteAllRemoteAudio(false);
                mTRTCVoiceRoom.muteAllRemoteAudio(false);
            }
            binding.mBottomLayout.disableMuteAllRemoteAudio(isMuteAll);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality quality, ArrayList<TRTCCloudDef.TRTCQuality> list) {
            super.onNetworkQuality(quality, list);
            // Only the local quality value is shown in the title bar; the list of remote qualities
            // is not used.
            if (quality != null) {
                binding.mTitleBarLayoutUI.setNetworkQuality(quality.quality);
            }
        }
    };

    public VoiceChatRoomControllerFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so activity is null in a
     * recreated instance until onCreate takes it from getActivity().
     */
    public VoiceChatRoomControllerFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Passes the Activity to the constructor and everything else through arguments, which survive
     * recreation. onCreate reads the arguments back.
     */
    public static VoiceChatRoomControllerFragment newInstance(Activity activity, int roomId, String sourceUserId, boolean isAutoUpMic,
            boolean backRunning, int sourceType, String gameId) {
        VoiceChatRoomControllerFragment fragment = new VoiceChatRoomControllerFragment(activity);
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM1, roomId);
        bundle.putString(ARG_PARAM2, sourceUserId);
        bundle.putBoolean(ARG_PARAM3, isAutoUpMic);
        bundle.putBoolean(ARG_PARAM4, backRunning);
        bundle.putInt(ARG_PARAM5, sourceType);
        bundle.putString(ARG_PARAM6, gameId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance has no activity from the constructor, so it falls back to the host
        // activity.
        if (activity == null) activity = getActivity();
        // Without arguments, mRoomId stays 0 and the flags keep their defaults.
        if (getArguments() != null) {
            mRoomId = getArguments().getInt(ARG_PARAM1);
            sourceUserId = getArguments().getString(ARG_PARAM2);
            isAutoUpMic = getArguments().getBoolean(ARG_PARAM3);
            backRunning = getArguments().getBoolean(ARG_PARAM4);
            sourceType = getArguments().getInt(ARG_PARAM5);
            mGameId = getArguments().getString(ARG_PARAM6);
        }

    }

    /**
     * Closes the rank popup first, then opens the user card when the event carries a uid. An empty
     * uid only closes the popup.
     */
    @Subscribe
    public void showVisitorEvent(ShowVisitorEvent event) {
        if (popRank != null && popRank.isShowing()) {
            popRank.dismiss();
        }
        if (!TextUtils.isEmpty(event.uid)) {
            baseChatRoomFragment.showChatUserInfo(event.uid);
        }
    }


    @Override
    protected void initView() {
        super.initView();

        // -1 means no room. binding, the SDK objects and every listener below are then left unset,
        // and initData fills binding later.
        if (mRoomId == -1) {
            return;
        }

        binding = (FragmentBaseVoiceBinding) dataBinding;
        BanyouApplication.isFloatToChatRoom = true;

        TRTCCloud.setLogLevel(1);

        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(3);

        mMsgSendController = new MsgSendController();
        // The receiver controller gets this fragment as its CtMsgCallback. setRoomInfo attaches
        // the controller to the IM message manager.
        mMsgController = new MsgReceivedController(getContext(), this);

        mLocalUserUtils = new LocalUserUtils();
        level = mLocalUserUtils.getLevel();
        charmLevel = mLocalUserUtils.getCharmLevel();
        strUid = mLocalUserUtils.getUid();

        // Also stores the shared TRTCCloud in BanyouApplication.sTRTC, so the application-wide
        // field refers to the same instance.
        BanyouApplication.sTRTC = mTRTCCloud = TRTCCloud.sharedInstance(getContext());

        // loginVoiceChatRoom reads mLocalUserUtils, so it has to run after that field is set just
        // above.
        loginVoiceChatRoom();

        chatRoomModelView = new ChatRoomModelView(getActivity());
        // Uses the application object when no activity was passed in.
        userCommModelView = new UserCommModelView(activity == null ? BanyouApplication.getInstance() : activity.getApplication());
        mGameChatRoomViewModel = new GameChatRoomViewModel(activity);
        modelView = new RelationNetworkModelView(activity == null ? BanyouApplication.getInstance() : activity.getApplication());

        // When another room was open before, tells the server and the IM group to leave that room
        // first.
        if (oldRoomId > 0 && mRoomId != oldRoomId) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("roomid", oldRoomId);
            chatRoomModelView.exitChatRoom(arrayMap);
            VoiceChatRoomFragment.quitGroupChatRoom();
        }

        binding.mFloatingMagnetView.setVisibility(View.INVISIBLE);
        ImmersionBar.with(this)
                .statusBarView(binding.mTitleBarLayoutUI.getBarView())
                .init();

        ViewGroup.LayoutParams layoutParams = binding.viewTitleBarCover.getLayoutParams();
        // Makes the cover view taller by the status bar height. The cover then spans the area that
        // ImmersionBar draws under.
        layoutParams.height = layoutParams.height + ImmersionBar.getStatusBarHeight(activity == null ? mActivity : activity);
        binding.viewTitleBarCover.setLayoutParams(layoutParams);

        binding.mTitleBarLayoutUI.setChatRoomTitleBarLayoutOnClick(new VoiceChatRoomTitleBarLayoutUI.ChatRoomTitleBarLayoutOnClick() {
            @Override
            public void closeOnClick() {
                ((NewChatRoomGalleryActivity) activity).closeChatRoom(mRoomId);
            }

            @Override
            public void collectRoomOnClick() {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_COLLECT_BUTTON);
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                // The map starts empty and http adds roomid. The reply reaches getmCollectStatus,
                // which flips isCollection.
                http(COLLECT, arrayMap);
            }

            @Override
            public void jumpCircleClick() {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_TO_CIRCLE_BUTTON);
                Intent intent = new Intent(getContext(), CirlceThemeActivity.class);
                intent.putExtra("circleId", mRoomId);
                intent.putExtra("canJumpRoom", false);
                activity.startActivity(intent);
            }

            @Override
            public void userInfoOnClick(String uid) {
                if (!TextUtils.isEmpty(uid)) {
                    baseChatRoomFragment.showChatUserInfo(uid);
                }
            }

            @Override
            public void roomRankOnClick() {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_RANKING_LIST_BUTTON);
                // Stores the room id, role and online status under roomid, mRole and onLineStatus
                // before showing PopRank. A later opening posts RefreshRankEvent instead of
                // creating a new popup.
                SPUserUtils.putStringSystemInfo("roomid", mRoomId + "");
                SPUserUtils.putStringSystemInfo("mRole", chatRoomInfoData.getRole() + "");
                SPUserUtils.putStringSystemInfo("onLineStatus", chatRoomInfoData.getOnlineStatus() + "");
                if (popRank == null) {
                    popRank = new PopRank(getContext());
                } else {
                    EventBus.getDefault().post(new RefreshRankEvent());
                }
                popRank.show(binding.contentRl);
            }

            @Override
            public void moreRoomOnClick() {
                MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_TOP_MORE_BUTTON);
                DialogChatRoomMoreRoom dialog = new DialogChatRoomMoreRoom(getActivity(),
                        mRoomId, new DialogChatRoomMoreRoom.MoreOnClickListener() {
                    @Override
                    public void off() {
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                                , MobclickAgentUtils.CLICK_PARTY_ROOM_MINIMIZE_ROOM_BUTTON);
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_HOME_PAGE_ACTION
                                , MobclickAgentUtils.CLICK_HOME_PAGE_BACK_PARTY_BUTTON);
                        ((NewChatRoomGalleryActivity) activity).closeChatRoom(mRoomId);
                    }

                    @Override
                    public void exit() {
                        // In a game room, a user whose role is at or above sHostRole must confirm
                        // first, since the prompt says that leaving also closes the game. Everyone
                        // else leaves at once. Both paths clean up this fragment before the
                        // activity exits.
                        if (chatRoomInfoData.getIsGameRoom() == 1 && mVoiceRoomConfig.mRole >= VoiceRoomConfig.sHostRole) {
                            showConfirmDialog("温馨提示", 0, "退出房间将同时关闭游戏", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                                @Override
                                public void confirm() {
                                    cleanViewAndExitChatRoom();
                                    ((NewChatRoomGalleryActivity) activity).exitChatRoom();

                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            cleanViewAndExitChatRoom();
                            ((NewChatRoomGalleryActivity) activity).exitChatRoom();
                        }


                    }

                    @Override
                    public void share() {
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                                , MobclickAgentUtils.CLICK_PARTY_ROOM_SHARE_ROOM_BUTTON);
                        shareFriend();
                    }

                    @Override
                    public void report() {
                        MobclickAgentUtils.onEventClickObject(getActivity(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                                , MobclickAgentUtils.CLICK_PARTY_ROOM_REPORT_ROOM_BUTTON);
                        ReportActivity.newStart(getContext(), 0, String.valueOf(mRoomId),
                                chatRoomInfoData.getTheme());
                    }
                });
                dialog.show(getChildFragmentManager());
            }

            @Override
            public void inviteJoinGameOnClick() {

                DialogChatRoomInviteJoinGameList dialog = new DialogChatRoomInviteJoinGameList(getActivity(),
                        mRoomId, chatRoomInfoData.getGameVo().getGameName(), chatRoomInfoData.getCover());
                dialog.show(getChildFragmentManager());
            }

            @Override
            public void openGameTypeOnClick() {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_OPEN_GAME_BUTTON);
                // The selection callback picks the call. With no current game, it calls
                // newOperateGameRoom with type 1 and the chosen id. With a current game, an empty
                // choice calls it with type 2, and any other choice calls switchGame. The dialog
                // gets "0" as the game id when none is set.
                DialogCreateRoomSelectGameType.with(getActivity()).setRoomId(mRoomId)
                        .setGameId(TextUtils.isEmpty(mGameId) ? "0" : mGameId).setCheckout(true).setCallBack(new
                                DialogCreateRoomSelectGameType.CheckoutRoomTypeCallBack() {
                                @Override
                                public void checkoutRoomType(String gameId) {
                                    if (TextUtils.isEmpty(mGameId)) {
                                        mGameChatRoomViewModel.newOperateGameRoom(mRoomId, 1, gameId, "", 0, "", 0);
                                    } else {
                                        if (TextUtils.isEmpty(gameId)) {
                                            mGameChatRoomViewModel.newOperateGameRoom(mRoomId, 2, gameId, "", 0, "", 0);
                                        } else {
                                            mGameChatRoomViewModel.switchGame(mRoomId, gameId);
                                        }

                                    }
                                }
                            }).showDialog(getChildFragmentManager(), getViewLifecycleOwner());
            }

            @Override
            public void checkoutRoomVoiceType() {
                // After confirmation, sends operateGameRoom with the current game id and type 2.
                showConfirmDialog("警告", 0, "您正在操作关闭游戏，请确认是否关闭！", "取消", "确认", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {
                        checkoutGameMode(mGameId, 2);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void checkoutRoomGameType() {

                // Same selection logic as openGameTypeOnClick, reached from the game-mode title
                // bar.
                DialogCreateRoomSelectGameType.with(getActivity()).setRoomId(mRoomId)
                        .setGameId(TextUtils.isEmpty(mGameId) ? "0" : mGameId).setCheckout(true).setCallBack(new
                                DialogCreateRoomSelectGameType.CheckoutRoomTypeCallBack() {
                                @Override
                                public void checkoutRoomType(String gameId) {
                                    if (TextUtils.isEmpty(mGameId)) {
                                        mGameChatRoomViewModel.newOperateGameRoom(mRoomId, 1, gameId, "", 0, "", 0);
                                    } else {
                                        if (TextUtils.isEmpty(gameId)) {
                                            mGameChatRoomViewModel.newOperateGameRoom(mRoomId, 2, gameId, "", 0, "", 0);
                                        } else {
                                            mGameChatRoomViewModel.switchGame(mRoomId, gameId);
                                        }

                                    }
                                }
                            }).showDialog(getChildFragmentManager(), getViewLifecycleOwner());
            }
        });

        binding.mBottomLayout.setBottomLayoutOnclickListener(getChildFragmentManager(), new VoiceChatRoomBottomLayout.ChatRoomBottomLayoutOnclickListener() {
            @Override
            public void muteMyselfMicAudioListener(boolean isMute) {
                // The isMute argument is not read. The local flag is flipped, and
                // setChangeCloseMicStatus applies and stores it.
                isCloseMic = !isCloseMic;
                setChangeCloseMicStatus();
            }

            @Override
            public void muteAllRemoteAudioListener(boolean isMute) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_SOUND_BUTTON);
                // Turning mute on silences all remote audio at the cloud level. Turning it off
                // unmutes at the cloud level, then mutes again, through the voice room object,
                // each seated user whose seat has closeMicrophone 1. Seat-level mutes therefore
                // survive the toggle.
                if (!isMuteAll) {
                    isMuteAll = true;
                    binding.mBottomLayout.disableMuteAllRemoteAudio(isMuteAll);
                    mTRTCCloud.muteAllRemoteAudio(isMuteAll);
                    SPUserUtils.putBooleanSystemInfo("sp_save_close_all_mic", isMuteAll);
                } else {
                    isMuteAll = false;
                    binding.mBottomLayout.disableMuteAllRemoteAudio(false);
                    mTRTCCloud.muteAllRemoteAudio(isMuteAll);
                    SPUserUtils.putBooleanSystemInfo("sp_save_close_all_mic", isMuteAll);
                    if (allMicroList != null) {
                        for (int i = 0; i < allMicroList.size(); i++) {
                            if (allMicroList.get(i) != null && !TextUtils.isEmpty(allMicroList.get(i).getUid())) {
                                if (allMicroList.get(i).getCloseMicrophone() == 1) {
                                    mTRTCVoiceRoom.muteRemoteAudio(allMicroList.get(i).getUid(), true);
                                } else {
                                    mTRTCVoiceRoom.muteRemoteAudio(allMicroList.get(i).getUid(), false);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void openChatViewDisableListener(boolean isOpen) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_MESSAGE_BUTTON);
                baseChatRoomFragment.showOpenChatView(isOpen);
            }

            @Override
            public void addTextDanmuListener() {
                // The checks run in order: room data missing, user banned, then the low-level
                // switch, which blocks users at level 0.
                if (chatRoomInfoData == null) return;
                if (chatRoomInfoData.isForbid()) {
                    ToastUtil.toastShortMessage("您已被禁言");
                    return;
                }
                if (chatRoomInfoData.getLowLevelMsgPublicSendSwitch() == 1 && level < 1) {
                    ToastUtil.toastShortMessage("当前房间禁止1级以下用户发言");
                    return;
                }
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_CHAT_BUTTON);
                // lastSendMsg goes to the dialog together with both levels. The dialog's callbacks
                // send text, start the image flow, or hide the keyboard.
                InputChatDialog.with(getContext(), lastSendMsg)
                        .setType(InputDanmuDialog.DAN_MU_TYPE)
                        .setLevel(charmLevel, level)
                        .setInputDialogCallback(new InputChatDialog.InputDialogCallback() {
                            @Override
                            public void onTextSend(String msg) {
                                if (msg != null) {
                                    sendTextMessage(msg);
                                }
                            }

                            @Override
                            public void onImageClick() {
                                // First checks the room's picture switch, then media and camera
                                // permission. Once permission is granted it opens a single-image
                                // picker and uploads the image. The uploaded URL comes back
                                // through uploadImageUrl, which sends the image message.
                                if (chatRoomInfoData.getPicPublicSendSwitch() == 1) {
                                    ToastUtil.toastShortMessage("房间管理员禁止发送图片");
                                    return;
                                }
                                if (!XXPermissions.isGranted(getContext(), Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)) {
                                    showConfirmDialog("提示"
                                            , "请同意相册权限用于上传您的照片与其他用户沟通等。"
                                            , "取消", "确定", new ConfirmDialog.ConfirmCallback() {
                                                @Override
                                                public void confirm() {
                                                    XXPermissions.with(VoiceChatRoomControllerFragment.this)
                                                            .permission(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                                                            .request(new OnPermissionCallback() {

                                                                @Override
                                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                                    PictureSelectorExKt.openGallerySingleImage(requireActivity(), (list) -> {
                                                                        // Width and height are kept in fields because the
                                                                        // upload result arrives later through the
                                                                        // uploadImageUrl observer, which reads them.
                                                                        mImageWidth = list.get(0).getWidth();
                                                                        mImageHeight = list.get(0).getHeight();
                                                                        chatRoomModelView.upLoadImage(list);
                                                                        return Unit.INSTANCE;
                                                                    });
                                                                }

                                                                @Override
                                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                                    // A permanent denial opens the app's permission
                                                                    // settings; any other denial only shows a hint.
                                                                    if (doNotAskAgain) {
                                                                        ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                                                        XXPermissions.startPermissionActivity(requireActivity(), permissions);
                                                                    } else {
                                                                        ToastUtils.showToastShort("这里需要访问文件和拍摄权限，请同意或者去应用权限设置里面打开权限");
                                                                    }
                                                                }
                                                            });
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            });
                                } else {
                                    PictureSelectorExKt.openGallerySingleImage(requireActivity(), (list) -> {
                                        mImageWidth = list.get(0).getWidth();
                                        mImageHeight = list.get(0).getHeight();
                                        chatRoomModelView.upLoadImage(list);
                                        return Unit.INSTANCE;
                                    });
                                }
                            }

                            @Override
                            public void ondismiss(EditText mInputEdit) {
                                // Hides the soft keyboard for the edit field and for the whole
                                // window when the dialog closes.
                                if (mInputEdit != null) {
                                    hideInputKeyboard(mInputEdit);
                                    showOrHide(getContext(), activity);
                                }
                            }

                        }).showInputTxt(getChildFragmentManager());
            }

            @Override
            public void firstChargeListener() {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_FIRST_RECHARGE_BUTTON);
                // Records today's date under popFirstChargeDate, then asks for the first-charge
                // gift list. The list's observer shows PopFirstCharge.
                SPUserUtils.putStringSystemInfo("popFirstChargeDate", TimeUtils.today());
                popFirstRecharge();
            }

            @Override
            public void roomPlayListener() {
                PopChatRoomPlay.with(getActivity()).setCallBack(new PopChatRoomPlay.PopChatRoomPlaySelectCallBack() {
                    @Override
                    public void onSelectCallBack(int position) {
                        baseChatRoomFragment.onPlayType(position);
                    }
                }).showDialog(getChildFragmentManager(), getViewLifecycleOwner());
            }

            @Override
            public void sendGiftListener() {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_SEND_GIFT_BUTTON);
                // Opening from the bottom bar clears the default host-seat choice. sendGift then
                // starts the wallet request, which leads to the gift dialog.
                isDefualtCheckeHostMic = false;
                sendGift();
            }

            @Override
            public void moreOperationListener() {

                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_BOTTOM_MORE_BUTTON);
                showMoreOperationDialog();
            }
        });

        // Matches each entry to an existing floating view by activity id and updates that view. An
        // unmatched id gets a new view attached to the activity and added to the list, so each
        // activity id keeps one view.
        chatRoomModelView.getActivityRankingLiveData().observe(getViewLifecycleOwner(), new Observer<ActivityRankingBean>() {
            @Override
            public void onChanged(ActivityRankingBean activityRankingBean) {
                // A null reply or an empty list leaves the current views unchanged.
                if (activityRankingBean == null || activityRankingBean.getData().isEmpty()) {
                    return;
                }
                for (ActivityRankingBean.DataBean item : activityRankingBean.getData()) {
                    boolean isChange = false;
                    for (ActivityRankingFloatingView activityRankingFloatingView : activityRankingFloatingViewList) {
                        String activityId = activityRankingFloatingView.getActivityId();
                        if (item.getActivityId().equals(activityId)) {
                            activityRankingFloatingView.setNewData(item);
                            isChange = true;
                            break;
                        }
                    }
                    if (!isChange) {
                        ActivityRankingFloatingView activityRankingFloatingView = new ActivityRankingFloatingView();
                        activityRankingFloatingView.attach(getActivity());
                        activityRankingFloatingView.setActivityRankingBean(item);
                        activityRankingFloatingView.add();
                        activityRankingFloatingViewList.add(activityRankingFloatingView);
                    }

                }
            }
        });

        userCommModelView.firstChargeGiftBeanMutableLiveData.observe(getViewLifecycleOwner(), new Observer<List<FirstChargeGiftBean>>() {
            @Override
            public void onChanged(List<FirstChargeGiftBean> firstChargeGiftBeans) {
                // Builds a new PopFirstCharge for each reply and keeps it so reEvent can dismiss
                // it after payment.
                mPopFirstCharge = new PopFirstCharge(requireContext(), firstChargeGiftBeans);
                mPopFirstCharge.showPopupWindow();
            }
        });

        chatRoomModelView.uploadImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                sendImageMessage(s, mImageWidth, mImageHeight);
            }
        });
        // A reply with code 0 updates the balance and the lucky star count. Then isFastRecharge
        // picks the next step. If true, it only pushes the values into the open gift dialog and
        // clears the flag. If false, it requests the VIP card list.
        chatRoomModelView.getMyWalletInfoMutableLiveData().observe(this, new Observer<MyWalletInfo>() {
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
                    chatRoomModelView.getVipCardList(mLocalUserUtils.getUid());
                }
            }
        });
        // The VIP card reply ends the getBalance, wallet, VIP cards chain by opening or refreshing
        // the gift dialog.
        chatRoomModelView.getGetVipCardListMutableLiveData().observe(this, baseData -> {
            ChatRoomVipCardList vipCard = (ChatRoomVipCardList) baseData;
            vipCardList = vipCard.getData();

            showGiftDialog();


        });

        chatRoomModelView.getSendUserBarrageMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ToastUtil.toastShortMessage("发送成功");
                // Lowers the local speaker count after a successful room-wide barrage, but not
                // below zero.
                if (chatRoomInfoData.getSpeakerNum() > 0)
                    chatRoomInfoData.setSpeakerNum(chatRoomInfoData.getSpeakerNum() - 1);
            }
        });

        chatRoomModelView.getmChatRoomInfo().observe(this, new Observer<ChatRoomInfo>() {
            @Override
            public void onChanged(ChatRoomInfo roomInfo) {
                // A null reply closes the activity. Code 10038 shows the server's message, clears
                // isStart and the global room id, and closes the activity.
                if (roomInfo == null) {
                    activity.finish();
                    return;
                }

                if (roomInfo.getCode() == 10038) {
                    ToastUtils.showToastShort(roomInfo.getMsg());
                    NewChatRoomGalleryActivity.isStart = false;
                    BanyouApplication.roomId = 0;
                    activity.finish();
                    return;
                }
                EventBus.getDefault().post(new UpdateExtensionEvent());
                // Notifies listeners, sets up the room, and after 400 ms hides the loading layer
                // and asks for activity rankings.
                setRoomInfo(roomInfo);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rlLoading.setVisibility(View.GONE);
                        chatRoomModelView.getActivityRanking();
                    }
                }, 400);

            }
        });


        chatRoomModelView.getGiftListInfo().observe(this, new Observer<GiftListInfo>() {
            @Override
            public void onChanged(GiftListInfo giftListInfo) {
                // The stored gift list is what lets showFastRechargeDialog open.
                mGifts = giftListInfo.getData();
            }
        });

        chatRoomModelView.getmCollectStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                // The reply value is not read; the local flag is flipped. Collecting hides the
                // collect button, shows the circle entry and cancels both timers, so the slide-in
                // prompt does not appear.
                if (chatRoomInfoData != null) {
                    if (chatRoomInfoData.getIsCollection() == 0) {
                        chatRoomInfoData.setIsCollection(1);
                        binding.mTitleBarLayoutUI.disableShowCollectView(false);
                        binding.mTitleBarLayoutUI.disableShowToCircleView(true);
                        binding.collectionIv.setVisibility(View.GONE);
                        if (collectionTimer != null) {
                            collectionTimer.cancel();
                        }
                        if (showCollectionTimer != null) {
                            showCollectionTimer.cancel();
                        }
                    } else {
                        chatRoomInfoData.setIsCollection(0);
                        binding.mTitleBarLayoutUI.disableShowCollectView(true);
                        binding.mTitleBarLayoutUI.disableShowToCircleView(false);
                    }
                }
                EventBus.getDefault().post(new ManageCircleEvent());
            }
        });

        chatRoomModelView.getClearMsgMutableLiveData().observe(this, new Observer<CustomMessage>() {
            @Override
            public void onChanged(CustomMessage customMessage) {
                // Sends the clear message to the room through IM, then clears the local chat list.
                mMsgSendController.sendCustomMsg(customMessage);
                baseChatRoomFragment.cleanAllChatMsg();
            }
        });

        chatRoomModelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo aliPayInfo) {
                // A successful Alipay payment sets isFastRecharge and reloads the balance so an
                // open gift dialog shows the new amount. An error does nothing.
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), getActivity(),
                        new PayCallback() {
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

        chatRoomModelView.getWxPayInfoMutableLiveData().observe(this, new Observer<WxPayInfo>() {
            @Override
            public void onChanged(WxPayInfo wxPayInfo) {
                // Hands the order data to WxpayUtil.
                WxpayUtil.getInstance().sendReq(getActivity(),
                        wxPayInfo.getData());
            }
        });

        chatRoomModelView.getSetSendOrdersMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0)
                    ToastUtil.toastShortMessage("派单成功");
            }
        });

        chatRoomModelView.getUseVipCardMutableLiveData().observe(this, message -> {
            // Broadcasts the VIP card message through IM and passes the same message to the child
            // page.
            mMsgSendController.sendCustomMsg(message);
            baseChatRoomFragment.useVipCard(message);
        });

        chatRoomModelView.getUseBackpackGoodsMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                if (baseData.getCode() == 0) {
                    if (dialogCtGift != null)
                        dialogCtGift.sendBagGiftSuccess();
                }
            }
        });

        chatRoomModelView.getSendGiftBeanMutableLiveData().observe(this, baseData -> {
            // A successful send takes the new balance from the reply and enables the send button
            // again; selectedGift had disabled it. The error interface below enables it on
            // failure.
            if (baseData.getCode() == 0) {
                mWallet = baseData.getData().getDiamond();
                if (dialogCtGift != null) {
                    dialogCtGift.sendGiftBean(baseData);
                    dialogCtGift.setSendGiftEnabled(true);
                }
            }
        });

        chatRoomModelView.setErrorinterface(() -> {
            if (dialogCtGift != null) {
                dialogCtGift.setSendGiftEnabled(true);
            }
        });

        chatRoomModelView.getUseBlindBoxMutableLiveData().observe(this, baseData -> {
            // Blind box use and lucky-star recharge both change the balance. Each sets
            // isFastRecharge and reloads the wallet, which refreshes the open gift dialog.
            isFastRecharge = true;
            getBalance();
        });

        chatRoomModelView.getRechargeLukyStarMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                isFastRecharge = true;
                getBalance();
            }
        });

        chatRoomModelView.getSetRoomLockMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // lockType, set before the request, chooses the result. 1 marks the room locked
                // and broadcasts LockRoom; anything else marks it unlocked and broadcasts
                // UnLockRoom.
                if (lockType == 1) {
                    ToastUtils.showToastLong("锁房间成功");
                    chatRoomInfoData.setIsEncryption(1);
                    mMsgSendController.responseSetLockMsg(mRoomId, chatRoomInfoData.getStreamId(), "", MsgType.LockRoom);
                } else {
                    ToastUtils.showToastLong("解锁房间成功");
                    chatRoomInfoData.setIsEncryption(0);
                    mMsgSendController.responseSetLockMsg(mRoomId, chatRoomInfoData.getStreamId(), "", MsgType.UnLockRoom);
                }
            }
        });

        modelView.getSendGemstoneMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Code 0 refreshes the gemstone list in the gift dialog. Code 20001 shows the
                // server's message in DialogRelationShipOperateToast.
                if (baseData.getCode() == 0) {
                    ToastUtils.showToastLong("宝石已赠送，请等待对方确认");

                    if (dialogCtGift != null) {
                        dialogCtGift.refreshSendGemstoneList();
                    }

                } else if (baseData.getCode() == 20001) {
                    DialogRelationShipOperateToast dialog = new DialogRelationShipOperateToast();
                    dialog.setToastMsg(baseData.getMsg());
                    dialog.show(getChildFragmentManager());
                }
            }
        });

        binding.mFloatingMagnetView.setEndRoomPKClickListener(new FloatingMagnetView.EndRoomPKClickListener() {
            @Override
            public void endRoomPK(int position) {
                // Position 0 asks to end the internal PK early, through endInternalPk. Any other
                // position only hides the floating view.
                if (position == 0) {

                    showConfirmDialog("提示", "确定提前结束该场PK?", "取消", "确认", new ConfirmDialog
                            .ConfirmCallback() {
                        @Override
                        public void confirm() {
                            endInternalPk();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    binding.mFloatingMagnetView.setVisibility(View.GONE);
                }
            }
        });

        binding.mRoomVSRoomFloatingView.setEndRoomPKClickListener(new RoomVSRoomPKFloatingView.EndRoomPKClickListener() {
            @Override
            public void endRoomPK(int position) {
                // Position 0 asks for confirmation that ending early counts as a loss, then calls
                // earlyTerminationPk. Other positions only hide the view.
                if (position == 0) {
                    showConfirmDialog("提示", "确定提前将会被自动判负?", "取消", "确认", new ConfirmDialog
                            .ConfirmCallback() {
                        @Override
                        public void confirm() {
                            earlyTerminationPk();
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
                }
            }
        });

        chatRoomModelView.getExitChatRoomMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                // Leaves the TRTC room once the server reply to exitChatRoom arrives.
                mTRTCCloud.exitRoom();
            }
        });

        binding.viewTitleBarCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodInfo.onClickEventEnter(v, VoiceChatRoomControllerFragment.class);
                // When the gift dialog is open, a tap on the cover closes it, and its onDismiss
                // hides the cover. Otherwise the tap asks the voice child page to close its gift
                // dialog and hides the cover here.
                if (dialogCtGift != null) {
                    dialogCtGift.dismiss();
                } else {
                    if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
                        ((VoiceChatRoomFragment) baseChatRoomFragment).closeDialogGift();
                    }
                    binding.viewTitleBarCover.setVisibility(View.GONE);
                }
                MethodInfo.onClickEventEnd();
            }
        });
    }


    private void checkoutGameMode(String s, int i) {
        // Sends the current game id and an operation type to the game view model;
        // checkoutRoomVoiceType passes 2.
        mGameChatRoomViewModel.operateGameRoom(mRoomId, s, i);
    }

    @Override
    public void initData() {
        // Runs after initView. Loads the saved mic and mute flags before getChatRoomData, so
        // setRoomInfo and joinTalk see them.
        super.initData();
        if (binding == null) {
            binding = (FragmentBaseVoiceBinding) dataBinding;
        }
        isCloseMic = SPUserUtils.getBooleanSystemInfo("sp_save_cim");
        isOpenMusicMode = BanyouApplication.isOpenMusicMode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.saveLog("初始化中isCloseMic的值" + isCloseMic);
        }
        isMuteAll = SPUserUtils.getBooleanSystemInfo("sp_save_close_all_mic");
        if (mLocalUserUtils == null) {
            mLocalUserUtils = new LocalUserUtils();
        }
        getChatRoomData();
        // backRunning rooms start loading and then close their view through the gallery activity
        // right away.
        if (backRunning) {
            ((NewChatRoomGalleryActivity) activity).closeChatRoom(mRoomId);
        }
    }

    /**
     * 设置房间ID
     */
    public void setRoomid(int roomid) {
        mRoomId = roomid;
        BanyouApplication.roomId = roomid;
        // Reloads the saved flags and clears auto-seat, so switching rooms does not take a seat
        // automatically.
        isMuteAll = SPUserUtils.getBooleanSystemInfo("sp_save_close_all_mic");
        isCloseMic = SPUserUtils.getBooleanSystemInfo("sp_save_cim");
        isAutoUpMic = false;
        //设置房间ID时隐藏浮窗
        binding.mFloatingMagnetView.cleanView();
        binding.mFloatingMagnetView.setVisibility(View.GONE);
        binding.mRoomVSRoomFloatingView.cleanView();
        binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
        SPUserUtils.putStringSystemInfo("roomid", String.valueOf(mRoomId));
        // 设置房间ID时应先清空view和数据
        setViewDataDefault();
        // Content stays hidden until setRoomInfo shows it again. A room id of -1 stops here after
        // the reset.
        binding.contentRl.setVisibility(View.GONE);
        if (roomid == -1) {
            return;
        }
        getChatRoomData();
    }

    private void endInternalPk() {
        chatRoomModelView.endInternalPk(mRoomId);
    }

    private void earlyTerminationPk() {
        chatRoomModelView.earlyTerminationPk(mLocalUserUtils.getUid(), mRoomId);
    }

    private void showGiftDialog() {
        // The dialog is built once and reused until its onDismiss clears dialogCtGift.
        if (dialogCtGift == null) {
            dialogCtGift = DialogCtGiftNew.with(getActivity()).setRoomInfo(chatRoomInfoData, mRoomId).setMicroInfos(mHostMic,
                    mMicroInfos).setGift(mWallet, luckyStar).setPrivilege(vipCardList)
                    .setGiftSelectCallback(new DialogCtGiftNew.GiftSelectCallback() {
                        @Override
                        public void selectedGift(GiftListInfo.DataBean mSelectGift, String mReceiveds, int num) {
                            VoiceChatRoomControllerFragment.this.mSelectGift = mSelectGift;
                            VoiceChatRoomControllerFragment.this.mReceiveds = mReceiveds;
                            // The cost is price times gift count times num. For example, price 10,
                            // count 1 and num 5 need at least 50 in mWallet. Otherwise a toast
                            // appears and nothing is sent.
                            if (mWallet < (VoiceChatRoomControllerFragment.this.mSelectGift.getGiftPrice() * mSelectGift.getCount()) * num) {
                                ToastUtils.showToastShort("星钻不足");
                            } else {
                                VoiceChatRoomControllerFragment.this.sendGiftRequest();
                                dialogCtGift.setSendGiftEnabled(false); // 发送请求后禁用按钮，不能使劲儿点
                            }
                        }

                        @Override
                        public void selectedBagGift(BagListInfo.DataBean dataBean, List<String> userIds, int sendNum) {
                            mBagInfoBean = dataBean;
                            // Backpack gifts skip the balance check. The reply calls
                            // sendBagGiftSuccess on the dialog.
                            chatRoomModelView.useBackpackGoods(mBagInfoBean.getId(), sendNum, mBagInfoBean.getType(),
                                    VoiceChatRoomControllerFragment.this.mRoomId, userIds);
                        }

                        @Override
                        public void selectedGemstoneBean(GemstoneBean gemstoneBean, String mReceiveds) {
                            modelView.sendGemstone(mRoomId, mReceiveds, gemstoneBean.getBackpackId());
                        }

                        @Override
                        public void selectedVIPCar(ChatRoomVipCardList.DataBean mBean) {
                            chatRoomModelView.useVipCard(mBean, mRoomId, chatRoomInfoData.getStreamId());
                        }

                        @Override
                        public void selectedBlindBox(BlindBoxList.DataBean dataBean, List<String> ids) {
                            chatRoomModelView.useBlindBox(dataBean.getId(), mRoomId, ids);
                        }

                        @Override
                        public void rechargeLuckyStar(int i) {
                            // Refuses a recharge larger than the diamond balance, for example 100
                            // with a balance of 80.
                            if (mWallet - i < 0) {
                                ToastUtil.toastShortMessage("余额不足");
                                return;
                            }
                            chatRoomModelView.diamondToLuckyStar(i, mRoomId);
                        }

                        @Override
                        public void changeGift(int level) {
                            DialogStarWorld mDialogStarWorld = new DialogStarWorld(level);
                            mDialogStarWorld.show(getChildFragmentManager());
                        }

                        @Override
                        public void onDismiss() {
                            // Clearing the field makes the next showGiftDialog call build a new
                            // dialog. The voice child page's gift count height goes back to 100,
                            // and its cover hides.
                            dialogCtGift = null;
                            if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
                                ((VoiceChatRoomFragment) baseChatRoomFragment).setShowGiftCountHeight(100);
                                ((VoiceChatRoomFragment) baseChatRoomFragment).showOrHideGiftDialogCover(false);
                            }
                            binding.viewTitleBarCover.setVisibility(View.GONE);
                        }
                    });
        }
        // Each opening refreshes room, wallet, lucky star, VIP, noble level and default-seat data
        // before showing the dialog. While it is up, the voice child's gift count height is 384
        // and its cover is shown.
        if (dialogCtGift != null && !dialogCtGift.isShowing()) {
            dialogCtGift.setRoomInfo(chatRoomInfoData, mRoomId);
            dialogCtGift.setWalletData(mWallet);
            dialogCtGift.setLuckyStar(luckyStar);
            dialogCtGift.setPrivilege(vipCardList);
            dialogCtGift.setNobleLevel(nobleLevel);
            dialogCtGift.setDefaultCheckHostMic(isDefualtCheckeHostMic);
            dialogCtGift.showGift(getChildFragmentManager(), mHostMic, mBossMic,
                    mMicroInfos, mChatUserInfo, isFirstCharge);
            if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
                ((VoiceChatRoomFragment) baseChatRoomFragment).setShowGiftCountHeight(384);
                ((VoiceChatRoomFragment) baseChatRoomFragment).showOrHideGiftDialogCover(true);
            }
            binding.viewTitleBarCover.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void ChatRoomGiftDialogEvent(ChatRoomGiftDialogEvent event) {
        // An open event only shows the title-bar cover. A close event hides the cover and
        // dismisses the gift dialog.
        if (event.isOpen()) {
            // 显示礼物 dialog
            binding.viewTitleBarCover.setVisibility(View.VISIBLE);
        } else {
            if (binding != null) {
                binding.viewTitleBarCover.setVisibility(View.GONE);
            }
            if (dialogCtGift != null) {
                dialogCtGift.dismiss();
            }
        }
    }

    private void showFastRechargeDialog(double amount) {
        // The dialog opens only after the gift list has loaded, and only if it is not already
        // showing.
        if (mGifts != null) {
            fastRechargeDialog = DialogFastRecharge.with(getContext());
            fastRechargeDialog.setFastRechargeCallback(new DialogFastRecharge.FastRechargeCallback() {
                @Override
                public void FastRecharge(int rechargeId, String mPayType) {
                    VoiceChatRoomControllerFragment.this.payRecharge(rechargeId, mPayType);
                }
            });
            if (fastRechargeDialog != null && !fastRechargeDialog.isShowing()) {
                fastRechargeDialog.showDialog(getChildFragmentManager(), mWalletInfo, mWallet, amount);
            }
        }
    }

    private void payRecharge(int rechargeId, String mPayType) {
        // rechargeId 0 goes to the Alipay request; any other id goes to the WeChat request.
        // mPayType is passed on unchanged.
        if (rechargeId == 0) {
            // 支付宝
            chatRoomModelView.rechargeByAli(mPayType, rechargeId);
        } else {
            chatRoomModelView.rechargeByWx(mPayType, rechargeId);
        }
    }

    /**
     * <b>方法描述：</b> 发送送礼物网络请求 <br>
     */
    private void sendGiftRequest() {
        // Reads the gift and receiver string stored by selectedGift. http puts roomid into the map
        // again with the same value.
        Map<String, Object> mGiftMap = new ArrayMap<>();
        mGiftMap.put("roomid", mRoomId);
        mGiftMap.put("giftId", mSelectGift.getId());
        mGiftMap.put("receiveIds", mReceiveds);
        mGiftMap.put("giftCount", mSelectGift.getCount());
        http(SEND_GIFT, mGiftMap);
    }

    public void trtcEvent(TrtcEvent event) {
        // Drops calls that come less than 400 ms after the last one handled. A switch-on event
        // waits 1100 ms, logs into the voice room and, on code 0, enters TRTC again as anchor or
        // audience. It also takes the seat when anchor, reapplies mute-all and asks for room info
        // in stealth mode. A switch-off event only leaves the TRTC room.
        if (System.currentTimeMillis() - mLastTrtcEvent < 400) {
            return;
        }
        mLastTrtcEvent = System.currentTimeMillis();
        if (event.mSwitch) {
            boolean isAnchor = false;
            // The user counts as anchor when any seat's uid equals the local uid; allMicroList
            // must be set by then.
            for (MicroInfo mUser : allMicroList) {
                if (mLocalUserUtils.getUid().equals(mUser.getUid())) {
                    isAnchor = true;
                }
            }
            final boolean finalIsAnchor = isAnchor;
            binding.contentRl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTRTCVoiceRoom.login(ConstantsUtil.getTrtcAppId(), mLocalUserUtils.getUid(), mLocalUserUtils.getUserTrtcSig(), new TRTCVoiceRoomCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                mTRTCCloud.enableAudioVolumeEvaluation(300);
                                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                                params.userSig = mUserSig;
                                params.roomId = mRoomId;
                                params.sdkAppId = mSdkAppId;
                                if (finalIsAnchor) {
                                    params.role = TRTCCloudDef.TRTCRoleAnchor;
                                } else {
                                    params.role = TRTCCloudDef.TRTCRoleAudience;
                                }
                                params.userId = mLocalUserUtils.getUid();
                                // The stream id has the form sdkAppId_roomid_uid_main. For
                                // example, app 1400, room 88 and uid 5 give 1400_88_5_main, the
                                // same format joinTalk builds.
                                StringBuffer buffer = new StringBuffer(String.valueOf(mVoiceRoomConfig.sdkAppId))
                                        .append("_").append(chatRoomInfoData.getRoomid())
                                        .append("_").append(mLocalUserUtils.getUid())
                                        .append("_main");
                                params.streamId = buffer.toString();
                                JSONObject params1 = new JSONObject();
                                JSONObject params2 = new JSONObject();
                                try {
                                    // Puts pure_audio_push_mod 1 inside Str_uc_params and sends it
                                    // as businessInfo. A JSON error leaves the object as far as it
                                    // got.
                                    params2.put("pure_audio_push_mod", 1);
                                    params1.put("Str_uc_params", params2);
                                } catch (Exception e) {
                                }
                                params.businessInfo = JSONObjectInstrumentation.toString(params1);
                                // Passing false selects 48000 Hz through enable16KSampleRate.
                                enable16KSampleRate(false);
                                mTRTCCloud.addListener(mTRTCCloudListener);
                                mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
                                if (finalIsAnchor) {
                                    joinSeat();
                                    if (isCloseMic) {
                                        mTRTCCloud.muteLocalAudio(true);
                                        enableAudioAGC(isOpenMusicMode == 1);
                                        enableANS(isOpenMusicMode == 1);
                                    }
                                }
                                if (isMuteAll) {
                                    mTRTCCloud.muteAllRemoteAudio(true);
                                }
                                Map<String, Object> mParamsOne = new HashMap<>();
                                mParamsOne.put("isStealth", "1");
                                http(GET_ROOM_INFO, mParamsOne);
                            }
                        }
                    });
                }
            }, 1100);
        } else {
            mTRTCCloud.exitRoom();
        }
    }

    private void setChangeCloseMicStatus() {
        if (chatRoomInfoData.getIsGameRoom() == 1 && TextUtils.equals(chatRoomInfoData.getGameVo().getGameId(),"1472142747708284929")) {
            // 该游戏房间不修改麦克风状态
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LogUtils.saveLog("设置麦克风状态中isCloseMic的值" + isCloseMic);
        }
        // Checks in order: a mic the user closed always mutes. Otherwise a seat with
        // closeMicrophone 1 mutes and sets AGC and ANS by music mode. Otherwise the mic is
        // unmuted. When isCloseMic is false, mySelfMicroInfo must be non-null. The bottom bar and
        // the stored flag follow isCloseMic.
        if (isCloseMic) {
            mTRTCCloud.muteLocalAudio(true);
        } else if (mySelfMicroInfo.getCloseMicrophone() == 1) {
            mTRTCCloud.muteLocalAudio(true);
            enableAudioAGC(isOpenMusicMode == 1);
            enableANS(isOpenMusicMode == 1);
        } else {
            mTRTCCloud.muteLocalAudio(false);
        }
        binding.mBottomLayout.disableMuteMyselfMicAudio(isCloseMic);
        SPUserUtils.putBooleanSystemInfo("sp_save_cim", isCloseMic);
    }

    @Subscribe
    public void smallEmoji(SmallEmojiBean.DataBean mBean) {
        // Closes the emoji popup and sends the chosen emoji id for this room and user.
        binding.mBottomLayout.dismissPopSmallEmoji();
        chatRoomModelView.sendSmallEmoji(strUid, mRoomId, mBean.getId());
    }

    /**
     * 新消息
     */
    @Subscribe
    public void onEvent(NewMessageEvent event) {
        NewMessageEvent.type eventType = event.mType;
        long unRead = event.unRead;
        // Only friend-message events update the unread badge. The count is also logged.
        if (eventType == NewMessageEvent.type.Friend) {
            LogUtils.d("---LOGSTART---", (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? Base64.getEncoder().encodeToString(("VoiceChatRoomContrillerFragment unread:" + unRead).getBytes())
                    : null) + "---LOGEND---");
            if (binding != null) {
                binding.mBottomLayout.setUnreadNumberMsg(unRead);
            }
        }
    }

    /**
     * 支付返回
     */
    @Subscribe
    public void reEvent(PayEvent event) {
        // Code 0 is success, -1 is failure, and any other code is treated as a cancel. Success
        // reloads the balance for the gift dialog, marks the first charge done, hides the
        // first-recharge entry, and closes the first-charge popup.
        if (event.code == 0) {
            ToastUtils.showToastShort("支付成功");
            isFastRecharge = true;
            getBalance();
            if (isFirstCharge == 0) {
                isFirstCharge = 1;
                baseChatRoomFragment.showFirstRecharge(false);
            }
            if (mPopFirstCharge != null) {
                mPopFirstCharge.dismiss();
            }
        } else if (event.code == -1) {
            ToastUtils.showToastShort("支付失败");
        } else {
            ToastUtils.showToastShort("支付取消");
        }
    }


    private void resetGiftScore() {
        // Resets the gift score for this room, sending the local uid and an empty third value.
        chatRoomModelView.resetGiftScore(mRoomId, strUid, "");
    }

    private void getBalance() {
        // Wallet request; the reply path depends on isFastRecharge, see the wallet observer.
        http(GET_Wallet, new ArrayMap<>());
    }

    private void getChatUserInfo(int userId) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("uid", userId);
        http(GET_CHAT_USER_INFO, map);
    }

    public void cleanViewAndExitChatRoom() {
        // Clears the game id, then removes the IM listener before the exit calls, so room messages
        // stop reaching the callbacks while state is torn down. Then it clears the floating PK
        // views, the child page, the level animation, the relationship queue, both collection
        // timers and the room PK result dialog.
        mGameId = null;
        Log.e("onKickedOffline", "onKickedOffline_cleanViewAndExitChatRoom");
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        exitChatRoom();
        binding.mFloatingMagnetView.cleanView();
        binding.mFloatingMagnetView.setVisibility(View.GONE);
        binding.mRoomVSRoomFloatingView.cleanView();
        binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
        if (baseChatRoomFragment != null) {
            baseChatRoomFragment.cleanDataAndView();
            baseChatRoomFragment = null;
        }
        if (userChatRoomLevelUPAnimationUtils != null) {
            userChatRoomLevelUPAnimationUtils.cleanView();
            userChatRoomLevelUPAnimationUtils = null;
        }
        if (createRelationShipSuccessBeanList != null) {
            createRelationShipSuccessBeanList.clear();
            createRelationShipSuccessBeanList = null;
            isShowRelationShipSuccess = false;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }

        if (dialogRoomPKRoomResult != null) {
            dialogRoomPKRoomResult.setDialogDismiss();
            dialogRoomPKRoomResult = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NewChatRoomGalleryActivity.isStart = false;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
        if (mTRTCCloud != null) mTRTCCloud.removeListener(mTRTCCloudListener);
        if (mTRTCVoiceRoom != null) mTRTCVoiceRoom.setDelegate(null);
        for (ActivityRankingFloatingView activityRankingFloatingView : activityRankingFloatingViewList) {
            activityRankingFloatingView.remove();
        }
        if (baseChatRoomFragment != null) {
            baseChatRoomFragment.cleanDataAndView();
        }
        if (userChatRoomLevelUPAnimationUtils != null) {
            userChatRoomLevelUPAnimationUtils.cleanView();
            userChatRoomLevelUPAnimationUtils = null;
        }
        if (dialogRoomPKRoomResult != null) {
            dialogRoomPKRoomResult.setDialogDismiss();
            dialogRoomPKRoomResult = null;
        }
        if (collectionTimer != null) {
            collectionTimer.cancel();
            collectionTimer = null;
        }
        if (showCollectionTimer != null) {
            showCollectionTimer.cancel();
            showCollectionTimer = null;
        }
        if (createRelationShipSuccessBeanList != null) {
            createRelationShipSuccessBeanList.clear();
            createRelationShipSuccessBeanList = null;
            isShowRelationShipSuccess = false;
        }

        if (binding != null) {
            binding.mFloatingMagnetView.cleanView();
            binding.mFloatingMagnetView.setVisibility(View.GONE);
            binding.mRoomVSRoomFloatingView.cleanView();
            binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
            binding.contentRl.removeAllViews();
        }
    }

    private void getChatRoomData() {
        // Uses room data cached in BanyouApplication when present, then clears the cache so the
        // next call fetches. Otherwise it shows the loading gif and requests room info. The gift
        // list is requested either way.
        DialogMainInterstellar.isAutoExplore = false;
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (BanyouApplication.chatRoomInfoData == null) {
            startLoading();
            http(GET_ROOM_INFO, map);
        } else {
            binding.rlLoading.setVisibility(View.GONE);
            ChatRoomInfo chatRoomInfo = new ChatRoomInfo();
            chatRoomInfo.setData(BanyouApplication.chatRoomInfoData);
            setRoomInfo(chatRoomInfo);
            BanyouApplication.chatRoomInfoData = null;
            // With cached data, the heat value comes from the global that getCtHeatValueCallBack
            // keeps up to date.
            binding.mTitleBarLayoutUI.setHotValue(BanyouApplication.hotNumber);

            if (chatRoomModelView == null) {
                chatRoomModelView = new ChatRoomModelView(getActivity());
            }
            chatRoomModelView.getActivityRanking();
        }
        http(GET_GIFT_LIST, map);
    }

    private void startLoading() {
        GifDrawable gifDrawable;
        try {
            gifDrawable = new GifDrawable(getResources(), R.drawable.loading);
            // The gif loop count is 0xFFFF, which is 65535 repeats, until the room info observer
            // hides the loading layer.
            gifDrawable.setLoopCount(0xFFFF);
            binding.ivGif.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            Log.e("异常", e.toString());
        }

    }

    private void http(int type, Map<String, Object> map) {
        // Creates the view model on first use, so calls made before initView also work. Every
        // request carries roomid.
        if (chatRoomModelView == null) {
            chatRoomModelView = new ChatRoomModelView(getActivity());
        }
        map.put("roomid", mRoomId);
        switch (type) {
            case GET_ROOM_INFO:
                // Only a non-zero sourceType adds the source fields. sourceUserId is added only
                // when it is not empty.
                if (sourceType != 0) {
                    if (!TextUtils.isEmpty(sourceUserId)) {
                        map.put("sourceUserId", sourceUserId);
                    }
                    map.put("sourceType", sourceType);
                }
                chatRoomModelView.getRoomInfo(map);
                break;
            case COLLECT:
                chatRoomModelView.collect(map);
                break;
            case GET_GIFT_LIST:
                chatRoomModelView.getGiftList(map);
                break;
            case SEND_GIFT:
                chatRoomModelView.sendGift(map);
                break;
            case GET_CHAT_USER_INFO:
                chatRoomModelView.getChatUserInfo(map);
                break;
            case CANCEL_ATTENTION:
                chatRoomModelView.cancelAttention(map);
                break;
            case ADD_ATTENTION:
                chatRoomModelView.addAttention(map);
                break;
            case SET_ADMIN:
                chatRoomModelView.setCtAdmin(map);
                break;
            case GET_Wallet:
                chatRoomModelView.getWallet(map);
                break;
            default:
                break;
        }
    }

    private void setRoomInfo(ChatRoomInfo chatRoomInfo) {
        // Null data or a null room type closes the activity. Setup runs only when the greeting and
        // the chat host list are both present; otherwise a toast appears and the gallery activity
        // leaves the room.
        EventBus.getDefault().post(new ChatRoomEvent());
        binding.contentRl.setVisibility(View.VISIBLE);
        chatRoomInfoData = chatRoomInfo.getData();
        if (chatRoomInfoData == null || chatRoomInfoData.getType() == null) {
            activity.finish();
            return;
        }
        // The gift-effect flag comes from storage with default 0, and more-menu case 19 writes it.
        chatRoomInfoData.setIsOpenGiftEffect(SPCommenUtils.getIntCantClear("cmi_gift_effect", 0));
        // Type 2 marks a personal room. The activity-play entry appears only for type 1 rooms
        // without a password.
        binding.mBottomLayout.isPersonalRoom(chatRoomInfoData.getType() == 2);
        binding.mBottomLayout.isPasswordRoom(chatRoomInfoData.getIsPasswordRoom() == 1);
        binding.mBottomLayout.disableShowActivityPlay(chatRoomInfoData.getType() == 1 && chatRoomInfoData.getIsPasswordRoom() == 0);
        if (chatRoomInfoData != null && chatRoomInfoData.getGreeting() != null && chatRoomInfoData.getChatHosts() != null) {
            SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_ID", chatRoomInfoData.getRoomid());
            SPUserUtils.putString("SP_SAVE_OPEN_ROOM_STREAM_ID", chatRoomInfoData.getStreamId());
            if (activity != null) {
                if (chatRoomInfoData != null && chatRoomInfoData.getCover() != null) {
                    ((NewChatRoomGalleryActivity)activity).setImageUrl(chatRoomInfoData.getCover());
                }
            }
            if (mVoiceRoomConfig == null) {
                mVoiceRoomConfig = new VoiceRoomConfig();
            }
            // Turns the server's role string into a role code, then fills in the TRTC fields that
            // joinTalk reads.
            mVoiceRoomConfig.mRole = VoiceRoomConfig.getRoleType(chatRoomInfoData.getRole());
            mVoiceRoomConfig.isHighQuality = true;
            mVoiceRoomConfig.sdkAppId = ConstantsUtil.getTrtcAppId();
            mVoiceRoomConfig.roomId = chatRoomInfoData.getRoomid();
            mVoiceRoomConfig.userSig = mLocalUserUtils.getUserTrtcSig();
            mVoiceRoomConfig.userId = mLocalUserUtils.getUid();
            mVoiceRoomConfig.streamId = chatRoomInfoData.getStreamId();
            mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();
            // Attaches the IM listener for room messages. cleanViewAndExitChatRoom and onDestroy
            // remove it.
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
            joinTalk();
            binding.mBottomLayout.setRoomId(mRoomId);

            if (chatRoomInfoData.getIsGameRoom() == 1) {
                // A game room without gameVo cannot be shown, so the activity closes.
                if (chatRoomInfoData.getGameVo() == null) {
                    ToastUtil.toastShortMessage("获取数据失败！");
                    NewChatRoomGalleryActivity.isStart = false;
                    BanyouApplication.roomId = 0;
                    activity.finish();
                    return;
                }

                mGameId = chatRoomInfoData.getGameVo().getGameId();
                // Builds or reuses the game child page. The bottom bar's chat, private chat and
                // gift switches follow gameVo.
                createGameChatRoomFragment();
                FragmentTransaction ft2 = getChildFragmentManager().beginTransaction();
                ft2.replace(R.id.fl_container, baseChatRoomFragment);
                ft2.commit();
                binding.mBottomLayout.setDisableCanChatMsg(chatRoomInfoData.getGameVo().getIsPublicChat() == 1);
                binding.mBottomLayout.setDisableCanPrivateChatMsg(chatRoomInfoData.getGameVo().getIsPrivateChat() == 1);
                binding.mBottomLayout.setDisableCanGiveGift(chatRoomInfoData.getGameVo().getIsGiveGift() == 1);
                binding.mBottomLayout.setGameId(chatRoomInfoData.getGameVo().getGameId());
            } else {
                createVoiceChatRoomFragment();
                FragmentTransaction ft2 = getChildFragmentManager().beginTransaction();
                ft2.replace(R.id.fl_container, baseChatRoomFragment);
                ft2.commit();
            }

            if (chatRoomInfoData.getIsCollection() == 0) {
                // 5 × 60 × 1000 = 300000 ms. When it ends, the collect button slides in by its
                // measured width.
                collectionTimer = new CountDownTimer(5 * 60 * 1000L, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        if (collectionTimer != null) {
                            collectionTimer.cancel();
                            collectionTimer = null;
                            startShowCollection(binding.collectionIv.getMeasuredWidth(), binding.collectionIv);
                        }
                    }
                }.start();
            }

            // Admin roles can close the internal PK. Only the roles for which isMoreSuperAdmin
            // returns true can close a room-versus-room PK.
            if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                binding.mFloatingMagnetView.setCanCloseRoomPk(true);
            } else {
                binding.mFloatingMagnetView.setCanCloseRoomPk(false);
            }
            if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
                binding.mRoomVSRoomFloatingView.setCanCloseRoomPk(true);
            } else {
                binding.mRoomVSRoomFloatingView.setCanCloseRoomPk(false);
            }
            // Both floating views are reset before the activity type decides which ones to show.
            binding.mRoomVSRoomFloatingView.cleanView();
            binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
            binding.mFloatingMagnetView.cleanView();
            binding.mFloatingMagnetView.setVisibility(View.GONE);

            // Activity type 1 shows the internal PK view, type 2 the room-versus-room view, and
            // type 3 both. Any other type leaves both hidden.
            switch (chatRoomInfoData.getActivityType()) {
                case 1:
                    binding.mFloatingMagnetView.setVisibility(View.VISIBLE);
                    binding.mFloatingMagnetView.resetView();
                    binding.mFloatingMagnetView.setStartRoomPkBean(chatRoomInfoData.getAppInternalActivity());
                    break;
                case 2:
                    if (chatRoomInfoData.getAppChatPk() != null) {
                        mRoomVsRoomPkTheme = chatRoomInfoData.getAppChatPk().getTheme();
                        binding.mRoomVSRoomFloatingView.setVisibility(View.VISIBLE);
                        binding.mRoomVSRoomFloatingView.resetView();
                        binding.mRoomVSRoomFloatingView.setRoomId(mRoomId);
                        binding.mRoomVSRoomFloatingView.setStartRoomVsRoomPkBean(chatRoomInfoData.getAppChatPk());
                    }
                    break;
                case 3:
                    if (chatRoomInfoData.getAppChatPk() != null) {
                        binding.mRoomVSRoomFloatingView.setVisibility(View.VISIBLE);
                        binding.mRoomVSRoomFloatingView.resetView();
                        mRoomVsRoomPkTheme = chatRoomInfoData.getAppChatPk().getTheme();
                        binding.mRoomVSRoomFloatingView.setRoomId(mRoomId);
                        binding.mRoomVSRoomFloatingView.setStartRoomVsRoomPkBean(chatRoomInfoData.getAppChatPk());
                    }
                    binding.mFloatingMagnetView.setVisibility(View.VISIBLE);
                    binding.mFloatingMagnetView.resetView();
                    binding.mFloatingMagnetView.setStartRoomPkBean(chatRoomInfoData.getAppInternalActivity());
                    break;
                default:
            }

            binding.mTitleBarLayoutUI.setChatRoomData(chatRoomInfoData, getChildFragmentManager());
            binding.mTitleBarLayoutUI.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1, mVoiceRoomConfig.mRole);
            binding.mBottomLayout.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1);
            binding.isGameShowTv.setVisibility(chatRoomInfoData.getIsGameRoom() == 1 ? View.VISIBLE : View.GONE);
            if ((NewChatRoomGalleryActivity)getActivity() != null) {
                ((NewChatRoomGalleryActivity)getActivity()).setGameMode(chatRoomInfoData.getIsGameRoom() == 1 ? true : false);
            }

            // Runs last because it reads the seat list and uses mVoiceRoomConfig and the TRTC
            // objects set above.
            setSeatStatus();
        } else {
            ToastUtils.showToastLong("获取数据失败");
            ((NewChatRoomGalleryActivity)activity).exitChatRoom();
        }

    }

    private void createVoiceChatRoomFragment() {
        // Reuses an existing child page. In the listener, only showFirstRechargePop does anything.
        if (baseChatRoomFragment == null) {
            baseChatRoomFragment = VoiceChatRoomFragment.newInstance(chatRoomInfoData, isFastRecharge);
        }
        baseChatRoomFragment.setChildChatRoomClickListener(new BaseChatRoomFragment.ChildChatRoomClickListener() {
            @Override
            public void werewolfKillGameStatus(String gameText, boolean hostSpeaking) {

            }

            @Override
            public void sendGiftClickListener(ChatUserInfo threeGiftBean) {

            }

            @Override
            public void sendTextMessageClickListener(String text) {

            }

            @Override
            public void showFirstRechargePop() {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
                        MobclickAgentUtils.CLICK_PARTY_ROOM_FIRST_RECHARGE_BUTTON);
                SPUserUtils.putStringSystemInfo("popFirstChargeDate", TimeUtils.today());
                popFirstRecharge();
            }

        });
        baseChatRoomFragment.setTRTCCloud(mTRTCCloud);
    }


	// 创建游戏聊天室子页面并设置其点击回调
	private void createGameChatRoomFragment() {
		if (baseChatRoomFragment == null) {
			baseChatRoomFragment = GameChatRoomFragment.newInstance(chatRoomInfoData);
		}
		baseChatRoomFragment.setChildChatRoomClickListener(new BaseChatRoomFragment.ChildChatRoomClickListener() {
			@Override
			public void sendTextMessageClickListener(String message) {
				sendTextMessage(message);
			}

			@Override
			public void showFirstRechargePop() {
				MobclickAgentUtils.onEventClickObject(getContext(),
						MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
						MobclickAgentUtils.CLICK_PARTY_ROOM_FIRST_RECHARGE_BUTTON);
				SPUserUtils.putStringSystemInfo("popFirstChargeDate", TimeUtils.today());
				popFirstRecharge();
			}

			// A gift request from the game page stores the target user and starts the wallet, VIP
			// cards, gift dialog chain.
			@Override
			public void sendGiftClickListener(ChatUserInfo chatUserInfo) {
				mChatUserInfo = chatUserInfo;
				getBalance();
			}

			@Override
			public void werewolfKillGameStatus(String roomId, boolean isJoin) {
				if (TextUtils.equals(roomId, strUid)) {

				}
			}
		});
		baseChatRoomFragment.setTRTCCloud(mTRTCCloud);
	}

	private void setSeatStatus() {
		// Index 0 is the host seat. In a chat type 3 room with more than 9 entries, for example
		// 10, seats come from subList(1, 9), which is indexes 1 to 8, and index 9 is the boss
		// seat. Other rooms use index 1 to the end. When mMicroInfos is still null, the method
		// returns before the seat loop and auto seat.
		allMicroList = chatRoomInfoData.getChatHosts();
		mBossMic = null;
		setMuteAllMic();
		if (chatRoomInfoData.getChatHosts().size() > 1) {
			mHostMic = chatRoomInfoData.getChatHosts().get(0);
			if (chatRoomInfoData.getChatType() == 3) {//带老板麦的房间麦位列表
				if ( chatRoomInfoData.getChatHosts().size() > 9) {
					mMicroInfos = chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size() - 1);
					mBossMic = chatRoomInfoData.getChatHosts().get(9);
				}
			} else {//普通房间麦位列表
				mMicroInfos = chatRoomInfoData.getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size());
			}
			if (mMicroInfos == null) {
				return;
			}
			// For each seated user, sets the remote mute from closeMicrophone. When the local user
			// is found, their seat index is saved and audio permission is requested.
			for (int i = 0; i < allMicroList.size(); i++) {
				if (!TextUtils.isEmpty(allMicroList.get(i).getUid())) {
					if (allMicroList.get(i).getCloseMicrophone() == 1){
						mTRTCVoiceRoom.muteRemoteAudio("" + allMicroList.get(i).getUid(), true);
					}else {
						mTRTCVoiceRoom.muteRemoteAudio("" + allMicroList.get(i).getUid(), false);
					}
				}
				if (mLocalUserUtils.getUid().equals(allMicroList.get(i).getUid())) {
					mySelfMicroInfo = allMicroList.get(i);
					mApplySeat = i + 1;
					//申请动态权限
					XXPermissions.with(this)
							.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
							.request(new OnPermissionCallback() {
								@Override
								public void onGranted(List<String> permissions, boolean granted) {
									// With permission granted, takes the anchor role and applies
									// the mic state.
									if (granted) {
										joinSeat();
										setChangeCloseMicStatus();
									}
								}

								@Override
								public void onDenied(List<String> permissions, boolean doNotAskAgain) {
									if (doNotAskAgain) {
										ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
										//如果是被拒绝过的权限，要允许访问，必须手动授权
										XXPermissions.startPermissionActivity(VoiceChatRoomControllerFragment.this, permissions);
									} else {
										ToastUtils.showToastShort("这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
									}
									// Without permission, leaves the seat (micStatus 1) and still
									// applies the mic state.
									micStatus = 1;
									changeMicro(mApplySeat - 1);
									setChangeCloseMicStatus();
								}
							});
				}
			}
		}
		if (isAutoUpMic) {
			if (chatRoomInfoData.getIsGameRoom() == 1) {
				// In a game room, only the first maxSeat entries are searched. The first empty
				// seat found is requested, and the method returns.
				for (int i = 0; i < allMicroList.subList(0, chatRoomInfoData.getGameVo().getMaxSeat()).size(); i++) {
					if (TextUtils.isEmpty(allMicroList.get(i).getUid())) {
						changeMicro(i);
						return;
					}
				}
			} else {
				for (int i = 0; i < allMicroList.size(); i++) {
					if (TextUtils.isEmpty(allMicroList.get(i).getUid())) {
						changeMicro(i);
						return;
					}
				}
			}

		}
	}

	private void sendGift() {
		String sendGiftDate = SPUserUtils.getStringSystemInfo("popFirstChargeDate");
		String date = TimeUtils.today();
		if (isFirstCharge == 0) {
			if (date.equals(sendGiftDate)) {

			}
		}
		// Every path ends in getBalance, whose reply leads through the VIP card list to
		// showGiftDialog.
		getBalance();
	}

	private void joinSeat() {
		// Switches to anchor, starts capture at music quality, and sets AGC and ANS by music mode.
		// It also shows the mic and emoji buttons, then applies the mic mute state.
		mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
		mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
		mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
		enableAudioAGC(isOpenMusicMode == 1 ? true : false);
		enableANS(isOpenMusicMode == 1 ? true : false);
		binding.mBottomLayout.disableShowMyselfMicAudio(true);
		binding.mBottomLayout.disableShowSmallEmojiView(true);
		VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole);
		setChangeCloseMicStatus();
	}

	private void joinTalk() {
		// Enters TRTC as audience. The local user becomes anchor only later, through joinSeat.
		mSdkAppId = mVoiceRoomConfig.sdkAppId;
		mUserSig = mVoiceRoomConfig.userSig;
		mStreamId = chatRoomInfoData.getStreamId();
		if (mTRTCCloud == null) {
			mTRTCCloud = TRTCCloud.sharedInstance(getContext());
		}
		// Turns on voice activity detection and spectrum data in volume callbacks; the second call
		// below sets the interval to 300 ms.
		TRTCCloudDef.TRTCAudioVolumeEvaluateParams params = new TRTCCloudDef.TRTCAudioVolumeEvaluateParams();
		params.enableVadDetection = true;
		params.enableSpectrumCalculation = true;
		mTRTCCloud.enableAudioVolumeEvaluation(true, params);

		TRTCCloudDef.TRTCParams trtcParams = new TRTCCloudDef.TRTCParams();
		trtcParams.userSig = mVoiceRoomConfig.userSig;
		trtcParams.roomId = mVoiceRoomConfig.roomId;
		trtcParams.sdkAppId = mVoiceRoomConfig.sdkAppId;
		trtcParams.role = TRTCCloudDef.TRTCRoleAudience;
		trtcParams.userId = mVoiceRoomConfig.userId;
		StringBuffer stringBuffer = new StringBuffer(String.valueOf(mVoiceRoomConfig.sdkAppId));
		stringBuffer.append("_");
		stringBuffer.append(chatRoomInfoData.getRoomid());
		stringBuffer.append("_");
		stringBuffer.append(mLocalUserUtils.getUid());
		stringBuffer.append("_main");
		trtcParams.streamId = stringBuffer.toString();
		Log.e("streamId",stringBuffer.toString());
		JSONObject json = new JSONObject();
		JSONObject params1 = new JSONObject();
		try {
			params1.put("pure_audio_push_mod", 1);
			json.put("Str_uc_params", params1);
		} catch (Exception e) {

		}
		trtcParams.businessInfo = JSONObjectInstrumentation.toString(json);
		// 是否开启高音质
		enable16KSampleRate(!mVoiceRoomConfig.isHighQuality);
		mTRTCCloud.enableAudioVolumeEvaluation(300);
		// 进入房间
		mTRTCCloud.muteAllRemoteAudio(this.isMuteAll);
		mTRTCCloud.addListener(mTRTCCloudListener);
		// enterRoom runs 500 ms after the listener is added, by posting to contentRl.
		binding.contentRl.postDelayed(new Runnable() {
			@Override
			public void run() {
				mTRTCCloud.enterRoom(trtcParams, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
			}
		}, 500);
	}

	/**
	 * 设置音频采样率：true 为 16k，false 为 48k
	 */
	public void enable16KSampleRate(boolean enable) {
		JSONObject params = new JSONObject();
		try {
			params.put("api", "setAudioSampleRate");
			JSONObject params2 = new JSONObject();
			// For example, true gives {"api":"setAudioSampleRate","params":{"sampleRate":16000}},
			// passed to callExperimentalAPI.
			params2.put("sampleRate", enable ? 16000 : 48000);
			params.put("params", params2);
			mTRTCCloud.callExperimentalAPI(JSONObjectInstrumentation.toString(params));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 获取首充礼包信息
	 */
	private void popFirstRecharge() {
		userCommModelView.getFirstRechargeGiftList();
	}

	@Override
	public void receivedGiftMsg(LiveGiftMsg receivedGiftMsg, List<CtGiftReceivedInfo> giftInfoList) {
		// Ignores other rooms. A non-empty host list from the gift message replaces allMicroList.
		if (receivedGiftMsg.getRoomId() != mRoomId)
			return;
		if (receivedGiftMsg.getChatHosts() != null
				&& !receivedGiftMsg.getChatHosts().isEmpty()) {
			allMicroList = receivedGiftMsg.getChatHosts();
		}
	}

	@Override
	public void joinMsg(CustomMessage customMessage, JoinRoomBean joinRoomBean) {
		if (joinRoomBean.getRoomId() != mRoomId)
			return;
		// The local user's own join message refreshes levels, noble medal, VIP values and nickname
		// from the server.
		if (mLocalUserUtils.getUid().equals(joinRoomBean.getUserId())){
			charmLevel = joinRoomBean.getCharm();
			level = joinRoomBean.getLevel();
			mLocalUserUtils.setCharmLevel(joinRoomBean.getCharm());
			mLocalUserUtils.setLevel(joinRoomBean.getLevel());
			nobleLevelImg = joinRoomBean.getNobleMedal();
			SPUserUtils.putInt("cmi_vip_level", joinRoomBean.getVipLevel());
			SPUserUtils.putInt("cmi_isVip",joinRoomBean.getIsVip());
			mLocalUserUtils.setNickname(joinRoomBean.getNickname());
		}
		if (mLocalUserUtils.getUid().equals(joinRoomBean.getUserId()) && chatRoomInfoData.getIsCollection() == 0) {
			// Waits for the next layout of the room name view and removes the listener so it runs
			// once. It then builds PopShowCollectTime with the name width plus half the collect
			// width, for example 200 + 60/2 = 230.
			binding.mTitleBarLayoutUI.getRoomNameView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					binding.mTitleBarLayoutUI.getRoomNameView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
					PopShowCollectTime popShowCollectTime = new PopShowCollectTime(getContext(),
							binding.mTitleBarLayoutUI.getRoomNameView().getMeasuredWidth() + binding.mTitleBarLayoutUI.getCollectView().getMeasuredWidth() / 2);
					int[] location = new int[2]; //窗口中的 x、y 坐标
					binding.mTitleBarLayoutUI.getRoomNameView().getLocationInWindow(location);
				}
			});
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 上/下麦
	 */
	private void changeMicro(int microNum) {
		// Taking a seat needs RECORD_AUDIO and storage permission. On grant it prepares file
		// paths, requests the seat, and stores the seat number. Leaving sends the request at once,
		// without a permission check.
		if (micStatus == 0) {//0:申请上麦   1:下麦
			XXPermissions.with(this)
					.permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
					.request(new OnPermissionCallback() {
						@Override
						public void onGranted(List<String> permissions, boolean granted) {
							if (granted) {
								FileUtil.initPath(getContext());
								Map<String, Object> map = new ArrayMap<>();
								map.put("microphoneNum", microNum);
								map.put("roomid", mRoomId);
								map.put("type", micStatus);
								chatRoomModelView.changeMicro(map);
								SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET", microNum);
								Log.i("123456789", "onSeat1: "+microNum);
							}
						}

						@Override
						public void onDenied(List<String> permissions, boolean doNotAskAgain) {
							if (doNotAskAgain) {
								ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
								//如果是被拒绝过的权限，要允许访问，必须手动授权
								XXPermissions.startPermissionActivity(VoiceChatRoomControllerFragment.this, permissions);
							} else {
								ToastUtils.showToastShort("这里需要访问音频权限，请同意或者去应用权限设置里面打开权限");
							}
						}
					});
		} else {
			Map<String, Object> map = new ArrayMap<>();
			map.put("microphoneNum", microNum);
			map.put("roomid", mRoomId);
			map.put("type", micStatus);
			chatRoomModelView.changeMicro(map);
		}
	}

	@Override
	public void getSilence(CustomMessage customMessage) {
		String uId = String.valueOf(mLocalUserUtils.getUid());
		// Acts only on messages about the local user. CtBeForbid bans the user; any other type
		// lifts the ban.
		if (TextUtils.equals(customMessage.processId, uId)) {
			if (customMessage.getmType().equals(MsgType.CtBeForbid)) {
				ToastUtils.showToastShort("您已被禁言");
				chatRoomInfoData.setForbid(true);
			} else {
				ToastUtils.showToastShort("你已被取消禁言");
				chatRoomInfoData.setForbid(false);
			}
		}
	}

	@Override
	public void changeMicroCallBack(ArrayList<MicroInfo> microInfoList, int roomid) {
		// Ignores other rooms. Rebuilds the seat state from the list: index 0 is the host, index 9
		// is the boss in type 3 rooms, and the other seats go into mMicroInfos, where type 3 rooms
		// keep indexes 1 to 8. The local seat index goes to the voice room object.
		if (roomid != mRoomId)
			return;
		mySelfMicroInfo = null;
		allMicroList = microInfoList;
		mMicroInfos.clear();
		setMuteAllMic();
		mBossMic = null;
		for (int i = 0; i < microInfoList.size(); i++) {
			MicroInfo microInfo = microInfoList.get(i);
			if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
				mySelfMicroInfo = microInfo;
				mTRTCVoiceRoom.setTakeSeat(i);
			}

			if (chatRoomInfoData.getChatType() == 3 && i == 9) {
				mBossMic = microInfo;
			}

			if (i == 0) {//房主麦位
				mHostMic = microInfo;
			} else {
				MicroInfo mMicroInfo = new MicroInfo();
				if (TextUtils.isEmpty(microInfo.getUid())) {
					mMicroInfo.setUid("");
				} else {
					mMicroInfo.setUid(microInfo.getUid());
				}
				mMicroInfo.setSeatStatus(microInfo.getSeatStatus());
				if (chatRoomInfoData.getChatType() == 3) {//带老板麦的房间麦位列表
					if (i < 9) {
						mMicroInfos.add(microInfo);
					}
				} else {//普通房间麦位列表
					mMicroInfos.add(microInfo);
				}
			}
		}

		// A user on the host seat takes the role stored on that seat. Anyone else with a chair
		// role drops to the plain form, for example sChairAdminRole becomes sAdminRole.
		if (mySelfMicroInfo != null && mySelfMicroInfo.getUid().equals(mHostMic.getUid())) {
			mVoiceRoomConfig.mRole = VoiceRoomConfig.getRoleType(mySelfMicroInfo.getRole());
		} else {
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

		// No seat found for the local user means audience; otherwise anchor.
		if (mySelfMicroInfo == null) {
			leaveSeat();
		} else {
			joinSeat();
		}
	}

	@Override
	public void setOnlineStatus(int roomId, int onLineStatus) {
		// Updates the stored online status and the stored role, then asks the rank popup to
		// refresh.
		if(mRoomId == roomId){
			chatRoomInfoData.setOnlineStatus(onLineStatus);
			SPUserUtils.putStringSystemInfo("mRole", chatRoomInfoData.getRole() +"");
			SPUserUtils.putStringSystemInfo("onLineStatus", chatRoomInfoData.getOnlineStatus() +"");
			EventBus.getDefault().post(new RefreshRankEvent());
		}
	}


    @Override
    public void getChatBlindDateStateSwitchCallBack(ChatBlindDateStateSwitch roomStateSwitch) {
        if (roomStateSwitch.getRoomId() == mRoomId && roomStateSwitch.getData() != null) {
            // The new blind date type is stored even when the message carries no seat list.
            chatRoomInfoData.setBlindDateType(roomStateSwitch.getData().getNewBlindDateType());
            if (roomStateSwitch.getData().getChatHosts() != null) {
                mHostMic = roomStateSwitch.getData().getChatHosts().get(0);
                if (roomStateSwitch.getData().getChatHosts().size() > 9) {
                    mBossMic = roomStateSwitch.getData().getChatHosts().get(9);
                }
                // The seat list is read by position: index 0 is the host seat and index 9 the boss
                // seat, which is read only when the list has more than 9 entries. The remaining
                // seats are a subList view of this message's list from index 1; a boss room with
                // more than 9 entries leaves out the last one, as setSeatStatus does.
                mMicroInfos = roomStateSwitch.getData().getChatHosts().subList(1, chatRoomInfoData.getChatType() == 3 && roomStateSwitch.getData().getChatHosts().size() > 9 ? roomStateSwitch.getData().getChatHosts().size() - 1 : roomStateSwitch.getData().getChatHosts().size());
            }
        }
    }

    private void leaveSeat() {
        // Sets the audience role, stops local capture, hides the mic and emoji buttons, and stops
        // background music.
        mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
        if (mTRTCCloud == null) {
            mTRTCCloud = TRTCCloud.sharedInstance(getContext());
        }
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        mTRTCCloud.stopLocalAudio();
        binding.mBottomLayout.disableShowMyselfMicAudio(false);
        binding.mBottomLayout.disableShowSmallEmojiView(false);
        BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
    }

    private void setMuteAllMic() {
        // Logs into the voice room first if needed, since it is used below. When unmuting,
        // allMicroList must be set, because per-seat mutes are applied again from closeMicrophone.
        if (mTRTCVoiceRoom == null) {
            loginVoiceChatRoom();
        }
        if (isMuteAll) {
            binding.mBottomLayout.disableMuteAllRemoteAudio(isMuteAll);
            mTRTCCloud.muteAllRemoteAudio(true);
            mTRTCVoiceRoom.muteAllRemoteAudio(true);
            Log.e("muteAllRemoteAudio", "true");
        } else {
            binding.mBottomLayout.disableMuteAllRemoteAudio(isMuteAll);
            mTRTCCloud.muteAllRemoteAudio(false);
            mTRTCVoiceRoom.muteAllRemoteAudio(false);
            Log.e("muteAllRemoteAudio", "false");
            for (int i = 0; i < allMicroList.size(); i++) {
                if (!TextUtils.isEmpty(allMicroList.get(i).getUid())) {
                    if (allMicroList.get(i).getCloseMicrophone() == 1) {
                        mTRTCVoiceRoom.muteRemoteAudio(String.valueOf(allMicroList.get(i).getUid()), true);
                    } else {
                        mTRTCVoiceRoom.muteRemoteAudio(String.valueOf(allMicroList.get(i).getUid()), false);
                    }
                }
            }
        }
    }

    @Override
    public void adminSet(CustomMessage customMessage) {
        // Acts only on this room's messages about the local user. The pairs set together are 400
        // with Admin, 500 with ChairAdmin, 600 with SuperAdmin, 700 with ChairSuperAdmin, 200 with
        // Member and 300 with Chair. A user on the host seat gets the chair form. Any type besides
        // the three named is handled as cancelling admin.
        if (customMessage.getRoomId() != mRoomId) {
            return;
        }
        if (strUid.equals(customMessage.getProcessId())) {
            if (customMessage.getmType().equals(MsgType.SetAdmin)) {
                ToastUtils.showToastLong(customMessage.getNickname() + "把你设为管理员");
                mVoiceRoomConfig.mRole = !mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? 400 : 500;
                chatRoomInfoData.setRole(!mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? "Admin" : "ChairAdmin");
            } else if (customMessage.getmType().equals(MsgType.SetSuperAdmin)) {
                ToastUtils.showToastLong(customMessage.getNickname() + "把你设为超级管理员");
                mVoiceRoomConfig.mRole = mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? 700 : 600;
                chatRoomInfoData.setRole(mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? "ChairSuperAdmin" : "SuperAdmin");

            } else if (customMessage.getmType().equals(MsgType.CancelSuperAdmin)) {
                ToastUtils.showToastLong(customMessage.getNickname() + "取消了你的超级管理员");
                mVoiceRoomConfig.mRole = !mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? 400 : 500;
                chatRoomInfoData.setRole(!mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? "Admin" : "ChairAdmin");
            } else {
                ToastUtils.showToastLong(customMessage.getNickname() + "取消了你的管理员");
                mVoiceRoomConfig.mRole = mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? 300 : 200;
                chatRoomInfoData.setRole(mLocalUserUtils.getUid().equals(mHostMic.getUid()) ? "Chair" : "Member");
            }
            // PK close rights are worked out again from the new role, in the same way as in
            // setRoomInfo.
            if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
                binding.mFloatingMagnetView.setCanCloseRoomPk(true);
            } else {
                binding.mFloatingMagnetView.setCanCloseRoomPk(false);
            }
            if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
                binding.mRoomVSRoomFloatingView.setCanCloseRoomPk(true);
            } else {
                binding.mRoomVSRoomFloatingView.setCanCloseRoomPk(false);
            }
            binding.mTitleBarLayoutUI.setRole(mVoiceRoomConfig.mRole);
        }

    }

    @Override
    public void getInternalPkMsg(StartRoomPkBean bean) {
        if (bean.getRoomId() != mRoomId) {
            return;
        }
        // The view is reset only when it was hidden, so a PK that is already shown keeps its state
        // while new data arrives.
        if (binding.mFloatingMagnetView.getVisibility() == View.GONE) {
            binding.mFloatingMagnetView.resetView();
        }
        binding.mFloatingMagnetView.setVisibility(View.VISIBLE);
        binding.mFloatingMagnetView.setStartRoomPkBean(bean.getData());
    }

    @Override
    public void getEndInternalPkMsg(StartRoomPkBean bean) {
        if (bean.getRoomId() != mRoomId) {
            return;
        }
        // One result dialog is reused, and it cannot be cancelled by tapping outside. The floating
        // view hides before it shows.
        if (dialogPKRoomResult == null) {
            dialogPKRoomResult = new DialogPKRoomResult();
            dialogPKRoomResult.setOutCancel(false);
        }
        binding.mFloatingMagnetView.setVisibility(View.GONE);
        dialogPKRoomResult.setDataView(bean);
        dialogPKRoomResult.show(getChildFragmentManager());
    }

    @Override
    public void getStartChatRoomPkCallBack(StartRoomVsRoomPkBean bean) {

        if (bean.getRoomId() != mRoomId) {
            return;
        }
        // Saves the theme for the result dialog. The view is shown and reset only when it was
        // hidden.
        mRoomVsRoomPkTheme = bean.getData().getTheme();
        if (binding.mRoomVSRoomFloatingView.getVisibility() == View.GONE) {
            binding.mRoomVSRoomFloatingView.setVisibility(View.VISIBLE);
            binding.mRoomVSRoomFloatingView.resetView();
        }
        binding.mRoomVSRoomFloatingView.setStartRoomVsRoomPkBean(bean.getData());
    }

    @Override
    public void getEndChatRoomPkCallBack(EndRoomVsRoomPkBean bean) {
        if (bean.getRoomId() != mRoomId) {
            return;
        }
        // Reuses one dialog that cannot be cancelled from outside and passes it the saved theme.
        if (dialogRoomPKRoomResult == null) {
            dialogRoomPKRoomResult = new DialogRoomPKRoomResult();
            dialogRoomPKRoomResult.setOutCancel(false);
        }
        binding.mRoomVSRoomFloatingView.setVisibility(View.GONE);
        dialogRoomPKRoomResult.setDataView(bean, mRoomVsRoomPkTheme);
        dialogRoomPKRoomResult.show(getChildFragmentManager());
    }

    @Override
    public void getSetRoomLockCallBack(CustomMessage customMessage) {
        if (customMessage.getRoomId() != mRoomId) {
            return;
        }
        // LockRoom marks the room encrypted; any other type clears the mark.
        if (customMessage.getmType() == MsgType.LockRoom) {
            chatRoomInfoData.setIsEncryption(1);
        } else {
            chatRoomInfoData.setIsEncryption(0);
        }
    }

    @Override
    public void setOffline() {
        // Passes the offline notice on as a SetOfflineEvent.
        EventBus.getDefault().post(new SetOfflineEvent());
    }

    @Override
    public void changeChatRoomActivityRankingCallBack(ActivityRankingBean bean) {

        //如果没有一样的activityId则创建  一样的则更新
        for (ActivityRankingBean.DataBean dataBean : bean.getData()) {
            // Same matching as the activity ranking observer: an existing view is updated, and a
            // new activity id gets a new view.
            boolean thisIdIsExits = false;
            for (ActivityRankingFloatingView view : activityRankingFloatingViewList) {
                String activityId = view.getActivityId();
                if (dataBean.getActivityId().equals(activityId)) {
                    thisIdIsExits = true;
                    view.setNewData(dataBean);
                    break;
                }
            }
            //如果不存在新的 真的创建
            if (!thisIdIsExits) {
                ActivityRankingFloatingView newAddRankingView = new ActivityRankingFloatingView();
                newAddRankingView.attach(getActivity());
                newAddRankingView.setActivityRankingBean(dataBean);
                newAddRankingView.add();
                activityRankingFloatingViewList.add(newAddRankingView);
            }
        }
    }

    @Override
    public void getOutRoomMsg(CustomMessage customMessage) {
        if (customMessage.getRoomId() != mRoomId) {
            return;
        }
        // Compares the stored cmi_user_id with the processId of the kick message. A match cleans
        // up, removes the floating ball, and leaves the room.
        if (TextUtils.equals(SPUserUtils.getString("cmi_user_id"), customMessage.processId)) {
            ToastUtils.showToastShort("您已被踢出聊天室");
            cleanViewAndExitChatRoom();
            BanyouApplication.isFloatToChatRoom = false;
            FloatingView.get().remove();
            ((NewChatRoomGalleryActivity) activity).exitChatRoom();
        }
    }

    @Override
    public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // Only the local user's seat events change the role and the buttons; leaving also stops
        // background music.
        if (strUid.equals(user.userId)) {
            mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
            binding.mBottomLayout.disableShowMyselfMicAudio(true);
            binding.mBottomLayout.disableShowSmallEmojiView(true);
        }
    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        if (strUid.equals(user.userId)) {
            mCurrentRole = TRTCCloudDef.TRTCRoleAudience;
            binding.mBottomLayout.disableShowMyselfMicAudio(false);
            binding.mBottomLayout.disableShowSmallEmojiView(false);
            BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
        }
    }

    @Override
    public void updateRoomInfoCallBack(UpdateRoomInfo roomInfo) {
        if (roomInfo.getRoomId() != mRoomId) {
            return;
        }
        // Updates the name, background, mic mode and the two send switches from the message.
        binding.mTitleBarLayoutUI.getRoomNameView().setText(roomInfo.getTheme());
        if (binding.ctCover != null) {
            PicUtils.showStaticPic(binding.ctCover.getContext(), binding.ctCover, roomInfo.getBackground());
        }
        chatRoomInfoData.setMicrophoneWay(roomInfo.getMicrophoneWay());
        mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();

        chatRoomInfoData.setPicPublicSendSwitch(roomInfo.getPicPublicSendSwitch());
        chatRoomInfoData.setLowLevelMsgPublicSendSwitch(roomInfo.getLowLevelMsgPublicSendSwitch());

    }

    @Override
    public void getCtOnlineListCallBack(ChatTopUserList chatTopUser) {

        // Shows contributors only for this room.
        if (chatTopUser.getRoomId() == mRoomId && chatTopUser.getRoomId() == mRoomId) {
            binding.mTitleBarLayoutUI.setRankListView(chatTopUser.getChatRoomContributes());
        }
    }

    @Override
    public void getCtHeatValueCallBack(ChatRoomHotValue chatRoomHotValue) {
        // Also stores the heat value globally, so getChatRoomData can show it when it uses cached
        // room data.
        if (chatRoomHotValue.getRoomId() == mRoomId) {
            binding.mTitleBarLayoutUI.setHotValue(chatRoomHotValue.getHot());
            BanyouApplication.hotNumber = chatRoomHotValue.getHot();
        }
    }

    @Override
    public void checkoutGameRoomToggleMessageCallBack(CheckoutGameRoomTypeBean checkoutGameRoomTypeBean) {
        // Takes the seat list and gameVo from the message. Because both create methods reuse a
        // non-null child page, the old page is cleaned, removed and nulled first so that a new
        // page of the right kind is built.
        if (TextUtils.equals(String.valueOf(mRoomId), checkoutGameRoomTypeBean.getRoomId())) {
            if (checkoutGameRoomTypeBean != null) {
                chatRoomInfoData.setChatHosts(checkoutGameRoomTypeBean.getChatHosts());
                allMicroList = checkoutGameRoomTypeBean.getChatHosts();
                chatRoomInfoData.setGameVo(checkoutGameRoomTypeBean.getGameVo());

                chatRoomInfoData.setIsGameRoom(checkoutGameRoomTypeBean.getIsGameRoom());


            }
            if (chatRoomInfoData.getIsGameRoom() == 1) {
                //游戏模式
                mGameId = chatRoomInfoData.getGameVo().getGameId();
                chatRoomInfoData.setChatHosts(allMicroList);
                baseChatRoomFragment.cleanDataAndView();
                if (baseChatRoomFragment.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(baseChatRoomFragment).commit();
                }
                baseChatRoomFragment = null;
                createGameChatRoomFragment();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fl_container, baseChatRoomFragment);
                fragmentTransaction.commit();
                // Game mode takes the chat and gift switches from gameVo. Voice mode sets all
                // three to true.
                binding.mBottomLayout.setDisableCanChatMsg(chatRoomInfoData.getGameVo().getIsPublicChat() == 1);
                binding.mBottomLayout.setDisableCanPrivateChatMsg(chatRoomInfoData.getGameVo().getIsPrivateChat() == 1);
                binding.mBottomLayout.setDisableCanGiveGift(chatRoomInfoData.getGameVo().getIsGiveGift() == 1);
                binding.mBottomLayout.setGameId(chatRoomInfoData.getGameVo().getGameId());
                if (((NewChatRoomGalleryActivity) getActivity()) != null) {
                    ((NewChatRoomGalleryActivity) getActivity()).setGameMode(true);
                }
            } else {
                //语聊模式
                baseChatRoomFragment.endGame();
                baseChatRoomFragment.cleanDataAndView();
                chatRoomInfoData.setChatHosts(allMicroList);
                if (baseChatRoomFragment.isAdded()) {
                    getChildFragmentManager().beginTransaction().remove(baseChatRoomFragment).commit();
                }
                baseChatRoomFragment = null;
                mGameId = null;

                createVoiceChatRoomFragment();
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.fl_container, baseChatRoomFragment);
                fragmentTransaction.commit();
                if (((NewChatRoomGalleryActivity) getActivity()) != null) {
                    ((NewChatRoomGalleryActivity) getActivity()).setGameMode(false);
                }
                binding.mBottomLayout.setDisableCanChatMsg(true);
                binding.mBottomLayout.setDisableCanPrivateChatMsg(true);
                binding.mBottomLayout.setDisableCanGiveGift(true);
            }
            binding.isGameShowTv.setVisibility(chatRoomInfoData.getIsGameRoom() == 1 ? View.VISIBLE : View.GONE);
            binding.mBottomLayout.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1);
            binding.mTitleBarLayoutUI.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1, mVoiceRoomConfig.mRole);
        }

    }


    @Override
    public void checkGameRoomToggleMessageCallBack(CheckoutGameRoomTypeBean checkoutGameRoomTypeBean) {
        // Updates seats, gameVo and the game id without replacing the child page.
        if (TextUtils.equals(String.valueOf(mRoomId), checkoutGameRoomTypeBean.getRoomId())) {
            if (checkoutGameRoomTypeBean != null) {
                chatRoomInfoData.setChatHosts(checkoutGameRoomTypeBean.getChatHosts());
                allMicroList = checkoutGameRoomTypeBean.getChatHosts();
                chatRoomInfoData.setGameVo(checkoutGameRoomTypeBean.getGameVo());
                mGameId = chatRoomInfoData.getGameVo().getGameId();
            }
        }
    }

    @Override
    public void relationShipApplyMessageCallBack(RelationShipApplyBean relationShipApplyBean) {
        // Shows the apply dialog, which cannot be cancelled from outside, and posts the dialog
        // object itself on EventBus.
        DialogUserRelationshipApply dialogUserRelationshipApply = new DialogUserRelationshipApply();
        dialogUserRelationshipApply.setOutCancel(false);
        dialogUserRelationshipApply.setRelationShipApplyBean(relationShipApplyBean);
        dialogUserRelationshipApply.show(getChildFragmentManager());
        EventBus.getDefault().post(dialogUserRelationshipApply);
    }

    @Override
    public void relationShipRefuseMessageCallBack(RelationShipApplyBean relationShipApplyBean) {
        // A repeated random is ignored. A new one shows the refusal notice and refreshes the
        // gemstone list.
        if (!relationShipApplyBean.getRandom().equals(relationShipRefuseRandom)) {
            relationShipRefuseRandom = relationShipApplyBean.getRandom();
            DialogRelationShipOperateToast dialogRelationShipOperateToast = new DialogRelationShipOperateToast();
            dialogRelationShipOperateToast.setToastMsg("对方拒绝了您的申请");
            dialogRelationShipOperateToast.show(getChildFragmentManager());
            if (dialogCtGift != null) {
                dialogCtGift.refreshSendGemstoneList();
            }
        }
    }


    @Override
    public void createRelationShipSuccessMessageCallBack(CreateRelationShipSuccessBean createRelationShipSuccessBean) {
        // Queues each new success message. Playback starts only when no animation is playing;
        // onFinished plays the rest.
        if (!createRelationShipSuccessBean.getRandom().equals(relationShipSuccessRandom)) {
            relationShipSuccessRandom = createRelationShipSuccessBean.getRandom();
            if (createRelationShipSuccessBeanList == null) {
                createRelationShipSuccessBeanList = new ArrayList<>();
            }
            createRelationShipSuccessBeanList.add(createRelationShipSuccessBean);
            if (createRelationShipSuccessBeanList.size() > 0 && !isShowRelationShipSuccess) {
                showCreateRelationShipSuccessSVGA(createRelationShipSuccessBeanList.get(0));
            }
        }
    }

    private void showCreateRelationShipSuccessSVGA(CreateRelationShipSuccessBean relationShipSuccessBean) {
        // Plays relation.svga once, full size, over contentRl. When it ends, the view is removed,
        // the head of the queue is dropped, and the next entry plays after 1 second.
        isShowRelationShipSuccess = true;
        final SVGAImageView mSVGAImageView = new SVGAImageView(getContext());
        mSVGAImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSVGAImageView.setLoops(1);
        mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                binding.contentRl.removeView(mSVGAImageView);

                isShowRelationShipSuccess = false;
                if (createRelationShipSuccessBeanList != null && !createRelationShipSuccessBeanList.isEmpty()) {
                    createRelationShipSuccessBeanList.remove(0);
                    if (!createRelationShipSuccessBeanList.isEmpty()) {
                        binding.contentRl.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (createRelationShipSuccessBeanList != null && !createRelationShipSuccessBeanList.isEmpty() && !isShowRelationShipSuccess) {
                                    showCreateRelationShipSuccessSVGA(createRelationShipSuccessBeanList.get(0));
                                }
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("relation.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint1 = new TextPaint();
                textPaint1.setColor(Color.WHITE);
                textPaint1.setTextSize(30);
                TextPaint textPaint2 = new TextPaint();
                textPaint2.setColor(Color.WHITE);
                textPaint2.setTextSize(40);
                StringBuilder wenan = new StringBuilder();
                // Both nicknames are shortened by StringUtils.stringSub with 3 and joined with the
                // relationship name into the wenan text.
                wenan.append(StringUtils.stringSub(relationShipSuccessBean.getNickname(), 3)).append("与").append(StringUtils.stringSub(relationShipSuccessBean.getReceiveNickname(), 3)).append("成功成为").append(relationShipSuccessBean.getRelationshipName());
                StaticLayout staticLayout = new StaticLayout(wenan, textPaint1, wenan.length(), Layout.Alignment.ALIGN_CENTER, 1F, 0F, false);
                dynamicEntity.setDynamicText(staticLayout, "wenan");
                // The avatars load asynchronously and are put into the dynamic entity as circles
                // under touxiang1 and touxiang2, possibly after the animation has started.
                GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(relationShipSuccessBean.getHeadPortrait()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "touxiang1");
                    }
                });

                GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(relationShipSuccessBean.getReceiveHeadPortrait()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        dynamicEntity.setDynamicImage(BitmapUtils.circleBitmap(BitmapUtils.compressImage(resource)), "touxiang2");
                    }
                });
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                mSVGAImageView.setImageDrawable(drawable);
                mSVGAImageView.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, null);
        binding.contentRl.addView(mSVGAImageView);
    }


    /**
     * Sends a text message to the room.
     */

    private void sendTextMessage(String text) {
        // Does nothing before room data exists. Errors 7015 and 80001 show a content notice, 10017
        // checks the chat ban, and other codes log into IM again and show the description. On
        // success, the message is added locally with the sender shown as "我".
        if (chatRoomInfoData != null) {
            String nickname = mLocalUserUtils.getNickname();
            mMsgSendController.sendCustomText(chatRoomInfoData.getStreamId(), text, nickname, false
                    , mRoomId, mLocalUserUtils.getCharmLevel(), mLocalUserUtils.getLevel(),nobleLevelImg, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            if (code == 7015) {
                                ToastUtil.toastShortMessage("内容违规!");
                            } else if (code == 80001) {
                                ToastUtil.toastShortMessage("内容违规!");
                            } else if (code == 10017) {
                                UserCommModelView userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
                                userCommModelView.checkChatBanned();
                            } else {
                                autoLogin();
                                ToastUtils.showToastShort(desc);
                            }
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            MsgBean msgBean = new MsgBean();
                            msgBean.setSendUid(strUid);
                            msgBean.setSendName("我");
                            msgBean.setMsg(text);
                            msgBean.setHide(false);
                            msgBean.setLevel(mLocalUserUtils.getLevel());
                            msgBean.setCharm(mLocalUserUtils.getCharmLevel());
                            msgBean.setIsVip(mLocalUserUtils.getIsVIP());
                            msgBean.setVipLevel(mLocalUserUtils.getVIPLevel());
                            msgBean.setHeadPortrait(mLocalUserUtils.getHeadPortrait());
                            msgBean.setUserGenre(mLocalUserUtils.getUserGenre());
                            msgBean.setChatBubbleMark(mLocalUserUtils.getChatBubbleMark());
                            // The medal from the join message wins; without one, the stored noble
                            // medal is used.
                            if (TextUtils.isEmpty(nobleLevelImg)) {
                                msgBean.setNobleMedal(mLocalUserUtils.getNobleMedal());
                            } else {
                                msgBean.setNobleMedal(nobleLevelImg);
                            }
                            lastSendMsg = System.currentTimeMillis();
                            if (baseChatRoomFragment != null) {
                                baseChatRoomFragment.sendMsg(msgBean);
                            }
                        }
                    });
        }
    }

    private void sendImageMessage(String imageurl, int imageWidth, int imageHeight) {
        // Same flow as sendTextMessage with the image size. The content-notice codes here are 7015
        // and 80004.
        if (chatRoomInfoData != null) {
            String nickname = mLocalUserUtils.getNickname();

            mMsgSendController.sendCustomImage(chatRoomInfoData.getStreamId(), imageurl, imageWidth, imageHeight
                    , nickname, false, mRoomId, charmLevel, level, nobleLevelImg, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            if (code == 7015) {
                                ToastUtil.toastShortMessage("图片违规！");
                            } else if (code == 80004) {
                                ToastUtil.toastShortMessage("图片违规！");
                            } else if (code == 10017) {
                                UserCommModelView userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
                                userCommModelView.checkChatBanned();
                            } else {
                                autoLogin();
                                ToastUtils.showToastShort(desc);
                            }
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            MsgBean msgBean = new MsgBean();
                            msgBean.setSendUid(strUid);
                            msgBean.setSendName("我");
                            msgBean.setMsgType(MsgBean.IMG_MSG);
                            msgBean.setImageWidth(imageWidth);
                            msgBean.setImageHeight(imageHeight);
                            msgBean.setImageUrl(imageurl);
                            msgBean.setHide(false);
                            msgBean.setLevel(mLocalUserUtils.getLevel());
                            msgBean.setCharm(mLocalUserUtils.getCharmLevel());
                            msgBean.setIsVip(mLocalUserUtils.getIsVIP());
                            msgBean.setVipLevel(mLocalUserUtils.getVIPLevel());
                            msgBean.setHeadPortrait(mLocalUserUtils.getHeadPortrait());
                            msgBean.setUserGenre(mLocalUserUtils.getUserGenre());
                            msgBean.setChatBubbleMark(mLocalUserUtils.getChatBubbleMark());

                            if (TextUtils.isEmpty(nobleLevelImg)) {
                                msgBean.setNobleMedal(mLocalUserUtils.getNobleMedal());
                            } else {
                                msgBean.setNobleMedal(nobleLevelImg);
                            }

                            lastSendMsg = System.currentTimeMillis();
                            if (baseChatRoomFragment != null) {
                                baseChatRoomFragment.sendMsg(msgBean);
                            }
                        }
                    });
        }
    }

    private void autoLogin() {
        // Logs into IM again with the stored uid and sig. Success attaches the room listener
        // again. Failure clears stored data, empties the token, and posts LoginOptEvent.
        V2TIMManager.getInstance().login("" + mLocalUserUtils.getUid(), mLocalUserUtils.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("imsdk", "success");
                V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
            }

            @Override
            public void onError(int code, String desc) {
                Log.i("imsdk", "failure, code:" + code + ", desc:" + desc);
                ToastUtil.toastShortMessage("连接失败，请重新登录！code:" + code);
                SPUserUtils.clear();
                SPUserUtils.putString("cmi_userToken", "");
                EventBus.getDefault().post(new LoginOptEvent());
            }
        });
    }

    private void shareFriend() {
        DialogFriendShare shareDialog = new DialogFriendShare();
        shareDialog.show(getChildFragmentManager());
        shareDialog.getShareType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // The URL joins SHARE_ROOM with roomId, plus theme and cover escaped by
                // Uri.encode. Type 0 shares inside the app. Types 1 and 2 send to WeChat scenes 0
                // and 1 once the cover thumbnail loads. Type 3 uses QQ.
                String url =  ConstantsUtil.SHARE_ROOM+ "roomId="+mRoomId+ "&roomTheme="+ Uri.encode(chatRoomInfoData.getTheme())+ "&cover="+ Uri.encode(chatRoomInfoData.getCover());
                switch (type) {
                    case 0:
                        selectUserToShare();
                        break;
                    case 1:
                        if (!Utils.isWeixinAvilible(activity.getApplicationContext())) {
                            ToastUtils.showToastShort("未安装微信");
                            return;
                        }
                        GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(chatRoomInfoData.getCover()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMediaMessage message =  ShareUtil.getWxWeb(url ,"找到属于你的声音",mLocalUserUtils.getNickname()+"喊你来听一听这里的声音");
                                message.setThumbImage(BitmapUtils.compressImage(resource));
                                ShareUtil.WxShare(getContext(),0,message);
                            }
                        });
                        break;
                    case 2:
                        if (!Utils.isWeixinAvilible(activity.getApplicationContext())) {
                            ToastUtils.showToastShort("未安装微信");
                            return;
                        }
                        GlideApp.with(VoiceChatRoomControllerFragment.this).asBitmap().load(chatRoomInfoData.getCover()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                WXMediaMessage message =  ShareUtil.getWxWeb(url ,"找到属于你的声音",mLocalUserUtils.getNickname()+"喊你来听一听这里的声音");
                                message.setThumbImage(BitmapUtils.compressImage(resource));
                                ShareUtil.WxShare(getContext(),1,message);
                            }
                        });
                        break;
                    case 3:
                        if (Utils.isQQClientAvailable(getContext())) {
                            ShareUtil.QQShare(activity, "找到属于你的声音"
                                    , url,
                                    mLocalUserUtils.getNickname() +"喊你来听一听这里的声音", chatRoomInfoData.getCover());
                        } else {
                            ToastUtils.showToastShort(getString(R.string.no_install_qq));
                        }
                        break;
            }
        }
        });
    }

    private void selectUserToShare() {
        InviteDialog inviteDialog = InviteDialog.with(getContext())
                .initDialog()
                .setSelectCardCallback(new InviteDialog.SelectCardCallback() {
                    @Override
                    public void selected(String userId) {
                        // A single share sends the cover; a multi-user share sends the background.
                        // Both use an empty string when the value is empty.
                        String cover = chatRoomInfoData.getCover();
                        Log.e("cover", String.valueOf(cover));
                        if (TextUtils.isEmpty(cover)) {
                            cover = "";
                        }
                        mMsgSendController.sendCtMsg(userId, chatRoomInfoData.getRoomid(), chatRoomInfoData.getTheme(), chatRoomInfoData.getTheme(), cover);
                        ToastUtils.showToastShort("分享成功");
                    }

                    @Override
                    public void selectedUsers(List<String> userIds) {
                        String background = chatRoomInfoData.getBackground();
                        if (TextUtils.isEmpty(background)) {
                            background = "";
                        }
                        for (String userId : userIds) {
                            mMsgSendController.sendCtMsg(userId, chatRoomInfoData.getRoomid(), chatRoomInfoData.getTheme(), chatRoomInfoData.getTheme(), background);
                        }

                        ToastUtils.showToastShort("分享成功");
                    }
                });
        inviteDialog.show(getChildFragmentManager());
    }
 //是否开启音乐模式


    //更多操作
    private void showMoreOperationDialog() {
        // Needs mHostMic to be set. The host-up-mic flag is set only in chat type 4 rooms when the
        // local user holds the host seat.
        if (chatRoomInfoData == null)
            return;

        DialogChatRoomMore dialogChatRoomMore = new DialogChatRoomMore(chatRoomInfoData);
        if(mVoiceRoomConfig!=null){
            dialogChatRoomMore.setRole(mVoiceRoomConfig.mRole);
        }
        int charType = chatRoomInfoData.getChatType();
        if (charType == 4) {
            if (mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                dialogChatRoomMore.setHostUpMic(true);
            } else {
                dialogChatRoomMore.setHostUpMic(false);
            }
        } else {
            dialogChatRoomMore.setHostUpMic(false);
        }
        if (mySelfMicroInfo != null) {
            dialogChatRoomMore.setUpMic(true);
        } else {
            dialogChatRoomMore.setUpMic(false);
        }

        dialogChatRoomMore.setOnTheWheat(mySelfMicroInfo != null || mLocalUserUtils.getUid().equals(mHostMic.getUid()));
        dialogChatRoomMore.setOpenMusicMode(isOpenMusicMode);
        dialogChatRoomMore.setSpeakerNum(chatRoomInfoData.getSpeakerNum()); //音响数量
        dialogChatRoomMore.show(getChildFragmentManager());
        dialogChatRoomMore.getIntegerMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer dialogRoomClickListener) {
                // Each value from the dialog is a menu index that starts one action: 0 mining
                // page, 1 room management, 2 order dialog, 3 clear screen, 4 score reset, 6 lock,
                // 7 seat PK, 8 room PK, 9 in-room ranking, and so on.
                switch (dialogRoomClickListener) {
                    case 0:
                        MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION,
                                MobclickAgentUtils.CLICK_PARTY_ROOM_BOTTOM_MORE_MINING_BUTTON);
                        WebViewActivity.newStart(getActivity(), ConstantsUtil.EXCAVATE_URL);
                        break;
                    case 1:
                        RoomManageActivity.startActivity(getActivity(), mRoomId, chatRoomInfoData.getStreamId(), mVoiceRoomConfig.mRole, null);
                        break;
                    case 2: //发送指令
                        if (dialogCreateChatOrder == null) {
                            dialogCreateChatOrder = new DialogCreateChatOrder();
                        }
                        dialogCreateChatOrder.setSendChatOrderContentListener(new DialogCreateChatOrder.SendChatOrderContentListener() {
                            @Override
                            public void getSendChatOrderContent(String content) {
                                chatRoomModelView.sendOrders(mRoomId, content);
                            }
                        });
                        dialogCreateChatOrder.show(getChildFragmentManager());
                        break;
                    case 3:
                        showConfirmDialog("提示", "确认要清理公屏？", "取消",
                                "确认", new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void confirm() {
                                        // Clears the screen on the server, then asks for the clear
                                        // message. The clear observer broadcasts that message and
                                        // empties local chat.
                                        chatRoomModelView.chatClearScreen(mRoomId);
                                        chatRoomModelView.clearChatMsg(chatRoomInfoData.getStreamId(),
                                                mRoomId);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });

                        break;
                    case 4: //计分器清零
                        showConfirmDialog("提示", "确认要计数器清零？", "取消",
                                "确认", new ConfirmDialog.ConfirmCallback() {
                                    @Override
                                    public void confirm() {
                                        resetGiftScore();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                        break;
                    case 6: //设置房间密码锁
                        // An encrypted room unlocks at once. Otherwise the password dialog
                        // collects a password and lockType 1 is sent with it.
                        if (chatRoomInfoData.getIsEncryption() == 1) {
                            lockType = 0;
                            chatRoomModelView.setRoomLock(mRoomId, lockType, "");
                        } else {
                            lockType = 1;
                            if (dialogSetLockRoom == null) {
                                dialogSetLockRoom = new DialogSetLockRoom(0);
                            }
                            dialogSetLockRoom.setLockRoomCommitListener(new DialogSetLockRoom.LockRoomCommitListener() {
                                @Override
                                public void getPasswordString(String password) {
                                    chatRoomModelView.setRoomLock(mRoomId, lockType,
                                            password);
                                }
                            });
                            dialogSetLockRoom.show(getChildFragmentManager());
                        }
                        break;
                    case 7:
                        new DialogPkRoomSum(getContext(),
                                chatRoomInfoData, allMicroList).show(getChildFragmentManager(),
                                "");
                        break;
                    case 8: //房间pk
                        new DialogPKRoomAndRoom(getContext(), mRoomId).show(getChildFragmentManager(), "");

                        break;
                    case 9: //房内排行榜
                        // Auction 0 starts the in-room ranking. Otherwise, after confirmation, it
                        // is ended, which clears its data.
                        if (chatRoomInfoData.getAuction() == 0) {
                            chatRoomModelView.startAuction(mRoomId);
                        } else {
                            showConfirmDialog("提示", "关闭房内排行榜将清空本次榜单数据，是否确认关闭?", "取消",
                                    "确定", 0, 200, new ConfirmDialog.ConfirmCallback() {
                                        @Override
                                        public void confirm() {
                                            chatRoomModelView.endAuction(mRoomId);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    });
                        }
                        break;
                    case 10://派对系列活动
                        Intent intent1 = new Intent(getContext(), ActiveListActivity.class);
                        intent1.putExtra("roomId", mRoomId + "");
                        startActivity(intent1);
                        break;

                    case 11:
                        ArrayMap<String, Object> map = new ArrayMap<>();
                        http(COLLECT, map);
                        break;
                    case 14://房间pk双排系统
                        DialogConnectMicPkRoom connectMicPkRoom = new DialogConnectMicPkRoom(getContext(), mRoomId);
                        connectMicPkRoom.show(getChildFragmentManager(), "");


                        break;
                    case 15://房间推荐
                        Intent intent2 = new Intent(getActivity(), RecommendChatRoomActivty.class);
                        intent2.putExtra("roomid", mRoomId);
                        startActivity(intent2);
                        break;
                    case 16:
                        MyMusicListActivity.startActivity(getActivity(),mRoomId,false,null);
                        break;
                    case 17: {
                        DialogCreateSpeakAllRoom dialogCreateChatOrder = new DialogCreateSpeakAllRoom();
                        dialogCreateChatOrder.setSpeakerNum(chatRoomInfoData.getSpeakerNum());
                        dialogCreateChatOrder.setSendChatOrderContentListener(new DialogCreateSpeakAllRoom.SendContentListener() {
                            @Override
                            public void sendMsgContentListener(String msg) {
                                chatRoomModelView.sendUserBarrage(mRoomId, msg, 2);
                            }
                        });
                        WindowManager wm = (WindowManager) getContext()
                                .getSystemService(Context.WINDOW_SERVICE);

                        DisplayMetrics metrics = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(metrics);
                        // density × 160 gives the dpi, for example 2.75 × 160 = 440. The values
                        // 440, 560 and 408 get a 400 by 300 dialog; all others get 345 by 260.
                        float density = metrics.density * 160;
                        Log.i("dpidpidpidpi", "onChanged: " + density);
                        if (density == 440) {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(400).setHeight(300);
                        } else if (density == 560) {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(400).setHeight(300);
                        } else if (density == 408) {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(400).setHeight(300);
                        } else {
                            dialogCreateChatOrder.show(getChildFragmentManager()).setWidth(345).setHeight(260);
                        }
                        break;
                    }
                    case 18://切换音乐模式
                        // Flips music mode between 0 and 1 and applies AGC and ANS right away.
                        isOpenMusicMode = isOpenMusicMode == 1 ? 0 : 1;
                        enableAudioAGC(isOpenMusicMode == 1);
                        enableANS(isOpenMusicMode == 1);
                        ToastUtil.toastShortMessage("音乐模式已" + (isOpenMusicMode == 1 ? "关闭" : "打开"));
                        break;
                    case 19://礼物动画特效
                        if (chatRoomInfoData != null) {
                            // Stores the inverted flag, then flips the local value. For example, 0
                            // stores 1 and sets 1.
                            SPCommenUtils.putIntCantClear("cmi_gift_effect", chatRoomInfoData.getIsOpenGiftEffect() == 0 ? 1 : 0);
                            ToastUtils.showToastShort("礼物特效已" + (chatRoomInfoData.getIsOpenGiftEffect() == 0 ? "关闭" : "开启"));
                            if (chatRoomInfoData.getIsOpenGiftEffect() == 0) {
                                chatRoomInfoData.setIsOpenGiftEffect(1);
                            } else {
                                chatRoomInfoData.setIsOpenGiftEffect(0);
                            }
                        }
                        break;
                    case 20://厅节目单
                        if (dialogToConfigureProgram != null){
                            dialogToConfigureProgram = null;
                        }
                        // Drops any earlier dialog and builds a new program dialog; its onDismiss
                        // clears the field.
                        dialogToConfigureProgram = DialogToConfigureProgram.with(activity, activity)
                            .setProgramDialogCallback(new DialogToConfigureProgram.ProgramDialogCallback() {
                                @Override
                                public void onDismiss() {
                                    dialogToConfigureProgram = null;
                                }
                            }).setTitle("厅节目单").setType(0).setRoomId(mRoomId);
                            dialogToConfigureProgram.showDialog(getChildFragmentManager());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //滑入显示收藏按钮，5秒后再滑出
    private void startShowCollection(float left, View view) {
        // A width of 0, meaning the view was not measured, skips everything. Otherwise the view
        // slides from -width to 0 over 2 seconds. showCollectionTimer is created right after
        // start(), so it already exists when the animation end starts it.
        if (left != 0) {
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(view, "translationX", -left, 0f);
            animator.setDuration(2000);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (showCollectionTimer != null) {
                        showCollectionTimer.start();
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            binding.collectionIv.setVisibility(View.VISIBLE);
            binding.collectionIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            showCollectionTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    showCollectionTimer.cancel();
                    showCollectionTimer = null;
                    startHideCollection(binding.collectionIv.getMeasuredWidth(),
                            binding.collectionIv);

                }
            };

        }

    }

    //隐藏
    private void startHideCollection(float measureWidth, View view) {
        // Slides from 0 to -width over 2 seconds, then hides the view. A width of 0 skips the
        // animation.
        if (measureWidth != 0) {
            ObjectAnimator animator =
                    ObjectAnimator.ofFloat(view, "translationX", 0, -measureWidth);
            animator.setDuration(2000);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.collectionIv.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        }
    }


    public boolean isSameDate(long today, long endTime) {
        // Compares whole UTC day numbers by integer division, with 86,400,000 ms per day. For
        // example, 90,000,000 and 100,000,000 both give day 1 and count as the same day.
        long secs = 24 * 3600 * 1000;// 一天的毫秒数
        //比较两个时间所在的天数
        return (today / secs) == (endTime / secs);
    }

    public void enableAEC(boolean isEnable) {
        // Builds {"api":"enableAudioAEC","params":{"enable":1 or 0}} and passes it to the
        // experimental API.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", "enableAudioAEC");
            JSONObject params = new JSONObject();
            params.put("enable", isEnable ? 1 : 0);
            jsonObject.put("params", params);
            mTRTCCloud.callExperimentalAPI(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void enableANS(boolean isEnable) {

        // Same form as enableAEC with the api enableAudioANS and level 0.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", "enableAudioANS");
            JSONObject params = new JSONObject();
            params.put("enable", isEnable ? 1 : 0);
            params.put("level", 0);
            jsonObject.put("params", params);
            mTRTCCloud.callExperimentalAPI(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_base_voice;
    }


    private void enableAudioAGC(boolean enable) {
        try {
            // Same form with the api enableAudioAGC and level 0. A JSON error skips the call.
            final JSONObject jsonObj = new JSONObject();
            jsonObj.put("api", "enableAudioAGC");
            final JSONObject params = new JSONObject();
            params.put("enable", enable ? 1 : 0);
            params.put("level", 0);
            jsonObj.put("params", params);
            mTRTCCloud.callExperimentalAPI(JSONObjectInstrumentation.toString(jsonObj));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void showOrHide(Context context, Activity activity) {
        // Hides the keyboard using the window token of the activity's root decor view.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                (activity).getWindow().getDecorView().getRootView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
        );
    }

    public void showNext() {
        // Shows the next-room image as the cover and hides the content; showLast does the same
        // with the previous-room image, and showHide only resets the cover.
        if (binding == null) return;
        if (binding.ctCover != null) {
            binding.ctCover.setImageResource(R.drawable.icon_next_room);
        }
        if (binding.contentRl != null) {
            binding.contentRl.setVisibility(View.GONE);
        }
    }

    public void showHide() {
        if (binding == null) return;
        if (binding.ctCover != null) {
            binding.ctCover.setImageResource(R.drawable.icon_roombg);
        }
    }

    public void showLast() {
        if (binding == null) return;
        if (binding.contentRl != null) {
            binding.contentRl.setVisibility(View.GONE);
        }
        if (binding.ctCover != null) {

            binding.ctCover.setImageResource(R.drawable.icon_last_room);
        }
    }

    /**
     * The callbacks below are part of CtMsgCallback but have no effect here.
     */
    @Override
    public void setSilence(long duration) {
    }

    /**
     * 获取邀请上麦
     *
     * @param message
     */
    @Override
    public void inviteMicCallBack(CustomMessage message) {
    }

    @Override
    public void ocMic(CustomMessage bean) {
    }

    @Override
    public void controllerMic(CustomMessage bean) {
    }

    @Override
    public void responseSeat(CustomMessage message) {
    }

    @Override
    public void receivedCustomText(CustomMessage bean) {
    }

    @Override
    public void chatActivityPictureMessage(JSONObject jsonObject) {
    }

    @Override
    public void receivedCustomImage(CustomMessage bean) {
    }


    /**
     * 房间被封禁时提示并退出聊天室
     *
     * @param bean 自定义消息
     */
    @Override
    public void ctChatRoomBannedMessageCallBack(CustomMessage bean) {
        if (bean.getRoomId() == mRoomId) {
            ToastUtils.showToastShort("本房间已被封禁");
            cleanViewAndExitChatRoom();
            ((NewChatRoomGalleryActivity) activity).exitChatRoom();
        }
    }

    /**
     * 用户升级提示
     *
     * @param bean 自定义消息
     */
    @Override
    public void getLevelUpgradePromptUserCallBack(LevelUpgradePromptUserBean bean) {
        // Applies only to this room's user-upgrade messages for the local user when either level
        // is 17 or below. The levels are stored, and the animation is queued on a helper created
        // on first use.
        if ((bean.getRoomId() == mRoomId) &&
                (bean.getmType() == MsgType.levelUpgradePromptUser) &&
                ((bean.getLevel() <= 17 || bean.getCharmLevel() <= 17) &&
                        mLocalUserUtils.getUid().equals(bean.getUserId()))) {
            charmLevel = bean.getCharmLevel();
            level = bean.getLevel();
            mLocalUserUtils.setCharmLevel(bean.getCharmLevel());
            mLocalUserUtils.setLevel(bean.getLevel());


            if (userChatRoomLevelUPAnimationUtils == null) {
                userChatRoomLevelUPAnimationUtils =
                        new UserChatRoomLevelUPAnimationUtils(getActivity(), binding.contentRl);
            }
            userChatRoomLevelUPAnimationUtils.addRoomGiftMsg(bean);
            Log.i("888888888888777", "getLevelUpgradePromptUserCallBack2: frgammt页面个人");
        }
    }

    /**
     * 聊天室公频用户升级提示
     *
     * @param bean 自定义消息
     */
    @Override
    public void getLevelUpgradePromptRoomCallBack(LevelUpgradePromptUserBean bean) {

        // Room-wide upgrade messages animate for any user; only the local user's own levels are
        // stored.
        if (bean.getRoomId() == mRoomId && bean.getmType() == MsgType.levelUpgradePromptRoom) {


            if (mLocalUserUtils.getUid().equals(bean.getUserId())) {
                charmLevel = bean.getCharmLevel();
                level = bean.getLevel();
                mLocalUserUtils.setCharmLevel(bean.getCharmLevel());
                mLocalUserUtils.setLevel(bean.getLevel());
            }
            if (userChatRoomLevelUPAnimationUtils == null) {
                userChatRoomLevelUPAnimationUtils =
                        new UserChatRoomLevelUPAnimationUtils(getActivity(), binding.contentRl);
            }
            userChatRoomLevelUPAnimationUtils.addRoomGiftMsg(bean);
            Log.i("888888888888777", "getLevelUpgradePromptUserCallBack2: frgammt页面聊天室");
        }
    }


    private void setViewDataDefault() {
    }

    /**
     * 退出聊天室
     */
    private void exitChatRoom() {
        // Stops music, leaves the seat, and leaves TRTC before the checks below, so audio is
        // released even when the view model is missing or mRoomId is -1; in those cases only the
        // server exit and the IM group quit are skipped.
        BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
        leaveSeat();
        SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_ID", -1);
        mTRTCCloud.exitRoom();
        mTRTCCloud.removeListener(mTRTCCloudListener);
        if (chatRoomModelView == null) {
            return;
        }

        if (mRoomId == -1) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomid", mRoomId);
        chatRoomModelView.exitChatRoom(arrayMap);
        VoiceChatRoomFragment.quitGroupChatRoom();
        Log.e("onKickedOffline", "onKickedOffline_exitChatRoom");
    }

    @Subscribe
    public void
    showRoomChatDialogEvent(ShowRoomChatDialogEvent showRoomChatDialogEvent) {
        // chatRoomInfoData must be set. A game that disallows private chat blocks the popup.
        // Opening it clears the unread badge.
        if ((chatRoomInfoData.getGameVo() != null) && chatRoomInfoData.getGameVo().getIsPrivateChat() == 1) {
            ToastUtil.toastShortMessage("当前游戏下无法使用此功能");
            return;
        }
        binding.mBottomLayout.setUnreadNumberMsg(0L);
        if (mPopMessage == null) {
            mPopMessage = new PopMessage();
        }
        mPopMessage.show(getChildFragmentManager());
    }

    public ChatRoomInfo.DataBean getChatRoomInfoData() {
        return chatRoomInfoData;
    }

    public List<MicroInfo> getAllMicroList() {
        return allMicroList;
    }

    public List<MsgBean> getChatList() {
        // Returns the voice page adapter's own data list, or a new empty list for a game page or
        // when there is no adapter.
        List<MsgBean> msgList = new ArrayList<>();
        if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
            if (((VoiceChatRoomFragment) baseChatRoomFragment).getmChatRoomMsgTypeAdapter() != null) {
                msgList = ((VoiceChatRoomFragment) baseChatRoomFragment).getmChatRoomMsgTypeAdapter().getData();
            }
        }
        return msgList;
    }

    public List<CustomGiftMsg.ReceiveListBean> getGiftList() {
        // Returns the list from the voice page's all-gift dialog, or a new empty list.
        List<CustomGiftMsg.ReceiveListBean> giftList = new ArrayList<>();
        if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
            DialogRoomAllGiftList roomAllGiftListDialog = ((VoiceChatRoomFragment) baseChatRoomFragment).getRoomAllGiftListDialog();
            if (roomAllGiftListDialog != null) {
                giftList = roomAllGiftListDialog.getGiftList();
            }
        }
        return giftList;
    }

    @Subscribe
    public void
    showHideChatRoomBottomLayoutEvent(ShowHideChatRoomBottomLayoutEvent showHideChatRoomBottomLayoutEvent) {
        if (binding != null) {
            binding.mBottomLayout.showHideBottom(showHideChatRoomBottomLayoutEvent.isShow());
        }
    }

    @Subscribe
    public void
    goGameEvent(GoGameEvent goGameEvent) {
        if (binding != null) {
            // When the game ends, a seated user returns to their own mic choice and anyone else
            // stays muted.
            binding.mBottomLayout.showHideMic(goGameEvent.isShowMic());
            binding.mBottomLayout.showHideSpeaker(goGameEvent.isShowLis());
            if (goGameEvent.isEnd()) {
                if (mySelfMicroInfo != null) {
                    mTRTCCloud.muteLocalAudio(isCloseMic);
                } else {
                    mTRTCCloud.muteLocalAudio(true);
                }
            }
        }
    }

    public StartRadioStationApplyForPkBean.ConnectMicPkBean getConnectMicPkBean() {
        // Only the voice child page has connect-mic PK data; otherwise null.
        if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
            return ((VoiceChatRoomFragment) baseChatRoomFragment).getmConnectMicPkBean();
        }
        return null;
    }

    //*******************************************************trtc*****************************************************
    private void loginVoiceChatRoom() {
        // Sets this fragment as the delegate before login. The login result is not checked.
        mTRTCVoiceRoom = BanyouApplication.getTRTCVoiceRoom();
        mTRTCVoiceRoom.setDelegate(this);
        mTRTCVoiceRoom.login(
                ConstantsUtil.getTrtcAppId(),
                mLocalUserUtils.getUid() + "",
                mLocalUserUtils.getUserTrtcSig(),
                new TRTCVoiceRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                    }
                }
        );
    }


    /**
     * TRTCVoiceRoomDelegate
     */


    @Override
    public void onError(int errorCode, String errorMsg) {
    }

    @Override
    public void onDebugLog(String log) {
    }

    @Override
    public void onRoomDestroy(String roomId) {
    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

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
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onRecvRoomTextMsg(String roomId, TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
    }

    @Override
    public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
    }

    @Override
    public void onInvitationCancelled(String id, String inviter) {
    }

    @Override
    public void onInviteeAccepted(String id, String invitee) {
    }

    @Override
    public void onInviteeRejected(String id, String invitee) {
    }

    @Override
    public void onUserVolumeUpdate(String userId, int volume) {
    }

    @Override
    public void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
    }

    @Override
    public void changeMicro(ArrayList<MicroInfo> microInfoList) {
    }

    @Override
    public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> memberInfoList) {
    }

    public int getIsOpenMusicMode() {
        return this.isOpenMusicMode;
    }

    @Override
    public void updateNoble(UpdateNobleBean bean) {
        // Stored for the gift dialog's noble level and for the medal on sent messages.
        this.nobleLevel = bean.getNobleLevel();
        this.nobleLevelImg = bean.getNobleMedal();

    }
}
