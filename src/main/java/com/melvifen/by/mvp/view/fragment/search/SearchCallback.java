package com.melvifen.by.mvp.view.fragment.search;

/**
 * The search bar's and the hot-word list's actions.
 */
public interface SearchCallback {
    void input();

    void search(String key);

    void clear();

    void cancel();
}
