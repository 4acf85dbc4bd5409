/*
 * Read-only room id and name; the boxed Integer roomId can be null.
 */
package com.p.component_data.bean;

public class RoundRoomName {
    private Integer roomId;
    private String roomName;

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
