/*
 * Rate-limits taps: each method returns true only when at least 1000 ms have passed since its own
 * previous call. Every call stores the current time, even when it returns false, so taps under a
 * second apart keep failing. The two methods keep separate timestamps.
 */
package com.melvifen.by.onclick;

/**
 * 按钮点击间隔判断：距上次调用不少于 MIN_CLICK_DELAY_TIME 毫秒时返回 true
 */
public class ButtonDelayUtil {
    private static long lastClickTime;
    private static long playLastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // On the first call the stored time is 0, so the gap is the whole current epoch time and
        // the result is true.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static boolean isPlayFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - playLastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        playLastClickTime = currentClickTime;
        return flag;
    }


}
