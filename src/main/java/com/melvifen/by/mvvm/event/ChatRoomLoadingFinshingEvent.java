package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted when a chat room screen has finished loading.
 */
public class ChatRoomLoadingFinshingEvent {
}
