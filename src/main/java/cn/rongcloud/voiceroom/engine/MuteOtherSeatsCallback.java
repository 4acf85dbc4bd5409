/*
 * Receives the result of writing several seat entries for a mute or unmute. On SUCCESS it copies
 * each seat into the seat store and fires one onSeatMute per seat, then one onSeatInfoUpdate. It
 * then reports success, or, if the engine has room info, sets the mute-all flag and writes the
 * room info with MuteOtherSeatsKvCallback. Any other code is logged and reported as
 * RCVoiceRoomMuteOtherFailed.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.IMHelper;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.RCVoiceSeatInfo;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

import io.rong.imlib.IRongCoreEnum;

import java.util.Map;

class MuteOtherSeatsCallback implements IMHelper.IResultBack<IRongCoreEnum.CoreErrorCode> {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    MuteOtherSeatsCallback(RCVoiceRoomEngineImpl engine, Map seats, boolean mute, RCVoiceRoomCallback callback) {
        this.engine = engine;
        this.seats = seats;
        this.mute = mute;
        this.callback = callback;
    }

    final RCVoiceRoomEngineImpl engine;
    final Map seats;
    final boolean mute;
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
                    engine.eventListener.onSeatMute(index, mute);
                }
            }
            // With an empty map no onSeatMute fires, but the seat list event and the room info
            // step still run.
            if (engine.eventListener != null) {
                engine.eventListener.onSeatInfoUpdate(SeatStore.getInstance().getSeatInfoList());
            }
            // Without room info, success is reported after the seat changes alone. Otherwise the
            // mute-all flag is changed on the engine's own room info before the KV write is
            // confirmed.
            if (engine.roomInfo == null) {
                RCVoiceRoomEngineImpl.notifySuccess(engine, callback);
            } else {
                engine.roomInfo.setMuteAll(mute);
                RCVoiceRoomEngineImpl.updateRoomKv(engine, engine.roomInfo, new MuteOtherSeatsKvCallback(MuteOtherSeatsCallback.this));
            }
        } else {
            VMLog.e(TAG, "muteOtherSeats#updateEntries", coreErrorCode);
            RCVoiceRoomEngineImpl.notifyError(engine, callback, VoiceRoomErrorCode.RCVoiceRoomMuteOtherFailed);
        }
    }
}
