package com.melvifen.by.mvp.listener;

/**
 * A tap on a user shown in the live room (by user id).
 */
public interface ClickUserListener {
    void clickUser(int userId);
}
