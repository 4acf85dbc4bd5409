/*
 * Forwards each log line to a Handler as a Message whose what is the level and whose obj is the
 * text, so writing happens on that handler's thread; the tag is dropped.
 */
package com.p.component_base.utils.log;

import android.os.Handler;
import android.os.Message;

import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.orhanobut.logger.DiskLogStrategy;

public class XcDiskLogStrategy extends DiskLogStrategy {
    private Handler handler;
    public XcDiskLogStrategy(Handler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override public void log(int level, String tag, String message) {
        Handler handler = this.handler;
        Message msg = handler.obtainMessage(level, message);
        AsynchronousInstrumentation.sendMessage(handler,msg);
    }
}
