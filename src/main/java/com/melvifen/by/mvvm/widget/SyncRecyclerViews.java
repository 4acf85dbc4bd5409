/*
 * Mirrors one list's scrolling onto another, one way: only the first list is watched, and the
 * second is moved to follow it.
 */
package com.melvifen.by.mvvm.widget;

import androidx.recyclerview.widget.RecyclerView;

//滑动同步
public class SyncRecyclerViews extends RecyclerView.OnScrollListener{
    private RecyclerView otherRecyclerView;
    public  SyncRecyclerViews(RecyclerView recyclerView,RecyclerView recyclerView2){
        this.otherRecyclerView=recyclerView2;
        recyclerView.addOnScrollListener(this);
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Replays the same pixel offsets rather than item positions.
        otherRecyclerView.scrollBy(dx,dy);
    }
}
