/*
 * Makes a ViewPager size itself to its tallest page when its height is not fixed. When the height
 * spec is not EXACTLY (wrap_content or unspecified), each current child page is measured with no
 * height limit, and the largest height becomes an exact spec. If no child reports a height, the
 * incoming spec is passed on unchanged.
 */
package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose height follows its tallest page when its own height is wrap_content, so it
 * can sit in a scrolling parent.
 */
public class AutofitHeightViewPager extends ViewPager {

    public AutofitHeightViewPager(Context context) {
        super(context);
    }

    public AutofitHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its natural height rather than one
                // clipped to the pager's own limit.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // A result of 0 means there are no children or all are empty, so the original spec is
            // kept.
            if (height > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
