/*
 * Immutable note record pairing the note's id, image and text with its poster's profile; every
 * field defaults to zero or empty.
 */
package com.melvifen.by.mvvm.bean

data class BlindNewPaperBean(
    val age: Int = 0,              // 年龄
    val gender: Int = 0,            // 性别
    val headPortrait: String = "",   // 头像
    val image: String = "",
    val nickName: String = "",
    val noteUserId: String = "",    // 话题用户
    val noteId: String = "",
    val theText: String = "",   // 话题内容
)
