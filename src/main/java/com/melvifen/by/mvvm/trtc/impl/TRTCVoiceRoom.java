package com.melvifen.by.mvvm.trtc.impl;

import android.content.Context;
import android.text.TextUtils;

import com.melvifen.by.mvvm.trtc.inter.TRTCVoiceRoomDelegate;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice room: one shared instance that logs the user in to IM, enters a room's audio (TRTC)
 * and its message group (IM group named by the room id), keeps the seat list of the room as this
 * client knows it, mutes remote audio, and sends and receives room messages. Room events go to
 * the delegate set with setDelegate. Every ActionCallback gets code 0 on success.
 * <p>
 * Room messages are IM custom messages in the room group carrying {"voiceRoomCmd", "message",
 * "userName", "userAvatar"}; messages without "voiceRoomCmd" belong to other parts of the app and
 * are left to them.
 */
public class TRTCVoiceRoom {

    private static final String KEY_CMD = "voiceRoomCmd";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_NAME = "userName";
    private static final String KEY_AVATAR = "userAvatar";
    private static final int CODE_ERROR = -1;

    private static TRTCVoiceRoom sInstance;

    private final TRTCCloud mTRTCCloud;
    private TRTCVoiceRoomDelegate mDelegate;
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    private String mUserName;
    private String mUserAvatar;
    /**
     * The entered room, -1 outside any room.
     */
    private int mRoomId = -1;
    private TRTCVoiceRoomCallback.ActionCallback mEnterRoomCallback;
    private boolean mListening;
    private final List<TRTCVoiceRoomDef.SeatInfo> mSeatInfoList = new ArrayList<>();

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            TRTCVoiceRoomCallback.ActionCallback callback = mEnterRoomCallback;
            mEnterRoomCallback = null;
            if (result > 0) {
                debugLog("entered room " + mRoomId + " in " + result + " ms");
                if (mDelegate != null) {
                    TRTCVoiceRoomDef.RoomInfo roomInfo = new TRTCVoiceRoomDef.RoomInfo();
                    roomInfo.roomId = mRoomId;
                    roomInfo.seatSize = mSeatInfoList.size();
                    mDelegate.onRoomInfoChange(roomInfo);
                    mDelegate.onSeatListChange(new ArrayList<>(mSeatInfoList));
                }
                callBack(callback, 0, "enter room success");
            } else {
                callBack(callback, (int) result, "enter room failed");
            }
        }

        @Override
        public void onExitRoom(int reason) {
            // reason 1: removed from the room, 2: the room was dismissed; 0 is our own exit.
            if (reason != 0 && mDelegate != null) {
                mDelegate.onRoomDestroy(String.valueOf(mRoomId));
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            int index = getSeatIndex(userId);
            if (index >= 0) {
                clearSeat(index);
            }
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            if (mDelegate == null || userVolumes == null) {
                return;
            }
            mDelegate.onUserVolumeUpdate(userVolumes);
            for (TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                // An empty user id is the local user.
                mDelegate.onUserVolumeUpdate(TextUtils.isEmpty(info.userId) ? mUserId : info.userId, info.volume);
            }
        }
    };

    private final V2TIMAdvancedMsgListener mMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (mRoomId == -1 || mDelegate == null || !String.valueOf(mRoomId).equals(msg.getGroupID())) {
                return;
            }
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                mDelegate.onRecvRoomTextMsg(msg.getTextElem().getText(),
                        new TRTCVoiceRoomDef.UserInfo(msg.getSender(), msg.getNickName(), null));
            } else if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                try {
                    JSONObject json = new JSONObject(new String(msg.getCustomElem().getData()));
                    if (!json.has(KEY_CMD)) {
                        return;
                    }
                    TRTCVoiceRoomDef.UserInfo sender = new TRTCVoiceRoomDef.UserInfo(msg.getSender(),
                            json.optString(KEY_NAME, null), json.optString(KEY_AVATAR, null));
                    mDelegate.onRecvRoomCustomMsg(json.getString(KEY_CMD), json.optString(KEY_MESSAGE), sender);
                } catch (JSONException e) {
                    // Not JSON: a message of another kind.
                }
            }
        }
    };

    private TRTCVoiceRoom(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context.getApplicationContext());
    }

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCVoiceRoom(context);
        }
        return sInstance;
    }

    /**
     * Null stops the events.
     */
    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Keeps the TRTC credentials and logs the user in to IM, unless IM is already logged in as
     * this user.
     */
    public void login(int sdkAppId, String userId, String userSig, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callBack(callback, CODE_ERROR, "userId and userSig are required");
            return;
        }
        mSdkAppId = sdkAppId;
        mUserId = userId;
        mUserSig = userSig;
        if (userId.equals(V2TIMManager.getInstance().getLoginUser())) {
            callBack(callback, 0, "login success");
            return;
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                debugLog("login " + userId);
                callBack(callback, 0, "login success");
            }

            @Override
            public void onError(int code, String desc) {
                callBack(callback, code, desc);
            }
        });
    }

    /**
     * Name and avatar sent along with this user's room messages.
     */
    public void setSelfProfile(String userName, String avatarUrl, TRTCVoiceRoomCallback.ActionCallback callback) {
        mUserName = userName;
        mUserAvatar = avatarUrl;
        callBack(callback, 0, "set profile success");
    }

    /**
     * Enters the room's audio as a listener and joins its message group. The callback follows
     * the audio entry. Needs login first.
     */
    public void enterRoom(int roomId, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mUserId == null) {
            callBack(callback, CODE_ERROR, "not logged in");
            return;
        }
        if (mRoomId != roomId) {
            mSeatInfoList.clear();
        }
        mRoomId = roomId;
        if (!mListening) {
            mListening = true;
            mTRTCCloud.addListener(mTRTCListener);
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener);
        }
        String groupId = String.valueOf(roomId);
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                debugLog("joined group " + groupId);
            }

            @Override
            public void onError(int code, String desc) {
                debugLog("join group " + groupId + " failed: " + code + " " + desc);
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = mUserId;
        params.userSig = mUserSig;
        params.roomId = roomId;
        params.role = TRTCCloudDef.TRTCRoleAudience;
        mEnterRoomCallback = callback;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM);
    }

    public boolean isOnSeat(String userId) {
        return getSeatIndex(userId) >= 0;
    }

    /**
     * Takes seat index: the user starts speaking (anchor role, microphone on). Fails outside a
     * room and when another user holds the seat or it is closed.
     */
    public void enterSeat(int index, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == -1 || index < 0) {
            callBack(callback, CODE_ERROR, "not in a room");
            return;
        }
        ensureSeats(index);
        TRTCVoiceRoomDef.SeatInfo seat = mSeatInfoList.get(index);
        if (seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_CLOSE
                || (seat.status == TRTCVoiceRoomDef.SeatInfo.STATUS_USED && !mUserId.equals(seat.userId))) {
            callBack(callback, CODE_ERROR, "seat " + index + " is not free");
            return;
        }
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_MUSIC);
        setTakeSeat(index);
        callBack(callback, 0, "enter seat success");
    }

    /**
     * Leaves this user's seat and stops speaking. Fails when the user holds no seat.
     */
    public void leaveSeat(TRTCVoiceRoomCallback.ActionCallback callback) {
        int index = getSeatIndex(mUserId);
        if (index < 0) {
            callBack(callback, CODE_ERROR, "not on a seat");
            return;
        }
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        clearSeat(index);
        callBack(callback, 0, "leave seat success");
    }

    /**
     * Records that this user holds seat index, as the room's seat list from the server says,
     * moving the user off any other seat. Tells the delegate when that changes the seats.
     */
    public void setTakeSeat(int index) {
        if (mUserId == null || index < 0) {
            return;
        }
        int old = getSeatIndex(mUserId);
        if (old == index) {
            return;
        }
        if (old >= 0) {
            clearSeat(old);
        }
        ensureSeats(index);
        TRTCVoiceRoomDef.SeatInfo seat = mSeatInfoList.get(index);
        seat.status = TRTCVoiceRoomDef.SeatInfo.STATUS_USED;
        seat.userId = mUserId;
        if (mDelegate != null) {
            mDelegate.onAnchorEnterSeat(index, selfInfo());
            mDelegate.onSeatListChange(new ArrayList<>(mSeatInfoList));
        }
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        mTRTCCloud.muteRemoteAudio(userId, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        mTRTCCloud.muteAllRemoteAudio(mute);
    }

    /**
     * Sends a room message to everyone in the entered room; they get onRecvRoomCustomMsg(cmd,
     * message, sender).
     */
    public void sendRoomCustomMsg(String cmd, String message, TRTCVoiceRoomCallback.ActionCallback callback) {
        if (mRoomId == -1) {
            callBack(callback, CODE_ERROR, "not in a room");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_CMD, cmd);
            json.put(KEY_MESSAGE, message);
            json.put(KEY_NAME, mUserName);
            json.put(KEY_AVATAR, mUserAvatar);
        } catch (JSONException e) {
            callBack(callback, CODE_ERROR, e.getMessage());
            return;
        }
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.toString().getBytes());
        // Group message to the room, normal priority (2), not online-only, no offline push.
        V2TIMManager.getMessageManager().sendMessage(msg, null, String.valueOf(mRoomId),
                2, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        callBack(callback, 0, "send success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack(callback, code, desc);
                    }
                });
    }

    private int getSeatIndex(String userId) {
        if (userId == null) {
            return -1;
        }
        for (int i = 0; i < mSeatInfoList.size(); i++) {
            if (userId.equals(mSeatInfoList.get(i).userId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The seat list grows to hold index: rooms differ in seat count.
     */
    private void ensureSeats(int index) {
        while (mSeatInfoList.size() <= index) {
            mSeatInfoList.add(new TRTCVoiceRoomDef.SeatInfo());
        }
    }

    private void clearSeat(int index) {
        TRTCVoiceRoomDef.SeatInfo seat = mSeatInfoList.get(index);
        TRTCVoiceRoomDef.UserInfo user = new TRTCVoiceRoomDef.UserInfo(seat.userId, null, null);
        if (mUserId != null && mUserId.equals(seat.userId)) {
            user = selfInfo();
        }
        seat.status = TRTCVoiceRoomDef.SeatInfo.STATUS_UNUSED;
        seat.userId = null;
        if (mDelegate != null) {
            mDelegate.onAnchorLeaveSeat(index, user);
            mDelegate.onSeatListChange(new ArrayList<>(mSeatInfoList));
        }
    }

    private TRTCVoiceRoomDef.UserInfo selfInfo() {
        return new TRTCVoiceRoomDef.UserInfo(mUserId, mUserName, mUserAvatar);
    }

    private void debugLog(String message) {
        if (mDelegate != null) {
            mDelegate.onDebugLog(message);
        }
    }

    private static void callBack(TRTCVoiceRoomCallback.ActionCallback callback, int code, String msg) {
        if (callback != null) {
            callback.onCallback(code, msg);
        }
    }
}
