/*
 * Holds the medal wall data, a medal count and the list of medals.
 */
package com.melvifen.by.mvvm.bean

data class UserDataMedalWallBean(
    val medalNum: Int = 0,
    val medalList: List<MedalList> = arrayListOf()
) {
    data class MedalList(
        val icon: String = "",
        val medalId: Long = 0,
        val medalName: String = ""
    )
}
