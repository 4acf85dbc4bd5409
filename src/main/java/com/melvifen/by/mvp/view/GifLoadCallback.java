package com.melvifen.by.mvp.view;

/**
 * Set on the home dynamic list; the list calls nothing on it.
 */
public interface GifLoadCallback {
}
