/*
 * Message with a title, a second title, a theme, text, room and union ids, a status and a long
 * time. time alone has a setter.
 */
package com.melvifen.by.mvvm.bean;

public class GuildeMsgBean {
    private String description;
    /**
     * Keeps its capital M, so its getter is getMType.
     */
    private String MType;
    private String msg;
    private int roomId;
    private String showRoomId;
    /**
     * status is an int code whose values are not defined here.
     */
    private int status;
    private String theme;
    private long time;
    private String title;
    private String titleTwo;
    private int unionId;

    public String getDescription() {
        return description;
    }

    public String getMType() {
        return MType;
    }

    public String getMsg() {
        return msg;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getShowRoomId() {
        return showRoomId;
    }

    public int getStatus() {
        return status;
    }

    public String getTheme() {
        return theme;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleTwo() {
        return titleTwo;
    }

    public int getUnionId() {
        return unionId;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
