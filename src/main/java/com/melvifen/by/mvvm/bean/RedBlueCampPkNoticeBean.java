/*
 * Carries a url, a theme, a type string and two room ids as plain mutable fields.
 */
package com.melvifen.by.mvvm.bean;

public class RedBlueCampPkNoticeBean {
    private String url;
    /**
     * roomId and showRoomId are two independent ints; both start at 0 and neither is derived from
     * the other.
     */
    private int roomId;
    private String theme;
    private String mType;
    private int showRoomId;

    public void setShowRoomId(int showRoomId) {
        this.showRoomId = showRoomId;
    }

    public int getShowRoomId() {
        return showRoomId;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTheme() {
        return theme;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }


    /**
     * Unlike SendSmallEmojiBean, whose accessors are getMType and setMType, these keep the field's
     * lowercase m.
     */
    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getmType() {
        return mType;
    }
}
