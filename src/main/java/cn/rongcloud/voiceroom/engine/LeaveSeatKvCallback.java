/*
 * Completes leaving a seat after the seat KV write. It stores the seat locally, tells the listener
 * which seat the current user left and sends the new seat list, then reports success. A write
 * failure is reported as RCVoiceRoomLeaveRoomFailed.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomEventListener;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

class LeaveSeatKvCallback implements RCVoiceRoomCallback {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    LeaveSeatKvCallback(LeaveSeatCallback leaveSeat) {
        this.leaveSeat = leaveSeat;
    }

    final LeaveSeatCallback leaveSeat;

    @Override
    public void onError(int code, String msg) {
        VMLog.e(TAG, "leaveSeat#updateKvSeatInfo#onError: onError");
        RCVoiceRoomEngineImpl.notifyError(leaveSeat.engine, leaveSeat.callback,
                VoiceRoomErrorCode.RCVoiceRoomLeaveRoomFailed);
    }

    @Override
    public void onSuccess() {
        VMLog.d(TAG, "leaveSeat: onSuccess");
        // The local store changes only after the KV write succeeds, so a failed write does not
        // change the local seat list in this step.
        SeatStore.getInstance().updateSeatInfo(leaveSeat.seatIndex, leaveSeat.seatInfo);
        RCVoiceRoomEventListener eventListener = leaveSeat.engine.getEventListener();
        if (eventListener != null) {
            eventListener.onUserLeaveSeat(leaveSeat.seatIndex, leaveSeat.engine.getCurrentUserId());
            eventListener.onSeatInfoUpdate(SeatStore.getInstance().getSeatInfoList());
        }
        RCVoiceRoomEngineImpl.notifySuccess(leaveSeat.engine, leaveSeat.callback);
    }
}
