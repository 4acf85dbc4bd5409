package com.p.component_data.bean;

/**
 * Chat message for a voice call that holds an int type and text, with the user id attached
 * afterwards through setUserId.
 */
public class CallVoiceMsgBean {
    private String contentText;
    private int msgType;
    /**
     * The constructor leaves this unset, so getUserId returns null until setUserId has been
     * called.
     */
    private String userId;

    public CallVoiceMsgBean(int msgType, String contentText) {
        this.msgType = msgType;
        this.contentText = contentText;
    }

    public String getContentText() {
        return contentText;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
