/*
 * Final step of room creation: after room KV initialisation it sizes the seat store from the
 * room's seat count, reports success through notifySuccess, then sends the initial room, seat and
 * KV-ready events to the listener if one is set.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomEventListener;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

class CreateRoomReadyCallback implements RCVoiceRoomCallback {

    CreateRoomReadyCallback(CreateRoomInfoCallback createRoomInfo) {
        this.createRoomInfo = createRoomInfo;
    }

    final CreateRoomInfoCallback createRoomInfo;

    @Override
    public void onError(int code, String msg) {
        RCVoiceRoomEngineImpl.notifyError(createRoomInfo.createRoom.engine,
                createRoomInfo.createRoom.callback, VoiceRoomErrorCode.RCVoiceRoomCreateRoomFailed);

    }

    @Override
    public void onSuccess() {
        SeatStore.getInstance().initSeats(createRoomInfo.createRoom.roomInfo.getSeatCount());
        RCVoiceRoomEventListener eventListener = createRoomInfo.createRoom.engine.getEventListener();
        // The caller is told of success before any listener event. The listener was read on the
        // line above, so one set from within that callback is not used here.
        RCVoiceRoomEngineImpl.notifySuccess(createRoomInfo.createRoom.engine, createRoomInfo.createRoom.callback);
        if (eventListener != null) {
            eventListener.onRoomInfoUpdate(createRoomInfo.createRoom.roomInfo.clone());
            eventListener.onSeatInfoUpdate(SeatStore.getInstance().getSeatInfoList());
            eventListener.onRoomKVReady();
        }
    }
}
