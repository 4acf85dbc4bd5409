/*
 * A ViewPager whose page swiping can be switched off with setCanScrollable(false). While swiping
 * is off, dispatchTouchEvent consumes every MOVE event before the pager or its pages see it, and
 * shows a short toast for each one, so one drag can request many toasts. Down, up and other events
 * still pass through, so taps keep working.
 */
package com.melvifen.by.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.qcloud.tuicore.util.ToastUtil;

public class ScrollableViewPager extends ViewPager {

    private boolean scrollable = true;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanScrollable() {
        return scrollable;
    }

    public void setCanScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            return super.onInterceptTouchEvent(ev);
        } else {
            if (scrollable) {
                return super.onInterceptTouchEvent(ev);
            } else {
                ToastUtil.toastShortMessage("请下麦再切换房间");
                return false;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true here ends a blocked MOVE before onInterceptTouchEvent, onTouchEvent or
        // any child is called.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (scrollable) {
                return super.dispatchTouchEvent(ev);
            } else {
                ToastUtil.toastShortMessage("请下麦再切换房间");
                return true;
            }
        } else {

            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_MOVE && !scrollable) {
            ToastUtil.toastShortMessage("请下麦再切换房间");
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
