/*
 * Tip message bean: reports the fixed type code 27, does nothing with the V2TIMMessage passed for
 * processing, and returns null as its display string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * 安全提示消息
 */
public class CustomMessageSafeTipsBean extends TUIMessageBean {
    @Override
    public int getMsgType() {
        return 27;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

    }

    @Override
    public String onGetDisplayString() {
        return null;
    }
}
