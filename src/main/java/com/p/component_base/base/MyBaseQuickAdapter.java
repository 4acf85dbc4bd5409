/*
 * Base list adapter that stores a Context passed to its constructor in the inherited mContext
 * field and adds helpers that resolve color and dimension resource ids through it.
 */
package com.p.component_base.base;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class MyBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public MyBaseQuickAdapter(final Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * This constructor sets no context here, so the helpers rely on mContext being set elsewhere
     * before they are used.
     */
    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public MyBaseQuickAdapter(Context context, int layoutResId) {
        super(layoutResId);
        mContext = context;
    }

    public int getIntColor(int colorInt) {
        return mContext.getResources().getColor(colorInt);
    }

    public int getDimension(int dimen) {
        // The float pixel value is truncated toward zero, so 12.7 becomes 12.
        return (int) mContext.getResources().getDimension(dimen);
    }
}
