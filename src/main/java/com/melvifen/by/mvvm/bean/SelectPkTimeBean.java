package com.melvifen.by.mvvm.bean;

public class SelectPkTimeBean {
    private int duration;
    private String text;
    private boolean select;

    /**
     * A duration of 0 is the custom option, whose minutes the user types in later.
     */
    public SelectPkTimeBean(int duration, boolean select) {
        this.duration = duration;
        this.select = select;
        this.text = duration == 0 ? "自定义" : duration + "分钟";
    }

    public int getDuration() {
        return duration;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setText(String text) {
        this.text = text;
    }
}
