/*
 * Replaces a span of text with a rounded badge. getSize reserves the text's width plus one corner
 * radius of padding on each side. draw fills that same width with the background, then draws the
 * text inset by the radius.
 */
package com.melvifen.by.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text in textColor on a rounded background of bgColor (corner radius in px),
 * like a badge inside a line of text.
 */
public class RadiusBgSpan extends ReplacementSpan {

    private final int mBgColor;
    private final int mTextColor;
    private final int mRadius;

    public RadiusBgSpan(int bgColor, int textColor, int radius) {
        mBgColor = bgColor;
        mTextColor = textColor;
        mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Each side gets mRadius of padding, so text 50 px wide with radius 8 takes 66 px. fm is
        // left untouched, so the line keeps the paint's own height.
        return Math.round(paint.measureText(text, start, end)) + 2 * mRadius;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + 2 * mRadius;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setColor(mBgColor);
        // The badge spans from the font's ascent to its descent around baseline y, not from the
        // line's top to its bottom.
        canvas.drawRoundRect(new RectF(x, y + metrics.ascent, x + width, y + metrics.descent), mRadius, mRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
        paint.setColor(color);
    }
}
