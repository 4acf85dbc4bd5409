/*
 * Carries the int hot value for one room, keyed by its int roomId.
 */
package com.p.component_data.bean;

public class ChatRoomHotValue {
    private int hot;
    private int roomId;

    public int getHot() {
        return hot;
    }

    public int getRoomId() {
        return roomId;
    }
}
