package com.melvifen.by.mvvm.utils.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading into an ImageView through Glide. The model is anything Glide loads: a URL
 * string, a File, a Uri or a resource id. Corner radii are in dp.
 */

fun ImageView.show(model: Any?) {
    Glide.with(this).load(model).into(this)
}

fun ImageView.showWithCorner(model: Any?, corner: Int = 8) {
    Glide.with(this).load(model).transform(RoundedCorners(dp2px(corner).coerceAtLeast(1))).into(this)
}

/**
 * Crops the image to fill the view, then rounds its corners.
 */
fun ImageView.showCornerCenterCrop(model: Any?, corner: Int = 8) {
    Glide.with(this).load(model)
        .transform(CenterCrop(), RoundedCorners(dp2px(corner).coerceAtLeast(1)))
        .into(this)
}
