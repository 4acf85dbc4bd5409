package com.melvifen.by.mvvm.view.activity.chatroom;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BagListInfo;
import com.p.component_data.bean.BlindBoxList;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.GemstoneBean;
import com.p.component_data.bean.GiftListInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MyWalletInfo;
import com.p.component_data.bean.SmallEmojiBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.p.component_data.event.NewMessageEvent;
import com.p.component_data.event.PayEvent;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentBaseVoiceBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.base.BaseLazyFragment;
import com.melvifen.by.mvvm.bean.ChatRoomVipCardList;
import com.melvifen.by.mvvm.event.TrtcEvent;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.GameChatRoomViewModel;
import com.melvifen.by.mvvm.modelview.RelationNetworkModelView;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogFastRecharge;
import com.melvifen.by.mvvm.view.dialog.chatroom.DialogStarWorld;
import com.melvifen.by.pop.PopFirstCharge;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class VoiceChatRoomControllerFragment extends BaseLazyFragment
        implements TRTCVoiceRoomDelegate, CtMsgCallback {

    protected FragmentBaseVoiceBinding binding;
    protected ChatRoomModelView chatRoomModelView;
    private ChatRoomInfo.DataBean chatRoomInfoData;
    private ChatUserInfo mChatUserInfo;
    private BaseChatRoomFragment baseChatRoomFragment;
    protected int mRoomId;
    private RelationNetworkModelView modelView;
    private GameChatRoomViewModel mGameChatRoomViewModel;
    private String strUid;
    private boolean isFastRecharge;
    private Activity activity;
    private boolean isDefualtCheckeHostMic;
    private MicroInfo mHostMic;
    private MicroInfo mBossMic;
    private List<MicroInfo> mMicroInfos;
    private VoiceRoomConfig mVoiceRoomConfig;

    private PopFirstCharge mPopFirstCharge;
    private int isFirstCharge;

    private double mWallet;
    private MyWalletInfo mWalletInfo;
    private double luckyStar;
    private List<ChatRoomVipCardList.DataBean> vipCardList;
    private int nobleLevel;
    private GiftListInfo.DataBean mSelectGift;
    private BagListInfo.DataBean mBagInfoBean;
    private LocalUserUtils mLocalUserUtils;

    private void checkoutGameMode(String s, int i) {
        mGameChatRoomViewModel.operateGameRoom(mRoomId, s, i);
    }

    @Override
    public void initData() {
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

    private DialogCtGiftNew dialogCtGift;
    private List<GiftListInfo.DataBean> mGifts;
    private String mReceiveds;

    private void showGiftDialog() {
        if (dialogCtGift == null) {
            dialogCtGift = DialogCtGiftNew.with(getActivity()).setRoomInfo(chatRoomInfoData, mRoomId).setMicroInfos(mHostMic,
                    mMicroInfos).setGift(mWallet, luckyStar).setPrivilege(vipCardList)
                    .setGiftSelectCallback(new DialogCtGiftNew.GiftSelectCallback() {
                        @Override
                        public void selectedGift(GiftListInfo.DataBean mSelectGift, String mReceiveds, int num) {
                            VoiceChatRoomControllerFragment.this.mSelectGift = mSelectGift;
                            VoiceChatRoomControllerFragment.this.mReceiveds = mReceiveds;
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
                            dialogCtGift = null;
                            if (baseChatRoomFragment != null && baseChatRoomFragment instanceof VoiceChatRoomFragment) {
                                ((VoiceChatRoomFragment) baseChatRoomFragment).setShowGiftCountHeight(100);
                                ((VoiceChatRoomFragment) baseChatRoomFragment).showOrHideGiftDialogCover(false);
                            }
                            binding.viewTitleBarCover.setVisibility(View.GONE);
                        }
                    });
        }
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

    private DialogFastRecharge fastRechargeDialog;

    private void showFastRechargeDialog(double amount) {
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
        Map<String, Object> mGiftMap = new ArrayMap<>();
        mGiftMap.put("roomid", mRoomId);
        mGiftMap.put("giftId", mSelectGift.getId());
        mGiftMap.put("receiveIds", mReceiveds);
        mGiftMap.put("giftCount", mSelectGift.getCount());
        http(256 + 4, mGiftMap);
    }

    private int isOpenMusicMode;
    private boolean isAutoUpMic;
    private boolean isMuteAll;
    private boolean isCloseMic;
    private boolean backRunning;

    private int mSdkAppId;
    private String mUserSig;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private long mLastTrtcEvent;
    private List<MicroInfo> allMicroList;
    private TRTCCloud mTRTCCloud;
    private TRTCCloudListener mTRTCCloudListener;

    public void trtcEvent(TrtcEvent event) {
        if (System.currentTimeMillis() - mLastTrtcEvent < 400) {
            return;
        }
        mLastTrtcEvent = System.currentTimeMillis();
        if (event.mSwitch) {
            boolean isAnchor = false;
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
                                StringBuffer buffer = new StringBuffer(String.valueOf(mVoiceRoomConfig.sdkAppId))
                                        .append("_").append(chatRoomInfoData.getRoomid())
                                        .append("_").append(mLocalUserUtils.getUid())
                                        .append("_main");
                                params.streamId = buffer.toString();
                                JSONObject params1 = new JSONObject();
                                JSONObject params2 = new JSONObject();
                                try {
                                    params2.put("pure_audio_push_mod", 1);
                                    params1.put("Str_uc_params", params2);
                                } catch (Exception e) {
                                }
                                params.businessInfo = JSONObjectInstrumentation.toString(params1);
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
                                http(256, mParamsOne);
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
        binding.mBottomLayout.dismissPopSmallEmoji();
        chatRoomModelView.sendSmallEmoji(strUid, mRoomId, mBean.getId());
    }

    private MicroInfo mySelfMicroInfo;

    /**
     * 新消息
     */
    @Subscribe
    public void onEvent(NewMessageEvent event) {
        NewMessageEvent.type eventType = event.mType;
        long unRead = event.unRead;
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
}
