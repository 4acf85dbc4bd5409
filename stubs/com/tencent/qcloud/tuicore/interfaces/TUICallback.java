// Stand-in for TUICore's TUICallback (Tencent chat UI kit, com.tencent.qcloud.tuicore.interfaces): the answer to a kit call.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
