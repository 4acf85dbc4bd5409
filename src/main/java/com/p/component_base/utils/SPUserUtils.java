package com.p.component_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's data in SharedPreferences (the "cmi_*" keys of LocalUserUtils, the token
 * "cmi_userToken", flags and settings). clear() wipes it on logout. The "SystemInfo" methods use a
 * second file that clear() leaves alone (agreement accepted, youth mode and the like).
 */
public class SPUserUtils {

    private static final String FILE_USER = "sp_user";
    private static final String FILE_SYSTEM = "sp_user_system";

    /**
     * Which client BanyouModule built last: true once it was built with a token.
     */
    public static boolean isLogin;

    private static Context mContext;

    public static void setmContext(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(String file) {
        Context context = mContext != null ? mContext : AppConfig.getAppContext();
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static SharedPreferences user() {
        return sp(FILE_USER);
    }

    private static SharedPreferences system() {
        return sp(FILE_SYSTEM);
    }

    public static void putString(String key, String value) {
        user().edit().putString(key, value).apply();
    }

    /**
     * An unset key reads as "", so callers can compare the result directly.
     */
    public static String getString(String key) {
        return user().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return user().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        user().edit().putInt(key, value).apply();
    }

    /**
     * An unset key reads as -1, which the room keys ("roomId", "SP_SAVE_OPEN_ROOM_ID") take as
     * "no room open".
     */
    public static int getInt(String key) {
        return user().getInt(key, -1);
    }

    public static int getInt(String key, int defValue) {
        return user().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        user().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return user().getLong(key, defValue);
    }

    public static void putFloat(String key, float value) {
        user().edit().putFloat(key, value).apply();
    }

    public static float getFloat(String key) {
        return user().getFloat(key, 0f);
    }

    public static void putBoolean(String key, boolean value) {
        user().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return user().getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return user().getBoolean(key, defValue);
    }

    /**
     * Removes every user key, the token included. The SystemInfo file is kept.
     */
    public static void clear() {
        user().edit().clear().apply();
    }

    public static void putStringSystemInfo(String key, String value) {
        system().edit().putString(key, value).apply();
    }

    public static String getStringSystemInfo(String key) {
        return system().getString(key, "");
    }

    public static void putBooleanSystemInfo(String key, boolean value) {
        system().edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSystemInfo(String key) {
        return system().getBoolean(key, false);
    }
}
