package com.melvifen.by.mvvm.view.activity.chatroom;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.p.component_base.nicedialog.ConfirmDialog;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.ChatUserInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.StartRadioStationApplyForPkBean;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvp.view.activity.UserDetailsActivity;
import com.melvifen.by.mvp.view.activity.live.ChatUserNewDialog;
import com.melvifen.by.mvp.view.fragment.live.SilenceDialog;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.mvvm.view.activity.chatroom.micmode.BaseChatMicListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {

    public static ChatRoomInfo.DataBean chatRoomInfoData;
    public static MicroInfo mHostMic;//主持人麦位
    public static List<MicroInfo> allMicroList;//所有的麦位

    private FragmentVoiceChatRoomBinding binding;
    private ChatUserInfo mChatUserInfo;
    private VoiceRoomConfig mVoiceRoomConfig;
    private SVGAParser mSvgaParser;
    private ChatRoomModelView chatRoomModelView;
    private boolean isSuperAdmin;
    private ChatUserNewDialog dialog;

    private boolean isShowConnectMicPkOpponentUserID;
    private BaseChatMicListFragment micListFragment;
    StartRadioStationApplyForPkBean.ConnectMicPkBean mConnectMicPkBean;
    private int mRoomid;
    private ChatUserInfo mVisitorInfo;
    private List<String> mCloseMics;
    private MicroInfo mBossMic;//boss位
    private String setAdminNickName;

    private int clickMicPos;//当前点击的麦位(用于管理员点击上麦 只针对固定麦序)
    private LocalUserUtils mLocalUserUtils;
    private List<MicroInfo> mMicroInfos;//房间开通的最大麦位

    private int mApplySeat;//我要上麦的位置
    private int micStatus;//麦位状态 用于判断固定麦位模式 不可以说话的麦位
    private MsgSendController mMsgSendController;



    /**
     * 显示用户资料弹窗
     *
     */
    private void showNewUserVisitor(final ChatUserInfo info) {
        dialog = ChatUserNewDialog.getInstance(info, getContext());
        dialog.setChatRoomType(chatRoomInfoData.getChatType());
        dialog.setRadioMode(chatRoomInfoData.getRadioMode());
        dialog.setType(chatRoomInfoData.getType());
        dialog.setIsHost(VoiceRoomConfig.isHost(mVoiceRoomConfig.mRole));

        dialog.setRoomId(BanyouApplication.roomId);
        dialog.setAllMicroList(allMicroList);
        dialog.setActivity(getActivity());
        // The PK and host fields are only set for chat type 4. In other room types the dialog
        // keeps whatever it had before.
        if(chatRoomInfoData.getChatType() == 4){
            if(isShowConnectMicPkOpponentUserID){//判断当前 打开的是连麦pk的dialog
               dialog.setOpponentRoomId(mConnectMicPkBean.getOpponentRoomId());
               // This is a one-shot flag. It is cleared after use, so the next dialog falls back
               // to opponent room 0 unless it is set again.
               isShowConnectMicPkOpponentUserID = false;
           }else{
               dialog.setOpponentRoomId(0);
           }

           if(mLocalUserUtils.getUid().equals(mHostMic.getUid())){//判断 自己是否在主持人麦位
               dialog.setHostUpMic(true);
           }else{
               dialog.setHostUpMic(false);
           }

           if(mConnectMicPkBean != null){//是否正在连麦pk
               dialog.setConnectMicPking(true);

           }else{
               dialog.setConnectMicPking(false);
           }
        }
        // The dialog is configured before this check. It is only shown while the fragment is
        // attached, because getChildFragmentManager needs that.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        dialog.show(getChildFragmentManager(), new ChatUserNewDialog.VisitorOperationListener() {
            @Override
            public void jumpToDetails(boolean aboardShipEnable) {
                if (aboardShipEnable) {
                    UserDetailsActivity.neStart(mActivity, info.getUid(), true);
                } else {
                    UserDetailsActivity.newStartFrom(mActivity, info.getUid(), "cmi_newOrder");
                }
                dialog.dismiss();
            }

            @Override
            public void Offline(int position) {
                micStatus = position;
                // Another user with micStatus 1 is put by the admin onto the seat last clicked
                // (clickMicPos). Every other case, including the user themselves, goes through the
                // seat search below.
                if(!mLocalUserUtils.getUid().equals(info.getUid()) && micStatus == 1){//其他用户 由管理员抱上当前点击的麦位
                    adminOnMicrophone(clickMicPos);
                }else {
                    // Seat numbers are 1-based for regular seats and 0 for the host seat. If the
                    // host seat is taken, the first empty entry at list index i gives seat i+1;
                    // for example, empty index 2 gives seat 3. If no entry is empty, mApplySeat
                    // keeps whatever value it held before.
                    if (!TextUtils.isEmpty(mHostMic.getUid())) {
                        for (int i = 0; i < mMicroInfos.size(); i++) {
                            if(TextUtils.isEmpty(mMicroInfos.get(i).getUid())){//如果是空位置 mApplySeat = 位置+1
                                mApplySeat = i+1;
                                break;
                            }
                        }
                    }else{ //等于0 则是上房主 位置
                        mApplySeat = 0;
                    }

                    // The rules below run in order, and each later match overrides the earlier
                    // ones. The priority is host, then a seat the user already holds, then boss
                    // seat 9.
                    if(mHostMic != null){
                        if(mLocalUserUtils.getUid().equals(mHostMic.getUid())){//点击上麦的用户如果是主持人 则让他上主持人麦
                            mApplySeat = 0;
                        }
                    }

                    // No break here, so if the uid appears on several seats, the last one wins.
                    for(int i = 0;i<mMicroInfos.size();i++){//如果我已经在麦位上
                        if(mLocalUserUtils.getUid().equals(mMicroInfos.get(i).getUid())){
                            mApplySeat = i+1;//我上麦的位置
                        }
                    }

                    if(mBossMic != null && mLocalUserUtils.getUid().equals(mBossMic.getUid())){//如果是 boss上麦默认 上 boss位置
                        mApplySeat = 9;
                    }


                    // Free-mic rooms, admins and micStatus 1 take the seat directly. Everyone else
                    // sends an apply request for mApplySeat.
                    if (mVoiceRoomConfig.microphoneWay == 1 || VoiceRoomConfig.isAdmin(mVoiceRoomConfig.mRole)|| micStatus == 1) {//自由上麦 或者管理员 或者麦位状态为1 直接上麦
                        changeMicro(mApplySeat);
                    } else {
                        applySeatRequest();
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void setAdmin(boolean shouldToAdmin) {//设置管理员
                setAdminNickName = info.getNickname();
                Map<String, Object> map = new ArrayMap<>();
                map.put("adminId", info.getUid());
                map.put("onOff", shouldToAdmin);
                http(264, map);
            }

            @Override
            public void setSuperAdmin(boolean shouldToAdmin) {//设置副管理员
                setAdminNickName = info.getNickname();
                isSuperAdmin = shouldToAdmin;
                if (isSuperAdmin) {
                    chatRoomModelView.appointSuperAdmin(info.getUid(), mRoomid, isSuperAdmin);
                } else {
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("adminId", info.getUid());
                    map.put("onOff", false);
                    http(264, map);
                }
            }

            @Override
            public void addAttention(boolean shouldAddAttention) {//关注 / 取关
                Map<String, Object> map = new ArrayMap<>();
                map.put("followUserId", info.getUid());
                // Request 263 follows the user and 262 unfollows them. Both go through http, which
                // adds roomid.
                int request = shouldAddAttention ? 263 : 262;
                http(request, map);
            }

            @Override
            public void setSilence(boolean shouldAddToSilenceList) {  //设置禁言
                setSilenceTime(shouldAddToSilenceList);
            }

            @Override
            public void setSilenceStatus() {
            }

            @Override
            public void controllerMic(String userid) {//上麦管理麦位
                // This toggles per user. A uid already in mCloseMics is reopened and removed from
                // the list; otherwise it is closed and added. The list is created lazily on first
                // use.
                if (mCloseMics == null)
                    mCloseMics = new ArrayList<>();
                if (mCloseMics.contains(userid)) {
                    mCloseMics.remove(userid);
                    mMsgSendController.controllerMic(mRoomid, userid, false); //开启麦位
                }else {
                    mCloseMics.add(userid);
                    mMsgSendController.controllerMic(mRoomid, userid, true);//关闭麦位
                }
            }

            @Override
            public void inviteMic(int index) { //点击邀请上麦
                if(index == 1){
                    adminOnMicrophone(clickMicPos);
                }
            }

            @Override
            public void inviteMic(int index, int qk) {
                // The invite goes out if the host seat is empty and not locked. Otherwise it goes
                // out if any listed seat is both unlocked and empty. The seat found is not passed
                // on; only index and qk are sent. If micListFragment is null, or no seat
                // qualifies, the user sees a toast and the dialog stays open.
                if(TextUtils.isEmpty(mHostMic.getUid()) && mHostMic.getLockMicrophone() != 1){ //房主位置是否为空 是否是锁麦位
                    mMsgSendController.inviteMic(mRoomid, info.getUid(), info.getNickname(), chatRoomInfoData.getStreamId(), index, qk);
                    dialog.dismiss();
                }else{

                    if(micListFragment != null ){
                        for(int i = 0;i<micListFragment.getmMicroInfos().size();i++){
                            if(((MicroInfo) micListFragment.getmMicroInfos().get(i)).getLockMicrophone() != 1 && TextUtils.isEmpty(((MicroInfo) micListFragment.getmMicroInfos().get(i)).getUid())){//不是锁麦位 并且 对应麦位为空
                                mMsgSendController.inviteMic(mRoomid, info.getUid(), info.getNickname(), chatRoomInfoData.getStreamId(), index, qk);
                                dialog.dismiss();
                                return;
                            }
                        }
                    }
                    ToastUtil.toastLongMessage("抱歉！已没有多余麦位。");
                }
            }

            @Override
            public void getOut(String reason, String time) {
                // The kick request is only sent after the user confirms; cancel does nothing.
                showConfirmDialog("提示","确定踢出该用户?", "取消", "踢出", new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void confirm() {//确定
                        deleteCtUser(info);
                    }

                    @Override
                    public void cancel() {//取消
                    }
                });

            }

            @Override
            public void sendGift() {
                mChatUserInfo = info;
                // The select flag marks the host or boss seat as the gift target when the
                // recipient sits there. The recipient is kept in mChatUserInfo before the balance
                // query.
                mHostMic.setSelect(info.getUid().equals(mHostMic.getUid()));
                if(mBossMic != null){
                    mBossMic.setSelect(info.getUid().equals(mBossMic.getUid()));
                }
                getBalance(); //查询余额
            }
        });

    }

    /**
     * 踢出房间
     */
    private void deleteCtUser(ChatUserInfo info) {
        Map<String,Object> map = new ArrayMap<>();
        map.put("uid", info.getUid());
        map.put("roomid", mRoomid);
        chatRoomModelView.deleteCtUser(map);
    }

    /**
     * 初始化礼物动画
     */
    private void initGiftAnim() {
        mSvgaParser = new SVGAParser(getContext());
        if (BanyouApplication.isCompressionSvga) {
            // Compression limits decoded SVGA frames to 60x60.
            mSvgaParser.setFrameSize(60, 60);
        }
        // Each gift animation plays once. Its finish callback then hides and clears the view, so
        // it does not stay on the last frame.
        binding.hostSvga.setLoops(1);
        binding.bossMicContentInclude.bossSvga.setLoops(1);
        binding.hostSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                binding.hostSvga.setVisibility(View.INVISIBLE);
                binding.hostSvga.clear();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

        binding.bossMicContentInclude.bossSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                binding.bossMicContentInclude.bossSvga.setVisibility(View.INVISIBLE);
                binding.bossMicContentInclude.bossSvga.clear();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }


    /**
     * 设置禁言时间
     */
    private void setSilenceTime(boolean b) {
        if (b) {
            // The banned uid and nickname come from mVisitorInfo, not from the info passed to the
            // dialog.
            SilenceDialog.getInstance(getContext(), mVisitorInfo.getNickname()).showDialog(getChildFragmentManager(), result -> {
                Map<String, Object> silenceMap = new ArrayMap<>();
                silenceMap.put("roomId", mRoomid);
                silenceMap.put("bid", mVisitorInfo.getUid());
                chatRoomModelView.addChatBannedList(silenceMap);
            });
        } else {
            Map<String, Object> relieveMap = new ArrayMap<>();
            relieveMap.put("roomId", mRoomid);
            relieveMap.put("bid", mVisitorInfo.getUid());
            chatRoomModelView.removeChatBannedList(relieveMap);
        }
    }

    /**
     * HTTP请求
     *
     * @param code 请求类型
     * @param map  请求参数
     */
    private void http(int code, Map<String, Object> map) {
        // Every request gets roomid written into the caller's map, overwriting any existing key.
        // Codes not listed are ignored without a call.
        map.put("roomid", mRoomid);
        switch (code) {
            case 257: //房间收藏
                chatRoomModelView.collect(map);
                break;
            case 263: //添加关注
                chatRoomModelView.addAttention(map);
                break;
            case 262: //取消关注
                chatRoomModelView.cancelAttention(map);
                break;
            case 259: //获取礼物列表
                chatRoomModelView.getGiftList(map);
                break;
            case 260: //发送礼物
                chatRoomModelView.sendGift(map);
                break;
            case 261: //获取游客信息
                chatRoomModelView.getChatUserInfo(map);
                break;
            case 264: //设置管理员
                chatRoomModelView.setCtAdmin(map);
                break;
            case 266: //刷新余额
                chatRoomModelView.getWallet(map);
                break;
            default:
                break;
        }
    }

    /**
     * 拉起支付
     *
     * @param type 0 支付宝  1微信
     */
    private void payRecharge(int type, String orderCode) {
        // Only 0 selects Alipay; any other value goes to WeChat.
        if (type == 0) {
            chatRoomModelView.rechargeByAli(orderCode, type);
        } else {
            chatRoomModelView.rechargeByWx(orderCode, type);
        }
    }

}
