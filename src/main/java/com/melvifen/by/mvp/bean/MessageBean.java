/*
 * Pairs a Tencent IM V2TIMConversation with a selection flag, both mutable through setters, so a
 * list entry can track whether its conversation is selected.
 */
package com.melvifen.by.mvp.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

public class MessageBean {

    /**
     * Starts from the constructor argument and changes only through setSelect.
     */
    private boolean isSelect;
    private V2TIMConversation v2TIMConversation;

    public MessageBean(boolean isSelect, V2TIMConversation v2TIMConversation) {
        this.isSelect = isSelect;
        this.v2TIMConversation = v2TIMConversation;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public V2TIMConversation getV2TIMConversation() {
        return v2TIMConversation;
    }

    public void setV2TIMConversation(V2TIMConversation v2TIMConversation) {
        this.v2TIMConversation = v2TIMConversation;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
