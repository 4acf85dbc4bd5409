package com.melvifen.by.mvvm.utils.extension

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * Show and dismiss animations of the pop windows.
 */

private const val DURATION = 300L

/**
 * Slides in from below its own height.
 */
fun getBottom2UpAnimation(): Animation = TranslateAnimation(
    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
    Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
).apply { duration = DURATION }

/**
 * Slides out below its own height, plus the pop's [offsetY] in pixels, so an offset pop also
 * leaves the screen.
 */
fun getBottom2UpDismissAnimation(offsetY: Int = 0): Animation = AnimationSet(true).apply {
    addAnimation(
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f
        )
    )
    if (offsetY != 0) addAnimation(TranslateAnimation(0f, 0f, 0f, Math.abs(offsetY).toFloat()))
    duration = DURATION
}

/**
 * Grows from nothing at its centre to full size.
 */
fun getScaleFromCenterAnimation(): Animation = ScaleAnimation(
    0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
).apply { duration = DURATION }

/**
 * Shrinks from full size to nothing at its centre.
 */
fun getScaleFromCenterDismissAnimation(): Animation = ScaleAnimation(
    1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
).apply { duration = DURATION }

/**
 * A new [getScaleFromCenterAnimation] on each read.
 */
@get:JvmName("scaleFromCenterAnimationValue")
val scaleFromCenterAnimation: Animation
    get() = getScaleFromCenterAnimation()

/**
 * A new [getScaleFromCenterDismissAnimation] on each read.
 */
@get:JvmName("scaleFromCenterDismissAnimationValue")
val scaleFromCenterDismissAnimation: Animation
    get() = getScaleFromCenterDismissAnimation()
