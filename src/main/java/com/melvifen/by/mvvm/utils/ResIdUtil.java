/*
 * Resolves resource names to integer IDs at run time through Resources.getIdentifier, with one
 * static method per resource type, each searching the context's own package. getIdentifier returns
 * 0 when no resource of that type has the given name, so callers must treat 0 as not found.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;

public class ResIdUtil {
    public static int id(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "id", context.getPackageName());
    }

    public static int anim(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "anim", context.getPackageName());
    }

    public static int layout(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "layout", context.getPackageName());
    }

    public static int drawable(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "drawable", context.getPackageName());
    }

    public static int string(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "string", context.getPackageName());
    }

    public static int raw(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "raw", context.getPackageName());
    }

    public static int style(Context context, String idName) {
        return context.getResources().getIdentifier(idName, "style", context.getPackageName());
    }
}
