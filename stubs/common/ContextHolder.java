// Stand-in for the game SDK's ContextHolder (common): the application context the game SDK works in, kept when a
// game controller is made.
package common;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static synchronized Context getContext() {
        return context;
    }

    public static synchronized void setContext(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }
}
