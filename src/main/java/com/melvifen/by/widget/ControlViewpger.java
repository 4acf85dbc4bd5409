package com.melvifen.by.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The room gallery's pager. Swiping can be limited: setCanGoLeft(false) stops swipes towards
 * the previous page, setCanGoRight(false) towards the next; in game mode or without data it
 * does not page by swiping at all. Pages can always be set in code.
 */
public class ControlViewpger extends ViewPager {

    private boolean canGoLeft = true;
    private boolean canGoRight = true;
    private boolean gameMode;
    private boolean notData;
    private float mDownX;

    public ControlViewpger(Context context) {
        super(context);
    }

    public ControlViewpger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanGoLeft(boolean canGoLeft) {
        this.canGoLeft = canGoLeft;
    }

    public void setCanGoRight(boolean canGoRight) {
        this.canGoRight = canGoRight;
    }

    public void setGameMode(boolean gameMode) {
        this.gameMode = gameMode;
    }

    public void setNotData(boolean notData) {
        this.notData = notData;
    }

    /**
     * A finger moving right shows the previous page, moving left the next.
     */
    private boolean swipeAllowed(MotionEvent ev) {
        if (gameMode || notData) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            return true;
        }
        float dx = ev.getX() - mDownX;
        return !(dx > 0 && !canGoLeft) && !(dx < 0 && !canGoRight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeAllowed(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeAllowed(ev) && super.onTouchEvent(ev);
    }
}
