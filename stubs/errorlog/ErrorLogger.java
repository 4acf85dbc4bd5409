// Stand-in for the game SDK's ErrorLogger (errorlog): logs a failure with what was going on and its stack trace.
package errorlog;

import android.util.Log;

public class ErrorLogger {
    public static void log(Throwable error, StringBuilder context, String tag) {
        Log.e(tag, context.append(error).toString(), error);
    }
}
