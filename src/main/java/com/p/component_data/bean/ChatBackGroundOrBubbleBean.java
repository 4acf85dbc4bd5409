/*
 * Holds a chat bubble choice (id, image URL and mark), a chat background (id and URL), a user id
 * and a second bubble mark, as a plain mutable holder with getter/setter pairs and no logic.
 */
package com.p.component_data.bean;

public class ChatBackGroundOrBubbleBean {
    private String userId;
    private String chatBubbleId;
    private String chatBubbleUrl;
    private String chatBubbleMark;
    /**
     * bgId is an int that is 0 when unset, while chatBubbleId is a String that is null when unset,
     * so the two ids need different empty checks.
     */
    private int bgId;
    private String bgUrl;
    /**
     * Separate from chatBubbleMark; setting one never changes the other.
     */
    private String otherChatBubbleMark;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChatBubbleId() {
        return chatBubbleId;
    }

    public void setChatBubbleId(String chatBubbleId) {
        this.chatBubbleId = chatBubbleId;
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public String getChatBubbleMark() {
        return chatBubbleMark;
    }

    public void setChatBubbleMark(String chatBubbleMark) {
        this.chatBubbleMark = chatBubbleMark;
    }

    public int getBgId() {
        return bgId;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getOtherChatBubbleMark() {
        return otherChatBubbleMark;
    }

    public void setOtherChatBubbleMark(String otherChatBubbleMark) {
        this.otherChatBubbleMark = otherChatBubbleMark;
    }
}
