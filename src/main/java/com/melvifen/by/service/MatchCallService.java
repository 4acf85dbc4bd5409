/*
 * A bound service that runs a timed voice call over TRTC. onCreate stops the service when no user
 * signature is stored; otherwise it starts local audio and logs into the shared voice room. A
 * client then binds to get CallBinder and calls onStart with a time and a room id, which enters
 * the room and starts a countdown that ticks once a second. Each tick sends the remaining time to
 * the registered callback and as an EventBus event. Gift events can extend the time, and
 * onStopCall leaves the room and cancels the countdown. The binder also stores the match bean and
 * the message list for its clients.
 */
package com.melvifen.by.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.openrum.sdk.agent.engine.external.JSONObjectInstrumentation;
import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_data.bean.CallVoiceMsgBean;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.melvifen.by.mvvm.bean.CtDivorceStartBean;
import com.melvifen.by.mvvm.event.CallCountDownTimeEvent;
import com.melvifen.by.mvvm.event.CtSendGiftDivorceAddTimeEvent;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchCallService extends Service {
    public static final String CHANNEL_ID_STRING = "nyd001";
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private int roomId;
    private TRTCCloud mTRTCCloud;
    private boolean mIsMute;
    private boolean mIsMuteAll;
    private CtDivorceStartBean.DivorceMatchDtoBean bean;
    private List<CallVoiceMsgBean> msgList;
    /**
     * Seconds left in the call. ttlTime is the total seconds granted, initial time plus any
     * additions, so ttlTime minus endTime is the time already used.
     */
    private int endTime;
    private int ttlTime;
    private CallServiceEndTimeOrUserVoiceVolumeCallBack callBack;
    /**
     * Static flag that is cleared when the countdown reaches zero or onStopCall runs.
     */
    public static boolean IS_CALLING = false;
    /**
     * Each message is one tick, and the message id is not checked. While time is left, the tick
     * reports the remaining time, decrements it and posts itself again one second later. At zero
     * it reports an empty time string and stops rescheduling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);
            super.handleMessage(msg);
            if (endTime > 0) {
                String generateTime = TimeUtils.secToTime(endTime * 1000);
                String[] times = generateTime.split(":");
                // Takes the second and third colon-separated fields of the formatted time, so a
                // value like 00:01:15 becomes 01:15.
                String time = times[1] + ":" + times[2];

                if (callBack != null) {
                    callBack.onEndTime(endTime, time);
                    Log.e("ServiceConnection", "onEndTime----" + endTime);
                }

                // 发送 倒计时时间event
                CallCountDownTimeEvent event = new CallCountDownTimeEvent();
                event.time = time;
                EventBus.getDefault().post(event);

                // The decrement comes after reporting, so the first tick shows the full time. With
                // endTime 3 the ticks report 3, 2, 1 and then 0 with an empty string.
                endTime--;
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                IS_CALLING = false;
                Log.e("ServiceConnection", "onEndTime");
                if (callBack != null) {
                    callBack.onEndTime(endTime, "");
                }
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }
    };
    /**
     * Detaches itself when the room is exited and passes volume reports on to the bound client's
     * callback.
     */
    private TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            if (mTRTCCloud != null) {
                mTRTCCloud.setListener(null);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, int totalVolume) {
            super.onUserVoiceVolume(volumeInfos, totalVolume);
            if (callBack != null) {
                callBack.onUserVoiceVolume(volumeInfos);
            }
        }
    };
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();
    /**
     * Id of the most recent gift time addition, used to drop a repeated delivery of the same
     * event.
     */
    private String addTimeRandom;

    public boolean ismIsMute() {
        return mIsMute;
    }

    public boolean ismIsMuteAll() {
        return mIsMuteAll;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without a signature neither the TRTC setup nor the login runs, and mTRTCCloud stays
        // null.
        if (mLocalUserUtils.getUserSig() == null) {
            stopSelf();
            return;
        }

        initTRTC();

        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(getApplicationContext());
        if (mTRTCVoiceRoom == null) {
            stopSelf();
            return;
        }
        mTRTCVoiceRoom.login(ConstantsUtil.getTrtcAppId(), mLocalUserUtils.getUid() + "", mLocalUserUtils.getUserTrtcSig(), new TRTCVoiceRoomCallback.ActionCallback() {

            @Override
            public void onCallback(int code, String msg) {

            }
        });
        Log.e("ServiceConnection", "onCreate");

    }

    /**
     * Called by the bound client. It resets ttlTime to the new time, and only a room id other than
     * -1 enters the room and sends the first tick at once.
     */
    public void onStart(int endTime, int roomId) {
        this.endTime = endTime;
        this.ttlTime = endTime;

        this.roomId = roomId;
        if (roomId != -1) {
            joinTalk();

            if (handler instanceof Handler) {
                AsynchronousInstrumentation.sendEmptyMessage(handler, 1);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }

    private void initTRTC() {
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        // Volume reports every 300 ms drive onUserVoiceVolume and reach the client through the
        // callback.
        mTRTCCloud.enableAudioVolumeEvaluation(300);// 音量提示
        //设置采集模式
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
        mTRTCCloud.muteAllRemoteAudio(false);
    }


    private void joinTalk() {
        // Returns without doing anything after onStopCall has cleared the cloud instance.
        if (mTRTCCloud == null) return;
        mTRTCCloud.enableAudioVolumeEvaluation(300);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userSig = mLocalUserUtils.getUserTrtcSig();
        params.roomId = roomId;
        params.sdkAppId = ConstantsUtil.getTrtcAppId();
        // The anchor role makes the local user's audio heard in the room, not just received.
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        params.userId = mLocalUserUtils.getUid() + "";
        JSONObject businessinfo = new JSONObject();
        JSONObject strUcParams = new JSONObject();
        try {
            // Builds businessInfo as {"Str_uc_params":{"pure_audio_push_mod":1}}; any JSON error
            // leaves the objects partly filled and is ignored.
            strUcParams.put("pure_audio_push_mod", 1);
            businessinfo.put("Str_uc_params", strUcParams);
        } catch (Exception e) {
        }
        params.businessInfo = businessinfo instanceof JSONObject ? JSONObjectInstrumentation.toString(businessinfo) : businessinfo.toString();
        // Passing false sets the audio sample rate to 48000 Hz before entering the room.
        enable16KSampleRate(false);
        // The listener is set before enterRoom so that exit and volume callbacks for this room are
        // delivered.
        mTRTCCloud.setListener(mTRTCCloudListener);
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);

    }

    public void enable16KSampleRate(boolean enable) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("api", "setAudioSampleRate");
            JSONObject paramsJson = new JSONObject();
            paramsJson.put("sampleRate", enable ? 16000 : 48000);
            jsonObject.put("params", paramsJson);
            // Sends {"api":"setAudioSampleRate","params":{"sampleRate":16000 or 48000}} through
            // the experimental API. It needs mTRTCCloud to be set.
            mTRTCCloud.callExperimentalAPI(jsonObject instanceof JSONObject ? JSONObjectInstrumentation.toString(jsonObject) : jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, but every binder works on the same fields of this
        // service.
        return new CallBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.e("ServiceConnection", "onUnbind----intent");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("ServiceConnection", "MatchCallService----------onDestroy");
    }

    public class CallBinder extends Binder {

        public MatchCallService getCallService() {
            return MatchCallService.this;
        }

        /**
         * Adding to both totals keeps the used time the same. It does not restart a countdown that
         * has already reached zero.
         */
        public void setEndTime(int addTime) {
            endTime = endTime + addTime;
            ttlTime = ttlTime + addTime;
        }

        public void setCallBack(CallServiceEndTimeOrUserVoiceVolumeCallBack mCallBack) {
            callBack = mCallBack;
        }

        public void setMatchCallBean(CtDivorceStartBean.DivorceMatchDtoBean bean) {
            MatchCallService.this.bean = bean;
        }

        public CtDivorceStartBean.DivorceMatchDtoBean getMatchCallBean() {
            if (bean != null) {
                // Saves the time used so far in the bean. For example, a 300-second call plus a
                // 60-second gift with 200 seconds left gives 360 minus 200, which is 160.
                bean.setEndTimeTtl(ttlTime - endTime);
            }
            return bean;
        }

        public void setMsgList(List<CallVoiceMsgBean> msgList) {
            MatchCallService.this.msgList = msgList;
        }

        public List<CallVoiceMsgBean> getMsgList() {
            return msgList;
        }

        public void setMuteLocalAudio(boolean isMute) {
            mIsMute = isMute;
            // Needs the TRTC cloud instance, so it must be called before onStopCall clears it.
            mTRTCCloud.muteLocalAudio(isMute);
        }

        public void setMuteAllRemoteAudio(boolean isMute) {
            mIsMuteAll = isMute;
            mTRTCCloud.muteAllRemoteAudio(isMute);
        }

        public void onStopCall() {
            if (mTRTCCloud != null) {
                mTRTCCloud.exitRoom();
                // Set to null after exitRoom so a later joinTalk does nothing.
                mTRTCCloud = null;
            }
            IS_CALLING = false;

            // Cancels the pending tick, so the callback gets no final end-time report.
            handler.removeCallbacksAndMessages(null);
            Log.e("ServiceConnection", "MatchCallService----------onStopCall");
        }

        public void addTimeEvent(CtSendGiftDivorceAddTimeEvent event) {
            // 防止多次添加时间
            if (!TextUtils.equals(addTimeRandom, event.getRandom())) {
                addTimeRandom = event.getRandom();
                // 添加时间
                endTime = endTime + event.getDivorceGiveGiftDto().getTtl();
                ttlTime = ttlTime + event.getDivorceGiveGiftDto().getTtl();

                // Needs setMatchCallBean and setMsgList to have been called. A gift from the
                // bean's user raises that user's count; any other sender raises the accepting
                // user's count.
                if (event.getDivorceGiveGiftDto().getUserId().equals(bean.getUserId())) {
                    bean.setUserSendGiftCount(bean.getUserSendGiftCount() + 1);
                } else {
                    bean.setAcceptUserSendGiftCount(bean.getAcceptUserSendGiftCount() + 1);
                }

                // 内容
                CallVoiceMsgBean msgBean = new CallVoiceMsgBean(3, "");
                msgBean.setUserId(event.getDivorceGiveGiftDto().getUserId());
                msgList.add(msgBean);
                // Drops the pending tick and posts one at once, so the new time is reported right
                // away and only one chain of ticks runs. This also restarts a countdown that had
                // reached zero.
                handler.removeCallbacksAndMessages(null);
                if (handler instanceof Handler) {
                    AsynchronousInstrumentation.sendEmptyMessage(handler, 1);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }
        }
    }

    /**
     * Implemented by the bound client to receive each countdown tick and each volume report.
     */
    public interface CallServiceEndTimeOrUserVoiceVolumeCallBack {
        void onEndTime(int endTime, String time);

        void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos);

    }
}
