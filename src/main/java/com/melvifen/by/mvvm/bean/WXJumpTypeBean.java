/*
 * Pairs a type string with an int value, readable only through getters.
 */
package com.melvifen.by.mvvm.bean;

public class WXJumpTypeBean {
    private String type;
    private int value;

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
