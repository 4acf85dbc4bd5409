package com.p.component_base.utils;

import android.content.Context;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * The blur used for room and profile backgrounds: radius 25 on a bitmap scaled down 3 times.
 */
public class GlideBlurTransformation extends BlurTransformation {

    public GlideBlurTransformation(Context context) {
        super(25, 3);
    }
}
