package com.melvifen.by.mvp.listener;

/**
 * Opens the new-order flow of a skill page.
 */
public interface NewOrderListener {
    void newOrder();
}
