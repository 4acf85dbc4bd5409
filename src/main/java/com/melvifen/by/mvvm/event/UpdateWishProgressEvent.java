package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after a wish's progress changed.
 */
public class UpdateWishProgressEvent {
}
