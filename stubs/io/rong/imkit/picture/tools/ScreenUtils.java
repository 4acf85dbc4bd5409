// Stand-in for RongCloud IMKit's ScreenUtils (io.rong.imkit.picture.tools): dp to pixels from the display metrics.
package io.rong.imkit.picture.tools;

import android.content.Context;

public class ScreenUtils {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
