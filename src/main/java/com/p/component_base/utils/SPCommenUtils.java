/*
 * Device-wide settings kept in three SharedPreferences files: a general one, a "CantClear" one and
 * one for the server address. Every accessor goes through sp(), which uses the context from
 * setmContext or, before that call, the one from AppConfig. Writes use apply(), so the new value
 * is visible to reads at once while the disk write finishes later. Two writers also call
 * ConstantsUtil.followServer after saving: putString with the key "httpCN", and putStringHttp.
 */
package com.p.component_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings shared by all users of this device, in SharedPreferences. The "CantClear" values and
 * the server address set with putStringHttp each live in a file of their own.
 */
public class SPCommenUtils {

    /**
     * Changing one of these names starts with an empty file, and values under the old name are no
     * longer read.
     */
    private static final String FILE_COMMEN = "sp_commen";
    private static final String FILE_CANT_CLEAR = "sp_commen_cant_clear";
    private static final String FILE_HTTP = "sp_commen_http";

    private static Context mContext;

    public static void setmContext(Context context) {
        // Keeps the application context rather than the caller's, so this static field never holds
        // an activity alive.
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(String file) {
        // Falls back to AppConfig's context when setmContext has not been called yet.
        Context context = mContext != null ? mContext : AppConfig.getAppContext();
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp(FILE_COMMEN).edit().putString(key, value).apply();
        // Only the "httpCN" key triggers followServer, and the call comes after apply(), so the
        // new value is already readable in memory when it runs.
        if ("httpCN".equals(key)) ConstantsUtil.followServer();
    }

    public static String getString(String key) {
        // An unset key reads as an empty string.
        return sp(FILE_COMMEN).getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp(FILE_COMMEN).getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp(FILE_COMMEN).edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp(FILE_COMMEN).getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp(FILE_COMMEN).edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // An unset key reads as 0.
        return sp(FILE_COMMEN).getLong(key, 0L);
    }

    public static void putBoolean(String key, boolean value) {
        sp(FILE_COMMEN).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp(FILE_COMMEN).getBoolean(key, defValue);
    }

    public static void putStringCantClear(String key, String value) {
        sp(FILE_CANT_CLEAR).edit().putString(key, value).apply();
    }

    public static void putIntCantClear(String key, int value) {
        sp(FILE_CANT_CLEAR).edit().putInt(key, value).apply();
    }

    public static int getIntCantClear(String key, int defValue) {
        return sp(FILE_CANT_CLEAR).getInt(key, defValue);
    }

    /**
     * The server switch value that ConstantsUtil.getHttpBaseUrl reads; the web pages follow it.
     */
    public static void putStringHttp(String key, String value) {
        // Saved before followServer is called, so anything that call reads from this file already
        // sees the new value.
        sp(FILE_HTTP).edit().putString(key, value).apply();
        ConstantsUtil.followServer();
    }

    public static String getStringHttp(String key) {
        // An unset key reads as an empty string, the same as in getString(key).
        return sp(FILE_HTTP).getString(key, "");
    }
}
