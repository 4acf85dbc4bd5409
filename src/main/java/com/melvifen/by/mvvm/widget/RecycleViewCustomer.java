/*
 * RecyclerView that draws a fading edge only at the top: bottom, left and right strengths are
 * fixed at zero, while the top keeps the strength RecyclerView computes. Fading edges must still
 * be enabled on the view for anything to draw.
 */
package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewCustomer extends RecyclerView {

    public RecycleViewCustomer(Context context) {
        super(context);
    }

    public RecycleViewCustomer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewCustomer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setFadingEdgeLength(int length) {
        super.setFadingEdgeLength(length);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Defers to the base class, so the top fade follows the scroll state.
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Zero strength hides the bottom fade whatever the scroll position.
        return 0;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return 0;
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return 0;
    }
}
