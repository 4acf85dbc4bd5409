package com.melvifen.by.mvvm.event;

/**
 * Field-less marker; subscribers refresh every dynamic list on its type alone.
 */
public class AllRefreshDynamicEvent {
}
