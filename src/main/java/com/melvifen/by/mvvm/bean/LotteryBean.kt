/*
 * Immutable prop record with name, type, image, id and a duration kept as text.
 */
package com.melvifen.by.mvvm.bean

data class LotteryBean(
    val duration: String = "",    // 持续时间
    val propName: String = "",    // 道具名
    val propType: Int = 0,        // 道具类型
    val propUrl: String = "",     // 图
    val propId: String = "",
)
