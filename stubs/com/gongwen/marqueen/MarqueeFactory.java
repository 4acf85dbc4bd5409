// Stand-in for the marquee library (com.gongwen.marqueen.MarqueeFactory), which no registry serves: makes one
// item view for each data entry, through the subclass's generateMarqueeItemView. Written from this app's callers.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
    }

    List<T> getMarqueeViews() {
        return mViews;
    }
}
