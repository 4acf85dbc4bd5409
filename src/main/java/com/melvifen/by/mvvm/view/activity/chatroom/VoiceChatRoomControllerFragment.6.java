package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatBlindDateStateSwitch;
import com.p.component_data.bean.ChatRoomHotValue;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatTopUserList;
import com.p.component_data.bean.CheckoutGameRoomTypeBean;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.EndRoomVsRoomPkBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.RelationShipApplyBean;
import com.p.component_data.bean.StartRoomPkBean;
import com.p.component_data.bean.StartRoomVsRoomPkBean;
import com.p.component_data.bean.UpdateRoomInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.event.SetOfflineEvent;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.bean.ActivityRankingBean;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRelationShipOperateToast;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomPKRoomResult;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogUserRelationshipApply;
import com.melvifen.by.mvvm.widget.floatball.ActivityRankingFloatingView;
import com.melvifen.by.mvvm.widget.floatball.FloatingView;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// Fragment that controls a voice chat room. It handles room events: seat and role changes,
// PK and ranking updates, game mode switching, and relationship requests.
public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    protected FragmentBaseVoiceBinding binding;
    private BaseChatRoomFragment baseChatRoomFragment;

    private DialogCtGiftNew dialogCtGift;
    private boolean isMuteAll;
    private TRTCCloud mTRTCCloud;
    private LocalUserUtils mLocalUserUtils;
    private int mCurrentRole;
    private String strUid;
    private List<MicroInfo> allMicroList;
    private MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private List<MicroInfo> mMicroInfos;
    private ChatRoomInfo.DataBean chatRoomInfoData;
    private String mGameId;
    private VoiceRoomConfig mVoiceRoomConfig;
    private DialogPKRoomResult dialogPKRoomResult;
    private DialogRoomPKRoomResult dialogRoomPKRoomResult;
    String relationShipRefuseRandom;
    private String mRoomVsRoomPkTheme;
    private Activity activity;
    protected int mRoomId;

    private List<ActivityRankingFloatingView> activityRankingFloatingViewList;
    protected TRTCVoiceRoom mTRTCVoiceRoom;

    @Override
    public void getChatBlindDateStateSwitchCallBack(ChatBlindDateStateSwitch roomStateSwitch) {
        if (roomStateSwitch.getRoomId() == mRoomId && roomStateSwitch.getData() != null) {
            chatRoomInfoData.setBlindDateType(roomStateSwitch.getData().getNewBlindDateType());
            if (roomStateSwitch.getData().getChatHosts() != null) {
                mHostMic = roomStateSwitch.getData().getChatHosts().get(0);
                if (roomStateSwitch.getData().getChatHosts().size() > 9) {
                    mBossMic = roomStateSwitch.getData().getChatHosts().get(9);
                }
                // The seat list is read by position: index 0 is the host seat and index 9 the boss
                // seat, which is read only when the list has more than 9 entries. The remaining
                // seats are a subList view from index 1 up to one less than the stored host count.
                // With 10 stored hosts, that is indices 1 to 8.
                mMicroInfos = roomStateSwitch.getData().getChatHosts().subList(1, chatRoomInfoData.getChatHosts().size() - 1);
            }
        }
    }

    private void leaveSeat() {
        // The role is set to audience before the engine switches, so callbacks see the new role.
        // The engine's shared instance is fetched lazily if not yet held.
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
        if (mTRTCVoiceRoom == null) {
            loginVoiceChatRoom();
        }
        if (isMuteAll) {
            binding.mBottomLayout.disableMuteAllRemoteAudio(isMuteAll);
            // Both the engine and the voice room wrapper are muted so their states stay in step.
            mTRTCCloud.muteAllRemoteAudio(true);
            mTRTCVoiceRoom.muteAllRemoteAudio(true);
            Log.e("muteAllRemoteAudio", "true");
        } else {
            binding.mBottomLayout.disableMuteAllRemoteAudio(isMuteAll);
            mTRTCCloud.muteAllRemoteAudio(false);
            mTRTCVoiceRoom.muteAllRemoteAudio(false);
            Log.e("muteAllRemoteAudio", "false");
            // When unmuting everyone, seats flagged closeMicrophone == 1 stay muted so a closed
            // mic is not reopened. Empty seats (no uid) are skipped.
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
        if (customMessage.getRoomId() != mRoomId) {
            return;
        }
        if (strUid.equals(customMessage.getProcessId())) {
            if (customMessage.getmType().equals(MsgType.SetAdmin)) {
                ToastUtils.showToastLong(customMessage.getNickname() + "把你设为管理员");
                // Role codes step by 100 when the local user holds the host seat: Member 200 or
                // Chair 300, Admin 400 or ChairAdmin 500, SuperAdmin 600 or ChairSuperAdmin 700.
                // Losing super admin falls back to the admin codes, not the member codes.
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
            // Closing an in-room PK needs isAdmin; closing a room-versus-room PK needs
            // isMoreSuperAdmin. Both are recomputed on every role change so a demoted user loses
            // the close option.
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
        // The view is reset only when it was hidden, so updates arriving during a running PK keep
        // its current state.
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
        // The result dialog is created once and reused for later PK rounds.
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
        // The theme is kept because the end message is shown together with it in the result
        // dialog.
        mRoomVsRoomPkTheme = bean.getData().getTheme();
        // Same rule as the in-room PK: reset only when coming from hidden.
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
        // Any message type other than LockRoom clears the flag, so 1 means locked and 0 unlocked.
        if (customMessage.getmType() == MsgType.LockRoom) {
            chatRoomInfoData.setIsEncryption(1);
        } else {
            chatRoomInfoData.setIsEncryption(0);
        }
    }

    @Override
    public void setOffline() {
        EventBus.getDefault().post(new SetOfflineEvent());
    }

    @Override
    public void changeChatRoomActivityRankingCallBack(ActivityRankingBean bean) {

        //如果没有一样的activityId则创建  一样的则更新
        for (ActivityRankingBean.DataBean dataBean : bean.getData()) {
            // Views are matched by activityId: a known id updates its view in place, and an
            // unknown id creates, attaches and records a new view. Because new views join the list
            // at once, a repeated id later in the same batch updates that view instead of adding a
            // second one.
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
        // Only the user being kicked reacts. Views are cleaned and the floating-return flag
        // cleared before the activity exits the room.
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
        // Only the local user's own seat events change the role and the bottom bar; other users'
        // seat changes are ignored here.
        if (strUid.equals(user.userId)) {
            mCurrentRole = TRTCCloudDef.TRTCRoleAnchor;
            binding.mBottomLayout.disableShowMyselfMicAudio(true);
            binding.mBottomLayout.disableShowSmallEmojiView(true);
        }
    }

    @Override
    public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
        // Leaving a seat also stops background music, matching leaveSeat.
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
        binding.mTitleBarLayoutUI.getRoomNameView().setText(roomInfo.getTheme());
        if (binding.ctCover != null) {
            PicUtils.showStaticPic(binding.ctCover.getContext(), binding.ctCover, roomInfo.getBackground());
        }
        chatRoomInfoData.setMicrophoneWay(roomInfo.getMicrophoneWay());
        // The config copy is taken from the model after it is set, so both hold the same
        // microphone mode.
        mVoiceRoomConfig.microphoneWay = chatRoomInfoData.getMicrophoneWay();

        chatRoomInfoData.setPicPublicSendSwitch(roomInfo.getPicPublicSendSwitch());
        chatRoomInfoData.setLowLevelMsgPublicSendSwitch(roomInfo.getLowLevelMsgPublicSendSwitch());

    }

    @Override
    public void getCtOnlineListCallBack(ChatTopUserList chatTopUser) {

        if (chatTopUser.getRoomId() == mRoomId && chatTopUser.getRoomId() == mRoomId) {
            binding.mTitleBarLayoutUI.setRankListView(chatTopUser.getChatRoomContributes());
        }
    }

    @Override
    public void getCtHeatValueCallBack(ChatRoomHotValue chatRoomHotValue) {
        if (chatRoomHotValue.getRoomId() == mRoomId) {
            binding.mTitleBarLayoutUI.setHotValue(chatRoomHotValue.getHot());
            // The heat value is also kept application-wide so it survives outside this fragment.
            BanyouApplication.hotNumber = chatRoomHotValue.getHot();
        }
    }

    @Override
    public void checkoutGameRoomToggleMessageCallBack(CheckoutGameRoomTypeBean checkoutGameRoomTypeBean) {
        // The room id in this bean is a String, so it is compared against the text form of
        // mRoomId.
        if (TextUtils.equals(String.valueOf(mRoomId), checkoutGameRoomTypeBean.getRoomId())) {
            if (checkoutGameRoomTypeBean != null) {
                chatRoomInfoData.setChatHosts(checkoutGameRoomTypeBean.getChatHosts());
                allMicroList = checkoutGameRoomTypeBean.getChatHosts();
                chatRoomInfoData.setGameVo(checkoutGameRoomTypeBean.getGameVo());

                chatRoomInfoData.setIsGameRoom(checkoutGameRoomTypeBean.getIsGameRoom());


            }
            // Switching modes removes the old child fragment only after cleanDataAndView, then
            // builds a fresh one. The create call must assign baseChatRoomFragment, because the
            // replace below uses it.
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
                // In game mode each bottom-bar action is enabled only when the game config flag
                // equals 1. Voice mode re-enables all three.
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
            // These run after either branch so the badge, bottom bar and title bar always match
            // isGameRoom.
            binding.isGameShowTv.setVisibility(chatRoomInfoData.getIsGameRoom() == 1 ? View.VISIBLE : View.GONE);
            binding.mBottomLayout.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1);
            binding.mTitleBarLayoutUI.setIsGameMode(chatRoomInfoData.getIsGameRoom() == 1, mVoiceRoomConfig.mRole);
        }

    }


    @Override
    public void checkGameRoomToggleMessageCallBack(CheckoutGameRoomTypeBean checkoutGameRoomTypeBean) {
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
        DialogUserRelationshipApply dialogUserRelationshipApply = new DialogUserRelationshipApply();
        dialogUserRelationshipApply.setOutCancel(false);
        dialogUserRelationshipApply.setRelationShipApplyBean(relationShipApplyBean);
        dialogUserRelationshipApply.show(getChildFragmentManager());
        // The dialog itself is posted on the event bus so subscribers can reach the open instance.
        EventBus.getDefault().post(dialogUserRelationshipApply);
    }

    @Override
    public void relationShipRefuseMessageCallBack(RelationShipApplyBean relationShipApplyBean) {
        // Only the last random value is remembered, so a repeated delivery of the same refusal is
        // shown once. An older value that comes back after a different one is shown again.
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
}
