package com.melvifen.by.mvvm.event;

/**
 * Field-less marker asking the wishing-fountain screen to reload.
 */
public class TrevFountainRefreshEvent {
}
