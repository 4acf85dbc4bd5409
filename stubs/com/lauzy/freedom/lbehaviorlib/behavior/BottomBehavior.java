// Stand-in for the LBehavior library (com.lauzy.freedom.lbehaviorlib.behavior.BottomBehavior), which no registry
// serves: a CoordinatorLayout behaviour that slides its view down out of sight while the content is
// scrolled up, and back when it is scrolled down or on show(). Written from this app's callers.
package com.lauzy.freedom.lbehaviorlib.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class BottomBehavior extends CoordinatorLayout.Behavior<View> {

    private View child;
    private boolean hidden;

    public BottomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild,
                                       View target, int axes, int type) {
        this.child = child;
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy,
                                  int[] consumed, int type) {
        this.child = child;
        if (dy > 0 && !hidden) {
            hide();
        } else if (dy < 0 && hidden) {
            show();
        }
    }

    private void hide() {
        hidden = true;
        int margin = child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin : 0;
        child.animate().translationY(child.getHeight() + margin).setDuration(300).start();
    }

    /** Slides the view back into sight. */
    public void show() {
        hidden = false;
        if (child != null) {
            child.animate().translationY(0).setDuration(300).start();
        }
    }
}
