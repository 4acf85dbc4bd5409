// Stand-in for TUIChat's TUIChatLog (Tencent chat UI kit, com.tencent.qcloud.tuikit.tuichat.util): the kit's log, written to Android's.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
