/*
 * Holds one message with content, title, picture, url, extra, jumpType and MType strings and a
 * long time; it does not extend BaseData.
 */
package com.melvifen.by.mvvm.bean;

public class SmallCMsgBean {
    private String content;
    private String extra;
    private String jumpType;
    private String MType;
    private String picture;
    /**
     * A long, and the only field with a setter, so callers can overwrite the time after the other
     * fields are set.
     */
    private long time;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public String getExtra() {
        return extra;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getMType() {
        return MType;
    }

    public String getPicture() {
        return picture;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
