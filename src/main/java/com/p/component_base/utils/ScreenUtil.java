/*
 * Screen measures and dp/sp-to-px conversions; every member except sp2px delegates to DisplayUtil.
 */
package com.p.component_base.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes and dp/sp conversions, in px.
 */
public class ScreenUtil {

    public static int getPxByDp(Context context, float dp) {
        return DisplayUtil.dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // Adds 0.5 before the int cast so the result rounds to nearest instead of truncating: 10sp
        // at a scale of 1.5 gives 15.0 + 0.5 → 15, and 10.4sp gives 15.6 + 0.5 → 16.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        return DisplayUtil.getStatusHeight(context);
    }
}
