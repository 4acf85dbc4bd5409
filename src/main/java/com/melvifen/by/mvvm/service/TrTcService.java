/*
 * An Android Service that joins a TRTC voice room when it is started with a room id and registers
 * itself as the room's delegate. The room id comes from the "roomid" intent extra, and -1 means no
 * room. An error callback makes it enter the same room again. Seat-list changes are reposted as
 * sticky EventBus events for other components. Binding is not supported, so the service runs only
 * through start commands, and onDestroy detaches it from the shared room object.
 */
package com.melvifen.by.mvvm.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.tencent.trtc.TRTCCloudDef;
import com.melvifen.by.mvvm.event.OnSizeChangeEvent;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TrTcService extends Service implements TRTCVoiceRoomDelegate {
    /**
     * -1 means no room; it is both the initial value and the default when the start intent has no
     * "roomid" extra.
     */
    private int mRoomid = -1;
    private int mLastRoomid = -1;
    protected TRTCVoiceRoom mTRTCVoiceRoom;
    private String strUid;
    private LocalUserUtils mLocalUserUtils;
    private String TAG = this.getClass().getSimpleName();
    public MutableLiveData<List<TRTCVoiceRoomDef.SeatInfo>> mSeatInfo = new MutableLiveData();
    private String mHostId;
    private Map<String, Integer> mInvitationSeatMap;
    private String streamUrl;

    public MutableLiveData<List<TRTCVoiceRoomDef.SeatInfo>> getSeatInfo() {
        return mSeatInfo;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Uses the shared voice room instance; setting this service as delegate routes all room
        // callbacks to the overrides below.
        mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        mTRTCVoiceRoom.setDelegate(this);
        mLocalUserUtils = new LocalUserUtils();
        // String form of the local user's uid, the form isOnSeat expects in takeUpSeat.
        strUid=mLocalUserUtils.getUid() + "";
        mInvitationSeatMap = new HashMap<>();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no extras, so the service neither reads a room id nor enters a
        // room.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        mRoomid = intent.getIntExtra("roomid", -1);
        Log.e("mRoomid", mRoomid + "xxx");
        streamUrl = intent.getStringExtra("streamUrl");
        if(!TextUtils.isEmpty(streamUrl)){

        }
        // Only a real room id triggers entry; a repeated start command with an id calls enterRoom
        // again for that id.
        if (mRoomid != -1) {
            enterRoom();
        }
        return super.onStartCommand(intent, flags, startId);
    }


    private void enterRoom() {
        mTRTCVoiceRoom.enterRoom(mRoomid, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only reach this service through
        // startService and its intent extras.
        return null;
    }

    @Override
    public void onDebugLog(String s) {
    }

    @Override
    public void onWarning(int i, String s) {
    }

    @Override
    public void onError(int i, String s) {
        // re-enter the room after an error
        mTRTCVoiceRoom.enterRoom(mRoomid, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int i, String s) {

            }
        });
    }

    @Override
    public void onRoomDestroy(String s) {

    }

    @Override
    public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {

    }

    @Override
    public void onAnchorEnterSeat(int i, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAnchorLeaveSeat(int i, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> list) {
        // Wraps the new seat list in an OnSizeChangeEvent; the list is passed by reference, not
        // copied.
        OnSizeChangeEvent onSizeChangeEvent = new OnSizeChangeEvent();
        onSizeChangeEvent.mSeatInfos = list;
        // postSticky keeps the latest event, so a subscriber that registers later still receives
        // the current seat list.
        EventBus.getDefault().postSticky(onSizeChangeEvent);
    }

    @Override
    public void onSeatMute(int i, boolean b) {

    }

    @Override
    public void onSeatClose(int i, boolean b) {

    }

    @Override
    public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onReceiveNewInvitation(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onInviteeAccepted(String id, String userId) {

    }

    @Override
    public void onInviteeRejected(String id, String userId) {

    }

    @Override
    public void onInvitationCancelled(String s, String inviter) {

    }

    @Override
    public void onUserVolumeUpdate(String s, int i) {

    }

    @Override
    public void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> list) {

    }

    @Override
    public void onRecvRoomTextMsg(String s, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onRecvRoomCustomMsg(String s, String s1, TRTCVoiceRoomDef.UserInfo userInfo) {

    }

    @Override
    public void onDestroy() {
        // Clears the delegate set in onCreate before the service goes away, so the shared room no
        // longer holds this service as its callback target.
        mTRTCVoiceRoom.setDelegate(null);
        super.onDestroy();
    }


    /**
     * Moves the local user to seatIndex: if they already hold a seat, it leaves that seat first
     * and enters the new one only after the leave succeeds.
     */
    private void takeUpSeat(int seatIndex) {
        if (mTRTCVoiceRoom.isOnSeat(strUid)) {
            mTRTCVoiceRoom.leaveSeat(new TRTCVoiceRoomCallback.ActionCallback() {
                @Override
                public void onCallback(int code, String msg) {
                    // Code 0 means the leave succeeded; on any other code the user stays on the
                    // old seat and no enterSeat is attempted.
                    if (code == 0) {
                        takeSeat(seatIndex);
                    }
                }
            });
        } else {

            takeSeat(seatIndex);
        }
    }

    private void takeSeat(int seatIndex) {
        mTRTCVoiceRoom.enterSeat(seatIndex, new TRTCVoiceRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // Code 0 shows a success toast; any other code shows a failure toast with the code
                // and message.
                if (code == 0) {
                    ToastUtils.showToastLong("占座成功");
                } else {
                    ToastUtils.showToastLong("主播占座失败[" + code + "]:" + msg);
                }
            }
        });
    }

}
