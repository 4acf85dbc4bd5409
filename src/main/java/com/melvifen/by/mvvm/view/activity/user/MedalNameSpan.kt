/*
 * Returns a new ColorSpan with color c_111111 for each regex match, because one span object cannot
 * mark two ranges.
 */
package com.melvifen.by.mvvm.view.activity.user

import com.drake.spannable.span.ColorSpan
import com.melvifen.by.R

internal class MedalNameSpan(
    private val activity: MedalWallActivity
) : (MatchResult) -> Any {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: MatchResult): Any =
        ColorSpan(activity, R.color.c_111111)
}
