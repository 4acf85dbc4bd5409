/*
 * Pair of int codes, result and type, both 0 unless filled in.
 */
package com.melvifen.by.mvvm.bean;

public class ChatRoomSwitchBean {
    private int result;
    private int type;

    public int getResult() {
        return result;
    }

    public int getType() {
        return type;
    }
}
