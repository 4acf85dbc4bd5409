package com.melvifen.by.mvp.event;

/**
 * Posted when a chat ban in a room changes, so the open user card flips its mute button.
 */
public class SilenceEvent {
}
