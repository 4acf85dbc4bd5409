package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomGiftMsg;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.LevelUpgradePromptUserBean;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.bean.UpdateNobleBean;
import com.melvifen.by.mvvm.event.GoGameEvent;
import com.melvifen.by.mvvm.event.ShowHideChatRoomBottomLayoutEvent;
import com.melvifen.by.mvvm.event.ShowRoomChatDialogEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.chatroom.UserChatRoomLevelUPAnimationUtils;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;
import com.melvifen.by.mvvm.view.pop.chatroom.PopMessage;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class VoiceChatRoomControllerFragment extends BaseLazyFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    protected FragmentBaseVoiceBinding binding;

    private BaseChatRoomFragment baseChatRoomFragment;

    protected ChatRoomModelView chatRoomModelView;
    private LocalUserUtils mLocalUserUtils;
    protected TRTCVoiceRoom mTRTCVoiceRoom;

    protected int mRoomId;

    private PopMessage mPopMessage;
    private ChatRoomInfo.DataBean chatRoomInfoData;
    private List<MicroInfo> allMicroList;
    private MicroInfo mySelfMicroInfo;
    private Activity activity;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_base_voice;
    }

    private TRTCCloud mTRTCCloud;
    private int isOpenMusicMode;
    private int nobleLevel;
    private String nobleLevelImg;


    /**
     * Sends {"api":"enableAudioAGC","params":{"enable":1,"level":0}} for enable = true, or enable
     * 0 for false. Level is always 0. If building the JSON fails, the error is only printed and
     * nothing is sent.
     */
    private void enableAudioAGC(boolean enable) {
        try {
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

    /**
     * Only hides the soft keyboard, using the activity's root window token. HIDE_NOT_ALWAYS leaves
     * a keyboard the user forced open.
     */
    public void showOrHide(Context context, Activity activity) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(
                (activity).getWindow().getDecorView().getRootView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
        );
    }

    /**
     * showNext and showLast swap the cover image and hide the content. showHide only restores the
     * default cover and never makes the content visible again. binding is checked so these can be
     * called while no view is bound.
     */
    public void showNext() {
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
        // Bans for other rooms are ignored. Views are cleaned before the host exits, and the cast
        // requires the host to be NewChatRoomGalleryActivity.
        if (bean.getRoomId() == mRoomId) {
            ToastUtils.showToastShort("本房间已被封禁");
            cleanViewAndExitChatRoom();
            ((NewChatRoomGalleryActivity) activity).exitChatRoom();
        }
    }

    private int charmLevel;

    private int level;
    UserChatRoomLevelUPAnimationUtils userChatRoomLevelUPAnimationUtils;

    /**
     * 用户升级提示
     *
     * @param bean 自定义消息
     */
    @Override
    public void getLevelUpgradePromptUserCallBack(LevelUpgradePromptUserBean bean) {
        // Acts only when the prompt is for this room, is the per-user type and belongs to the
        // local user. The level test is joined with "or", so level 20 with charm level 10 still
        // passes; only both above 17 is dropped.
        if ((bean.getRoomId() == mRoomId) &&
                (bean.getmType() == MsgType.levelUpgradePromptUser) &&
                ((bean.getLevel() <= 17 || bean.getCharmLevel() <= 17) &&
                        mLocalUserUtils.getUid().equals(bean.getUserId()))) {
            // Kept both in fields and in LocalUserUtils so readers of either see the new levels.
            charmLevel = bean.getCharmLevel();
            level = bean.getLevel();
            mLocalUserUtils.setCharmLevel(bean.getCharmLevel());
            mLocalUserUtils.setLevel(bean.getLevel());


            // Created on the first prompt and reused, so later prompts go to the same helper,
            // bound to binding.contentRl as it was then.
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

        // Room-wide prompts animate for any member of this room. Only the local user's own levels
        // are stored.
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

    private boolean isCloseMic;

    /**
     * 退出聊天室
     */
    private void exitChatRoom() {
        // Local teardown runs first: music, seat, saved room id reset to -1, TRTC exit and
        // listener removal. The early returns below skip only the server request and the group
        // quit.
        BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();
        leaveSeat();
        SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_ID", -1);
        mTRTCCloud.exitRoom();
        mTRTCCloud.removeListener(mTRTCCloudListener);
        if (chatRoomModelView == null) {
            return;
        }

        // With a room id of -1 no exit request is sent and the group is not quit.
        if (mRoomId == -1) {
            return;
        }
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomid", mRoomId);
        chatRoomModelView.exitChatRoom(arrayMap);
        VoiceChatRoomFragment.quitGroupChatRoom();
        Log.e("onKickedOffline", "onKickedOffline_exitChatRoom");
    }


    private TRTCCloudListener mTRTCCloudListener;

    @Subscribe
    public void
    showRoomChatDialogEvent(ShowRoomChatDialogEvent showRoomChatDialogEvent) {
        // In a game whose private-chat flag is 1, the popup is refused and the unread count is
        // left as is. chatRoomInfoData must already be set here.
        if ((chatRoomInfoData.getGameVo() != null) && chatRoomInfoData.getGameVo().getIsPrivateChat() == 1) {
            ToastUtil.toastShortMessage("当前游戏下无法使用此功能");
            return;
        }
        binding.mBottomLayout.setUnreadNumberMsg(0L);
        // One PopMessage is kept and shown again on later events.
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

    /**
     * Empty list when the base fragment is not a VoiceChatRoomFragment or it has no adapter.
     * Otherwise whatever the adapter's getData returns.
     */
    public List<MsgBean> getChatList() {
        List<MsgBean> msgList = new ArrayList<>();
        if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
            if (((VoiceChatRoomFragment) baseChatRoomFragment).getmChatRoomMsgTypeAdapter() != null) {
                msgList = ((VoiceChatRoomFragment) baseChatRoomFragment).getmChatRoomMsgTypeAdapter().getData();
            }
        }
        return msgList;
    }

    /**
     * Empty list when there is no VoiceChatRoomFragment or its gift dialog is null.
     */
    public List<CustomGiftMsg.ReceiveListBean> getGiftList() {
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
            binding.mBottomLayout.showHideMic(goGameEvent.isShowMic());
            binding.mBottomLayout.showHideSpeaker(goGameEvent.isShowLis());
            // Only at game end is the microphone state reapplied. A seated user gets isCloseMic
            // back; a user without a seat stays muted.
            if (goGameEvent.isEnd()) {
                if (mySelfMicroInfo != null) {
                    mTRTCCloud.muteLocalAudio(isCloseMic);
                } else {
                    mTRTCCloud.muteLocalAudio(true);
                }
            }
        }
    }

    /**
     * Null when the base fragment is not a VoiceChatRoomFragment.
     */
    public StartRadioStationApplyForPkBean.ConnectMicPkBean getConnectMicPkBean() {
        if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
            return ((VoiceChatRoomFragment) baseChatRoomFragment).getmConnectMicPkBean();
        }
        return null;
    }

    //*******************************************************trtc*****************************************************
    private void loginVoiceChatRoom() {
        // The room object is shared through the application. Setting this fragment as delegate
        // routes its callbacks here. The login result code is ignored.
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
    public void onRecvRoomCustomMsg(String roomId, String cmd, TRTCVoiceRoomDef.UserInfo userInfo) {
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
        // Only stores the noble level and medal; no view is updated here.
        this.nobleLevel = bean.getNobleLevel();
        this.nobleLevelImg = bean.getNobleMedal();

    }

}
