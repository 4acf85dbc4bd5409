// Stand-in for the OpenRUM monitoring SDK's Handler/Thread hooks. Each wrapper makes the wrapped
// call itself; the begin/end markers record nothing.
package com.openrum.sdk.agent.engine.external;

import android.os.Handler;
import android.os.Message;

public final class AsynchronousInstrumentation {
    private AsynchronousInstrumentation() {
    }

    public static void handlerMessageBegin(Object handler, Message msg) {
    }

    public static void handlerMessageEnd() {
    }

    public static boolean sendMessage(Handler handler, Message msg) {
        return handler.sendMessage(msg);
    }

    public static boolean sendEmptyMessage(Handler handler, int what) {
        return handler.sendEmptyMessage(what);
    }

    public static void threadStart(Thread thread) {
        thread.start();
    }
}
