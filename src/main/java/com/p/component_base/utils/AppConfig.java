package com.p.component_base.utils;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

/**
 * App-wide settings of the base module: the application context and whether the app runs on an
 * emulator.
 */
public class AppConfig {

    /**
     * The running application, found by utilcode without any set-up call.
     */
    public static Context getAppContext() {
        return Utils.getApp();
    }

    /**
     * True on an emulator, judged from the build properties emulators report.
     */
    public static boolean isSimulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
