// Stand-in for TIMCommon's IUIKitCallback (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.component.interfaces):
// the answer to a kit call that returns data.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }
}
