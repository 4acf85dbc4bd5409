// Stand-in for TUICore's ScreenUtil (Tencent chat UI kit, com.tencent.qcloud.tuicore.util): dp to pixels and
// the screen's size, from the display metrics.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ScreenUtil {
    public static int getPxByDp(float dp) {
        return Math.round(dp * metrics(null).density);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : TUIConfig.getAppContext();
        return c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
