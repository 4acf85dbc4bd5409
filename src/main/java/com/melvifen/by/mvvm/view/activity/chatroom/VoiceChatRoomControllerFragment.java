package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.media.MediaPlayer;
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

public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    public static final String SP_SAVE_OPEN_ROOM_ID = "SP_SAVE_OPEN_ROOM_ID";
    public static final String SP_SAVE_OPEN_ROOM_STREAM_ID = "SP_SAVE_OPEN_ROOM_STREAM_ID";
    public static final String SP_SAVE_OPEN_ROOM_STREAM_ID_SET = "SP_SAVE_OPEN_ROOM_STREAM_ID_SET";
    public static final String SP_SAVE_CIM = "sp_save_cim";

    public static final String SP_SAVE_CLOSE_ALL_MIC = "sp_save_close_all_mic";

    /**
     * These keys are shared by newInstance and onCreate. Renaming one on only one side makes
     * onCreate read the default value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "isAutoUpMic";

    private static final String ARG_PARAM4 = "backRunning";

    private static final String ARG_PARAM5 = "sourceType";
    private static final String ARG_PARAM6 = "gameId";

    private final int GET_ROOM_INFO = 256;
    private final int COLLECT = 257;
    private final int GET_GIFT_LIST = 259;
    private final int SEND_GIFT = 260;
    private final int GET_CHAT_USER_INFO = 261;
    private final int CANCEL_ATTENTION = 262;
    private final int ADD_ATTENTION = 263;
    private final int SET_ADMIN = 264;
    private final int GET_Wallet = 266;

    private List<MicroInfo> mMicroInfos;
    private int mCurrentRole;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private RelationNetworkModelView modelView;
    private UserCommModelView userCommModelView;
    private GameChatRoomViewModel mGameChatRoomViewModel;

    private boolean isDefualtCheckeHostMic;
    private int level;
    private int charmLevel;
    private BagListInfo.DataBean mBagInfoBean;
    private GiftListInfo.DataBean mSelectGift;
    private double mWallet;
    private MyWalletInfo mWalletInfo;

    private DialogPKRoomResult dialogPKRoomResult;
    private DialogRoomPKRoomResult dialogRoomPKRoomResult;
    private DialogCtGiftNew dialogCtGift;
    private DialogToConfigureProgram dialogToConfigureProgram;

    private LocalUserUtils mLocalUserUtils;

    private ChatRoomInfo.DataBean chatRoomInfoData;
    private String strUid;

    private BaseChatRoomFragment baseChatRoomFragment;

    private int mImageWidth;
    private int mImageHeight;
    private List<GiftListInfo.DataBean> mGifts;
    private int mSdkAppId;
    private String mUserSig;
    private int mApplySeat;
    protected int mRoomId;
    private List<MicroInfo> allMicroList;
    private MicroInfo mySelfMicroInfo;
    private String mStreamId;

    private MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private List<ChatRoomVipCardList.DataBean> vipCardList;
    private MsgSendController mMsgSendController;
    private MsgReceivedController mMsgController;
    private long lastSendMsg;

    private TRTCCloud mTRTCCloud;
    private long mLastTrtcEvent;

    private String mReceiveds;
    private double luckyStar;
    private int isFirstCharge;
    private int isOpenMusicMode = 1; //音乐模式
    /**
     * Starts true so the first onUserVoiceVolume callback applies the mute-all state.
     */
    private boolean isFirstSetRemoteAudio = true;

    private DialogFastRecharge fastRechargeDialog;
    private boolean isFastRecharge;
    protected ChatRoomModelView chatRoomModelView;
    private ChatUserInfo mChatUserInfo;

    private DialogCreateChatOrder dialogCreateChatOrder;
    private boolean isShowRelationShipSuccess;
    private List<CreateRelationShipSuccessBean> createRelationShipSuccessBeanList = null;

    private DialogSetLockRoom dialogSetLockRoom;
    private int lockType;
    String relationShipSuccessRandom;
    String relationShipRefuseRandom;
    private PopFirstCharge mPopFirstCharge;

    private String mRoomVsRoomPkTheme;

    private boolean isMuteAll;

    private PopMessage mPopMessage;
    private String sourceUserId;
    private int sourceType;
    private int oldRoomId;
    private boolean isAutoUpMic;
    private boolean backRunning;
    protected FragmentBaseVoiceBinding binding;

    String pathname = "raw/room_loading.mp4";
    private MediaPlayer mediaPlayer;
    private boolean isCloseMic;

    private int micStatus;
    private PopRank popRank;

    private VoiceRoomConfig mVoiceRoomConfig;
    private int nobleLevel;
    private String nobleLevelImg;
    private String mGameId;

    /**
     * Both timers are null until one is created; test for null before cancelling.
     */
    private CountDownTimer collectionTimer = null;
    private CountDownTimer showCollectionTimer = null;
    private List<ActivityRankingFloatingView> activityRankingFloatingViewList = new ArrayList<>();
    UserChatRoomLevelUPAnimationUtils userChatRoomLevelUPAnimationUtils = null;
    private Activity activity;

    /**
     * TRTC callbacks are handled here and passed on to baseChatRoomFragment where it is set.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onConnectionRecovery() {
            // After TRTC reconnects, the online list for mRoomId is requested again. The super
            // call follows the refresh.
            chatRoomModelView.getIntoOnLineList(mRoomId);
            super.onConnectionRecovery();
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            super.onUserVoiceVolume(userVolumes, totalVolume);
            // Apply the mute-all state once, on the first volume callback
            if (isFirstSetRemoteAudio) {
                // Clearing the flag before muting means only the first volume callback applies the
                // state; later callbacks only forward volumes.
                isFirstSetRemoteAudio = false;
                if (isMuteAll) {
                    // The raw TRTCCloud and the TRTCVoiceRoom wrapper always get the same mute
                    // value, so both stay in step.
                    mTRTCCloud.muteAllRemoteAudio(true);
                    mTRTCVoiceRoom.muteAllRemoteAudio(true);
                } else {
                    mTRTCCloud.muteAllRemoteAudio(false);
                    mTRTCVoiceRoom.muteAllRemoteAudio(false);
                }
            }
            // Callbacks can arrive while baseChatRoomFragment is still null; volume and leave
            // events are dropped until it is set.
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
            // Entering the room applies isMuteAll again and syncs the bottom bar.
            // isFirstSetRemoteAudio is not reset here, so the one-time branch in onUserVoiceVolume
            // still runs only once per fragment instance.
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
            // A null local quality leaves the title bar's indicator unchanged.
            if (quality != null) {
                binding.mTitleBarLayoutUI.setNetworkQuality(quality.quality);
            }
        }
    };

    public VoiceChatRoomControllerFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so activity is null in a
     * recreated instance.
     */
    public VoiceChatRoomControllerFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Every launch value goes into the arguments Bundle rather than a field, so onCreate can read
     * it back after the fragment is recreated.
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
        // Arguments are null when the no-argument constructor is used without newInstance. The
        // fields then keep their defaults: mRoomId 0, flags false, strings null.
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
     * EventBus calls this on the posting thread by default. Any open ranking popup is closed
     * first, even when the uid is empty and no user info follows.
     */
    @Subscribe
    public void showVisitorEvent(ShowVisitorEvent event) {
        if (popRank != null && popRank.isShowing()) {
            popRank.dismiss();
        }
        // A null or empty uid only closes the popup.
        if (!TextUtils.isEmpty(event.uid)) {
            baseChatRoomFragment.showChatUserInfo(event.uid);
        }
    }


}
