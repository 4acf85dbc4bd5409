// Stand-in for RongCloud voice-room kit's VMLog (cn.rongcloud.voiceroom.utils): the engine's log, written to Android's.
package cn.rongcloud.voiceroom.utils;

import android.util.Log;

import io.rong.imlib.IRongCoreEnum;

public class VMLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, IRongCoreEnum.CoreErrorCode code) {
        Log.e(tag, msg + " : " + code + " (" + (code == null ? "" : code.getValue()) + ")");
    }
}
