/*
 * Callback interface through which a voice room reports errors, room and seat changes, audience
 * arrivals and exits, volume levels, messages and invitation events to the delegate set on it.
 * Every method except onWarning is abstract, so each implementer must supply bodies for all the
 * others. Seat events carry the seat index with a TRTCVoiceRoomDef value, and volume arrives
 * either per user or as the SDK's TRTCCloudDef.TRTCVolumeInfo list.
 */
package com.melvifen.by.mvvm.trtc.inter;

import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomDef;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

/**
 * Receives the events of the voice room it is set on (TRTCVoiceRoom.setDelegate).
 */
public interface TRTCVoiceRoomDelegate {

    void onError(int code, String message);

    /**
     * The default body is empty, so implementers that ignore warnings need not override it.
     */
    default void onWarning(int code, String message) {
    }

    void onDebugLog(String message);

    void onRoomDestroy(String roomId);

    void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo);

    /**
     * The whole seat list after any change.
     */
    void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList);

    void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user);

    void onSeatMute(int index, boolean isMute);

    void onSeatClose(int index, boolean isClose);

    void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo);

    void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo);

    void onUserVolumeUpdate(String userId, int volume);

    /**
     * Overload of the per-user volume callback that takes the SDK's own volume entries as one
     * list.
     */
    void onUserVolumeUpdate(List<TRTCCloudDef.TRTCVolumeInfo> userVolumes);

    void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo);

    void onReceiveNewInvitation(String id, String inviter, String cmd, String content);

    void onInviteeAccepted(String id, String invitee);

    void onInviteeRejected(String id, String invitee);

    void onInvitationCancelled(String id, String inviter);
}
