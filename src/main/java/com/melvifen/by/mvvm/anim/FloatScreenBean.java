package com.melvifen.by.mvvm.anim;

/**
 * One floating-screen banner: how long it stays (ms), its type (0, 1 or 2: which queue of
 * FloatingScreenAnim it joins) and its distance from the top (px).
 */
public class FloatScreenBean {

    private long stopTime;
    private final int type;
    private final int marginTop;

    public FloatScreenBean(long stopTime, int type, int marginTop) {
        this.stopTime = stopTime;
        this.type = type;
        this.marginTop = marginTop;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public int getType() {
        return type;
    }

    public int getMarginTop() {
        return marginTop;
    }
}
