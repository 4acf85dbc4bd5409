/*
 * Immutable prop record with id, name, type, image url and a duration stored as text.
 */
package com.melvifen.by.mvvm.bean

data class FirstChargeGiftBean(
    val duration: String = "",              // 时长
    val propId: String = "",                   // 道具id
    val propName: String = "",              // 道具名字
    val propType: Int = 0,                   // 道具类型
    val propUrl: String = ""
)
