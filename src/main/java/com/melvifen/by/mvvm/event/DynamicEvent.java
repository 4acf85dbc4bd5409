package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after a dynamic was published.
 */
public class DynamicEvent {
}
