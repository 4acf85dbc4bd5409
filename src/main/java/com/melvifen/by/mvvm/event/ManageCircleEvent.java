package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after the joined circles changed.
 */
public class ManageCircleEvent {
}
