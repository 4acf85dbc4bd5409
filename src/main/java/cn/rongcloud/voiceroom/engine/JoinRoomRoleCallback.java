/*
 * First step of joining a room: it receives the resolved live role, records the room id and role
 * on the engine, and joins the existing chat room with JoinChatRoomCallback as the next step.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.rtc.base.RCRTCLiveRole;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomCallback;
import cn.rongcloud.voiceroom.api.callback.RCVoiceRoomResultCallback;
import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;

import io.rong.imlib.chatroom.base.RongChatRoomClient;

class JoinRoomRoleCallback implements RCVoiceRoomResultCallback<RCRTCLiveRole> {
    JoinRoomRoleCallback(RCVoiceRoomEngineImpl engine, String roomId, RCVoiceRoomCallback callback) {
        this.engine = engine;
        this.roomId = roomId;
        this.callback = callback;
    }

    final RCVoiceRoomEngineImpl engine;
    final String roomId;
    final RCVoiceRoomCallback callback;

    @Override
    public void onSuccess(RCRTCLiveRole realRole) {
        // Both fields are set before the join call because later callbacks read engine.role. They
        // stay set even if the chat room join then fails.
        engine.roomId = roomId;
        engine.role = realRole;
        RongChatRoomClient.getInstance().joinExistChatRoom(roomId, -1, new JoinChatRoomCallback(JoinRoomRoleCallback.this));
    }

    @Override
    public void onError(int code, String msg) {
        // A failure to get the role ends the chain here; the chat room is never joined.
        RCVoiceRoomEngineImpl.notifyError(engine, callback, VoiceRoomErrorCode.valueOf(code));
    }

}
