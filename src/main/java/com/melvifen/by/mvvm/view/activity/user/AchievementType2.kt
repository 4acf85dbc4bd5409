/*
 * Returns the fixed layout id for any model and position, whatever arguments arrive.
 */
package com.melvifen.by.mvvm.view.activity.user

internal class AchievementType2(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, @Suppress("UNUSED_PARAMETER") it: Int) = layout
}
