/*
 * Plain mutable record of a message, a title, a long time and an int type, each with a getter and
 * setter and starting as null or 0.
 */
package com.melvifen.by.mvp.bean;

public class SystemInfoBean {
    private String msg;
    private long time;
    private String title;
    /**
     * What the values of type mean is not defined here.
     */
    private int type;

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
