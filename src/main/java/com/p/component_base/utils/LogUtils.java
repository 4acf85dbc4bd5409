/*
 * Configures the orhanobut Logger with a file adapter and a console adapter, then offers static
 * wrappers for each log level. init must run first. It registers the file adapter, whose CSV lines
 * go through XcDiskLogStrategy and XcWriteHandler on a dedicated HandlerThread, and then a console
 * adapter that prints only when isDebug is true. Each wrapper routes to Logger.t(tag) when a tag
 * is given and to the untagged Logger call otherwise, so output reaches whichever adapters init
 * registered.
 */
package com.p.component_base.utils;

import android.content.Context;
import android.os.HandlerThread;
import android.util.Base64;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.p.component_base.utils.log.XcDiskLogStrategy;
import com.p.component_base.utils.log.XcWriteHandler;

public class LogUtils {
    private static boolean ISDEBUG;
    private static final String TAG="BANYOU";

    public static void init(boolean isDebug,Context context) {
        //控制台彩色打印
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag(TAG)
                .methodCount(2)
                .methodOffset(2)
                .build();
        // isLoggable ignores priority and tag, so console output is all or nothing, fixed by the
        // isDebug value passed to init.
        AndroidLogAdapter androidLogAdapter = new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug;
            }
        };

        //写入文件 默认file/log/xcLogs
        String path =context.getExternalFilesDir("")+"/log/xcLogs";
        // The thread is started before the writer is built because the writer is given its looper;
        // the thread's name includes the log directory.
        HandlerThread ht = new HandlerThread("AndroidFileLogger." + path);
        ht.start();
        try {
            // The third argument is 1024*1024*100, that is 104,857,600.
            XcWriteHandler handler = new XcWriteHandler(ht.getLooper(), path, 1024*1024*100);
            XcDiskLogStrategy diskStrategy = new XcDiskLogStrategy(handler);
            CsvFormatStrategy disk =  CsvFormatStrategy.newBuilder()
                    .logStrategy(diskStrategy)
                    .build();
            DiskLogAdapter diskLogAdapter = new DiskLogAdapter(disk);
            Logger.addLogAdapter(diskLogAdapter);
            // Runs before the console adapter is added below, so this message reaches only the
            // file adapter.
            d("日志初始化成功!");
        }catch (Exception e){
            e.printStackTrace();
            // On failure the thread is stopped and no file adapter is registered, but the console
            // adapter is still added below.
            ht.quit();
        }

        Logger.addLogAdapter(androidLogAdapter);
    }

    public static void i(String message) {
        i(null, message);
    }

    public static void i(String tag, String message) {
        if (tag != null) {
            Logger.t(tag).i(message);
        } else {
            Logger.i(message);
        }
    }

    public static void d(String message) {
        d(null, message);
    }

    public static void d(String tag, String message) {
        if (tag != null) {
            Logger.t(tag).d(message);
        } else {
            Logger.d(message);
        }
    }

    public static void e(String message) {
        e(null, message);
    }

    public static void e(String tag, String message) {
        if (tag != null) {
            Logger.t(tag).e(message);
        } else {
            Logger.e(message);
        }
    }

    public static void w(String message) {
        w(null, message);
    }

    public static void w(String tag, String message) {
        if (tag != null) {
            Logger.t(tag).w(message);
        } else {
            Logger.w(message);
        }
    }


    public static void ob(Object obj) {
        ob(null, obj);
    }

    public static void ob(String tag, Object obj) {
        if (tag != null) {
            // Uses Logger's Object overload instead of passing a message string.
            Logger.t(tag).d(obj);
        } else {
            Logger.d(obj);
        }
    }

    public static void json(String message) {
        json(null, message);
    }

    public static void json(String tag, String message) {
        //      格式化JSON支持
        if (tag != null) {
            Logger.t(tag).json(message);
        } else {
            Logger.json(message);
        }
    }

    public static void xml(String message) {
        xml(null, message);
    }

    public static void xml(String tag, String message) {
        //    格式化XML支持
        if (tag != null) {
            Logger.t(tag).xml(message);
        } else {
            Logger.xml(message);
        }
    }

    public static void saveLog(String content) {
        try {
            // The content's bytes in the platform default charset are Base64-encoded without line
            // breaks, so one entry stays on one line between the markers. For example, "hi" is
            // logged as aGk=---LOGEND--- under the tag ---LOGSTART---. A null content throws
            // inside the try, and the exception is only printed.
            d("---LOGSTART---",Base64.encodeToString(content.getBytes(), Base64.NO_WRAP)+"---LOGEND---");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
