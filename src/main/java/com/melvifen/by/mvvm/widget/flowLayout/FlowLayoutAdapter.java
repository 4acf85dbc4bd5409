package com.melvifen.by.mvvm.widget.flowLayout;

import android.content.Context;
import android.view.View;

/**
 * Supplies the child views of a FlowLayout. After the data changes, call notifyDataSetChanged
 * to rebuild the layout's children.
 */
public abstract class FlowLayoutAdapter {

    private FlowLayout mFlowLayout;

    protected abstract View createView(Context context, FlowLayout parent, int position);

    public abstract int getItemCount();

    public abstract Object getItem(int position);

    void attach(FlowLayout flowLayout) {
        mFlowLayout = flowLayout;
    }

    public void notifyDataSetChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.rebuild();
        }
    }
}
