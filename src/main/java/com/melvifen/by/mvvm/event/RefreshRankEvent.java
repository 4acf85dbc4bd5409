package com.melvifen.by.mvvm.event;

/**
 * Field-less marker asking the room rank views to reload.
 */
public class RefreshRankEvent {
}
