/*
 * Completes muting other seats once the room info with its mute-all flag is in KV: it sends the
 * room info to the listener and then reports success. A write failure is logged and reported as
 * RCVoiceRoomMuteOtherFailed.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

class MuteOtherSeatsKvCallback implements RCVoiceRoomCallback {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    MuteOtherSeatsKvCallback(MuteOtherSeatsCallback muteOther) {
        this.muteOther = muteOther;
    }

    final MuteOtherSeatsCallback muteOther;

    @Override
    public void onError(int code, String msg) {
        VMLog.e(TAG, "muteOtherSeats#updateKvRoomInfo: code = " + code + " msg = " + msg);
        RCVoiceRoomEngineImpl.notifyError(muteOther.engine, muteOther.callback,
                VoiceRoomErrorCode.RCVoiceRoomMuteOtherFailed);
    }

    @Override
    public void onSuccess() {
        if (muteOther.engine.eventListener != null) {
            // Relies on roomInfo being non-null, which holds because MuteOtherSeatsCallback
            // creates this callback only when it is.
            muteOther.engine.eventListener.onRoomInfoUpdate(muteOther.engine.roomInfo.clone());
        }
        RCVoiceRoomEngineImpl.notifySuccess(muteOther.engine, muteOther.callback);
    }
}
