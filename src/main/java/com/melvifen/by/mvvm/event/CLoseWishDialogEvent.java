package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted to close the open wish dialogs.
 */
public class CLoseWishDialogEvent {
}
