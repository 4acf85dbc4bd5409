/*
 * Generic envelope for a live-room interaction message. It holds the sender's id, nickname and
 * avatar, the message type name, text fields for entry, comment and like content, and a payload of
 * type T. The class only stores values, and the field notes below show that different messages
 * fill different text fields.
 */
package com.p.component_data.bean;

public class OfficeInteraMsg<T> {
    private String mType;
    private String text;//进入直播间字段
    private String comment;//互动 评论字段
    private String interaContent;//互动 点赞字段
    private String sendUid;
    private String sendNickname;
    private String sendHeadPortrait;

    /**
     * The type is fixed by the caller's declaration. Because of erasure, the runtime does not
     * check that the stored object really is a T, so a mismatch surfaces as a ClassCastException
     * where the caller reads it.
     */
    private T interaData;

    public String getMType() {
        return mType;
    }

    public void setMType(String mType) {
        this.mType = mType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInteraContent() {
        return interaContent;
    }

    public void setInteraContent(String interaContent) {
        this.interaContent = interaContent;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSendUid() {
        return sendUid;
    }

    public void setSendUid(String sendUid) {
        this.sendUid = sendUid;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public void setSendNickname(String sendNickname) {
        this.sendNickname = sendNickname;
    }

    public String getSendHeadPortrait() {
        return sendHeadPortrait;
    }

    public void setSendHeadPortrait(String sendHeadPortrait) {
        this.sendHeadPortrait = sendHeadPortrait;
    }

    public T getInteraData() {
        return interaData;
    }

    public void setInteraData(T interaData) {
        this.interaData = interaData;
    }
}
