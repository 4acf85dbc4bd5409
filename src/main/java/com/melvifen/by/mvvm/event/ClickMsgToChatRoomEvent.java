package com.melvifen.by.mvvm.event;

/**
 * Posted when a guild message is tapped; roomid is the room to open (0 until set).
 */
public class ClickMsgToChatRoomEvent {
    public int roomid;
}
