/*
 * Opens PopMedalDetail for the tapped achievement's medalId and passes mIsMySelf along; the Unit
 * emitted by the click stream is ignored.
 */
package com.melvifen.by.mvvm.view.activity.user

import com.melvifen.by.mvvm.bean.MedalWallBean
import com.melvifen.by.pop.PopMedalDetail

internal class AchievementDetailClick(
    private val activity: MedalWallActivity,
    private val model: MedalWallBean.Achievement
) : (Unit) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Unit) {
        PopMedalDetail(activity, model.medalId, activity.mIsMySelf)
            .showPopupWindow()
    }
}
