/*
 * Maps every model and position to the one layout id given at construction.
 */
package com.melvifen.by.mvvm.view.activity.user

internal class HonoredType2(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(model: Any, @Suppress("UNUSED_PARAMETER") it: Int) = layout
}
