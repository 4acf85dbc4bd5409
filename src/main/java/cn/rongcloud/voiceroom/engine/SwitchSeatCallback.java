/*
 * Runs when the step before moving to another seat succeeds: it marks the target seat as used by
 * the current user and writes only that seat to KV. It carries the old seat's index and info on to
 * SwitchSeatKvCallback.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

class SwitchSeatCallback implements RCVoiceRoomCallback {

    SwitchSeatCallback(RCVoiceRoomEngineImpl engine, RCVoiceSeatInfo seatInfo, int seatIndex, int oldSeatIndex,
                       RCVoiceSeatInfo oldSeatInfo, RCVoiceRoomCallback callback) {
        this.engine = engine;
        this.seatInfo = seatInfo;
        this.seatIndex = seatIndex;
        this.oldSeatIndex = oldSeatIndex;
        this.oldSeatInfo = oldSeatInfo;
        this.callback = callback;
    }

    final RCVoiceRoomEngineImpl engine;
    final RCVoiceSeatInfo seatInfo;
    final int seatIndex;
    final int oldSeatIndex;
    /**
     * oldSeatInfo is never written to KV in this chain; it reaches only the local seat store in
     * the next step.
     */
    final RCVoiceSeatInfo oldSeatInfo;
    final RCVoiceRoomCallback callback;

    @Override
    public void onError(int code, String msg) {
        RCVoiceRoomEngineImpl.notifyError(engine, callback, VoiceRoomErrorCode.valueOf(code));
    }

    @Override
    public void onSuccess() {
        // seatInfo is changed in place, so the instance written to KV is the same one stored
        // locally afterwards.
        seatInfo.setUserId(engine.getCurrentUserId());
        seatInfo.setStatus(RCVoiceSeatInfo.RCSeatStatus.RCSeatStatusUsing);
        RCVoiceRoomEngineImpl.updateKvSeat(engine, seatInfo, seatIndex,
                new SwitchSeatKvCallback(SwitchSeatCallback.this));
    }
}
