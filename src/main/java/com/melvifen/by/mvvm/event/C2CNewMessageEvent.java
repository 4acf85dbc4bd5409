/*
 * Wraps one Tencent IM SDK V2TIMMessage so it travels as a single object; the constructor sets the
 * message and the setter can replace it.
 */
package com.melvifen.by.mvvm.event;

import com.tencent.imsdk.v2.V2TIMMessage;

public class C2CNewMessageEvent {
    private V2TIMMessage timMessage;

    public C2CNewMessageEvent(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
