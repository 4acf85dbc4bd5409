package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted when the user leaves the chat room.
 */
public class ExitChatRoomEvent {
}
