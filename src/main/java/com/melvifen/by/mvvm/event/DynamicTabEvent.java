package com.melvifen.by.mvvm.event;

/**
 * Field-less marker asking the dynamic tab to refresh its current page.
 */
public class DynamicTabEvent {
}
