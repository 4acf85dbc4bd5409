/*
 * Layout picker that always returns its fixed layout, ignoring model and position.
 */
package com.melvifen.by.mvvm.view.activity.user

internal class HonoredType1(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, @Suppress("UNUSED_PARAMETER") it: Int) = layout
}
