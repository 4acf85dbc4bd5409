/*
 * Holds barrage text lines plus free-remaining and successful-match counts, defaulting to empty or
 * zero.
 */
package com.melvifen.by.mvvm.bean

data class BlindBoxBean(

    val barrageList: List<String> = ArrayList(),
    var freeRemainNum: Int = 0,
    val successMatchCount: Int = 0
)
