package com.melvifen.by.mvvm.event;

/**
 * Posted from a rank list to open a room; roomid is the room to open (0 until set).
 */
public class RankToChatRoomEvent {
    public int roomid;
}
