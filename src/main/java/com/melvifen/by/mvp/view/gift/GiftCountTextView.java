/*
 * Text view for the gift combo count that, in every constructor, loads a font file from the app's
 * assets and applies it as its typeface, so the "xN" count in GiftItemLayout uses that font.
 */
package com.melvifen.by.mvp.view.gift;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * description: 礼物数量TextView
 */
public class GiftCountTextView extends TextView {

    public GiftCountTextView(Context context) {
        super(context);
        init();
    }

    public GiftCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftCountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Each instance reads the asset again; nothing is shared between views.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/gift.otf");
        setTypeface(font);
    }

}
