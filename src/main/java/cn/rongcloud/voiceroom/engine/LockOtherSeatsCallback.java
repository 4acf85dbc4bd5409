/*
 * Receives the result of writing several seat entries for a lock or unlock. On SUCCESS it copies
 * each seat into the seat store and fires one onSeatLock per seat, then one onSeatInfoUpdate. It
 * then reports success, or, if the engine has room info, sets the lock-all flag and writes the
 * room info with LockOtherSeatsKvCallback.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.IMHelper;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

import io.rong.imlib.IRongCoreEnum;

import java.util.Map;

class LockOtherSeatsCallback implements IMHelper.IResultBack<IRongCoreEnum.CoreErrorCode> {
    LockOtherSeatsCallback(RCVoiceRoomEngineImpl engine, Map seats, boolean lock, RCVoiceRoomCallback callback) {
        this.engine = engine;
        this.seats = seats;
        this.lock = lock;
        this.callback = callback;
    }

    final RCVoiceRoomEngineImpl engine;
    final Map seats;
    final boolean lock;
    final RCVoiceRoomCallback callback;

    @Override
    public void onResult(IRongCoreEnum.CoreErrorCode coreErrorCode) {
        if (IRongCoreEnum.CoreErrorCode.SUCCESS == coreErrorCode) {
            for (Object obj : seats.entrySet()) {
                // The raw map must hold Integer keys and RCVoiceSeatInfo values; a null key fails
                // when it is unboxed on the next line.
                Map.Entry<Integer, RCVoiceSeatInfo> entry = (Map.Entry<Integer, RCVoiceSeatInfo>) obj;
                int index = entry.getKey();
                SeatStore.getInstance().updateSeatInfo(index, entry.getValue());
                if (engine.eventListener != null) {
                    engine.eventListener.onSeatLock(index, lock);
                }
            }
            // With an empty map no onSeatLock fires, but the seat list event and the room info
            // step still run.
            if (engine.eventListener != null) {
                engine.eventListener.onSeatInfoUpdate(SeatStore.getInstance().getSeatInfoList());
            }
            // With no room info there is no room-level flag to store, so success follows the seat
            // changes alone. Otherwise the lock-all flag is set on the engine's room info before
            // the KV write is confirmed.
            if (engine.roomInfo == null) {
                RCVoiceRoomEngineImpl.notifySuccess(engine, callback);
            } else {
                engine.roomInfo.setLockAll(lock);
                RCVoiceRoomEngineImpl.updateRoomKv(engine, engine.roomInfo, new LockOtherSeatsKvCallback(LockOtherSeatsCallback.this));
            }
        } else {
            RCVoiceRoomEngineImpl.notifyError(engine, callback, VoiceRoomErrorCode.RCVoiceRoomLockOtherFailed);
        }
    }
}
