/*
 * Empty class with no fields; only its type tells receivers anything.
 */
package com.melvifen.by.mvvm.event;

public class ShowRoomChatDialogEvent {
}
