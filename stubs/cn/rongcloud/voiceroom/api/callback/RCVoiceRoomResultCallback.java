// Stand-in for RongCloud voice-room kit's RCVoiceRoomResultCallback (cn.rongcloud.voiceroom.api.callback): the answer to an engine call with a value.
package cn.rongcloud.voiceroom.api.callback;

public interface RCVoiceRoomResultCallback<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}
