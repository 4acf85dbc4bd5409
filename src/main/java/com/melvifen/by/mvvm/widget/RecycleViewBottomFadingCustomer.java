/*
 * RecyclerView that draws a fading edge only at the bottom: top, left and right strengths are
 * fixed at zero, while the bottom keeps the strength RecyclerView computes. Fading edges must
 * still be enabled on the view for any fade to draw.
 */
package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewBottomFadingCustomer extends RecyclerView {

    public RecycleViewBottomFadingCustomer(Context context) {
        super(context);
    }

    public RecycleViewBottomFadingCustomer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecycleViewBottomFadingCustomer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setFadingEdgeLength(int length) {
        super.setFadingEdgeLength(length);
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Zero strength hides the top fade whatever the scroll position.
        return 0;
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Defers to the base class, so the bottom fade follows the scroll state.
        return super.getBottomFadingEdgeStrength();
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
