/*
 * Progress for one gift toward a medal: the received count against its target.
 */
package com.melvifen.by.mvvm.bean

data class MedalGiftCurrentBean(
    val current: Long = 0,      // 已收到
    val giftId: Long = 0,
    val giftName: String = "",
    val reachCondition: Long = 0
)
