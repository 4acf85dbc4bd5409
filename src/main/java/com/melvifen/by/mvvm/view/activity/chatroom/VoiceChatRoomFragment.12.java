package com.melvifen.by.mvvm.view.activity.chatroom;

import android.text.TextUtils;
import android.view.View;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.p.component_data.event.ChatRoomMicChangeEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvp.view.fragment.live.program.DialogChatRoomProgram;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.bean.UserProgrammeOrderBean;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.DefaultMicListFragment;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogStarWorld;
import com.melvifen.by.pop.PopApplyMic;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * The voice chat room screen: gift dialog, program dialog, mic application
 * and cover handling for the room.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    /**
     * chatRoomInfoData, mHostMic and allMicroList are static, so they are shared by every instance
     * and outlive this fragment.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private FragmentVoiceChatRoomBinding binding;
    private BaseChatMicListFragment micListFragment;
    private boolean isShowGiftDialog;
    MicroInfo mySelfMicroInfo;
    private DialogCtGiftNew dialogCtGift;
    private DialogChatRoomProgram dialogChatRoomProgram;
    private List<MicroInfo> mMicroInfos;
    public static MicroInfo mHostMic;
    private MicroInfo mBossMic;
    public static List<MicroInfo> allMicroList;
    private double mWallet, luckyStar;
    private List<ChatRoomVipCardList.DataBean> vipCardList;
    private String mReceiveds;
    private GiftListInfo.DataBean mSelectGift;
    private BagListInfo.DataBean mBagInfoBean;
    private int mRoomid;
    private VoiceRoomConfig mVoiceRoomConfig;
    private int micStatus;

    private int nobleLevel;
    private int mApplySeat;
    private String isShowPlayOneSelect;
    private boolean isDefualtCheckeHostMic;
    private ChatUserInfo mChatUserInfo;
    private int isFirstCharge;
    private RelationNetworkModelView modelView;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;
    private UserProgrammeOrderBean.DataBean programingBean;
    private ChatRoomModelView chatRoomModelView;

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


}//end of class
