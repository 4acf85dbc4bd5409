/*
 * A SlidingPaneLayout that lets scrollable children keep horizontal drags while the pane is
 * closed. A down event records where the touch started. On a move, if that start lies beyond the
 * edge slop, the pane is closed and a child can scroll by the drag distance, the parent is handed
 * a cancel copy of the event in place of the move. Drags starting within the edge slop, or with
 * the pane open, follow the normal pane behaviour.
 */
package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class PageEnabledSlidingPaneLayout extends SlidingPaneLayout {
    private float mEdgeSlop;
    /**
     * Touch-down x, read by the move events of the same gesture.
     */
    private float mInitialMotionX;
    private float mInitialMotionY;

    public PageEnabledSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PageEnabledSlidingPaneLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PageEnabledSlidingPaneLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Edge slop in pixels for this display; drags that start within it of the left edge stay
        // with the pane.
        this.mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        int action = MotionEventCompat.getActionMasked(motionEvent);
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_MOVE) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // The rounded horizontal distance since touch-down is passed to canScroll, which
                // asks the children under (x, y) whether they can scroll by it.
                if (this.mInitialMotionX > this.mEdgeSlop && !isOpen() && canScroll(this, false, Math.round(x - this.mInitialMotionX), Math.round(x), Math.round(y))) {
                    // A pooled copy is altered so the original event reaches the children
                    // unchanged.
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    boolean intercepted = super.onInterceptTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    return intercepted;
                }
            }
        } else {
            this.mInitialMotionX = motionEvent.getX();
            this.mInitialMotionY = motionEvent.getY();
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
