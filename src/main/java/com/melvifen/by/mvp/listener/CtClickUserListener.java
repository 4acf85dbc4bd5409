/*
 * Single-method callback that passes on the user id of a clicked user.
 */
package com.melvifen.by.mvp.listener;

public interface CtClickUserListener {
    void clickUser(String uid);
}
