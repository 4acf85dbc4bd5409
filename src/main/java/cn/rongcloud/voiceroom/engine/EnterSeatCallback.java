/*
 * Runs when the step before taking a seat succeeds: it marks the given seat as used by the current
 * user, writes it to KV storage and hands on to EnterSeatKvCallback. Errors reach the caller with
 * the received code passed through VoiceRoomErrorCode.valueOf.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

class EnterSeatCallback implements RCVoiceRoomCallback {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    EnterSeatCallback(RCVoiceRoomEngineImpl engine, RCVoiceSeatInfo seatInfo, int seatIndex, RCVoiceRoomCallback callback) {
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
        RCVoiceRoomEngineImpl.notifyError(engine, callback, VoiceRoomErrorCode.valueOf(code));
    }

    @Override
    public void onSuccess() {
        VMLog.d(TAG, "enterSeat#innerSwitchRole:onSuccess : ");
        // The seatInfo object is changed in place before the KV write, so the same instance goes
        // into the seat store in the next step.
        seatInfo.setUserId(engine.getCurrentUserId());
        seatInfo.setStatus(RCVoiceSeatInfo.RCSeatStatus.RCSeatStatusUsing);
        RCVoiceRoomEngineImpl.updateKvSeat(engine, seatInfo, seatIndex, new EnterSeatKvCallback(EnterSeatCallback.this));
    }
}
