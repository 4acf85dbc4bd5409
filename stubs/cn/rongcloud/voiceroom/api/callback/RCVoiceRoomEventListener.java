// Stand-in for RongCloud voice-room kit's RCVoiceRoomEventListener (cn.rongcloud.voiceroom.api.callback): what a voice room reports.
package cn.rongcloud.voiceroom.api.callback;

import java.util.List;

import cn.rongcloud.voiceroom.model.RCVoiceRoomInfo;
import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;

/**
 * Declares only seven callbacks; the kit's own listener declares more.
 */
public interface RCVoiceRoomEventListener {
    void onRoomKVReady();

    void onRoomInfoUpdate(RCVoiceRoomInfo roomInfo);

    void onSeatInfoUpdate(List<RCVoiceSeatInfo> seatInfoList);

    void onUserEnterSeat(int seatIndex, String userId);

    void onUserLeaveSeat(int seatIndex, String userId);

    void onSeatLock(int seatIndex, boolean isLocked);

    void onSeatMute(int seatIndex, boolean isMute);
}
