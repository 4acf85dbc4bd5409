/*
 * Completes taking a seat after the seat KV write. It stores the seat locally, tells the listener
 * about the entry and the new seat list, calls the engine's afterEnterSeat hook, and only then
 * reports success to the caller.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomEventListener;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

class EnterSeatKvCallback implements RCVoiceRoomCallback {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    EnterSeatKvCallback(EnterSeatCallback enterSeat) {
        this.enterSeat = enterSeat;
    }

    final EnterSeatCallback enterSeat;

    @Override
    public void onError(int code, String msg) {
        RCVoiceRoomEngineImpl.notifyError(enterSeat.engine, enterSeat.callback, VoiceRoomErrorCode.valueOf(code));
    }

    @Override
    public void onSuccess() {
        VMLog.d(TAG, "updateKvSeatInfo:onSuccess : ");
        // The seat store is updated before the listener events, so the list passed to
        // onSeatInfoUpdate already holds the new seat.
        SeatStore.getInstance().updateSeatInfo(enterSeat.seatIndex, enterSeat.seatInfo);
        RCVoiceRoomEventListener eventListener = enterSeat.engine.getEventListener();
        if (eventListener != null) {
            eventListener.onUserEnterSeat(enterSeat.seatIndex, enterSeat.engine.getCurrentUserId());
            eventListener.onSeatInfoUpdate(SeatStore.getInstance().getSeatInfoList());
        }
        // afterEnterSeat runs before notifySuccess, so the caller hears of success only after the
        // hook has returned.
        enterSeat.engine.afterEnterSeat();
        RCVoiceRoomEngineImpl.notifySuccess(enterSeat.engine, enterSeat.callback);
    }
}
