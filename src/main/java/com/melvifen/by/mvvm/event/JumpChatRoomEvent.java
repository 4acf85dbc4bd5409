package com.melvifen.by.mvvm.event;

/**
 * Asks the chat screen to check access to and then open roomId.
 */
public class JumpChatRoomEvent {
    private int roomId;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
}
