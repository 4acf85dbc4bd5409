/*
 * Runs one game voice chat room screen: it reads the room snapshot from its arguments, logs in and
 * enters the TRTC voice room, registers a V2TIM message listener, and renders a horizontal seat
 * row, a chat list, banners, barrages and gift animations. Incoming room messages arrive through
 * the CtMsgCallback methods, and many of them drop anything whose room id differs from mRoomId
 * before updating the chat list, seats or an animator. Seat actions go through changeMicro or
 * adminOnMicrophone to chatRoomModelView.changeMicro, and the seat lists that come back through
 * changeMicroCallBack or gift messages pass into setChangeMicListData, which decides whether the
 * local user joins or leaves a seat. Opening a user card chains getChatUserInfo, the chat user
 * LiveData, a group member lookup, updateMemberInfo and the user dialog, whose actions feed
 * further ViewModel requests observed in initView. cleanDataAndView removes the listener, float
 * window, timer and every lazily built animator.
 */
package com.melvifen.by.mvvm.view.activity.chatroom;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.tencent.qcloud.tuikit.timcommon.util.StringUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BarrageBean;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatBannerBean;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatShowAllGiftBean;
import com.p.component_data.bean.ChatShowRoomGiftBean;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.CheckoutGameRoomTypeBean;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.GameChatInfo;
import com.p.component_data.bean.GameChatRoomCode;
import com.p.component_data.bean.GameUserInfo;
import com.p.component_data.bean.JoinRoomBean;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.bean.chatShowBlidBoxGiftBean;
import com.ss.ugc.android.alpha_player.controller.PlayerController;
import com.ss.ugc.android.alpha_player.model.AlphaVideoViewType;
import com.ss.ugc.android.alpha_player.player.DefaultSystemPlayer;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentGameChatRoomBinding;
import com.melvifen.by.mvp.event.SilenceEvent;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.GroupController;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.NewMainActivity;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.live.BlacklistStatusActivity;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvp.view.fragment.chatroom.CtGiftReceivedInfo;
import com.melvifen.by.mvp.view.fragment.live.SilenceDialog;
import com.melvifen.by.mvp.view.gift.LiveGiftMsg;
import com.melvifen.by.mvvm.adapter.GameMicAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.RoomActivityBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomAllHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomBlindBoxHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomStarGiftHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.GiftChatRoomSuperBlindBoxHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.JoinChatRoomlHorizontalAnimationUtils;
import com.melvifen.by.mvvm.utils.chatroom.VipCardAnimationUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogShowBigPrivilege;
import com.melvifen.by.mvvm.widget.BarrageView;
import com.melvifen.by.mvvm.widget.BarrageViewBean;
import com.melvifen.by.pop.PopAdminApplyMic;
import com.melvifen.by.pop.PopApplyMic;
import com.melvifen.by.widget.chat.VoiceChatRoomChatListLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements CtMsgCallback so the MsgReceivedController built in initView, which is given this
 * fragment, can push parsed room messages into it; dataBinding, mActivity and
 * childChatRoomClickListener used below come from the base class.
 */
public class GameChatRoomFragment extends BaseChatRoomFragment implements CtMsgCallback {

  private static final String ARG_PARAM1 = "gameId";
  private static final String ROOM_DETAIL_INFO = "RoomDetailInfo";
  private static final String ARG_PARAM2 = "param2";
  private String mAppCode;
  protected TRTCVoiceRoom mTRTCVoiceRoom;
  private boolean isSuperAdmin;
  private String setAdminNickName;
  private static final int SEAT_COUNT = 9;
  /**
   * Seats shown in the row: the first getMaxSeat() entries of the room's chat hosts, where a uid
   * of "0" marks an empty seat. The same list object is handed to the adapter and to the user
   * dialog and is cleared and refilled in place rather than replaced.
   */
  private List<MicroInfo> mMicroInfos = new ArrayList<>();

  private String gameId;
  private String userId;
  private String mKeyword;
  private String mCaptainUserId;

  private ChatUserInfo mVisitorInfo;
  private ChatUserInfo mChatUserInfo;
  private ChatRoomInfo.DataBean chatRoomInfoData;
  private ChatRoomModelView chatRoomModelView;
  private FragmentGameChatRoomBinding binding;
  private LocalUserUtils mLocalUserUtils;
  private VoiceRoomConfig mVoiceRoomConfig;
  /**
   * Room id copied from the arguments in onCreate; incoming message handlers compare against it to
   * ignore other rooms, and http() adds it to every request map.
   */
  private int mRoomId;
  /**
   * User ids the local admin has toggled to microphone-closed; it is created on the first toggle,
   * so it stays null until then and each reader checks for null.
   */
  private List<String> mCloseMics;
  private ChatUserNewDialog dialog;

  /**
   * Request kinds understood by http(); each value selects exactly one chatRoomModelView call.
   */
  private final int COLLECT = 257;
  private final int GET_GIFT_LIST = 259;
  private final int SEND_GIFT = 260;
  private final int GET_CHAT_USER_INFO = 261;
  private final int CANCEL_ATTENTION = 262;
  private final int ADD_ATTENTION = 263;
  private final int SET_ADMIN = 264;
  private final int GET_Wallet = 266;

  private String strUid;
  private GroupController mGroupController;
  private MsgSendController mMsgSendController;
  private MsgReceivedController mMsgController;
  private GiftChatRoomHorizontalAnimationUtils giftChatRoomHorizontalAnim;
  private GiftChatRoomAllHorizontalAnimationUtils giftChatRoomAllHorizontalAnimationUtils;
  //星光礼物
  GiftChatRoomStarGiftHorizontalAnimationUtils chatRoomStarGiftHorizontalAnimationUtils;
  //盲盒礼物
  GiftChatRoomBlindBoxHorizontalAnimationUtils blindBoxHorizontalAnimationUtils;
  //超级盲盒礼物
  GiftChatRoomSuperBlindBoxHorizontalAnimationUtils superBlindBoxHorizontalAnimationUtils;

  private JoinChatRoomlHorizontalAnimationUtils joinChatRoomlHorizontalAnimationUtils;
  //vip卡片动画
  VipCardAnimationUtils vipCardAnimationUtils;
  /**
   * Seat index last tapped; adminOnMicrophone and inviteMic with mic 1 act on this position, so it
   * has to be set before the user dialog is shown.
   */
  private int clickMicPos;
  private GameChatRoomViewModel mGameChatRoomViewModel;
  /**
   * Random tag of the last platform gift barrage handled, used to drop repeated deliveries.
   */
  private String random;

  private GameMicAdapter mMicListAdapter;
  private GameChatInfo mGameChatInfo;
  private PlayerController mVideoPlayerController;

  /**
   * Set to 20 in joinSeat and 21 in leaveSeat.
   */
  private int mCurrentRole;
  /**
   * Becomes the "type" of a seat change request: 0 goes through the permission check in
   * changeMicro, any other value is sent straight away; invite and dialog handling use 0 for going
   * up and 1 for going down.
   */
  private int micStatus;
  /**
   * Seat the local user is acting on; -1 means none chosen, which the dialog's Offline handler
   * replaces with seat 0.
   */
  private int mApplySeat = -1;

  /**
   * Full chat host list from the latest room data or seat push, kept beside the trimmed
   * mMicroInfos.
   */
  private List<MicroInfo> allMicroList;
  /**
   * Local user's seat entry, rebuilt by setChangeMicListData; null there means the user holds no
   * visible seat and triggers leaveSeat.
   */
  private MicroInfo mySelfMicroInfo;
  private boolean isJoinGameing;
  /**
   * True while a match request is waiting; it blocks further taps on the float and selects the
   * loading animation.
   */
  private boolean isFindPerson;

  /**
   * Whether the float was last dropped at the left screen edge; picks the left or right drawables.
   */
  private boolean isLeft = false;
  private String TAG = "GameChatRoomFragment";

  /**
   * Passes the room snapshot as a Serializable argument; onCreate reads it back and dereferences
   * it and its GameVo, so both must be non-null.
   */
  public static GameChatRoomFragment newInstance(ChatRoomInfo.DataBean chatRoomInfoData) {
    GameChatRoomFragment fragment = new GameChatRoomFragment();
    Bundle args = new Bundle();
    args.putSerializable(ROOM_DETAIL_INFO, chatRoomInfoData);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Room id and game id are copied out once here; checkGameRoomToggleMessageCallBack later
    // replaces gameId when the room switches game.
    if (getArguments() != null) {
      chatRoomInfoData = (ChatRoomInfo.DataBean) getArguments().getSerializable(ROOM_DETAIL_INFO);
      mRoomId = chatRoomInfoData.getRoomid();
      gameId = chatRoomInfoData.getGameVo().getGameId();
    }
  }

  private PopAdminApplyMic popHostApplyMic;

  /**
   * Match wait timer, created anew for each match response and cancelled either in its own
   * onFinish or in cleanDataAndView.
   */
  private CountDownTimer findTimer = null;


  @Override
  protected void initView() {
    super.initView();
    // The cast requires getContentViewLayoutId's layout to be fragment_game_chat_room, whose
    // generated binding this is.
    binding = (FragmentGameChatRoomBinding) dataBinding;
    ImmersionBar.with(this).statusBarView(binding.barView).init();

    // Controllers are created before any room work so sending, receiving and group lookups exist
    // by the time callbacks start; the receive controller and group controller are both given this
    // fragment.
    mMsgSendController = new MsgSendController();
    mMsgController = new MsgReceivedController(getContext(), this);
    mGroupController = new GroupController(this);
    mLocalUserUtils = new LocalUserUtils();
    // Local uid as a string, compared against message process ids and gift sender ids.
    strUid = String.valueOf(mLocalUserUtils.getUid());

    // 登录  TRTC
    mTRTCVoiceRoom = BanyouApplication.getTRTCVoiceRoom();
    // Logs into the shared TRTC voice room with the local uid and its signature; the result code
    // is ignored and enterRoom is later called from setChatRoomInfo without waiting on this
    // callback.
    mTRTCVoiceRoom.login(ConstantsUtil.getTrtcAppId(), "" + mLocalUserUtils.getUid(),
        mLocalUserUtils.getUserTrtcSig(), new TRTCVoiceRoomCallback.ActionCallback() {
          @Override
          public void onCallback(int code, String message) {

          }
        });

    joinGroupChatRoom();
    chatRoomModelView = new ChatRoomModelView(getActivity());
    // The seat adapter is created here so setChatRoomInfo and later seat pushes have it to fill.
    initMicListViewData();
    mGameChatRoomViewModel = new GameChatRoomViewModel(getActivity());

    // 初始化游戏
    initGame();

    // Second step of opening a user card: the result of getChatUserInfo's request lands here, is
    // kept in mVisitorInfo and starts a group member lookup whose answer arrives in
    // updateMemberInfo. A null result or a missing room snapshot ends the chain.
    chatRoomModelView.getChatUserInfo().observe(this, visitorInfo -> {
      mVisitorInfo = visitorInfo;
      if (mVisitorInfo == null || chatRoomInfoData == null) {
        return;
      }
      mGroupController.getGroupMemberInfo(chatRoomInfoData.getStreamId(),
          "" + visitorInfo.getUid());
    });

    // Result of a SET_ADMIN request: its adminId and onOff values become an admin change message
    // built with the nickname saved in setAdminNickName, and the open dialog is updated to match.
    chatRoomModelView.getSetAdminParams().observe(this, map -> {
      String adminId = (String) map.get("adminId");
      boolean onOff = (boolean) map.get("onOff");
      setAdmin(onOff, adminId, setAdminNickName);
      if (dialog != null) {
        dialog.setAdminStatus(onOff);
      }
    });

    // After a super admin appointment, builds the change message from isSuperAdmin and
    // mVisitorInfo as they stand when the result arrives, so both must still describe the
    // appointed user; this observer uses the activity as owner, unlike the others here.
    chatRoomModelView.getAppointSuperAdminMutableLiveData().observe(getActivity(), new Observer<BaseData>() {
      @Override
      public void onChanged(BaseData baseData) {
        chatRoomModelView.setSuperAdminMsg(isSuperAdmin, mRoomId, chatRoomInfoData.getStreamId(),
                String.valueOf(mVisitorInfo.getUid()), mVisitorInfo.getNickname());
        if (dialog != null) {
          dialog.setSuperAdminStatus();
        }
      }
    });

    // A successful ban posts SilenceEvent on EventBus for other subscribers to react to.
    chatRoomModelView.getAddChatBannedListMutableLiveData().observe(this, new Observer<BaseData>() {
      @Override
      public void onChanged(BaseData baseData) {
        EventBus.getDefault().post(new SilenceEvent());
      }
    });

    // Follow result: code 0 marks the dialog as followed; codes 10053 and 10054 open
    // BlacklistStatusActivity with true and false respectively; any other code changes nothing.
    chatRoomModelView.getAddAttentionMutableLiveData().observe(this, new Observer<BaseData>() {
      @Override
      public void onChanged(BaseData baseData) {
        if (baseData.getCode() == 0){
          if (dialog != null) {
            dialog.refreshAttention(true);
          }
        }else if (baseData.getCode() == 10053){
          BlacklistStatusActivity.startActivity(mActivity,true,null);
        }else if (baseData.getCode() == 10054){
          BlacklistStatusActivity.startActivity(mActivity,false,null);
        }
      }
    });

    // Unfollow result marks the dialog as not followed whatever code the response carries.
    chatRoomModelView.getCancelAttentionMutableLiveData().observe(this, new Observer<BaseData>() {
      @Override
      public void onChanged(BaseData baseData) {
        if (dialog != null) {
          dialog.refreshAttention(false);
        }
      }
    });

    // Role change messages produced by chatRoomModelView are broadcast to the room from here.
    chatRoomModelView.getAdminMsgMutableLiveData().observe(this, new Observer<CustomMessage>() {
      @Override
      public void onChanged(CustomMessage message) {
        // 发送身份变动消息
        mMsgSendController.sendCustomMsg(message);
      }
    });

    // Kick result: on code 0 a toast is shown and a kick message naming mVisitorInfo is sent, so
    // mVisitorInfo must still be the kicked user when this arrives.
    chatRoomModelView.getDeleteCtUserMutableLiveData().observe(this, new Observer<BaseData>() {
      @Override
      public void onChanged(BaseData baseData) {
        if (baseData.getCode() == 0) {
          if (mVisitorInfo == null) {
            return;
          }
          ToastUtils.showToastShort("踢出成功");
          // 发送踢人消息
          mMsgSendController.sendCtOutUserMsg(
                  mVisitorInfo.getNickname(),
                  mVisitorInfo.getUid(),
                  chatRoomInfoData.getStreamId(),
                  mRoomId);
        }
      }
    });
  }

  /**
   * Builds the floating match button. A tap requests joinMatchList unless a search is running; the
   * match list response starts a timer that flips isFindPerson back when it ends, and each state
   * change redraws the icon. The float is tagged with TAG so cleanDataAndView can dismiss it.
   */
  private void showInviteFloatView() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.float_invite_game_layout, null);
    ImageView mImageView = view.findViewById(R.id.mImageView);
    mGameChatRoomViewModel.getJoinMatchListMutableLiveData().observe(this, new Observer<String>() {
      @Override
      public void onChanged(String s) {
        isFindPerson = true;

        // 90 * 1000 ms gives a 90 second wait with 1 second ticks; onTick does nothing, only
        // onFinish matters.
        findTimer = new CountDownTimer(90 * 1000, 1000) {
          @Override
          public void onTick(long l) {
          }

          @Override
          public void onFinish() {
            // The timer clears its own field so a later cleanDataAndView does not cancel a
            // finished timer.
            if (findTimer != null) {
              findTimer.cancel();
              findTimer = null;
            }
            isFindPerson = false;
            setFloatViewStatusImage(mImageView);
          }
        };
        findTimer.start();

        // Shows the loading animation at once rather than waiting for a tick.
        setFloatViewStatusImage(mImageView);
      }
    });

    mImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!isFindPerson) {
          mGameChatRoomViewModel.joinMatchList(mRoomId);
        }
      }
    });

    // Created against the Application context with horizontal side snapping, starting at the right
    // edge one fifth of the screen height down, e.g. 400 px on a 2000 px tall screen.
    EasyFloat.with(getActivity().getApplication()).setSidePattern(SidePattern.RESULT_HORIZONTAL)
        .setImmersionStatusBar(false)
        .setGravity(Gravity.RIGHT, 0, ScreenUtil.getScreenHeight(getContext()) / 5)
        .setLayout(view)
        .setTag(TAG)
        .registerCallbacks(new OnFloatCallbacks() {
          @Override
          public void createdResult(boolean b, @Nullable String s, @Nullable View view) {

          }

          @Override
          public void show(@NonNull View view) {

          }

          @Override
          public void hide(@NonNull View view) {

          }

          @Override
          public void dismiss() {

          }

          @Override
          public void touchEvent(@NonNull View view, @NonNull MotionEvent motionEvent) {

          }

          @Override
          public void drag(@NonNull View view, @NonNull MotionEvent motionEvent) {
          }

          @Override
          public void dragEnd(@NonNull View view) {
            // After a drag, a screen x of 10 px or less counts as the left edge; e.g. x = 0
            // selects left images, x = 900 right images.
            int[] floatPoint = new int[2];
            view.getLocationOnScreen(floatPoint);
            isLeft = floatPoint[0] <= 10;
            setFloatViewStatusImage(mImageView);
          }
        })
        .show();
  }

  /**
   * Four cases: searching picks the left or right loading animation and starts it, idle picks the
   * left or right find icon. The cast requires both loading drawables to be animation lists.
   */
  private void setFloatViewStatusImage(ImageView mImageView) {
    if (isFindPerson) {
      mImageView.setImageDrawable(
          ContextCompat.getDrawable(getActivity(), isLeft ? R.drawable.anim_loading_float_left :
              R.drawable.anim_loading_float_right));
      ((AnimationDrawable) mImageView.getDrawable()).start();

    } else {
      mImageView.setImageResource(isLeft ? R.drawable.icon_find_left : R.drawable.icon_find_right);
    }
  }

  @Override
  public void initData() {
    // Requests banners, the switch list and room setup; setChatRoomInfo uses mLocalUserUtils, the
    // controllers and mMicListAdapter, which initView has to have built.
    super.initData();
    roomActivity();
    activityList();
    setChatRoomInfo();
  }

  /**
   * Starts the game code request and keeps the code in mAppCode; a game user info result sets
   * userId and then calls loadGame.
   */
  private void getGamedCode() {
    mGameChatRoomViewModel.getGameCode();
    mGameChatRoomViewModel.getGetGameCodeMutableLiveData().observe(this, new Observer<GameChatRoomCode>() {
      @Override
      public void onChanged(GameChatRoomCode gameChatRoomCode) {
        mAppCode = gameChatRoomCode.getCode();
      }
    });

    mGameChatRoomViewModel.getGetGameUserInfoMutableLiveData().observe(this, new Observer<GameUserInfo>() {

      @Override
      public void onChanged(GameUserInfo gameUserInfo) {
        userId = gameUserInfo.getUid();
        loadGame();
      }
    });

  }

  /**
   * Requests the room's activity pictures; a reply without data or without a list leaves the
   * banner untouched.
   */
  private void roomActivity() {
    chatRoomModelView.activityPictureUserList(mRoomId);
    chatRoomModelView.getRoomActivityBeanMutableLiveData().observe(this, new Observer<RoomActivityBean>() {
      @Override
      public void onChanged(RoomActivityBean roomActivityBean) {

        if (roomActivityBean.getData() == null){
          return;
        }
        if (roomActivityBean.getData().getList() == null){
          return;
        }

        binding.mBannerListLayout.setRoomActivityBannerView(roomActivityBean);
      }
    });
  }

  /**
   * Two-step load: the switch list arrives first and is given to the banner layout, and only then
   * is the room activity list requested with an empty map; that reply sets the room id and fills
   * the banner.
   */
  private void activityList() {
    Map<String, Object> map = new ArrayMap<>();
    chatRoomModelView.activitySwitch();
    chatRoomModelView.getChatRoomSwitchBeanMutableLiveData().observe(this, new Observer<List<ChatRoomSwitchBean>>() {

      @Override
      public void onChanged(List<ChatRoomSwitchBean> chatBannerBean) {
        binding.mBannerListLayout.setChatRoomSwitchBeans(chatBannerBean);
        chatRoomModelView.activityListRoom(map);
      }
    });
    chatRoomModelView.getActivityListRoomMutableLiveData().observe(this, new Observer<ChatBannerBean>() {
      @Override
      public void onChanged(ChatBannerBean chatBannerBean) {
        binding.mBannerListLayout.setmRoomid(mRoomId, getChildFragmentManager());
        binding.mBannerListLayout.setChatBannerBeanView(chatBannerBean);
      }
    });

  }

  /**
   * Applies the room snapshot. Missing snapshot, greeting or hosts shows a toast and exits the
   * room; the cast there requires the host activity to be NewChatRoomGalleryActivity. Otherwise it
   * fills mVoiceRoomConfig, registers the message listener, enters the TRTC room, posts the
   * greeting, builds seats, mutes seats flagged closed and puts the local user back on their seat
   * after permission.
   */
  private void setChatRoomInfo() {
    if (chatRoomInfoData == null || chatRoomInfoData.getGreeting() == null
        || chatRoomInfoData.getChatHosts() == null) {
      ToastUtils.showToastLong("获取数据失败");
      ((NewChatRoomGalleryActivity)getActivity()).exitChatRoom();
      return;
    }
    mGameChatInfo = chatRoomInfoData.getGameVo();

    // An existing config is reused, and only the fields below are overwritten.
    if (mVoiceRoomConfig == null){
      mVoiceRoomConfig = new VoiceRoomConfig();
    }
    mVoiceRoomConfig.mRole = VoiceRoomConfig.getRoleType(chatRoomInfoData.getRole());
    mVoiceRoomConfig.isHighQuality = true;
    mVoiceRoomConfig.sdkAppId = ConstantsUtil.getTImAppId();
    mVoiceRoomConfig.roomId = chatRoomInfoData.getRoomid();
    mVoiceRoomConfig.userSig = mLocalUserUtils.getUserTrtcSig();
    mVoiceRoomConfig.userId = String.valueOf(mLocalUserUtils.getUid());
    mVoiceRoomConfig.streamId = chatRoomInfoData.getStreamId();
    mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();
    //监听消息
    V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgController);
    // Enters the voice room by numeric id after the message listener is registered; the callback
    // result is ignored. cleanDataAndView removes the same listener.
    mTRTCVoiceRoom.enterRoom(mRoomId, new TRTCVoiceRoomCallback.ActionCallback() {
      @Override
      public void onCallback(int code, String message) {

      }
    });
    // The greeting is posted first as a system notice; when isPublicChat is not 1 a chat-banned
    // notice follows it.
    binding.mChatListLayout.addSystemNotice(chatRoomInfoData.getGreeting());

    //是否公屏发言
    if (chatRoomInfoData.getGameVo().getIsPublicChat() != 1) {
      binding.mChatListLayout.addSystemBanChat();
    }
    // Chat list taps: privilege cards open a large preview, user taps open the user card, and
    // typed text is passed on to the activity listener if one is set.
    binding.mChatListLayout.setChatMsgItemOnClick(new VoiceChatRoomChatListLayout.ChatMsgItemOnClick() {
      @Override
      public void showBigPrivilege(MsgBean msgBean) {
        DialogShowBigPrivilege dialogShowBigPrivilege = new DialogShowBigPrivilege();
        dialogShowBigPrivilege.setUrl(msgBean.getCardImgUrl());
        dialogShowBigPrivilege.show(getChildFragmentManager());
      }

      @Override
      public void showUserInfo(String uid) {
        // Records the tapped user's seat so the dialog's seat actions target it; the loop has no
        // break, so a uid on several seats leaves the last match, and an unseated user leaves the
        // previous values in place.
        for (int i = 0; i < mMicroInfos.size(); i++) {
          if (mMicroInfos.get(i).getUid().equals(uid)) {
            mApplySeat = i;
            clickMicPos = i;
          }
        }
        getChatUserInfo(uid);
      }

      @Override
      public void sendTextMessage(String content) {
        if (childChatRoomClickListener != null) {
          childChatRoomClickListener.sendTextMessageClickListener(content);
        }
      }
    });

    getGamedCode();
    allMicroList = chatRoomInfoData.getChatHosts();
    // subList(0, maxSeat) needs at least maxSeat hosts or it throws IndexOutOfBoundsException;
    // e.g. 9 hosts with maxSeat 6 shows seats 0 to 5.
    mMicroInfos.addAll(chatRoomInfoData.getChatHosts()
        .subList(0, mGameChatInfo.getMaxSeat()));
    mMicListAdapter.setNewData(mMicroInfos);
    // Each occupied seat has its remote audio muted when closeMicrophone is 1 and unmuted
    // otherwise; the local user's own seat starts a permission request to resume speaking there.
    for (int i = 0; i < mMicroInfos.size(); i++) {
      // 有用户
      if (!mMicroInfos.get(i).getUid().equals("0")) {
        if (mMicroInfos.get(i).getCloseMicrophone() == 1) {
          mTRTCVoiceRoom.muteRemoteAudio(mMicroInfos.get(i).getUid(), true);
        } else {
          mTRTCVoiceRoom.muteRemoteAudio(mMicroInfos.get(i).getUid(), false);
        }
      }

      // 已上麦
      if (mLocalUserUtils.getUid().equals(mMicroInfos.get(i).getUid())) {
        mySelfMicroInfo = mMicroInfos.get(i);
        mApplySeat = i;
        // With both permissions joinSeat runs; on any denial micStatus becomes 1 and changeMicro
        // takes the user off that seat.
        XXPermissions.with(this)
            .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(new OnPermissionCallback() {

              @Override
              public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                  joinSeat();
                }
              }

              @Override
              public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                  ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                  // 如果是被永久拒绝就跳转到应用权限系统设置页面
                  XXPermissions.startPermissionActivity(GameChatRoomFragment.this, permissions);
                } else {
                  ToastUtils.showToastShort(
                      "这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
                }

                micStatus = 1;
                changeMicro(mApplySeat);
              }
            });
      }
    }

    // Only roles passing isMoreSuperAdmin get the match float.
    if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
      showInviteFloatView();
    }
  }

  /**
   * 初始化座位布局
   */
  private void initMicListViewData() {
    // The adapter starts empty and is filled by setChatRoomInfo; seats sit in one horizontal row
    // and every tap goes through setClickMic.
    mMicListAdapter = new GameMicAdapter(R.layout.item_game_mic, new ArrayList<>(), getActivity());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    binding.mRecyclerView.setLayoutManager(layoutManager);
    binding.mRecyclerView.setAdapter(mMicListAdapter);
    mMicListAdapter.bindToRecyclerView(binding.mRecyclerView);
    mMicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        setClickMic(baseQuickAdapter, view, position);
      }
    });
  }

  /**
   * Dispatches a seat tap by seat state and role. Admins always get the seat action pop. Others on
   * an empty seat are stopped with a toast when seatStatus is 2, otherwise after permission a
   * microphoneWay of 1 takes the seat at once and any other way sends an application. Others on an
   * occupied seat open that user's card.
   */
  private void setClickMic(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    MicroInfo micInfo = mMicroInfos.get(position);
    TextView user_name = view.findViewById(R.id.user_name);
    if (micInfo.getUid().equals("0")) {
      if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
        adminApplySeat(micInfo, position, user_name, mMicroInfos.get(position).getSeatStatus());
      } else {
        if (mMicroInfos.get(position).getSeatStatus() == 2) {
          ToastUtils.showToastShort("麦位已锁");
          return;
        }
        XXPermissions.with(GameChatRoomFragment.this)
            .permission(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(new OnPermissionCallback() {
              @Override
              public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                  if (mVoiceRoomConfig.microphoneWay == 1) {
                    // mApplySeat and micStatus are set before changeMicro because it reads
                    // micStatus, and later dialog actions reuse mApplySeat.
                    mApplySeat = position;
                    micStatus = 0;
                    changeMicro(mApplySeat);
                  } else {
                    applySeatRequest();
                  }
                }
              }

              @Override
              public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                  ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                  // 如果是被永久拒绝就跳转到应用权限系统设置页面
                  XXPermissions.startPermissionActivity(GameChatRoomFragment.this,
                      permissions);
                } else {
                  ToastUtils.showToastShort(
                      "使用该功能，需要开启对应的权限，请同意或者去应用权限设置里面打开权限");
                }
              }
            });
      }
    } else {
      if (VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)) {
        adminApplySeat(micInfo, position, user_name, mMicroInfos.get(position).getSeatStatus());
      } else {
        clickMicPos = position;
        mApplySeat = position;
        clickHead(position);
      }
    }
  }

  /**
   * Labels the seat one-based, e.g. position 0 shows as seat 1; both buttons only dismiss the pop.
   */
  private void clickMoreOperation(int position, View view) {
    PopApplyMic popApplyMic = new PopApplyMic(getActivity());
    popApplyMic.setMsg(position + 1 + "号麦位")
        .setCallback(new PopApplyMic.ConfirmCallback() {
          @Override
          public void confirm() {
            popApplyMic.dismiss();
          }

          @Override
          public void cancel() {
            popApplyMic.dismiss();
          }
        })
        .show(binding.flContainer);
  }

  /**
   * 改变座位信息
   *
   * @param seat 座位信息
   */
  private void changeMicro(int seat) {
    // Sends a seat change for the given index. micStatus 0 first requests audio and storage
    // permissions and prepares file paths; any other value posts at once. On the permission path
    // micStatus is read inside the callback, so its value at that moment becomes the type.
    if (micStatus == 0) {
      XXPermissions.with(GameChatRoomFragment.this)
          .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
          .request(new OnPermissionCallback() {

            @Override
            public void onGranted(List<String> permissions, boolean all) {
              if (all) {
                FileUtil.initPath(getContext());
                Map<String, Object> map = new ArrayMap<>();
                map.put("microphoneNum", seat);
                map.put("roomid", mRoomId);
                map.put("type", micStatus);
                chatRoomModelView.changeMicro(map);
              }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
              if (never) {
                ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                XXPermissions.startPermissionActivity(GameChatRoomFragment.this, permissions);
              } else {
                ToastUtils.showToastShort(
                    "这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
              }
            }
          });
    } else {
      Map<String, Object> map = new ArrayMap<>();
      map.put("microphoneNum", seat);
      map.put("roomid", mRoomId);
      map.put("type", micStatus);
      chatRoomModelView.changeMicro(map);
    }
  }

  /**
   * Sends a seat change for position with type fixed at 1, whatever micStatus holds, and records
   * the position in mApplySeat.
   */
  private void adminOnMicrophone(int position) {
    mApplySeat = position;
    Map<String, Object> map = new ArrayMap<>();
    map.put("microphoneNum", mApplySeat);
    map.put("roomid", mRoomId);
    map.put("type", 1);
    chatRoomModelView.changeMicro(map);
  }

  private void applySeatRequest() {
    // Applies for a seat for the local uid in this room; no seat index is sent.
    chatRoomModelView.applyForMicrophone(mRoomId, mLocalUserUtils.getUid(),1);
  }

  /**
   * An empty seat, uid "0", opens nothing.
   */
  private void clickHead(int position) {
    String userid = mMicroInfos.get(position).getUid();
    if (!userid.equals("0")) {
      getChatUserInfo(userid);
    }
  }

  /**
   * Turns a completed admin change into a room message; the message comes back on the admin
   * message LiveData and is sent by the observer in initView.
   */
  private void setAdmin(boolean isAdmin, String usedId, String nickname) {
    chatRoomModelView.setAdminMsg(isAdmin, mRoomId, chatRoomInfoData.getStreamId(), usedId,
        nickname);
  }

  /**
   * First step of opening a user card; the answer arrives on the chat user LiveData observed in
   * initView.
   */
  private void getChatUserInfo(String uid) {
    Map<String, Object> map = new ArrayMap<>();
    map.put("uid", uid);
    http(GET_CHAT_USER_INFO, map);
  }


  /**
   * Adds roomid to every map, replacing any caller value, then calls the ViewModel method for
   * type; a type not listed sends nothing.
   */
  private void http(int type, Map<String, Object> map) {
    map.put("roomid", mRoomId);
    switch (type) {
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
    }
  }

  @Override
  public void checkGameRoomToggleMessageCallBack(CheckoutGameRoomTypeBean bean) {
    // Only a message for this room, compared as strings, is applied; it replaces hosts, game info,
    // the visible seats cut to the new maxSeat, and gameId.
    if (!TextUtils.equals(String.valueOf(mRoomId), bean.getRoomId())) {
      return;
    }
    if (bean != null) {
      chatRoomInfoData.setChatHosts(bean.getChatHosts());
      allMicroList = bean.getChatHosts();
      chatRoomInfoData.setGameVo(bean.getGameVo());
      mGameChatInfo = chatRoomInfoData.getGameVo();
      mMicroInfos.clear();
      mMicroInfos.addAll(chatRoomInfoData.getChatHosts()
          .subList(0, mGameChatInfo.getMaxSeat()));
      mMicListAdapter.setNewData(mMicroInfos);
      gameId = chatRoomInfoData.getGameVo().getGameId();
    }
  }

  /**
   * Opens the admin seat pop. Marks the seat as the local user's when uids match and stamps the
   * viewer's role as identity: member 200, admin 400, super admin 600, host 800; other roles leave
   * it unchanged. The pop is built once and reused, with callbacks rebound to this seat on each
   * call.
   */
  private void adminApplySeat(MicroInfo micInfo, int position, View view, int status) {
    clickMicPos = position;
    if (mLocalUserUtils.getUid().equals(micInfo.getUid())) {
      micInfo.setMySelf(true);
    }
    switch (mVoiceRoomConfig.mRole) {
      case VoiceRoomConfig.sMemberRole:
        micInfo.setMyIdentity(200);
        break;
      case VoiceRoomConfig.sAdminRole:
        micInfo.setMyIdentity(400);
        break;
      case VoiceRoomConfig.sSuperAdminRole:
        micInfo.setMyIdentity(600);
        break;
      case VoiceRoomConfig.sHostRole:
        micInfo.setMyIdentity(800);
        break;
    }
    if (popHostApplyMic == null) {
      popHostApplyMic = new PopAdminApplyMic(getContext());
    }
    popHostApplyMic.show(view);
    popHostApplyMic.setChatRoomType(chatRoomInfoData);
    popHostApplyMic.setStatus(micInfo, status);
    popHostApplyMic.setMicOptInterface(new PopAdminApplyMic.MicOptInterface() {
      @Override
      public void upMic() {
        mApplySeat = position;
        micStatus = 0;
        changeMicro(mApplySeat);
      }

      @Override
      public void onUserInfo() {
        clickHead(position);
        clickMicPos = position;
      }

      @Override
      public void onMuteMic() {
        // Flips the seat microphone: closed (1) sends 0, anything else sends 1.
        if (micInfo.getCloseMicrophone() == 1) {
          chatRoomModelView.closeMicrophone("" + mRoomId, position, 0);
        } else {
          chatRoomModelView.closeMicrophone("" + mRoomId, position, 1);
        }
      }

      @Override
      public void upOrDownMic(boolean isDown) {
        // isDown takes the tapped seat down through changeMicro with micStatus 1; otherwise the
        // seat in clickMicPos, set at the top of this method, is taken with type 1.
        if (isDown) {
          mApplySeat = position;
          micStatus = 1;
          changeMicro(mApplySeat);
        } else {
          adminOnMicrophone(clickMicPos);
        }
      }

      @Override
      public void setBossMic() {
        // Toggles the boss seat flag: status 1 sends 0, any other status sends 1.
        int status1 = status == 1 ? 0 : 1;
        chatRoomModelView.setBossLocation("" + mRoomId, position, status1);
      }

      @Override
      public void setCloseMic() {
        // Lock toggle: a locked seat (status 2) sends 0; any other status maps to 2 and then to 1,
        // so status 0 or 1 sends 1.
        int status2 = status == 2 ? 0 : 2;
        status2 = status2 == 2 ? 1 : status2;
        chatRoomModelView.setLockMicrophone("" + mRoomId, position, status2);
      }
    });
  }

  @Override
  public void sendMsg(MsgBean msgBean) {
    // binding is null until initView runs, so messages arriving earlier are dropped.
    if (binding != null) {
      binding.mChatListLayout.addMsgData(msgBean);
    }
  }

  @Override
  public void useVipCard(CustomMessage baseMessage) {
    // Only cards for this room are shown; the card animator is built on first use and queued with
    // the card image.
    if (baseMessage.getRoomId() == mRoomId) {
      binding.mChatListLayout.addPrivilegeMsgData(baseMessage);
      if (vipCardAnimationUtils == null) {
        vipCardAnimationUtils =
            new VipCardAnimationUtils(getActivity(), binding.card, binding.mChatListLayout);
      }
      vipCardAnimationUtils.addImageUr(baseMessage.getCardImgUrl());
    }
  }

  @Override
  public void showChatUserInfo(String uId) {
    getChatUserInfo(uId);
  }

  @Override
  public void endGame() {
    super.endGame();

  }

  @Override
  public void cancelPlaying() {
    super.cancelPlaying();
  }


  @Override
  public void cleanDataAndView() {
    // Tears down in order: stops game play, removes the IM listener so no more callbacks arrive,
    // dismisses the float by TAG, clears views, cancels the match timer, then cleans and nulls
    // every animator. Nulling lets the lazy creators rebuild them, and nulling the barrage lists
    // makes the init methods set their views up again.
    cancelJoinGame();
    V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgController);
    EasyFloat.dismiss(TAG);
    if (binding != null) {
      binding.mChatListLayout.clearAllView();
      binding.mVoiceChatRoomGiftLayout.cleanView();
      mVideoPlayerController = null;
    }

    if (findTimer != null) {
      findTimer.cancel();
      findTimer = null;
    }

    if (giftChatRoomHorizontalAnim != null) {
      giftChatRoomHorizontalAnim.cleanView();
      giftChatRoomHorizontalAnim = null;
    }

    if (giftChatRoomAllHorizontalAnimationUtils != null) {
      giftChatRoomAllHorizontalAnimationUtils.cleanView();
      giftChatRoomAllHorizontalAnimationUtils = null;
    }

    if (chatRoomStarGiftHorizontalAnimationUtils != null) {
      chatRoomStarGiftHorizontalAnimationUtils.cleanView();
      chatRoomStarGiftHorizontalAnimationUtils = null;
    }
    if (blindBoxHorizontalAnimationUtils != null) {
      blindBoxHorizontalAnimationUtils.cleanView();
      blindBoxHorizontalAnimationUtils = null;
    }

    if (superBlindBoxHorizontalAnimationUtils != null) {
      superBlindBoxHorizontalAnimationUtils.cleanView();
      superBlindBoxHorizontalAnimationUtils = null;
    }

    if (joinChatRoomlHorizontalAnimationUtils != null) {
      joinChatRoomlHorizontalAnimationUtils.cleanView();
      joinChatRoomlHorizontalAnimationUtils = null;
    }

    if (vipCardAnimationUtils != null) {
      vipCardAnimationUtils.cleanView();
      vipCardAnimationUtils = null;
    }
    if (barrageViews != null) {
      barrageViews.clear();
      barrageViews = null;
    }

    if (speakAllRoombarrageViews != null) {
      speakAllRoombarrageViews.clear();
      speakAllRoombarrageViews = null;
    }
  }

  @Override
  public void onRemoteUserLeaveRoom(String userId, int reason) {
    // Drops a departed user from the closed-microphone list so a later card for them is not
    // flagged closed.
    if (mCloseMics != null && mCloseMics.contains(userId)) {
      mCloseMics.remove(userId);
    }
  }

  @Override
  public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes,
                                int totalVolume) {
    // Forwards per-user volume readings to the seat adapter once initView has created it.
    if (mMicListAdapter != null) {
      mMicListAdapter.setUserTake(userVolumes);
    }
  }

  //是否显示公屏消息
  @Override
  public void showOpenChatView(boolean isChat) {
    binding.mChatListLayout.setVisibility(isChat ? View.VISIBLE : View.GONE);
  }

  @Override
  public void receivedGiftMsg(LiveGiftMsg liveGiftMsg, List<CtGiftReceivedInfo> userList) {
    // Gift flow: other rooms are ignored; a host list carried on the gift refreshes seats; when
    // isShowGift is 1 the alpha video player, built on first use, plays it, otherwise the gift
    // layout is cleared; the gift row always gets it; a chat line is added only when the local
    // user sent it.
    if (liveGiftMsg.getRoomId() != mRoomId) {
      return;
    }
    if (liveGiftMsg.getChatHosts() != null && liveGiftMsg.getChatHosts().size() > 0) {
      //切换麦位
      ArrayList<MicroInfo> allMicroList =
          (ArrayList<MicroInfo>) liveGiftMsg.getChatHosts();
      setChangeMicListData(allMicroList, true);
    }

    if (mGameChatInfo.getIsShowGift() == 1) {
      if (mVideoPlayerController == null) {
        mVideoPlayerController = new PlayerController(getActivity(), getActivity(),
            AlphaVideoViewType.GL_TEXTURE_VIEW, new DefaultSystemPlayer());
      }
      binding.mVoiceChatRoomGiftLayout.setGift(liveGiftMsg, mVideoPlayerController);
    } else {
      binding.mVoiceChatRoomGiftLayout.cleanView();
    }
    binding.giftRrot.addGift(liveGiftMsg);

    List<String> nameList = new ArrayList<>();
    for (CtGiftReceivedInfo info : userList) {
      nameList.add(info.getReceiveName());
    }
    // Receiver names are joined into one string for the chat line.
    String namesStr = StringUtils.List2StringGift(nameList);
    if (liveGiftMsg.getSendUserId().equals(strUid)) {
      binding.mChatListLayout.addLiveGiftMsgData(liveGiftMsg, namesStr);
    }
  }

  /**
   * Barrage item lists; null until the matching init method first runs, and set back to null in
   * cleanDataAndView.
   */
  private List<BarrageViewBean> barrageViews;
  private ArrayList<BarrageViewBean> speakAllRoombarrageViews;
  /**
   * Random tags from the last handled message of each kind, kept to skip repeats.
   */
  private String barrageRandom;

  private String barrageAllSpeakRandom;

  private String levelUpgradeRandom;
  private String superBlindBoxrandom;

  @Override
  public void getBarrageBeanCallBack(BarrageBean barrageBean) {
    // Type 10 barrages belong to a room: repeats of the last random tag and other rooms are
    // skipped, and the tag is stored only after both checks pass. bgType 1 with barrageType above
    // 1 plays as a star gift; the rest join the room barrage. Any other type is platform-wide, has
    // no room check, and goes to the second barrage view and the chat list.
    if (barrageBean.getType() == 10) {
      if (barrageBean.getRandom().equals(barrageRandom)) {
        return;
      }
      if (chatRoomInfoData.getRoomid() != barrageBean.getRoomId()) {
        return;
      }
      barrageRandom = barrageBean.getRandom();

      BarrageViewBean barrageViewBean = new BarrageViewBean();
      if (barrageBean.getBgType() == 1 && barrageBean.getBarrageType() > 1) {
        if (chatRoomStarGiftHorizontalAnimationUtils == null) {
          chatRoomStarGiftHorizontalAnimationUtils =
              new GiftChatRoomStarGiftHorizontalAnimationUtils(getActivity(), this);
        }
        //这里去播放一条的弹幕礼物
        chatRoomStarGiftHorizontalAnimationUtils.addRoomGiftMsg(barrageBean);
      } else {
        //展示弹幕
        initBarrageView();
        //设置内容
        barrageViewBean.setContent(barrageBean.getDescription());
        //设置名字
        barrageViewBean.setNikeName(barrageBean.getSendUserName());
        //设置头像
        barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
        //设置背影图片
        barrageViewBean.setBgType(barrageBean.getBgType());
        binding.barrageview.setVisibility(View.VISIBLE);
        binding.barrageview.addData(barrageViewBean);
      }
    } else {
      barrageAllSpeakRandom = barrageBean.getRandom();
      //展示弹幕
      BarrageViewBean barrageViewBean = new BarrageViewBean();
      initSpeakAllRoomBarrageView();
      //设置内容
      barrageViewBean.setContent(barrageBean.getDescription());
      //设置名字
      barrageViewBean.setNikeName(barrageBean.getSendUserName());
      //设置头像
      barrageViewBean.setHeadPictureUrl(barrageBean.getSendUserHeadPortrait());
      //设置背影图片
      barrageViewBean.setBgType(barrageBean.getBgType());
      binding.speakAllRoomBarrageview.setVisibility(View.VISIBLE);
      binding.speakAllRoomBarrageview.addData(barrageViewBean);
      binding.mChatListLayout.addBarrageBeanMsgData(barrageBean);
    }
  }

  private void joinGroupChatRoom() {
    Log.i("joinGroupChatRoom", "onSuccess: 加入聊天室群组失败");
    // Requests to join each group of type 2 in the main activity's static group list; outcomes are
    // only logged.
    for (int i = 0; i < NewMainActivity.groupList.size(); i++) {
      if (NewMainActivity.groupList.get(i).getType() == 2) {
        V2TIMManager.getInstance()
            .joinGroup(NewMainActivity.groupList.get(i).getGroupId(), "", new V2TIMCallback() {
              @Override
              public void onSuccess() {
                Log.i("joinGroupChatRoom", "onSuccess: 加入聊天室群组成功");
              }

              @Override
              public void onError(int code, String desc) {
                Log.i("joinGroupChatRoom", desc);
              }
            });
      }


    }
  }

  /**
   * Sets up the room barrage view once: 3 lines, a fixed 1500 ms gap between items, 6000 ms (1500
   * * 4) travel time, items built by getItem.
   */
  private void initBarrageView() {
    if (barrageViews == null) {
      barrageViews = new ArrayList<>();
      binding.barrageview.setData(barrageViews, new BarrageView.ViewHolder() {
        @Override
        public View getItemView(Context context, Object data, int positon) {
          return getItem(context, (BarrageViewBean) data, positon);
        }
      });
      //设置显示3行
      binding.barrageview.setDisplayLines(3);
      //设置最小间隔
      binding.barrageview.setMinIntervalTime(1500);
      binding.barrageview.setMaxIntervalTime(1500);
      //设置动画时间
      binding.barrageview.setAnimationTime(1500 * 4);
      //开始弹幕
      binding.barrageview.start();
    }
  }

  /**
   * One-time setup for the platform barrage: 3 lines, 500 to 1500 ms gaps, 5000 ms travel time,
   * items built by getSpeakAllRoomItem.
   */
  private void initSpeakAllRoomBarrageView() {
    if (speakAllRoombarrageViews == null) {
      speakAllRoombarrageViews = new ArrayList<>();
      binding.speakAllRoomBarrageview.setData(speakAllRoombarrageViews, new BarrageView.ViewHolder() {
        @Override
        public View getItemView(Context context, Object data, int positon) {
          return getSpeakAllRoomItem(context, (BarrageViewBean) data, positon);
        }
      });
      //设置显示3行
      binding.speakAllRoomBarrageview.setDisplayLines(3);
      //设置最小间隔
      binding.speakAllRoomBarrageview.setMinIntervalTime(500);
      binding.speakAllRoomBarrageview.setMaxIntervalTime(1500);
      //设置动画时间
      binding.speakAllRoomBarrageview.setAnimationTime(1000 * 5);
      //开始弹幕
      binding.speakAllRoomBarrageview.start();
    }
  }

  /**
   * Shows only the sender's first character followed by asterisks, e.g. nickname "Alice" with
   * content "hi" gives "A***：hi"; an empty nickname makes substring throw.
   */
  private RelativeLayout getSpeakAllRoomItem(Context context, BarrageViewBean barrageViewBean,
                                             int positon) {
    LayoutInflater inflater = LayoutInflater.from(context);
    RelativeLayout layout =
        (RelativeLayout) inflater.inflate(R.layout.item_speak_all_room_barrageview, null);
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layout.setLayoutParams(layoutParams);
    TextView contentTv = (TextView) layout.findViewById(R.id.content_tv);
    contentTv.setText(
        new StringBuilder(barrageViewBean.getNikeName().substring(0, 1)).append("***：")
            .append(barrageViewBean.getContent())
            .toString());
    ImageView circleImageView = (ImageView) layout.findViewById(R.id.iv_headview);
    PicUtils.showPicWithCircle(getContext(), circleImageView,
        barrageViewBean.getHeadPictureUrl(), R.drawable.default_user_icon);
    return layout;
  }

  /**
   * Label text and backgrounds depend on bgType 1 to 4; any other value keeps the layout defaults.
   * The text line carries the full nickname and content.
   */
  private LinearLayout getItem(Context context, BarrageViewBean barrageViewBean, int positon) {
    LayoutInflater inflater = LayoutInflater.from(context);
    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_barrageview, null);
    LinearLayout.LayoutParams layoutParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layout.setLayoutParams(layoutParams);
    TextView barrageTv = (TextView) layout.findViewById(R.id.barrage_type_tv);
    switch (barrageViewBean.getBgType()) {
      case 1:
        barrageTv.setText("星际");
        barrageTv.setBackgroundResource(R.drawable.shape_6c7dd9_9_radius_aph90);
        layout.setBackgroundResource(R.drawable.icon_barrage_bg3);
        break;
      case 2:
        barrageTv.setText("公告");
        barrageTv.setBackgroundResource(R.drawable.shape_2830b5_9_radius_aph90);
        layout.setBackgroundResource(R.drawable.icon_barrage_bg5);
        break;
      case 3:
        barrageTv.setText("星河");
        barrageTv.setBackgroundResource(R.drawable.shape_e472ff_9_radius_aph90);
        layout.setBackgroundResource(R.drawable.icon_barrage_bg2);
        break;
      case 4:
        barrageTv.setText("夺宝");
        barrageTv.setBackgroundResource(R.drawable.shape_a258ff_9_radius_aph90);
        layout.setBackgroundResource(R.drawable.icon_barrage_bg1);
        break;
    }

    TextView contentTv = (TextView) layout.findViewById(R.id.content_tv);
    contentTv.setText(barrageViewBean.getNikeName() + "：" + barrageViewBean.getContent());
    contentTv.setFocusable(true);
    ImageView circleImageView = (ImageView) layout.findViewById(R.id.iv_headview);
    PicUtils.showPicWithCircle(getContext(), circleImageView,
        barrageViewBean.getHeadPictureUrl(), R.drawable.default_user_icon);
    return layout;
  }

  @Override
  public void joinMsg(CustomMessage message, JoinRoomBean joinRoomBean) {
    // Entry messages from other rooms or from users whose noble stealth flag is 1 are ignored;
    // others add a chat line and a sliding entry banner whose animator is built on first use.
    if (joinRoomBean.getRoomId() != mRoomId) {
      return;
    }
    if (joinRoomBean.getIsNobleStealth() == 1) {
      //贵族隐身不进行进入的显示
      return;
    }
    //公屏消息
    binding.mChatListLayout.addJoinMsgData(message, joinRoomBean);
    if (joinChatRoomlHorizontalAnimationUtils == null) {
      joinChatRoomlHorizontalAnimationUtils =
          new JoinChatRoomlHorizontalAnimationUtils(getActivity(), binding.layoutRoot, this);
    }
    joinChatRoomlHorizontalAnimationUtils.addJoinRoomMsg(joinRoomBean);
  }

  @Override
  public void cleanAllChatMsg() {
    super.cleanAllChatMsg();
    // Clears base state first, then the chat list's messages.
    binding.mChatListLayout.clearAllChatMsg();
  }

  @Override
  public void receivedCustomText(CustomMessage baseMessage) {
    // Text from other rooms is ignored.
    if (baseMessage.getRoomId() != mRoomId) {
      return;
    }
    binding.mChatListLayout.addReceivedMsgData(baseMessage);
  }

  @Override
  public void receivedCustomImage(CustomMessage baseMessage) {
    // Images from other rooms are ignored.
    if (baseMessage.getRoomId() != mRoomId) {
      return;
    }
    binding.mChatListLayout.addReceivedImageMsgData(baseMessage);
  }

  @Override
  public void getCollectionRoomCallBack(CustomMessage customMessage) {
    // Collection notices are shown only for this room.
    if (customMessage.getRoomId() == mRoomId) {
      binding.mChatListLayout.addCollectionRoomMsgData(customMessage);
    }
  }

  @Override
  public void getUsedVipCardCallBack(CustomMessage customMessage) {
    // Same path as useVipCard, sharing its one card animator.
    if (customMessage.getRoomId() == mRoomId) {
      binding.mChatListLayout.addPrivilegeMsgData(customMessage);
      if (vipCardAnimationUtils == null) {
        vipCardAnimationUtils =
            new VipCardAnimationUtils(getActivity(), binding.card, binding.mChatListLayout);
      }
      vipCardAnimationUtils.addImageUr(customMessage.getCardImgUrl());
    }
  }

  @Override
  public void controllerMic(CustomMessage customMessage) {

  }

  /**
   * Final step of opening a user card. With a member record it copies the group role and the
   * remaining mute time in seconds, clamped at 0: muteUntil 1000 at now 900 gives 100, at now 1200
   * gives 0. It then stamps the viewer's identity from the local role, flags the user mic-closed
   * if listed in mCloseMics, and shows the dialog; mVisitorInfo must already be set by the
   * observer in initView.
   */
  @Override
  public void updateMemberInfo(List<V2TIMGroupMemberFullInfo> result) {
    if (result != null && result.size() > 0) {
      V2TIMGroupMemberFullInfo userInfo = result.get(0);
      int identity = userInfo.getRole();
      long currentTime = System.currentTimeMillis() / 1000;
      long silenceTime = userInfo.getMuteUntil() - currentTime;
      mVisitorInfo.setIdentity(identity);
      mVisitorInfo.silenceTime = silenceTime <= 0 ? 0 : silenceTime;
    }
    switch (mVoiceRoomConfig.mRole) {
      case VoiceRoomConfig.sMemberRole:
        mVisitorInfo.setMyIdentity(mVisitorInfo.member);
        break;
      case VoiceRoomConfig.sAdminRole:
        mVisitorInfo.setMyIdentity(mVisitorInfo.admin);
        break;
      case VoiceRoomConfig.sSuperAdminRole:
        mVisitorInfo.setMyIdentity(mVisitorInfo.superAdmin);
        break;
      case VoiceRoomConfig.sHostRole:
        mVisitorInfo.setMyIdentity(mVisitorInfo.host);
        break;
    }

    if (mCloseMics != null && mCloseMics.contains(String.valueOf(mVisitorInfo.getUid()))) {
      mVisitorInfo.isBeCloseMic = true;
      mVisitorInfo.setIsMicrophone(1);
    }

    showNewUserVisitor(mVisitorInfo);
  }

  /**
   * Builds the user dialog and binds its actions. Seat actions rely on clickMicPos and mApplySeat
   * from the tap that led here; admin and silence actions rely on mVisitorInfo and
   * setAdminNickName.
   */
  private void showNewUserVisitor(ChatUserInfo visitorInfo) {
    dialog = ChatUserNewDialog.getInstance(visitorInfo, getContext());
    dialog.setChatRoomType(chatRoomInfoData.getChatType());
    dialog.setAllMicroList(mMicroInfos);
    dialog.setGameMode(chatRoomInfoData.getIsGameRoom() == 1);
    if (chatRoomInfoData.getIsGameRoom() == 1){
      dialog.setIsPrivateChat(chatRoomInfoData.getGameVo().getIsPrivateChat());
    }
    dialog.show(getChildFragmentManager(), new ChatUserNewDialog.VisitorOperationListener() {
      @Override
      public void jumpToDetails(boolean isHome) {
        if (isHome) {
          UserDetailsActivity.neStart(getContext(), visitorInfo.getUid(), true);
        } else {
          UserDetailsActivity.newStartFrom(getContext(), visitorInfo.getUid(), "cmi_newOrder");
        }
        dialog.dismiss();
      }

      @Override
      public void Offline(int status) {
        // Status 1 aimed at another user moves clickMicPos's seat with type 1; otherwise
        // changeMicro runs on mApplySeat, with -1 replaced by seat 0.
        micStatus = status;
        if (!mLocalUserUtils.getUid().equals(visitorInfo.getUid()) && micStatus == 1) {
          adminOnMicrophone(clickMicPos);
        } else {
          if (mApplySeat == -1) {
            mApplySeat = 0;
          }
          changeMicro(mApplySeat);
        }

        dialog.dismiss();
      }

      @Override
      public void setAdmin(boolean isAdmin) {
        // The nickname is saved first because the SET_ADMIN observer reads setAdminNickName when
        // the result arrives.
        setAdminNickName = visitorInfo.getNickname();
        Map<String, Object> map = new ArrayMap<>();
        map.put("adminId", visitorInfo.getUid());
        map.put("onOff", isAdmin);
        http(SET_ADMIN, map);
      }

      @Override
      public void setSuperAdmin(boolean isSuperAdmin) {
        setAdminNickName = visitorInfo.getNickname();
        // Granting goes through appointSuperAdmin, whose observer reads isSuperAdmin; revoking
        // sends SET_ADMIN with onOff false.
        GameChatRoomFragment.this.isSuperAdmin = isSuperAdmin;
        if (GameChatRoomFragment.this.isSuperAdmin) {
          chatRoomModelView.appointSuperAdmin(visitorInfo.getUid(), mRoomId,
                  GameChatRoomFragment.this.isSuperAdmin);
        } else {
          Map<String, Object> map = new ArrayMap<>();
          map.put("adminId", visitorInfo.getUid());
          map.put("onOff", false);
          http(SET_ADMIN, map);
        }
      }

      @Override
      public void addAttention(boolean isAdd) {
        // Follows or unfollows the visitor by choosing ADD_ATTENTION or CANCEL_ATTENTION.
        Map<String, Object> map = new ArrayMap<>();
        map.put("followUserId", visitorInfo.getUid());
        int resultCode;
        if (isAdd) {
          resultCode = ADD_ATTENTION;
        } else {
          resultCode = CANCEL_ATTENTION;
        }
        http(resultCode, map);
      }

      @Override
      public void setSilence(boolean isSilence) {
        setSilenceTime(isSilence);
      }

      @Override
      public void setSilenceStatus() {

      }

      @Override
      public void controllerMic(String uid) {
        // Toggles uid in mCloseMics and sends the matching close (true) or open (false) control
        // message.
        if (mCloseMics == null) {
          mCloseMics = new ArrayList<>();
        }
        if (mCloseMics.contains(uid)) {
          mCloseMics.remove(uid);
          mMsgSendController.controllerMic(mRoomId, uid, false);
        } else {
          mCloseMics.add(uid);
          mMsgSendController.controllerMic(mRoomId, uid, true);
        }
      }

      @Override
      public void inviteMic(int mic) {
        // mic 1 moves clickMicPos's seat directly. Otherwise the first seat that is neither locked
        // nor occupied gets the invite and the dialog closes; with no such seat nothing is sent
        // and the dialog stays open.
        if (mic == 1) {
          adminOnMicrophone(clickMicPos);
        } else {
          //查询第一个未锁的空麦位
          for (int i = 0; i < mMicroInfos.size(); i++) {
            if (mMicroInfos.get(i).getLockMicrophone() == 1) {
              continue;
            }
            if (mMicroInfos.get(i).getUid().equals("0")) {
              mMsgSendController.inviteMic(mRoomId, visitorInfo.getUid(), visitorInfo.getNickname(),
                      chatRoomInfoData.getStreamId(), mic, i);
              dialog.dismiss();
              return;
            }
          }
        }
      }

      @Override
      public void inviteMic(int mic, int index) {
        //查询第一个未锁的空麦位
        int emptySeatIndex = -1;
        for (int i = 0; i < mMicroInfos.size(); i++) {
          if (mMicroInfos.get(i).getLockMicrophone() == 1) {
            continue;
          }
          if (mMicroInfos.get(i).getUid().equals("0")) {
            emptySeatIndex = i;
            break;
          }
        }
        if (emptySeatIndex < 0) {
          ToastUtil.toastLongMessage("抱歉！已没有多余麦位。");
          return;
        }

        mMsgSendController.inviteMic(mRoomId, visitorInfo.getUid(), visitorInfo.getNickname(),
                chatRoomInfoData.getStreamId(), mic, index);
        dialog.dismiss();
      }



      @Override
      public void getOut(String uid, String ctUid) {
        // Kicking needs confirmation; deleteCtUser's result is handled by the observer in
        // initView.
        showConfirmDialog("提示", "确定踢出该用户?", "取消", "踢出", new ConfirmDialog.ConfirmCallback() {
          @Override
          public void confirm() {
            deleteCtUser(visitorInfo);
          }

          @Override
          public void cancel() {
          }
        });
      }

      @Override
      public void sendGift() {
        // Keeps the visitor as the gift target and hands it to the activity listener.
        mChatUserInfo = visitorInfo;
        if (childChatRoomClickListener != null) {
          childChatRoomClickListener.sendGiftClickListener(mChatUserInfo);
        }
      }
    });
  }

  private void setSilenceTime(boolean isSilence) {
    // Banning first shows the silence dialog and sends addChatBannedList from its callback;
    // unbanning sends removeChatBannedList at once. Both use mVisitorInfo's uid as bid.
    if (isSilence) {
      SilenceDialog.getInstance(getContext(), mVisitorInfo.getNickname())
          .showDialog(getChildFragmentManager(), time -> {
            Map<String, Object> map = new ArrayMap<>();
            map.put("roomId", mRoomId);
            map.put("bid", mVisitorInfo.getUid());
            chatRoomModelView.addChatBannedList(map);
          });
    } else {
      Map<String, Object> map = new ArrayMap<>();
      map.put("roomId", mRoomId);
      map.put("bid", mVisitorInfo.getUid());
      chatRoomModelView.removeChatBannedList(map);
    }
  }

  @Override
  public void setSilence(long time) {
  }

  private void deleteCtUser(ChatUserInfo baseInfo) {
    // Kick request for the given user in this room.
    Map<String, Object> map = new ArrayMap<>();
    map.put("uid", baseInfo.getUid());
    map.put("roomid", mRoomId);
    chatRoomModelView.deleteCtUser(map);
  }

  @Override
  public void getOutRoomMsg(CustomMessage customMessage) {
  }

  private void getBalance() {
    // Wallet request carrying only the roomid that http adds.
    Map<String, Object> map = new ArrayMap<>();
    http(GET_Wallet, map);
  }

  @Override
  public void chatActivityPictureMessage(JSONObject picUrl) {
  }

  @Override
  public void getLevelUpgradePromptUserCallBack(LevelUpgradePromptUserBean bean) {

  }

  @Override
  public void getLevelUpgradePromptPlatformCallBack(LevelUpgradePromptUserBean bean) {

  }

  @Override
  public void changeMicroCallBack(ArrayList<MicroInfo> list, int roomId) {
    // Seat pushes for other rooms are ignored; the rest replace the seats.
    if (roomId != mRoomId) {
      return;
    }
    setChangeMicListData(list, false);
  }

  @Override
  public void getChatShowRoomGiftBeanCallBack(ChatShowRoomGiftBean chatShowRoomGiftBean) {
    // Room gift banners for this room queue on an animator built on first use.
    if (chatShowRoomGiftBean.getRoomId() != mRoomId) {
      return;
    }
    if (giftChatRoomHorizontalAnim == null) {
      giftChatRoomHorizontalAnim =
          new GiftChatRoomHorizontalAnimationUtils(getActivity(), binding.layoutRoot);
    }
    giftChatRoomHorizontalAnim.addRoomGiftMsg(chatShowRoomGiftBean);
  }

  @Override
  public void getChatPlatformBarrageCallBack(ChatShowAllGiftBean chatShowAllGiftBean) {

    // Platform gift barrages are deduplicated by random tag only, with no room check; both handled
    // types share one lazily built animator.
    if (!chatShowAllGiftBean.getRandom().equals(random)) {
      random = chatShowAllGiftBean.getRandom();
      if (chatShowAllGiftBean.getmType().equals("platformMessageGiftBarrage")) {
        if (giftChatRoomAllHorizontalAnimationUtils == null) {
          giftChatRoomAllHorizontalAnimationUtils =
              new GiftChatRoomAllHorizontalAnimationUtils(getActivity(), binding.layoutRoot, this, getChildFragmentManager());
        }
      } else if (chatShowAllGiftBean.getmType().equals("platformMessageBlindDateAllNotice")) {
        if (giftChatRoomAllHorizontalAnimationUtils == null) {
          giftChatRoomAllHorizontalAnimationUtils =
                  new GiftChatRoomAllHorizontalAnimationUtils(getActivity(), binding.layoutRoot, this, getChildFragmentManager());
        }
      }
      giftChatRoomAllHorizontalAnimationUtils.addRoomGiftMsg(chatShowAllGiftBean);
    }
  }


  @Override
  public void getChatShowBlindBoxRoomGiftBeanCallBack(
      chatShowBlidBoxGiftBean chatShowBlidBoxGiftBean) {
    // Blind box gifts for this room play on an animator built on first use.
    if (chatShowBlidBoxGiftBean.getRoomId() != mRoomId) {
      return;
    }
    if (blindBoxHorizontalAnimationUtils == null) {
      blindBoxHorizontalAnimationUtils =
          new GiftChatRoomBlindBoxHorizontalAnimationUtils(getActivity(), null);
    }
    blindBoxHorizontalAnimationUtils.startShowRoomBlindBoxGift(chatShowBlidBoxGiftBean);
  }

  @Override
  public void getChatShowBlindSuperBoxRoomGiftBeanCallBack(
          chatShowBlidBoxGiftBean chatShowBlidBoxGiftBean) {
    // Super blind box notices are deduplicated by random tag with no room check; the animator is
    // built once with the current room id.
    if (!chatShowBlidBoxGiftBean.getRandom().equals(superBlindBoxrandom)) {
      superBlindBoxrandom = chatShowBlidBoxGiftBean.getRandom();
      if (superBlindBoxHorizontalAnimationUtils == null) {
        superBlindBoxHorizontalAnimationUtils =
                new GiftChatRoomSuperBlindBoxHorizontalAnimationUtils(
                        getActivity(), null, mRoomId, this, getChildFragmentManager());
      }
      //刷新数据
      superBlindBoxHorizontalAnimationUtils.startShowRoomBlindBoxGift(chatShowBlidBoxGiftBean);
    }
  }

  /**
   * Rebuilds the visible seats from a full host list: keeps the first maxSeat entries, finds the
   * local user's seat and tells TRTC its index. Holding no seat leads to leaveSeat; holding one
   * leads to joinSeat only while isOpenMic is false, so repeated pushes do not rejoin. Example:
   * maxSeat 6 with the local uid at index 2 gives setTakeSeat(2) and, on the first push, joinSeat.
   */
  private void setChangeMicListData(ArrayList<MicroInfo> list, boolean isInit) {
    mySelfMicroInfo = null;
    allMicroList = list;
    List<String> uids = new ArrayList<>();
    if (mMicroInfos == null) {
      return;
    }
    mMicroInfos.clear();
    // The loop bound is the subList size, which is maxSeat, so the host list needs at least that
    // many entries.
    for (int i = 0; i < allMicroList
        .subList(0, mGameChatInfo.getMaxSeat())
        .size(); i++) {
      MicroInfo micInfo = allMicroList
          .get(i);
      if (mLocalUserUtils.getUid().equals(micInfo.getUid())) {
        mySelfMicroInfo = micInfo;
      }
      MicroInfo microInfo = new MicroInfo();
      if (micInfo.getUid().equals("0")) {
        microInfo.setUid("0");
      } else {
        microInfo.setUid(micInfo.getUid());
      }
      microInfo.setSeatStatus(micInfo.getSeatStatus());
      // The incoming entry itself is stored, so seat objects are shared with allMicroList.
      mMicroInfos.add(micInfo);

      if (mLocalUserUtils.getUid().equals(micInfo.getUid())) {
        mTRTCVoiceRoom.setTakeSeat(i);
      }

      uids.add(String.valueOf(micInfo.getUid()));
    }

    if (mySelfMicroInfo == null) {
      leaveSeat();
    } else if (!isOpenMic){
      joinSeat();
    }

    mMicListAdapter.refreshSeat(mMicroInfos);

  }

  /**
   * True while the local user holds a seat; guards joinSeat against repeats and is cleared by
   * leaveSeat.
   */
  private boolean isOpenMic;

  /**
   * Marks the local user as seated: role code 20, the chat list told a seat is held, and the host
   * activity's pager swipe turned off; the cast requires NewChatRoomGalleryActivity.
   */
  private void joinSeat() {
    mCurrentRole = 20;
    isOpenMic = true;
    binding.mChatListLayout.setDisableUpMicPlaying(true);
    joinGame();
    (((NewChatRoomGalleryActivity) getActivity())).setViewPagerScrollable(false);
  }

  private void joinGame() {

  }

  private void loadGame() {

  }

  private void initGame() {
  }

  private void cancelJoinGame() {
    // Clears the joining flag and stops play through the base class.
    isJoinGameing = false;
    cancelPlaying();
  }

  private void leaveSeat() {
    // Reverses joinSeat's role code and chat list flag, then stops game play.
    mCurrentRole = 21;
    isOpenMic = false;
    binding.mChatListLayout.setDisableUpMicPlaying(false);
    cancelJoinGame();
  }

  @Override
  public void getSilence(CustomMessage customMessage) {
    // Only ban notices about the local user apply: CtBeForbid sets the forbid flag, any other type
    // clears it.
    String UId = String.valueOf(mLocalUserUtils.getUid());
    if (TextUtils.equals(customMessage.processId, UId)) {
      if (customMessage.getmType().equals(MsgType.CtBeForbid)) {
        chatRoomInfoData.setForbid(true);
        ToastUtils.showToastShort("您已被禁言");
      } else {
        chatRoomInfoData.setForbid(false);
        ToastUtils.showToastShort("你已被取消禁言");
      }
    }
  }

  @Override
  public void showFirstRecharge(boolean b) {
  }

  @Override
  public void adminSet(CustomMessage customMessage) {
    // When a role message for this room targets the local user, SetAdmin and CancelSuperAdmin give
    // admin, SetSuperAdmin gives super admin and any other type gives member; seat taps read the
    // new role straight away.
    if (customMessage.getRoomId() != mRoomId) {
      return;
    }
    if (strUid.equals(customMessage.getProcessId())){
      if (customMessage.getmType().equals(MsgType.SetAdmin)) {
        mVoiceRoomConfig.mRole = VoiceRoomConfig.sAdminRole;
      } else if (customMessage.getmType().equals(MsgType.SetSuperAdmin)) {
        mVoiceRoomConfig.mRole = VoiceRoomConfig.sSuperAdminRole;
      } else if (customMessage.getmType().equals(MsgType.CancelSuperAdmin)) {
        mVoiceRoomConfig.mRole = VoiceRoomConfig.sAdminRole;
      } else {
        mVoiceRoomConfig.mRole = VoiceRoomConfig.sMemberRole;
      }
    }
  }

  @Override
  public void inviteMicCallBack(CustomMessage customMessage) {
    // Handles invites for the local user in this room: CtInviteMic takes the given seat with
    // micStatus 0 and a permission check; CtDownMic takes the user off the first seat holding
    // their uid, then stops background music and shows the toast even if no seat matched.
    if (customMessage.getRoomId() != mRoomId) {
      return;
    }
    if (!customMessage.getProcessId().equals(strUid)) {
      return;
    }
    // 邀请上麦
    if (customMessage.mType == MsgType.CtInviteMic) {
      mApplySeat = customMessage.getMicrophoneNum();
      micStatus = 0;
      changeMicro(mApplySeat);
    }else if (customMessage.mType == MsgType.CtDownMic){
      if (mMicroInfos == null){
        return;
      }
      for (int i=0;i<mMicroInfos.size();i++){
        MicroInfo microInfo = mMicroInfos.get(i);
        if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
          micStatus = 1;
          changeMicro(i);
          break;
        }
      }
      BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
      ToastUtils.showToastShort("您已被主持邀请下麦，祝您收听愉快");
    }
  }

  @Override
  public void changeMicro(ArrayList<MicroInfo> list) {
  }

  @Override
  protected int getContentViewLayoutId() {
    // Layout whose generated binding initView casts dataBinding to.
    return R.layout.fragment_game_chat_room;
  }

  @Override
  public void joinMsg(CustomMessage customMessage) {
  }

  @Override
  public void ocMic(CustomMessage customMessage) {
  }

  @Override
  public void requestSeat(CustomMessage customMessage) {
  }

  @Override
  public void responseSeat(CustomMessage customMessage) {
  }

}
