package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after the room extension settings changed.
 */
public class UpdateExtensionEvent {
}
