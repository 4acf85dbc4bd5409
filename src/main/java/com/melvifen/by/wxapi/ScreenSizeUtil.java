package com.melvifen.by.wxapi;

import android.content.Context;

public class ScreenSizeUtil {

    /**
     * dp to pixels for the context's screen, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
