/*
 * Shifts its children's drawing down by an amount computed on every draw from how far a point half
 * the layout's width in from its left edge sits from the middle of the width passed to
 * setParentWidth.
 */
package com.melvifen.by.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HMatrixTranslateLayout extends LinearLayout {


    private int parentWidth = 0;
    private int topOffset = 0;

    public HMatrixTranslateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentWidth(int parentWidth) {
        this.parentWidth = parentWidth;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        if (topOffset == 0) {
            topOffset = getWidth() / 2;
        }
        // Example: parentWidth 1000, left 100, width 200 gives topOffset 100, then |200 - 500| =
        // 300 and 300 / 3.14 ≈ 95.5 px down. Before setParentWidth is called, the middle is taken
        // as 0.
        float translateY = calculateTranslate(getLeft() + topOffset, parentWidth);
        Matrix matrix = canvas.getMatrix();
        matrix.setTranslate(0, translateY);  // 创建平移
        canvas.concat(matrix);  // 延着当前矩阵平移
        super.dispatchDraw(canvas);
        canvas.restore();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float calculateTranslate(int left, int parentWidth) {
        return (float) ((float) Math.abs(left - parentWidth / 2) / 3.14);
    }
}
