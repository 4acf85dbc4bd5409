/*
 * A room-versus-room entry: the room's id, cover, theme and type, plus an end time and a system
 * time, both sent by the server as longs.
 */
package com.p.component_data.bean;

public class ApplyRoomVSRoomBean {
    private String cover;
    private long endTime;
    private int roomId;
    private long systemTime;
    private String theme;
    private int type;

    public String getCover() {
        return cover;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public String getTheme() {
        return theme;
    }

    public int getType() {
        return type;
    }
}
