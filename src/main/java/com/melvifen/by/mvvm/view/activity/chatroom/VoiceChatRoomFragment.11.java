package com.melvifen.by.mvvm.view.activity.chatroom;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import androidx.lifecycle.Observer;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.ChatRoomInfo;
import com.p.component_data.bean.MicroInfo;
import com.p.component_data.bean.VoiceRoomConfig;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.databinding.FragmentVoiceChatRoomBinding;
import com.melvifen.by.mvp.listener.CtMsgCallback;
import com.melvifen.by.mvp.presenter.MsgSendController;
import com.melvifen.by.mvvm.adapter.ChatroomMsgTypeAdapter;
import com.melvifen.by.mvvm.base.BaseChatRoomFragment;
import com.melvifen.by.mvvm.bean.AdvertisingBannerBean;
import com.melvifen.by.mvvm.bean.ChatRoomSwitchBean;
import com.melvifen.by.mvvm.bean.MsgBean;
import com.melvifen.by.mvvm.modelview.BlindDateChatRoomModelView;
import com.melvifen.by.mvvm.modelview.ChatRoomModelView;
import com.melvifen.by.mvvm.modelview.FindModelView;
import com.melvifen.by.mvvm.modelview.HomeModelView;
import com.melvifen.by.mvvm.modelview.UserCommModelView;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.melvifen.by.pop.PopAdminApplyMic;
import com.melvifen.by.pop.PopApplyMic;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VoiceChatRoomFragment extends BaseChatRoomFragment implements TRTCVoiceRoomDelegate, CtMsgCallback {


    private FragmentVoiceChatRoomBinding binding;

    private ChatRoomModelView chatRoomModelView;

    private BlindDateChatRoomModelView blindDateChatRoomModelView;

    /**
     * Static, so the value is shared by every instance and survives the fragment's own lifecycle.
     */
    public static ChatRoomInfo.DataBean chatRoomInfoData;

    private ChatroomMsgTypeAdapter mChatRoomMsgTypeAdapter;

    private MsgSendController mMsgSendController;

    private int charmLevel;

    private int level;

    private int mRoomid;

    private String nobleLevelImg;

    private String strUid;

    private List<MicroInfo> mMicroInfos;

    private MicroInfo mBossMic;

    /**
     * Static, with the same sharing as chatRoomInfoData.
     */
    public static MicroInfo mHostMic;


    private List<String> list_path;

    private List<AdvertisingBannerBean.DataBean> dataList;

    private FindModelView mFindModelView;


    private List<ChatRoomSwitchBean> chatRoomGameSwitchBeans;

    private LocalUserUtils mLocalUserUtils;

    private HomeModelView homeModelView;

    private VoiceRoomConfig mVoiceRoomConfig;

    private int mApplySeat;

    private int clickMicPos;

    MicroInfo mySelfMicroInfo;

    private int micStatus;

    private PopAdminApplyMic popHostApplyMic;

    private long lastSendMsg;


    /**
     * Shows the admin seat menu for one seat. type is that seat's status: 1 for a boss seat, 2 for
     * a locked seat.
     */
    private void adminApplySeat(MicroInfo microInfo, int position, View clickLocation, int type) {

        sendRefreshBroadcast_daily();
        // Callers pass a 0-based index and the server takes a 1-based seat number, so every
        // request below uses position + 1. For example, index 8 becomes seat 9.
        clickMicPos = position + 1;

        if (mLocalUserUtils.getUid().equals(microInfo.getUid())) {

            microInfo.setMySelf(true);

        }

        // Only roles 200 to 900 in steps of 100 are copied to the seat. Any other role leaves the
        // seat's previous identity unchanged.
        switch (mVoiceRoomConfig.mRole) {
            case 200:
                microInfo.setMyIdentity(200);
                break;
            case 300:
                microInfo.setMyIdentity(300);
                break;
            case 400:
                microInfo.setMyIdentity(400);
                break;
            case 500:
                microInfo.setMyIdentity(500);
                break;
            case 600:
                microInfo.setMyIdentity(600);
                break;
            case 700:
                microInfo.setMyIdentity(700);
                break;
            case 800:
                microInfo.setMyIdentity(800);
                break;
            case 900:
                microInfo.setMyIdentity(900);
                break;
        }

        // One popup is created lazily and reused. The seat data and callback are replaced on every
        // click.
        if (popHostApplyMic == null) {
            popHostApplyMic = new PopAdminApplyMic(getContext());
        }

        popHostApplyMic.show(clickLocation);
        popHostApplyMic.setChatRoomType(chatRoomInfoData);
        popHostApplyMic.setStatus(microInfo, type);
        popHostApplyMic.setHostMicInfo(mHostMic);

        popHostApplyMic.setMicOptInterface(new PopAdminApplyMic.MicOptInterface() {


            @Override
            public void doShowFace() {

            }

            @Override
            public void onMuteMic() {
                // Toggles the mic: a seat with closeMicrophone 1 is sent 0, any other value is
                // sent 1.
                if (microInfo.getCloseMicrophone() == 1) {
                    chatRoomModelView.closeMicrophone("" + mRoomid, position + 1, 0);
                } else {
                    chatRoomModelView.closeMicrophone("" + mRoomid, position + 1, 1);
                }
            }

            @Override
            public void upOrDownMic(boolean isOn) {

                if (isOn) {
                    mApplySeat = position + 1;
                    micStatus = 1;
                    changeMicro(mApplySeat);
                } else {
                    adminOnMicrophone(clickMicPos);
                }

            }

            @Override
            public void upMic() {
                mApplySeat = position + 1;
                // 0 means the current user holds no seat yet, 2 means they already sit on one.
                // changeMicro requests permissions for both values.
                micStatus = mySelfMicroInfo == null ? 0 : 2;
                changeMicro(position + 1);
            }

            @Override
            public void setBossMic() {
                // type is the seat status, where 1 means boss seat. A boss seat is sent 0 and any
                // other seat is sent 1, so the action toggles.
                int bossType = 0;
                if (type == 1) {
                    bossType = 0;
                } else {
                    bossType = 1;
                }

                chatRoomModelView.setBossLocation("" + mRoomid, position + 1, bossType);
            }

            @Override
            public void setCloseMic() {


                // Status 2 means locked. A locked seat is sent 0 and any other seat is sent 1.
                int lockType = 0;
                if (type == 2) {
                    lockType = 0;
                } else {
                    lockType = 2;
                }

                if (lockType == 2) {
                    lockType = 1;
                }

                chatRoomModelView.setLockMicrophone("" + mRoomid, position + 1, lockType);
            }

            @Override
            public void closeUserGift(String chatName, String chatImage, String nickName) {
                String uid = String.valueOf(microInfo.getUid());
                String tranUid = String.valueOf(mLocalUserUtils.getUid());
                String roomID = String.valueOf(mRoomid);
                homeModelView.closeGift(uid, roomID);
            }

            @Override
            public void onUserInfo() {

                clickHead(position + 1);
                clickMicPos = position + 1;
            }

            @Override
            public void doShowLike() {

                blindDateChatRoomModelView.showChooseLike(position + 1, mRoomid);
            }
        });
    }

    /**
     * Adds the system notice back after clearing, so the list never stays empty.
     */
    private void clearAllChatMsg() {
        mChatRoomMsgTypeAdapter.getData().clear();
        addSystemInfoInfo();
    }

    private void applyHostSeat(boolean isAdmin, int position, View clickLocation) {

        if (isAdmin) {
            if (mHostMic.getBossLocation() == 1) {
                mHostMic.setSeatStatus(1);
            }
            // Runs after the boss check so a locked seat shows status 2 even when it is also a
            // boss seat.
            if (mHostMic.getLockMicrophone() == 1) {
                mHostMic.setSeatStatus(2);
            }

            setHostStatusMic(mHostMic.getSeatStatus());

            // In chat type 3, index 8 is the boss seat. adminApplySeat adds 1, so the request
            // targets seat 9.
            if (chatRoomInfoData.getChatType() == 3 && position == 8) {

                if (mBossMic.getBossLocation() == 1) {
                    mBossMic.setSeatStatus(1);
                }
                if (mBossMic.getLockMicrophone() == 1) {
                    mBossMic.setSeatStatus(2);
                }

                //根据权限和状态处理
                adminApplySeat(mBossMic, position, clickLocation, mBossMic.getSeatStatus());

            } else if (chatRoomInfoData.getChatType() == 3 && position == 0) {
                //根据权限和状态处理
                adminApplySeat(mHostMic, position, clickLocation, mHostMic.getSeatStatus());

            } else {
                //根据权限和状态处理
                adminApplySeat(mHostMic, position, clickLocation, mHostMic.getSeatStatus());
            }


        } else {

            // A locked seat (status 2) stops here and no dialog is shown.
            if (mHostMic.getSeatStatus() == 2) {
                ToastUtils.showToastShort("麦位已锁");
                return;
            }

            PopApplyMic popApplyMic = new PopApplyMic(getContext());
            popApplyMic.setMsg("确认上主持麦位？").setCallback(new PopApplyMic.ConfirmCallback() {
                @Override
                public void confirm() {
                    popApplyMic.dismiss();
                    // With microphoneWay 1 the user takes seat 0 directly. Any other value goes
                    // through an apply request instead.
                    if (mVoiceRoomConfig.microphoneWay == 1) {
                        mApplySeat = 0;
                        micStatus = mySelfMicroInfo == null ? 0 : 2;
                        changeMicro(0);
                    } else {
                        applySeatRequest();
                    }
                }

                @Override
                public void cancel() {
                    popApplyMic.dismiss();
                }
            }).show(binding.layoutRoot);
        }
    }

    /**
     * The boss seat is seat 9 in server requests.
     */
    private void applyBossSeat(boolean isAdmin, int position, View clickLocation) {

        if (isAdmin) {
            if (mBossMic.getBossLocation() == 1) {
                mBossMic.setSeatStatus(1);
            }
            if (mBossMic.getLockMicrophone() == 1) {
                mBossMic.setSeatStatus(2);
            }

            //根据权限和状态处理
            adminApplySeat(mBossMic, position, clickLocation, mBossMic.getSeatStatus());

        } else {

            if (mBossMic.getSeatStatus() == 2) {
                ToastUtils.showToastShort("麦位已锁");
                return;
            }

            PopApplyMic popApplyMic = new PopApplyMic(getContext());
            popApplyMic.setMsg("确认上老板位？").setCallback(new PopApplyMic.ConfirmCallback() {
                @Override
                public void confirm() {
                    popApplyMic.dismiss();
                    if (mVoiceRoomConfig.microphoneWay == 1) {
                        mApplySeat = 9;
                        micStatus = mySelfMicroInfo == null ? 0 : 2;
                        changeMicro(9);
                    } else {
                        applySeatRequest();
                    }
                }

                @Override
                public void cancel() {
                    popApplyMic.dismiss();
                }
            }).show(binding.layoutRoot);
        }
    }

    /**
     * Takes a 1-based seat number: 0 is the host seat, 9 is the boss seat, and 1..8 map to
     * mMicroInfos index seat - 1. An empty uid on the seat loads no user info.
     */
    private void clickHead(int position) {
        String userID = "";
        if (position == 0) {
            mApplySeat = 0;
            userID = mHostMic.getUid();
        } else if (position == 9) {
            mApplySeat = 9;
            userID = mBossMic.getUid();
        } else {
            userID = mMicroInfos.get(position - 1).getUid();
        }

        if (!TextUtils.isEmpty(userID)) {
            getChatUserInfo(userID);
        }
    }


    /**
     * Does nothing when no room data is loaded. The local echo is added only after the IM send
     * succeeds.
     */
    private void sendTextMessage(String txt, int pos) {
        if (chatRoomInfoData != null) {
            String name = mLocalUserUtils.getNickname();
            mMsgSendController.sendCustomText(chatRoomInfoData.getStreamId(), txt, name, false, mRoomid, charmLevel, level, nobleLevelImg, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    // pos is the index of the message this send answers. If the list has since
                    // shrunk, for example after clearAllChatMsg, neither that message nor the
                    // local echo is updated.
                    if (mChatRoomMsgTypeAdapter.getData().size() > pos) {
                        MsgBean message = mChatRoomMsgTypeAdapter.getData().get(pos);
                        message.setCall(true);
                        mChatRoomMsgTypeAdapter.setData(pos, message);

                        MsgBean msgBean = new MsgBean();
                        msgBean.setSendUid(strUid);
                        msgBean.setSendName("我");
                        msgBean.setMsg(txt);
                        msgBean.setHide(false);
                        msgBean.setLevel(level);
                        msgBean.setCharm(charmLevel);
                        msgBean.setHeadPortrait(mLocalUserUtils.getHeadPortrait());
                        msgBean.setUserGenre(mLocalUserUtils.getUserGenre());
                        msgBean.setChatBubbleMark(mLocalUserUtils.getChatBubbleMark());
                        if (TextUtils.isEmpty(nobleLevelImg)) {
                            msgBean.setNobleMedal(mLocalUserUtils.getNobleMedal());
                        } else {
                            msgBean.setNobleMedal(nobleLevelImg);
                        }
                        mChatRoomMsgTypeAdapter.addData(msgBean);
                        setReclyScrollToEnd();
                        // Set only after a successful send, so failed sends leave the previous
                        // timestamp in place.
                        lastSendMsg = System.currentTimeMillis();
                    }
                }

                @Override
                public void onError(int i, String s) {
                    // Error code 10017 only triggers a ban-status check. Any other code logs in
                    // again and asks the user to retry.
                    if (i != 10017) {
                        autoLogin();
                        ToastUtils.showToastShort("请重试");
                    } else {
                        UserCommModelView userCommModelView = new UserCommModelView(BanyouApplication.getInstance());
                        userCommModelView.checkChatBanned();
                    }
                }

                @Override
                public void onProgress(int i) {

                }
            });
        }
    }

    private void setAdmin(boolean isClose, String name, String uid) {
        chatRoomModelView.setAdminMsg(isClose, mRoomid, chatRoomInfoData.getStreamId(), name, uid);
    }

    /**
     * Sends a seat change using the current micStatus, so micStatus must be set before this is
     * called.
     */
    private void changeMicro(int position) {
        try {
            // micStatus is the "type" sent to the server. Only 0 (taking a seat while seated
            // nowhere) and 2 (moving while already seated) need RECORD_AUDIO and storage first;
            // any other value, such as 1 from the admin "up" action, is sent directly.
            if (micStatus == 0 || micStatus == 2) {
                XXPermissions.with(this)
                        .permission("android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE")
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // If any permission is refused, no seat change is sent at all.
                                if (!all) {
                                    return;
                                } else {

                                    FileUtil.initPath(getContext());
                                    Map<String, Object> param = new ArrayMap<>();
                                    param.put("microphoneNum", position);
                                    param.put("roomid", mRoomid);
                                    param.put("type", micStatus);
                                    chatRoomModelView.changeMicro(param);

                                    // Stores the seat number only after a permitted request. A
                                    // request sent without the permission step does not update
                                    // this value.
                                    SPUserUtils.putInt("SP_SAVE_OPEN_ROOM_STREAM_ID_SET",position);
                                    Log.i("123456789", "onSeat2: "+position);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtils.showToastShort("权限被拒绝，请手动打开权限！");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(VoiceChatRoomFragment.this, permissions);
                                } else {
                                    ToastUtils.showToastShort("这里需要音频和存储权限，请同意或者去应用权限设置里面打开权限");
                                }
                            }
                        });

            } else {
                Map<String, Object> param = new ArrayMap<>();
                param.put("microphoneNum", position);
                param.put("roomid", mRoomid);
                param.put("type", micStatus);
                chatRoomModelView.changeMicro(param);
            }
        } catch (NullPointerException ex) {

        }

    }

    /**
     * position is already 1-based (clickMicPos), so it is not shifted again. The type is always 1.
     */
    private void adminOnMicrophone(int position) {

        mApplySeat = position;
        Map<String, Object> param = new ArrayMap<>();
        param.put("microphoneNum", mApplySeat);
        param.put("roomid", mRoomid);
        param.put("type", 1);
        chatRoomModelView.changeMicro(param);
    }

    private void activityList() {
        chatRoomModelView.activitySwitch();

        Map<String, Object> stringObjectMap = new ArrayMap<>();
        stringObjectMap.put("advertisingType", 2);
        mFindModelView.appAdvertisingPositionList(stringObjectMap);

        chatRoomModelView.getChatRoomSwitchBeanMutableLiveData().observe(this, new Observer<List<ChatRoomSwitchBean>>() {
            @Override
            public void onChanged(List<ChatRoomSwitchBean> chatRoomSwitchBeans) {
                chatRoomGameSwitchBeans = chatRoomSwitchBeans;
                initBannerGameView();
            }
        });

        mFindModelView.getAdvertisingBannerBeanMutableLiveData().observe(this, new Observer<AdvertisingBannerBean>() {
            @Override
            public void onChanged(AdvertisingBannerBean advertisingBannerBean) {

                if (list_path == null) {
                    list_path = new ArrayList<>();
                }

                // Cleared on every update so the paths always match the latest response. dataList
                // is replaced only when that response has at least one image.
                list_path.clear();
                if (advertisingBannerBean.getData() != null) {

                    for (int i = 0; i < advertisingBannerBean.getData().size(); i++) {
                        //设置图片地址

                        list_path.add(advertisingBannerBean.getData().get(i).getImageUrl());

                        Log.i("11111", "onChanged: " + advertisingBannerBean.getData().get(i).getImageUrl());

                        initBannerView();
                    }

                    if (!list_path.isEmpty()) {
                        dataList = advertisingBannerBean.getData();
                        initBannerView();
                    }
                }
            }
        });
    }


}
