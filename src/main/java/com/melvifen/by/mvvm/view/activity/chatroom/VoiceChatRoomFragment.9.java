package com.melvifen.by.mvvm.view.activity.chatroom;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import com.jakewharton.rxbinding3.view.RxView;
import com.p.component_base.nicedialog.ConfirmNewDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.p.component_data.event.ChatRoomMicChangeEvent;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogConnectMicPkRule;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogConnectMicPkSendGiftBossListRoom;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogDispatchRequirements;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogRoomAllGiftList;
import com.melvifen.by.pop.PopConnectPk;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    private FragmentVoiceChatRoomBinding binding;
    private ChatRoomModelView chatRoomModelView;

    /**
     * Static, so this value is shared by every instance in the process and outlives the fragment.
     */
    public static MicroInfo mHostMic;

    private MicroInfo mBossMic;

    private LocalUserUtils mLocalUserUtils;
    /**
     * Static and shared like mHostMic. Index 0 is treated as the seat whose owner may manage the
     * boss seat in chat type 3.
     */
    public static List<MicroInfo> allMicroList;

    /**
     * Static and shared. Leaflet and order actions read the room id and demand from here.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;

    /**
     * Set just before sendGift from the PK gift list.
     */
    private boolean isDefualtCheckeHostMic;

    /**
     * Tells whether the pending user lookup is for the opponent host (true) or the applying host
     * (false).
     */
    private boolean isShowConnectMicPkOpponentUserID;

    private DialogCtGiftNew dialogCtGift;

    private boolean isShowGiftDialog;

    StartRadioStationApplyForPkBean.ConnectMicPkBean mConnectMicPkBean;

    private int mRoomid;

    private VoiceRoomConfig mVoiceRoomConfig;

    private int micStatus;

    /**
     * 0 for the host seat, 9 for the boss seat.
     */
    private int clickMicPos;

    MicroInfo mySelfMicroInfo;

    /**
     * Reset to "" whenever a host or boss single selection is cleared or the gift dialog is closed
     * from a cover.
     */
    private String isShowPlayOneSelect;

    private int mApplySeat;

    private DialogRoomAllGiftList roomAllGiftListDialog;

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
        http(261, params);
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


}
