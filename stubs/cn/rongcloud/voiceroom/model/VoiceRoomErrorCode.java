// Stand-in for RongCloud voice-room kit's VoiceRoomErrorCode (cn.rongcloud.voiceroom.model): the engine's error codes.
package cn.rongcloud.voiceroom.model;

public enum VoiceRoomErrorCode {
    RCVoiceRoomUnknownError(-1, "unknown error"),
    RCVoiceRoomCreateRoomFailed(1, "create room failed"),
    RCVoiceRoomJoinRoomFailed(2, "join room failed"),
    RCVoiceRoomLeaveRoomFailed(3, "leave room failed"),
    RCVoiceRoomLockOtherFailed(4, "lock other seats failed"),
    RCVoiceRoomMuteOtherFailed(5, "mute other seats failed"),
    RCVoiceRoomNotInRoom(6, "not in a room");

    private final int code;
    private final String message;

    VoiceRoomErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The error with this code; RCVoiceRoomUnknownError for a code the engine does not give. */
    public static VoiceRoomErrorCode valueOf(int code) {
        for (VoiceRoomErrorCode c : values()) {
            if (c.code == code) {
                return c;
            }
        }
        return RCVoiceRoomUnknownError;
    }
}
