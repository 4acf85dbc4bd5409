/*
 * Holds one medal's details: progress toward a target, owned and equipped flags, and per-gift
 * progress entries.
 */
package com.melvifen.by.mvvm.bean

/**
 * Only equip and the giftCurrent list can change after construction.
 */
data class MedalDetailBean(
    val current: Long = 0,
    val description: String = "",
    var equip: Int = 0,                       // 已装备
    val honoredType: Int = 0,
    val icon: String = "",
    val medalID: Long = 0,
    val medalName: String = "",
    val possess: Int = 0,                   // 已拥有
    val reachCondition: Long = 0,      // 达成条件
    val type: Int = 0,                       // 类型
    val giftCurrent: MutableList<MedalGiftCurrentBean> = mutableListOf()
)
