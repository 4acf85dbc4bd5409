package com.melvifen.by.mvp.view.fragment.chatroom;

/**
 * A receiver of a gift sent in a chat room.
 */
public class CtGiftReceivedInfo {
    private String receiveId;
    private String receiveName;

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
}
