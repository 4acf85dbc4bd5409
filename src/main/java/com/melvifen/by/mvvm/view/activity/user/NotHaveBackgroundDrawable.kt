/*
 * Builds a new background on each call. It is filled with the color parsed from its ARGB hex
 * string and has a corner radius of 4 passed through dp2px.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.melvifen.by.mvvm.utils.extension.dp2px

internal object NotHaveBackgroundDrawable : () -> Drawable {
    override fun invoke(): Drawable {
        return DrawableCreator.Builder()
            .setSolidColor(Color.parseColor("#1AFFFFFF"))
            .setCornersRadius(4.dp2px())
            .build()
    }
}
