/*
 * Plain data for a medal wall: owner nickname and portrait, a medal count, and three lists of
 * nested medal entries.
 */
package com.melvifen.by.mvvm.bean

/**
 * All parameters have defaults, so a no-argument constructor exists and the lists start empty
 * rather than null.
 */
data class MedalWallBean(
    val achievements: MutableList<Achievement> = ArrayList(),
    val equips: MutableList<Equip> = ArrayList(),
    val headPortrait: String = "",
    val honoredMedals: MutableList<HonoredMedal> = ArrayList(),
    val medalNum: Int = 0,
    val nickname: String = "",
    val own: Long = 0
) {
    data class Achievement(
        val equip: Int = 0,
        val icon: String = "",
        val medalId: String = "",
        val medalName: String = "",
        val possess: Int = 0
    )

    /**
     * Unlike Achievement and HonoredMedal, this type carries no equip or possess values.
     */
    data class Equip(
        val icon: String = "",
        val medalId: String = "",
        val medalName: String = ""
    )

    data class HonoredMedal(
        val equip: Int = 0,
        val icon: String = "",
        val medalId: String = "",
        val medalName: String = "",
        val possess: Int = 0
    )
}
