/*
 * Completes a seat switch after the new seat's KV write. It stores the old and new seats locally,
 * tells the listener of the leave and the entry, sends the seat list, calls the engine's
 * afterEnterSeat hook, and reports success.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomEventListener;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

class SwitchSeatKvCallback implements RCVoiceRoomCallback {

    SwitchSeatKvCallback(SwitchSeatCallback switchSeat) {
        this.switchSeat = switchSeat;
    }

    final SwitchSeatCallback switchSeat;

    @Override
    public void onError(int code, String msg) {
        RCVoiceRoomEngineImpl.notifyError(switchSeat.engine, switchSeat.callback,
                VoiceRoomErrorCode.valueOf(code));
    }

    @Override
    public void onSuccess() {
        SeatStore.getInstance().updateSeatInfo(switchSeat.oldSeatIndex, switchSeat.oldSeatInfo);
        // The new seat is written last. If both indices are equal, say 2 and 2, the store ends
        // with the used seatInfo at index 2, not the old one.
        SeatStore.getInstance().updateSeatInfo(switchSeat.seatIndex, switchSeat.seatInfo);
        RCVoiceRoomEventListener eventListener = switchSeat.engine.getEventListener();
        if (eventListener != null) {
            eventListener.onUserLeaveSeat(switchSeat.oldSeatIndex, switchSeat.engine.getCurrentUserId());
            eventListener.onUserEnterSeat(switchSeat.seatIndex, switchSeat.engine.getCurrentUserId());
            eventListener.onSeatInfoUpdate(SeatStore.getInstance().getSeatInfoList());
        }
        switchSeat.engine.afterEnterSeat();
        RCVoiceRoomEngineImpl.notifySuccess(switchSeat.engine, switchSeat.callback);
    }
}
