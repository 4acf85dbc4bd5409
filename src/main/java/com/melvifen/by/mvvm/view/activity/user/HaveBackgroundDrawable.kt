/*
 * Builds a new drawable on each call with no color or corners set, unlike
 * NotHaveBackgroundDrawable's filled, rounded one.
 */
package com.melvifen.by.mvvm.view.activity.user

import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator

internal object HaveBackgroundDrawable : () -> Drawable {
    override fun invoke(): Drawable {
        return DrawableCreator.Builder().build()
    }
}
