// Stand-in for EasyFloat (com.lzf.easyfloat.permission.PermissionUtils): whether the app may draw over other
// apps, which a float over every screen needs. Written from this app's callers.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.provider.Settings;

public class PermissionUtils {

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
