package com.melvifen.by.mvvm.event;

/**
 * Scroll position of one rank list, so the tab header of the list named by type can follow it.
 */
public class RankScrollyEvent {
    public int mDpScrollY;
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
