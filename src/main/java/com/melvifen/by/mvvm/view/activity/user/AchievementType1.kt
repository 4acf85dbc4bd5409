/*
 * Layout picker that ignores model and position and always returns the layout it was built with.
 */
package com.melvifen.by.mvvm.view.activity.user

internal class AchievementType1(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, @Suppress("UNUSED_PARAMETER") it: Int) = layout
}
