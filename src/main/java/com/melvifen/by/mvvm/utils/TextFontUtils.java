/*
 * Styles TextView text in three ways: it colors each occurrence of a keyword through an HTML font
 * tag, applies a vertical linear gradient shader to the view's paint, or wraps a whole string in a
 * gradient span built from two color strings.
 */
package com.melvifen.by.mvvm.utils;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFontUtils {
    public static String HIGHLIGHT_COLOR = "#0fc264";

    public static void setHighlightFont(String keyword, String content, TextView textView) {
        // Pattern.quote makes the keyword match literally, and quoteReplacement stops "$" or "\"
        // in it from being read as group references. The content itself is parsed as HTML, so any
        // tags already in it are also interpreted. An empty keyword matches at every position.
        textView.setText(Html.fromHtml(content.replaceAll(Pattern.quote(keyword), Matcher.quoteReplacement("<font color='" + HIGHLIGHT_COLOR + "'>" + keyword + "</font>"))));
    }

    public static void setGradientFont(TextView textView, String startColor, String endColor) {
        // The gradient runs from the top to the view's current height, which is 0 if the view has
        // not been laid out yet.
        int height = textView.getHeight();
        Shader shader = new LinearGradient(0.0f, 0.0f, 0.0f, height, new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        TextPaint textPaint = textView.getPaint();
        textPaint.setShader(shader);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    public static SpannableStringBuilder getRadiusGradientSpan(String content, String startColor, String endColor) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The span covers the full text, from index 0 to its length.
        spannableStringBuilder.setSpan(new LinearGradientFontSpan1(startColor, endColor), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;

    }
}
