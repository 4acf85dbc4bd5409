// Stand-in for RongCloud voice-room kit's IMHelper (cn.rongcloud.voiceroom.api): here only its result callback type.
package cn.rongcloud.voiceroom.api;

public class IMHelper {
    public interface IResultBack<T> {
        void onResult(T result);
    }
}
