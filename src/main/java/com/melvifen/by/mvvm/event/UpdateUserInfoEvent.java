package com.melvifen.by.mvvm.event;

/**
 * Field-less marker posted after the local user's data changed on the server.
 */
public class UpdateUserInfoEvent {
}
