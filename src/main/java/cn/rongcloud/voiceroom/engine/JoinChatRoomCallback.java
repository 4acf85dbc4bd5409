/*
 * Second step of joining a room: after the chat room join it sends an audience-joined notice, then
 * starts room KV initialisation with the role the engine holds, with JoinRoomKvCallback as the
 * next step.
 */
package cn.rongcloud.voiceroom.engine;

import cn.rongcloud.voiceroom.model.VoiceRoomErrorCode;
import cn.rongcloud.voiceroom.utils.VMLog;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

class JoinChatRoomCallback extends IRongCoreCallback.OperationCallback {

    private static final String TAG = "RCVoiceRoomEngineImpl";

    JoinChatRoomCallback(JoinRoomRoleCallback joinRole) {
        this.joinRole = joinRole;
    }

    final JoinRoomRoleCallback joinRole;

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
        VMLog.e(TAG, "joinRoom#joinChatRoom", coreErrorCode);
        // Every core error becomes RCVoiceRoomJoinRoomFailed; the exact code goes only to the log.
        RCVoiceRoomEngineImpl.notifyError(joinRole.engine, joinRole.callback, VoiceRoomErrorCode.RCVoiceRoomJoinRoomFailed);
    }

    @Override
    public void onSuccess() {
        VMLog.d(TAG, "joinRoom#joinExistChatRoom#onSuccess：");
        joinRole.engine.notifyVoiceRoom("RCAudienceJoinRoom", joinRole.engine.getCurrentUserId(), null);
        // engine.role was set by JoinRoomRoleCallback before the chat room join began.
        RCVoiceRoomEngineImpl.initRoomKv(joinRole.engine, joinRole.roomId, joinRole.engine.role, new JoinRoomKvCallback(JoinChatRoomCallback.this));
    }
}
