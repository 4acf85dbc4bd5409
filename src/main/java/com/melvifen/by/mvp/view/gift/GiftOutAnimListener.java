package com.melvifen.by.mvp.view.gift;

/**
 * Told when the gift item at the index starts leaving.
 */
public interface GiftOutAnimListener {
    void startOutAnim(int index);
}
