/*
 * Plain empty class with no BaseEvent parent; only its type carries meaning.
 */
package com.melvifen.by.mvvm.event;

public class ChatRoomEvent {
}
