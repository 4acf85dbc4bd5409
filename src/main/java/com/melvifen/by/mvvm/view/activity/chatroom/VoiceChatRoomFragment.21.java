package com.melvifen.by.mvvm.view.activity.chatroom;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ApplyRoomVSRoomBean;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.CustomMessage;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.MsgType;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.R;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.databinding.IncludeChatRoomRankLayoutBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.fragment.chatroom.Dia_DisposInvite;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.utils.BackgroundMusicUtils;
import com.melvifen.by.mvvm.utils.PicUtils;
import com.melvifen.by.mvvm.utils.StringUtils;
import com.melvifen.by.mvvm.utils.TextFontUtils;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
* @描述:语音房
*/
public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate,CtMsgCallback {

    public static String processName;
    private String processId;
    /**
     * 房间信息
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;
    private FragmentVoiceChatRoomBinding binding;
    private LocalUserUtils mLocalUserUtils;
    private MsgSendController mMsgSendController;
    private int mRoomid;
    private VoiceRoomConfig mVoiceRoomConfig;
    private int micStatus;
    private String strUid;
    private float noAlpha;
    private int mApplySeat;

//  SVGA动画加载工具
    private SVGAParser svgaParser;
    /**
     * 自己所在的麦位,状态详情参考@micStatus
     */
    MicroInfo mySelfMicroInfo;
    private IncludeChatRoomRankLayoutBinding roomRankLayoutBinding;
//   房间上麦信息
    public static List<MicroInfo> allMicroList;
    private List<MicroInfo> mMicroInfos;
//    主持mic位
    public static MicroInfo mHostMic;
//   观察者模式嘉宾mic位
    private MicroInfo mBossMic;

//    设置观察者模式嘉宾麦视图
    private void setBossMicView() {
        if (!TextUtils.isEmpty(mBossMic.getUid())){
            // When the local user holds the boss seat, it takes seat number 0 and records the boss
            // seat as its own mySelfMicroInfo.
            if (mLocalUserUtils.getUid().equals(mBossMic.getUid())){
                this.mApplySeat = 0;
                joinSeat();
                this.mySelfMicroInfo=mBossMic;
            }
            PicUtils.showHeadPic(binding.bossMicContentInclude.bossHead.getContext(),binding.bossMicContentInclude.bossHead,mBossMic.getHeadPortrait(),R.drawable.ic_default_play_with);
            if (!TextUtils.isEmpty(mBossMic.getSeatFrameUrl())){
//                        头像框为svga
                if (mBossMic.getSeatFrameUrl().contains(".svga")){
                    // The frame size follows the host seat's versionType, not the boss seat's: 75
                    // dp for type 2, otherwise 60 dp.
                    if (mHostMic.getVersionType() == 2) {
                        setBigHeadBackground(binding.bossMicContentInclude.bossHeadBackbroundSvga, 75);
                    } else {
                        setBigHeadBackground(binding.bossMicContentInclude.bossHeadBackbroundSvga, 60);
                    }
                    // Hides the static frame so only the animated one shows.
                    binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.GONE);
                    URL url = null;
                    try {
                        url = new URL(mBossMic.getSeatFrameUrl());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable drawable=new SVGADrawable(videoItem);
                            binding.bossMicContentInclude.bossHeadBackbroundSvga.setImageDrawable(new SVGADrawable(videoItem));
                            binding.bossMicContentInclude.bossHeadBackbroundSvga.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    },null);
                } else {
//                         头像框为其他格式
                    setBigHeadBackground(binding.bossMicContentInclude.bossHeadBackbround, 60);
                    binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.VISIBLE);
                    // Stops and clears any animation left from an earlier SVGA frame before the
                    // static image is shown.
                    binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
                    binding.bossMicContentInclude.bossHeadBackbroundSvga.clear();
                    PicUtils.showPic(binding.bossMicContentInclude.bossHeadBackbround.getContext(), binding.bossMicContentInclude.bossHeadBackbround, mBossMic.getSeatFrameUrl());
                }
            }else {
                binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.GONE);
                binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
                binding.bossMicContentInclude.bossHeadBackbroundSvga.clear();
            }

            binding.bossMicContentInclude.layoutBossGift.setVisibility(View.VISIBLE);
            if (mLocalUserUtils.getUid().equals(mBossMic.getUid())){
                if (!TextUtils.isEmpty(mBossMic.getNicknameColor())) {
                    // nicknameColor must hold two colours separated by ';', the start and end of
                    // the gradient. A value without ';' makes split[1] throw.
                    String[] split = mBossMic.getNicknameColor().split(";");
                    binding.bossMicContentInclude.bossName.setText(TextFontUtils.getRadiusGradientSpan(mBossMic.getNickname(), split[0], split[1]));
                } else {
                    binding.bossMicContentInclude.bossName.setText(mBossMic.getNickname());
                }
            }else {
                if (!TextUtils.isEmpty(mBossMic.getNicknameColor())) {
                    String[] split = mBossMic.getNicknameColor().split(";");
                    binding.bossMicContentInclude.bossName.setText(TextFontUtils.getRadiusGradientSpan(mBossMic.getNickname(), split[0], split[1]));
                } else {
                    binding.bossMicContentInclude.bossName.setText(mBossMic.getNickname());
                }
            }
            // Scores of 1000 and up go through intToKToIntW. Lower scores show as plain digits,
            // e.g. 999.
            if (mBossMic.getGiftScore() >= 1000){
                binding.bossMicContentInclude.bossGiftScoreTv.setText(StringUtils.intToKToIntW(mBossMic.getGiftScore()));
            }else {
                binding.bossMicContentInclude.bossGiftScoreTv.setText(String.valueOf(mBossMic.getGiftScore()));
            }
            mBossMic.setUid(mBossMic.getUid());
            binding.bossMicContentInclude.bossHead.setAlpha(noAlpha);
            binding.bossMicContentInclude.bossMuteIv.setAlpha(noAlpha);
            binding.bossMicContentInclude.tvBossUserType.setVisibility(View.VISIBLE);
            binding.bossMicContentInclude.bossGiftScoreTv.setVisibility(View.VISIBLE);

            // getRole must not be null. Owner, SuperAdmin and Admin each get a badge, and any
            // other role hides it.
            if(mBossMic.getRole().equals("Owner")){
                binding.bossMicContentInclude.tvBossUserType.setImageResource(R.drawable.icon_room_role_host);
            }else if(mBossMic.getRole().equals("SuperAdmin")){
                binding.bossMicContentInclude.tvBossUserType.setImageResource(R.drawable.icon_room_role_super);
            }else if(mBossMic.getRole().equals("Admin")){
                binding.bossMicContentInclude.tvBossUserType.setImageResource(R.drawable.icon_room_role_admin);
            }else{
                binding.bossMicContentInclude.tvBossUserType.setVisibility(View.GONE);
            }

        }else {
//                     bossMic对应的麦位上当前无人
            binding.bossMicContentInclude.bossHeadBackbround.setVisibility(View.GONE);
            binding.bossMicContentInclude.bossHeadBackbroundSvga.stopAnimation();
            // An empty seat is drawn from its seatStatus.
            setBossEmpty(mBossMic.getSeatStatus());
        }
        // Applies to both occupied and empty seats: closeMicrophone 1 shows the mute icon, and any
        // other value hides it.
        if (mBossMic.getCloseMicrophone() == 1) {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.VISIBLE);
        }else {
            binding.bossMicContentInclude.bossMuteIv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置房主头像框
     */
    private void setHostHeadBackbroundView() {
        // 主持头像框
        if (chatRoomInfoData.getChatType() == 4) {
            // chatType 4 sizes only the host frames, at 133 dp for versionType 2 and 106 dp
            // otherwise. Other types also size the boss frames and, when the rank layout is
            // present, its host frames.
            if (mHostMic.getVersionType() == 2) {
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 133);
                setBigHeadBackground(binding.hostHeadBackbround, 133);
            } else {
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 106);
                setBigHeadBackground(binding.hostHeadBackbround, 106);
            }
        } else {
            if (mHostMic.getVersionType() == 2) {
                if (roomRankLayoutBinding!=null){
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundSvgaRank, 75);
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundRank, 75);
                }
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 100);
                setBigHeadBackground(binding.hostHeadBackbround, 100);
                setBigHeadBackground(binding.bossHeadBackbroundSvga, 100);
                setBigHeadBackground(binding.bossHeadBackbround, 100);
            } else {
                if (roomRankLayoutBinding!=null) {
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundSvgaRank, 60);
                    setBigHeadBackground(roomRankLayoutBinding.hostHeadBackbroundRank, 60);
                }
                setBigHeadBackground(binding.hostHeadBackbroundSvga, 80);
                setBigHeadBackground(binding.hostHeadBackbround, 80);
                setBigHeadBackground(binding.bossHeadBackbroundSvga, 80);
                setBigHeadBackground(binding.bossHeadBackbround, 80);
            }
        }
    }

    /**
     * 设置大头像的头像框大小
     *
     * @param headBackbround 因为有多处设置大头像的头像框大小,所以统一了一下
     * @param size           头像框宽高(dp),仅在可见时设置
     */
    private void setBigHeadBackground(ImageView headBackbround, int size) {
        // Only visible views are resized. A hidden frame keeps its old size and must be sized
        // again after it is shown.
        if (headBackbround.getVisibility() == View.VISIBLE) {
            // The frame's parent must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) headBackbround.getLayoutParams();
            // The size is given in dp and converted to pixels for this screen.
            linearParams.width = ScreenUtil.getPxByDp(size);
            linearParams.height = ScreenUtil.getPxByDp(size);
            headBackbround.setLayoutParams(linearParams);
        }
    }

    @Override
    public void requestSeat(CustomMessage contentMsg) {
        if (contentMsg.getRoomId() != mRoomid)
            return;
        // This is a substring match, so the request is shown whenever strUid appears anywhere in
        // the processId.
        if (!contentMsg.getProcessId().contains(strUid)) {
            return;
        }
        showConfirmDialog("提示", contentMsg.getNickname() + "正在申请上麦", "拒绝", "同意", new ConfirmDialog.ConfirmCallback() {
            @Override
            public void cancel() {
                // The reply text is the verb followed by the request's own text, which
                // responseSeat on the applicant's side compares with the seat number it applied
                // for.
                mMsgSendController.responseSeatMsg(mRoomid, "拒绝" + contentMsg.getText(), chatRoomInfoData.getStreamId(), String.valueOf(contentMsg.getUserId()));
            }

            @Override
            public void confirm() {
                mMsgSendController.responseSeatMsg(mRoomid, "同意" + contentMsg.getText(), chatRoomInfoData.getStreamId(), String.valueOf(contentMsg.getUserId()));
            }
        });
    }

    @Override
    public void responseSeat(CustomMessage contentMsg) {
        if (contentMsg.getRoomId() != mRoomid)
            return;
        // Matches only the reply for the seat this user applied for. The host echoes the request
        // text after 同意 or 拒绝, so an application for seat 3 is answered with "同意3". Replies naming
        // any other seat are ignored.
        if (TextUtils.equals(contentMsg.text, "同意" + mApplySeat)) {
            // 2 means moving over from a seat already held, 0 means going up from the audience.
            // showInviteMic uses the same rule.
            micStatus = mySelfMicroInfo != null ? 2 : 0;
            changeMicro(mApplySeat);
        } else if (TextUtils.equals(contentMsg.text, "拒绝" + mApplySeat)) {
            ToastUtils.showToastShort("主持拒绝了您的连麦请求");
        }
    }

    @Override
    public void adminSet(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        // This is an exact match, unlike the substring match in requestSeat. Role messages aimed
        // at other users only reach the PK button refresh below.
        if (strUid.equals(message.getProcessId())) {
            if (message.getmType().equals(MsgType.SetAdmin)) {
                ToastUtils.showToastLong(message.getNickname() + "把你设为管理员");
                // The host of a chatType 3 room gets its own codes, each one hundred above the
                // plain code: 500/400, 700/600 and 300/200.
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = 500;
                } else {
                    mVoiceRoomConfig.mRole = 400;
                }
                binding.layoutApplyList.setVisibility(View.GONE);
            } else if(message.getmType().equals(MsgType.SetSuperAdmin)){
                ToastUtils.showToastLong(message.getNickname() + "把你设为超级管理员");
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = 700;
                } else {
                    mVoiceRoomConfig.mRole = 600;
                }
                binding.layoutApplyList.setVisibility(View.GONE);
            }else if(message.getmType().equals(MsgType.CancelSuperAdmin)){
                ToastUtils.showToastLong(message.getNickname() + "取消了你的超级管理员");
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = 300;
                } else {
                    mVoiceRoomConfig.mRole = 200;
                }
                binding.layoutApplyList.setVisibility((chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid()))?View.GONE:View.VISIBLE);
            } else {
                ToastUtils.showToastLong(message.getNickname() + "取消了你的管理员");
                if (chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid())) {
                    mVoiceRoomConfig.mRole = 300;
                } else {
                    mVoiceRoomConfig.mRole = 200;
                }
                binding.layoutApplyList.setVisibility((chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(mHostMic.getUid()))?View.GONE:View.VISIBLE);
            }

            boolean isAdmin = VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole);

            // Apply buttons exist only when microphoneWay is 0. Any other value hides both.
            if (mVoiceRoomConfig.microphoneWay == 0) {
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
                if (null == mySelfMicroInfo) {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    } else if(chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())){
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                        binding.layoutApplyList.setVisibility(View.GONE);
                    } else {
                        binding.layoutLookApplyList.setVisibility(View.GONE);
                        binding.layoutApplyList.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isAdmin) {
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    } else if(chatRoomInfoData.getChatType() == 3 && mLocalUserUtils.getUid().equals(allMicroList.get(0).getUid())){
                        binding.layoutLookApplyList.setVisibility(View.VISIBLE);
                    } else {
                        // On a seat, a non-admin keeps the review button as set above, which is
                        // hidden.
                        binding.layoutApplyList.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.layoutLookApplyList.setVisibility(View.GONE);
                binding.layoutApplyList.setVisibility(View.GONE);
            }
        }
        // Runs for every role message in this room, not only those aimed at this user. It shows
        // the end-PK button only for roles passing isMoreSuperAdmin.
        if (null != chatRoomInfoData.getAppCampActivityDto()) {
            binding.ivFinishPk.setVisibility(VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void inviteMicCallBack(CustomMessage contentMsg) {
        // These are stored before the room and target checks, so they hold the sender of the last
        // invite message received, whichever room or user it was for.
        processId = contentMsg.getUserId();
        processName = contentMsg.getNickname();
        if (contentMsg.getRoomId() != mRoomid)
            return;
        if (!contentMsg.getProcessId().equals(strUid))
            return;

        if (contentMsg.mType == MsgType.CtInviteMic) {
            showInviteMic(contentMsg.getMicrophoneNum());
        } else if (contentMsg.mType == MsgType.CtDownMic) {
            if (null == mMicroInfos)
                return;
            for (int i = 0; i < mMicroInfos.size(); i++) {
                MicroInfo microInfo = mMicroInfos.get(i);
                if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {
                    micStatus = 1;
                    // Seat numbers are 1-based over mMicroInfos, so the user found at index 2
                    // leaves seat 3. Only the first matching seat is changed.
                    changeMicro(i + 1);
                    break;
                }
            }
            // The music stop and the toast run even when the user is on no seat in mMicroInfos.
            BackgroundMusicUtils.getInstance(getContext()).stopBackGroundMusic();//主持下麦就暂停背景音乐
            ToastUtils.showToastShort("您已被主持邀请下麦，祝您收听愉快");
        }
    }

    /**
     * 主持人邀请上麦处理
     * @param microphoneNum
     */
    private void showInviteMic(int microphoneNum) {
        Dia_DisposInvite.with(getContext()).showInvite(getChildFragmentManager(), new Dia_DisposInvite.inviteCallback() {
            @Override
            public void received() {
                mApplySeat = microphoneNum;
                micStatus = mySelfMicroInfo != null ? 2 : 0;
                changeMicro(mApplySeat);
            }

        });
    }

    @Override
    public void controllerMic(CustomMessage contentMsg) {
        if (contentMsg.getRoomId() != mRoomid)
            return;
        // Any type other than CtAllowdMic shows the ban toast.
        boolean isAllowdMic = contentMsg.mType == MsgType.CtAllowdMic;
        selectMic();
        ToastUtils.showToastShort(isAllowdMic ? "您的禁麦已被解" : "您已被禁麦");
    }

    @Override
    public void getChatRoomApplyForPkMsgCallBack(ApplyRoomVSRoomBean bean) {
        if (bean.getRoomId() != mRoomid)
            return;
        // Only roles passing isMoreSuperAdmin see the room-versus-room panels. Other roles drop
        // the message.
        if (VoiceRoomConfig.isMoreSuperAdmin(mVoiceRoomConfig.mRole)) {
            // Type 1 shows the apply panel and type 2 shows the accept panel, and each hides the
            // other.
            switch (bean.getType()) {
                case 1:
                    binding.roomVsRoomApplyRl.setVisibility(View.VISIBLE);
                    binding.roomVsRoomAcceptRl.setVisibility(View.GONE);
                    binding.acceptPkNameTv.setText(bean.getTheme());
                    PicUtils.showHeadPic(getContext(), binding.acceptPkHeadIv, bean.getCover(), 0);
                    break;
                case 2:
                    binding.roomVsRoomAcceptRl.setVisibility(View.VISIBLE);
                    binding.roomVsRoomApplyRl.setVisibility(View.GONE);
                    binding.applyPkNameTv.setText(bean.getTheme());
                    PicUtils.showHeadPic(getContext(), binding.applyPkHeadIv, bean.getCover(), 0);
                    break;
            }
            // The countdown starts for any type, including types that change neither panel.
            showTime(bean.getEndTime(), bean.getSystemTime());
        }
    }

    CountDownTimer timer;

    private void showTime(long endTime, long nowTime) {
        // The span is taken from the server's end time and system time, so a skewed device clock
        // does not change it. A span of zero or less finishes at once and hides the panel.
        timer = new CountDownTimer(endTime-nowTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label counts down to 1 rather than 0: with 4500 ms left it
                // shows 5, and with 800 ms it shows 1.
                long time=millisUntilFinished / 1000 + 1;
                binding.acceptTimeTv.setText("等待对方应战(" + time + ")");
                binding.refuseTv.setText("拒绝\n(" + time + ")");
            }

            public void onFinish() {
                timer.cancel();
                hiddeRoomVsRoomApplyView();
            }
        };
        timer.start();

    }

//    嘉宾连麦pk倒计时
    CountDownTimer connectMicPktimer;
    private void showConnectMicPKTime(long endTime, long nowTime) {
        connectMicPktimer = new CountDownTimer(endTime-nowTime, 1000) {
            public void onTick(long millisUntilFinished) {
                long time=millisUntilFinished / 1000 + 1;
                binding.connectMicPkTimeTv.setText("等待对方应战(" + time + ")");
                binding.connectMicRefuseTv.setText("拒绝\n(" + time + ")");
            }

            public void onFinish() {
                // Hides the connect-mic apply panel when the countdown runs out.
                connectMicPktimer.cancel();
                hideConnectMicApplyView();
            }
        };
        connectMicPktimer.start();
    }

    @Override
    public void getClearScreenCallBack(CustomMessage message) {
        if (message.getRoomId() != mRoomid)
            return;
        // Filtered by room only, so every member of the room loses the chat log.
        clearAllChatMsg();
        ToastUtil.toastLongMessage("管理员清屏了");
    }

}
