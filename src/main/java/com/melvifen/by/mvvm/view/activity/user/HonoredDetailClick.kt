/*
 * Shows PopMedalDetail for the tapped honored medal's medalId together with mIsMySelf; the Unit
 * from the click stream is ignored.
 */
package com.melvifen.by.mvvm.view.activity.user

import com.melvifen.by.mvvm.bean.MedalWallBean
import com.melvifen.by.pop.PopMedalDetail

internal class HonoredDetailClick(
    private val activity: MedalWallActivity,
    private val model: MedalWallBean.HonoredMedal
) : (Unit) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Unit) {
        PopMedalDetail(activity, model.medalId, activity.mIsMySelf)
            .showPopupWindow()
    }
}
