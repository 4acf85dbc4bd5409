package com.melvifen.by.mvvm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView clipped to rounded corners (8 dp), for pages shown inside dialogs.
 */
public class RoundWebView extends WebView {

    public RoundWebView(Context context) {
        this(context, null);
    }

    public RoundWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundRelativeLayout.clipToRoundRect(this, 8 * getResources().getDisplayMetrics().density);
    }
}
