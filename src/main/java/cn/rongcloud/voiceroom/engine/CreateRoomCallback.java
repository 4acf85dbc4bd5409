/*
 * Handles the chat-room join step of creating a room: success moves on to writing the room info to
 * KV storage, and failure ends the chain with a create-failed error. Later callbacks in the chain
 * keep a reference to this object and read its final fields: engine, room info, room id and the
 * caller's callback.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.model.RCVoiceRoomInfo;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

class CreateRoomCallback extends IRongCoreCallback.OperationCallback {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    CreateRoomCallback(RCVoiceRoomEngineImpl engine, RCVoiceRoomInfo roomInfo, String roomId, RCVoiceRoomCallback callback) {
        this.engine = engine;
        this.roomInfo = roomInfo;
        this.roomId = roomId;
        this.callback = callback;
    }

    final RCVoiceRoomEngineImpl engine;
    final RCVoiceRoomInfo roomInfo;
    final String roomId;
    final RCVoiceRoomCallback callback;

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
        VMLog.e(TAG, "createAndJoinRoom#joinChatRoom", coreErrorCode);
        // The specific core error only goes to the log; the caller always receives
        // RCVoiceRoomCreateRoomFailed, whatever the code.
        RCVoiceRoomEngineImpl.notifyError(engine, callback, VoiceRoomErrorCode.RCVoiceRoomCreateRoomFailed);
    }

    @Override
    public void onSuccess() {
        RCVoiceRoomEngineImpl.updateRoomKv(engine, roomInfo, new CreateRoomInfoCallback(CreateRoomCallback.this));
    }
}
