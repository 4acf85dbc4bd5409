package com.melvifen.by.mvp.view.fragment.interfaces;

/**
 * The extra actions of the private-chat input: a new order and a business card.
 */
public interface ChatInputMoreActionCallback {
    void newOrder();

    void sendCard();
}
