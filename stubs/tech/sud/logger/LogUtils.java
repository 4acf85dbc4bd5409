// Stand-in for the game SDK's LogUtils (tech.sud.logger): the SDK's file log, written to Android's log here.
package tech.sud.logger;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils {
    public static void file(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** The stack trace of e, as text. */
    public static String getErrorInfo(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
