// Stand-in for Tencent IM's V2TIMSendCallback (com.tencent.imsdk.v2): the answer to a message send, with its progress.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    default void onProgress(int progress) {
    }
}
