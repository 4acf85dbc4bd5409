package com.melvifen.by.mvp.view.fragment.interfaces;

import android.view.View;

/**
 * Highlights the item view that was picked.
 */
public interface SelectListener {
    void select(View view);
}
