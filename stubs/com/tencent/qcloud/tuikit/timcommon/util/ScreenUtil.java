// Stand-in for TIMCommon's ScreenUtil (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.util): the same
// screen arithmetic as TUICore's ScreenUtil, which it extends, with dip2px.
package com.tencent.qcloud.tuikit.timcommon.util;

public class ScreenUtil extends com.tencent.qcloud.tuicore.util.ScreenUtil {
    public static int dip2px(float dp) {
        return getPxByDp(dp);
    }
}
