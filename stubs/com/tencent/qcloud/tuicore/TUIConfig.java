// Stand-in for TUICore's TUIConfig (Tencent chat UI kit, com.tencent.qcloud.tuicore): the application context
// the kit works with. The kit takes it when it starts; here it is the running application's.
package com.tencent.qcloud.tuicore;

import android.annotation.SuppressLint;
import android.content.Context;

public class TUIConfig {
    private static Context appContext;

    public static synchronized Context getAppContext() {
        if (appContext == null) {
            appContext = currentApplication();
        }
        return appContext;
    }

    public static synchronized void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    @SuppressLint("PrivateApi")
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
