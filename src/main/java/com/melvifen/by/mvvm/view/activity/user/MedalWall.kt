package com.melvifen.by.mvvm.view.activity.user

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.drake.brv.BindingAdapter
import com.melvifen.by.mvvm.utils.extension.dp2px

/**
 * What MedalWallActivity hands to its lists, its medal count and its four worn-medal slots.
 */

/** Binds one achievement row of the wall. */
internal fun achievementOnBind(
    setup: BindingAdapter,
    activity: MedalWallActivity
): BindingAdapter.BindingViewHolder.() -> Unit = AchievementBinder(setup, activity)

/** Binds one honoured-medal row of the wall. */
internal fun honoredMedalOnBind(
    setup: BindingAdapter,
    activity: MedalWallActivity
): BindingAdapter.BindingViewHolder.() -> Unit = HonoredBinder(setup, activity)

/** The span put on the medal count in the title. */
internal fun medalNumberClick(activity: MedalWallActivity): MatchResult.() -> Any? =
    MedalNameSpan(activity)

/** An empty slot: a faint rounded frame with a dashed edge. */
internal fun notHaveBackgroundDrawable(): Drawable = GradientDrawable().apply {
    cornerRadius = dp2px(4).toFloat()
    setColor(Color.parseColor("#14FFFFFF"))
    setStroke(dp2px(1), Color.parseColor("#66FFFFFF"), dp2px(3).toFloat(), dp2px(2).toFloat())
}

/** A slot that holds a worn medal: a gold-edged rounded frame. */
internal fun haveBackgroundDrawable(): Drawable = GradientDrawable().apply {
    cornerRadius = dp2px(4).toFloat()
    setColor(Color.parseColor("#33FFD36B"))
    setStroke(dp2px(1), Color.parseColor("#FFD36B"))
}
