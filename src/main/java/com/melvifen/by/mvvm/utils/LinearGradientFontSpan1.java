/*
 * A text span that measures its characters like plain text and paints them with a horizontal
 * linear gradient across exactly their measured width. The colours are parsed once in the
 * constructor, so a malformed colour string throws there rather than at draw time.
 */
package com.melvifen.by.mvvm.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text with a left-to-right colour gradient from startColor to endColor
 * (colour strings such as "#FF5A5A").
 */
public class LinearGradientFontSpan1 extends ReplacementSpan {

    private final int mStartColor;
    private final int mEndColor;

    public LinearGradientFontSpan1(String startColor, String endColor) {
        mStartColor = Color.parseColor(startColor);
        mEndColor = Color.parseColor(endColor);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Copying the paint's font metrics keeps the line height as if the span were not there. fm
        // is null when only the width is asked for.
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader previous = paint.getShader();
        // The gradient runs from x to x + width, so the end colour lands on the last glyph. CLAMP
        // holds the end colours beyond that range.
        paint.setShader(new LinearGradient(x, 0, x + width, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the line, so its previous shader is put back.
        paint.setShader(previous);
    }
}
