package com.melvifen.by.mvvm.view.activity.chatroom;

import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.StartRedBluePkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.p.component_data.event.ChatRoomGiftDialogEvent;
import com.tencent.imsdk.v2.V2TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgReceivedController;
import com.melvifen.by.mvp.view.fragment.live.DialogCtGiftNew;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BlindDateMicListFragment;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.DefaultMicListFragment;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Voice chat room screen. It joins the TRTC room, takes IM messages through CtMsgCallback and
 * picks the mic list layout from the room's chat type.
 */
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {
    /**
     * Static and shared, so it must be filled before setChatRoomInfo runs, because every step
     * there reads it.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;                //房间信息
    private int mRoomid;
    private LocalUserUtils mLocalUserUtils;
    protected TRTCVoiceRoom mTRTCVoiceRoom;                                     //trtc语聊房类
    private VoiceRoomConfig mVoiceRoomConfig;                                   //配置类
    private MsgReceivedController mMsgController;                  //消息监听类
    private FragmentVoiceChatRoomBinding binding;
    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;
    private boolean isShowGiftDialog;
    private SVGAParser mSvgaParser;
    private BaseChatMicListFragment micListFragment;
    private int programStatus;
    private int nobleLevel;
    private DialogCtGiftNew dialogCtGift;
    private Integer connectMicPkType;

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

}
