/*
 * Runs after the room info KV write during room creation, then starts room KV initialisation with
 * the engine's current role, with CreateRoomReadyCallback as the next step.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

class CreateRoomInfoCallback implements RCVoiceRoomCallback {

    CreateRoomInfoCallback(CreateRoomCallback createRoom) {
        this.createRoom = createRoom;
    }

    final CreateRoomCallback createRoom;

    @Override
    public void onError(int code, String msg) {
        RCVoiceRoomEngineImpl.notifyError(createRoom.engine, createRoom.callback, VoiceRoomErrorCode.RCVoiceRoomCreateRoomFailed);
    }

    @Override
    public void onSuccess() {
        // The engine takes the new room info only after the KV write succeeded, so a failed write
        // leaves engine.roomInfo as it was.
        createRoom.engine.roomInfo = createRoom.roomInfo;
        RCVoiceRoomEngineImpl.initRoomKv(createRoom.engine, createRoom.roomId, createRoom.engine.role, new CreateRoomReadyCallback(CreateRoomInfoCallback.this));
    }
}
