package com.melvifen.by.mvvm.event;

/**
 * Field-less marker asking the home list to refresh its comment counts.
 */
public class HomeCommentRefreshEvent {
}
