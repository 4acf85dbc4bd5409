/*
 * Supplies a guide-view overlay component. It inflates tips_layer_lottie_code with no parent and
 * reports a fixed anchor of 4, a fit position of 32 and zero x and y offsets, so the tip is placed
 * only by those constants.
 */
package com.melvifen.by.mvvm.utils.guideview;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.openrum.sdk.agent.engine.external.XMLParseInstrumentation;
import com.melvifen.by.R;

/**
 * 扫码tips
 */
public class TipsCodeLottieComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
        LinearLayout ll = (LinearLayout) XMLParseInstrumentation.inflate(inflater, R.layout.tips_layer_lottie_code, null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

}
