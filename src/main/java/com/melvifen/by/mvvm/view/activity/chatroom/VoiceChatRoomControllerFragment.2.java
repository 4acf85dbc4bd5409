package com.melvifen.by.mvvm.view.activity.chatroom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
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
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.AliPayInfo;
import com.p.component_data.bean.BaseData;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.bean.WxPayInfo;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.ReportActivity;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.FirstChargeGiftBean;
import com.melvifen.by.mvvm.event.ManageCircleEvent;
import com.melvifen.by.mvvm.event.RefreshRankEvent;
import com.melvifen.by.mvvm.event.UpdateExtensionEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.MobclickAgentUtils;
import com.melvifen.by.mvvm.utils.TimeUtils;
import com.melvifen.by.mvvm.utils.image.PictureSelectorExKt;
import com.melvifen.by.mvvm.view.activity.dynamic.CirlceThemeActivity;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomInviteJoinGameList;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogChatRoomMoreRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogCreateRoomSelectGameType;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRelationShipOperateToast;
import com.melvifen.by.mvvm.view.dialog.chatroom.InputChatDialog;
import com.melvifen.by.mvvm.view.pop.chatroom.PopRank;
import com.melvifen.by.mvvm.widget.floatball.ActivityRankingFloatingView;
import com.melvifen.by.pay.PayCallback;
import com.melvifen.by.pay.WxpayUtil;
import com.melvifen.by.pay.alipay.AliPayUtil;
import com.melvifen.by.pop.PopChatRoomPlay;
import com.melvifen.by.pop.PopFirstCharge;
import com.melvifen.by.widget.FloatingMagnetView;
import com.melvifen.by.widget.RoomVSRoomPKFloatingView;
import com.melvifen.by.widget.chat.VoiceChatRoomBottomLayout;
import com.melvifen.by.widget.chat.VoiceChatRoomTitleBarLayoutUI;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

/**
 * Drives a voice chat room screen. It wires the title bar and bottom bar actions, reacts to view
 * model results, and receives TRTC voice room and custom message callbacks.
 */
public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    protected FragmentBaseVoiceBinding binding;
    private BaseChatRoomFragment baseChatRoomFragment;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private TRTCCloud mTRTCCloud;
    private LocalUserUtils mLocalUserUtils;
    private RelationNetworkModelView modelView;
    private UserCommModelView userCommModelView;
    protected ChatRoomModelView chatRoomModelView;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    private MyWalletInfo mWalletInfo;
    private MsgReceivedController mMsgController;
    private VoiceRoomConfig mVoiceRoomConfig;

    private int level;
    private int charmLevel;
    private String strUid;
    protected int mRoomId;
    /**
     * 进入聊天室前，若正在聊天室，则需要关闭
     */
    private int oldRoomId;
    private List<GiftListInfo.DataBean> mGifts;
    private ChatRoomInfo.DataBean chatRoomInfoData;
    private boolean isCloseMic;
    private boolean isMuteAll;
    private int lockType;
    /**
     * Set before a balance refresh that should only update the open gift dialog.
     */
    private boolean isFastRecharge;
    private double mWallet;
    private double luckyStar;
    private DialogCtGiftNew dialogCtGift;
    private MsgSendController mMsgSendController;
    private long lastSendMsg;
    private PopRank popRank;
    private String mGameId;
    private boolean isDefualtCheckeHostMic;
    private List<MicroInfo> allMicroList;
    private List<ChatRoomVipCardList.DataBean> vipCardList;
    private PopFirstCharge mPopFirstCharge;
    /**
     * Size of the last picked image, sent along with its uploaded URL.
     */
    private int mImageWidth, mImageHeight;
    private CountDownTimer collectionTimer;
    private CountDownTimer showCollectionTimer;
    private List<ActivityRankingFloatingView> activityRankingFloatingViewList;
    /**
     * May be null. Callers fall back to the application or mActivity where it matters.
     */
    private Activity activity;

    /**
     * Sets up the room on entry. It leaves a previous room if needed, registers the click
     * handlers, and subscribes to every room, wallet, gift and payment result.
     */
    @Override
    protected void initView() {
        super.initView();

        // A room id of -1 stops setup here, so binding stays null and no listener or observer
        // below is registered. Code that runs later must allow for that.
        if (mRoomId == -1) {
            return;
        }

        binding = (FragmentBaseVoiceBinding) dataBinding;
        BanyouApplication.isFloatToChatRoom = true;

        TRTCCloud.setLogLevel(1);

        V2TIMSDKConfig v2TIMSDKConfig = new V2TIMSDKConfig();
        v2TIMSDKConfig.setLogLevel(3);

        mMsgSendController = new MsgSendController();
        mMsgController = new MsgReceivedController(getContext(), this);

        mLocalUserUtils = new LocalUserUtils();
        level = mLocalUserUtils.getLevel();
        charmLevel = mLocalUserUtils.getCharmLevel();
        strUid = mLocalUserUtils.getUid();

        // The same shared TRTC instance is kept in the application and in this field.
        BanyouApplication.sTRTC = mTRTCCloud = TRTCCloud.sharedInstance(getContext());

        // This runs before the view models below are created. On a first call, chatRoomModelView
        // is still null at this point.
        loginVoiceChatRoom();

        chatRoomModelView = new ChatRoomModelView(getActivity());
        // Falls back to the application instance when the activity field is still null.
        userCommModelView = new UserCommModelView(activity == null ? BanyouApplication.getInstance() : activity.getApplication());
        mGameChatRoomViewModel = new GameChatRoomViewModel(activity);
        modelView = new RelationNetworkModelView(activity == null ? BanyouApplication.getInstance() : activity.getApplication());

        // Leaving only happens for a positive old id that differs from the new one. Re-entering
        // the same room keeps the existing session.
        if (oldRoomId > 0 && mRoomId != oldRoomId) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("roomid", oldRoomId);
            chatRoomModelView.exitChatRoom(arrayMap);
            VoiceChatRoomFragment.quitGroupChatRoom();
        }

        // The PK view starts hidden until a PK is shown.
        binding.mFloatingMagnetView.setVisibility(View.INVISIBLE);
        ImmersionBar.with(this)
                .statusBarView(binding.mTitleBarLayoutUI.getBarView())
                .init();

        ViewGroup.LayoutParams layoutParams = binding.viewTitleBarCover.getLayoutParams();
        // The status bar height is added to the current height, so the cover also spans the bar
        // area. For example, 48 px plus a 24 px bar gives 72 px.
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
                http(257, arrayMap);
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
                // These values are stored before the popup is created or refreshed.
                // chatRoomInfoData must already be loaded, or this click fails.
                SPUserUtils.putStringSystemInfo("roomid", mRoomId + "");
                SPUserUtils.putStringSystemInfo("mRole", chatRoomInfoData.getRole() + "");
                SPUserUtils.putStringSystemInfo("onLineStatus", chatRoomInfoData.getOnlineStatus() + "");
                // The first click builds the popup. Later clicks reuse it and post
                // RefreshRankEvent so its data is reloaded before it is shown again.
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
                        // A confirmation is asked for only in a game room when mRole is 800 or
                        // more. The dialog warns that leaving also closes the game. In both
                        // branches the view is cleaned before the activity exits the room.
                        if (chatRoomInfoData.getIsGameRoom() == 1 && mVoiceRoomConfig.mRole >= 800) {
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
                DialogCreateRoomSelectGameType.with(getActivity()).setRoomId(mRoomId)
                        .setGameId(TextUtils.isEmpty(mGameId) ? "0" : mGameId).setCheckout(true).setCallBack(new
                                DialogCreateRoomSelectGameType.CheckoutRoomTypeCallBack() {
                                @Override
                                public void checkoutRoomType(String gameId) {
                                    // With no current game, an empty id means operation 1 with the
                                    // chosen id. With a current game, an empty selection means
                                    // operation 2, and any other id switches games. The dialog is
                                    // given "0" when no game is set.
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

                DialogCreateRoomSelectGameType.with(getActivity()).setRoomId(mRoomId)
                        .setGameId(TextUtils.isEmpty(mGameId) ? "0" : mGameId).setCheckout(true).setCallBack(new
                                DialogCreateRoomSelectGameType.CheckoutRoomTypeCallBack() {
                                @Override
                                public void checkoutRoomType(String gameId) {
                                    // Same branching as the game type dialog above. With no
                                    // current game the choice opens one, an empty choice closes
                                    // the current game, and any other id switches to it.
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
                // The isMute argument is ignored. The local flag is toggled instead, so isCloseMic
                // must stay in step with the bottom bar's own state.
                isCloseMic = !isCloseMic;
                setChangeCloseMicStatus();
            }

            @Override
            public void muteAllRemoteAudioListener(boolean isMute) {
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_SOUND_BUTTON);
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
                    // Unmuting everyone clears the global mute and then mutes again every seat
                    // with closeMicrophone == 1. This keeps seats muted on their own silent. Null
                    // entries and entries without a uid are skipped.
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
                // Nothing happens until room info has loaded.
                if (chatRoomInfoData == null) return;
                if (chatRoomInfoData.isForbid()) {
                    ToastUtil.toastShortMessage("您已被禁言");
                    return;
                }
                // Users below level 1 cannot post when the room's low-level switch is 1. Being
                // muted is checked first, and both checks return before the input dialog opens.
                if (chatRoomInfoData.getLowLevelMsgPublicSendSwitch() == 1 && level < 1) {
                    ToastUtil.toastShortMessage("当前房间禁止1级以下用户发言");
                    return;
                }
                MobclickAgentUtils.onEventClickObject(getContext(), MobclickAgentUtils.PAGE_PARTY_ROOM_ACTION
                        , MobclickAgentUtils.CLICK_PARTY_ROOM_CHAT_BUTTON);
                InputChatDialog.with(getContext(), lastSendMsg)
                        .setType(InputDanmuDialog.DAN_MU_TYPE)
                        .setLevel(charmLevel, level)
                        .setInputDialogCallback(new InputChatDialog.InputDialogCallback() {
                            @Override
                            public void onTextSend(String msg) {
                                // A null message is dropped.
                                if (msg != null) {
                                    sendTextMessage(msg);
                                }
                            }

                            @Override
                            public void onImageClick() {
                                // A picture switch value of 1 blocks images for everyone, before
                                // any permission is requested.
                                if (chatRoomInfoData.getPicPublicSendSwitch() == 1) {
                                    ToastUtil.toastShortMessage("房间管理员禁止发送图片");
                                    return;
                                }
                                // Both the image and camera permissions must be granted to skip
                                // the prompt. When the user asks not to be asked again, the system
                                // settings page is opened instead.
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
                                                                        // Only the first picked image's size is kept. It is
                                                                        // held in fields because the upload URL arrives
                                                                        // later through uploadImageUrl, which sends it with
                                                                        // these numbers. A second pick made before the first
                                                                        // upload returns replaces them.
                                                                        mImageWidth = list.get(0).getWidth();
                                                                        mImageHeight = list.get(0).getHeight();
                                                                        chatRoomModelView.upLoadImage(list);
                                                                        return Unit.INSTANCE;
                                                                    });
                                                                }

                                                                @Override
                                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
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
                // Today's date is saved before the popup is shown, marking that it was shown
                // today.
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
                // The host seat default is cleared first, so a gift opened from the bottom bar
                // does not preselect the host.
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

        chatRoomModelView.getActivityRankingLiveData().observe(getViewLifecycleOwner(), new Observer<ActivityRankingBean>() {
            @Override
            public void onChanged(ActivityRankingBean activityRankingBean) {
                // A null bean or empty data is ignored. If the bean is non-null, getData() must be
                // non-null too. activityRankingFloatingViewList must be created before the first
                // emission. Views are matched by activity id. Views whose activity drops out of
                // the data are left as they are.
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
                // Every emission builds and shows a new first charge popup.
                mPopFirstCharge = new PopFirstCharge(requireContext(), firstChargeGiftBeans);
                mPopFirstCharge.showPopupWindow();
            }
        });

        // These observers use the fragment itself as the owner, unlike the two above that use the
        // view lifecycle owner. They stay active for as long as the fragment does.
        chatRoomModelView.uploadImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                sendImageMessage(s, mImageWidth, mImageHeight);
            }
        });
        chatRoomModelView.getMyWalletInfoMutableLiveData().observe(this, new Observer<MyWalletInfo>() {
            @Override
            public void onChanged(MyWalletInfo myWalletInfo) {
                // Only code 0 updates the balance fields. On any other code the branch below still
                // runs, using the last known values.
                if (myWalletInfo.getCode() == 0) {
                    mWalletInfo = myWalletInfo;
                    mWallet = myWalletInfo.getData().getDiamond();
                    luckyStar = myWalletInfo.getData().getLuckyStar();
                }
                // isFastRecharge is set only after a payment, a blind box or a lucky star
                // recharge. In that case the balance is pushed into the open gift dialog.
                // Otherwise a balance refresh goes on to load the VIP card list, and that observer
                // opens the gift dialog. The flag is cleared once it has been used, so the next
                // balance refresh opens the dialog again.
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
        chatRoomModelView.getGetVipCardListMutableLiveData().observe(this, baseData -> {
            ChatRoomVipCardList vipCard = (ChatRoomVipCardList) baseData;
            vipCardList = vipCard.getData();

            showGiftDialog();


        });

        chatRoomModelView.getSendUserBarrageMutableLiveData().observe(this, new Observer<BaseData>() {
            @Override
            public void onChanged(BaseData baseData) {
                ToastUtil.toastShortMessage("发送成功");
                // The speaker count is reduced locally after a successful send and never goes
                // below 0.
                if (chatRoomInfoData.getSpeakerNum() > 0)
                    chatRoomInfoData.setSpeakerNum(chatRoomInfoData.getSpeakerNum() - 1);
            }
        });

        chatRoomModelView.getmChatRoomInfo().observe(this, new Observer<ChatRoomInfo>() {
            @Override
            public void onChanged(ChatRoomInfo roomInfo) {
                if (roomInfo == null) {
                    activity.finish();
                    return;
                }

                // Code 10038 shows the server message, clears the gallery start flag and the
                // global room id (set to 0), and closes the activity, so setRoomInfo is never
                // reached.
                if (roomInfo.getCode() == 10038) {
                    ToastUtils.showToastShort(roomInfo.getMsg());
                    NewChatRoomGalleryActivity.isStart = false;
                    BanyouApplication.roomId = 0;
                    activity.finish();
                    return;
                }
                EventBus.getDefault().post(new UpdateExtensionEvent());
                setRoomInfo(roomInfo);
                // The no-argument Handler posts to the looper of the current thread, here the main
                // thread that delivers LiveData. After 400 ms the loading cover is hidden and the
                // activity ranking is requested, so the ranking load always follows room info.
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
                mGifts = giftListInfo.getData();
            }
        });

        chatRoomModelView.getmCollectStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                if (chatRoomInfoData != null) {
                    // The collection flag is flipped from its current local value, and the emitted
                    // status is not used. Each emission must therefore stand for exactly one
                    // toggle. Collecting also cancels both collection prompt timers and hides the
                    // prompt icon.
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
                // The clear message goes out to the room first, and then the local list is
                // cleared.
                mMsgSendController.sendCustomMsg(customMessage);
                baseChatRoomFragment.cleanAllChatMsg();
            }
        });

        chatRoomModelView.getAliPayInfoMutableLiveData().observe(this, new Observer<AliPayInfo>() {
            @Override
            public void onChanged(AliPayInfo aliPayInfo) {
                AliPayUtil.getInstance().payV2(aliPayInfo.getData(), getActivity(),
                        new PayCallback() {
                            @Override
                            public void Succeess() {

                                // A successful payment refreshes the balance through the fast
                                // recharge path, so an open gift dialog is updated rather than
                                // reopened.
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

        // The card message is sent to the room before the local view shows it.
        chatRoomModelView.getUseVipCardMutableLiveData().observe(this, message -> {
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

        // Both this success path and the error callback below turn sending back on. The balance
        // comes from the gift response, not from a new wallet request.
        chatRoomModelView.getSendGiftBeanMutableLiveData().observe(this, baseData -> {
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
                // The outcome is taken from lockType as it was when the request went out, and the
                // response body is not read. The local encryption flag and the lock or unlock
                // message sent to the room both follow lockType.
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
                // Code 0 refreshes the open gift dialog's gemstone list. Code 20001 shows the
                // server message in a dialog, and other codes show nothing.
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
                // Position 0 asks before ending the internal PK. Any other position only hides the
                // view.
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
                // Position 0 warns that ending early counts as a loss. Any other position only
                // hides the view.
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
                // The TRTC room is left whenever the server answers the exit request, whatever the
                // response code.
                mTRTCCloud.exitRoom();
            }
        });

        binding.viewTitleBarCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and end calls must stay paired around the handler body.
                MethodInfo.onClickEventEnter(v, VoiceChatRoomControllerFragment.class);
                // While a gift dialog exists, a tap only dismisses it and the cover stays.
                // Otherwise the room fragment's own gift dialog is closed and the cover is hidden.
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

}
