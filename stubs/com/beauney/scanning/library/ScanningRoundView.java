// Stand-in for the scanning-light library (com.beauney.scanning.library.ScanningRoundView): a ScanningView whose
// light stays inside a rounded shape, its ends half circles. Written from this app's callers.
package com.beauney.scanning.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

public class ScanningRoundView extends ScanningView {

    private final Path path = new Path();

    public ScanningRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clip(Canvas canvas) {
        float radius = getHeight() / 2f;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
    }
}
