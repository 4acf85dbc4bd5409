/*
 * Runs when the step before leaving a seat succeeds: it writes the seat to KV storage and hands on
 * to LeaveSeatKvCallback. On failure it logs the code and message and reports
 * RCVoiceRoomLeaveRoomFailed, whatever the received code.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

class LeaveSeatCallback implements RCVoiceRoomCallback {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    LeaveSeatCallback(RCVoiceRoomEngineImpl engine, RCVoiceSeatInfo seatInfo, int seatIndex, RCVoiceRoomCallback callback) {
        this.engine = engine;
        this.seatInfo = seatInfo;
        this.seatIndex = seatIndex;
        this.callback = callback;
    }

    final RCVoiceRoomEngineImpl engine;
    final RCVoiceSeatInfo seatInfo;
    final int seatIndex;
    final RCVoiceRoomCallback callback;

    @Override
    public void onError(int code, String msg) {
        VMLog.e(TAG, "leaveSeat#innerSwitchRole#onError: 【code】" + code + " message ：" + msg);
        RCVoiceRoomEngineImpl.notifyError(engine, callback, VoiceRoomErrorCode.RCVoiceRoomLeaveRoomFailed);
    }

    @Override
    public void onSuccess() {
        // Unlike the enter path, no seat fields are changed here, so the seatInfo from the caller
        // is stored exactly as given.
        RCVoiceRoomEngineImpl.updateKvSeat(engine, seatInfo, seatIndex, new LeaveSeatKvCallback(LeaveSeatCallback.this));
    }
}
