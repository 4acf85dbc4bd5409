/*
 * Clips a RelativeLayout's drawing to an 8 dp rounded rectangle by installing an outline provider
 * and turning on outline clipping. clipToRoundRect is package-visible so RoundWebView applies the
 * same clip to a WebView.
 */
package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to rounded corners (8 dp).
 */
public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is converted from dp to pixels; at density 3 it is 24 px.
        clipToRoundRect(this, 8 * getResources().getDisplayMetrics().density);
    }

    static void clipToRoundRect(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline reads v's width and height each time it is requested, not at install
                // time.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this the outline would only shape the shadow and the content would still draw
        // square corners.
        view.setClipToOutline(true);
    }
}
