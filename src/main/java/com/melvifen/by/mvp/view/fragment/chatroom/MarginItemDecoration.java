/*
 * Adds a left gap before every list item except the first, so items in a row are spaced apart with
 * no leading space.
 */
package com.melvifen.by.mvp.view.fragment.chatroom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalMargin;

    public MarginItemDecoration(int verticalMargin) {
        this.verticalMargin = verticalMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a margin of 8, items at positions 0, 1 and 2 get left offsets 0, 8 and 8; a view
        // with no adapter position (-1) also gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = verticalMargin;
        }
    }
}
