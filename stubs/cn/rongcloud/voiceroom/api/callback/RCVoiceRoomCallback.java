// Stand-in for RongCloud voice-room kit's RCVoiceRoomCallback (cn.rongcloud.voiceroom.api.callback): the answer to an engine call.
package cn.rongcloud.voiceroom.api.callback;

public interface RCVoiceRoomCallback {
    void onSuccess();

    void onError(int code, String msg);
}
