/*
 * Holds one notice with a giftImg and giftName, a user's headPortrait, nickname and userId, a msg
 * and an int status. It has no setters and no BaseData parent.
 */
package com.melvifen.by.mvvm.bean;

public class WishNoticeBean {
    private String giftImg;
    private String giftName;
    private String headPortrait;
    private String msg;
    private String nickname;
    /**
     * Reads 0 when the field is absent.
     */
    private int status;
    private String userId;

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }
}
