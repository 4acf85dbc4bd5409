/*
 * Carries a MsgType, set in the constructor or by setType, and a payload in the public field
 * mData, which is null until assigned.
 */
package com.p.component_data.bean;

public class CommonMessage<T> {
    private MsgType mType;
    public T mData;

    public CommonMessage(MsgType type) {
        mType = type;
    }

    public MsgType getType() {
        return mType;
    }

    public void setType(MsgType type) {
        mType = type;
    }

}
