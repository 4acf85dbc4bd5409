/*
 * Completes locking other seats once the room info with its lock-all flag is in KV: it sends the
 * room info to the listener, then reports success.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

class LockOtherSeatsKvCallback implements RCVoiceRoomCallback {

    LockOtherSeatsKvCallback(LockOtherSeatsCallback lockOther) {
        this.lockOther = lockOther;
    }

    final LockOtherSeatsCallback lockOther;

    @Override
    public void onError(int code, String msg) {
        RCVoiceRoomEngineImpl.notifyError(lockOther.engine, lockOther.callback,
                VoiceRoomErrorCode.RCVoiceRoomLockOtherFailed);
    }

    @Override
    public void onSuccess() {
        if (lockOther.engine.eventListener != null) {
            // roomInfo is not null-checked here. LockOtherSeatsCallback creates this callback only
            // in its branch where roomInfo is non-null.
            lockOther.engine.eventListener.onRoomInfoUpdate(lockOther.engine.roomInfo.clone());
        }
        RCVoiceRoomEngineImpl.notifySuccess(lockOther.engine, lockOther.callback);
    }
}
