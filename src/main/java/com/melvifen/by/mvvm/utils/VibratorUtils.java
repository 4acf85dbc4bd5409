package com.melvifen.by.mvvm.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * A short vibration for new-message and notice alerts.
 */
public class VibratorUtils {

    private static final long DURATION = 200;

    /**
     * Vibrates once for 200 ms when the device has a vibrator.
     */
    public static void startVibrator() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(DURATION);
        }
    }
}
