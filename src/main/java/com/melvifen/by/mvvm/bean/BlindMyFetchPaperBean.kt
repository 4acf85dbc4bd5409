/*
 * Describes one page of posts, with the page number, page size and totals. Each element carries
 * the poster's profile fields and the post's ID, image, text and creation time. Every field
 * defaults to empty or zero.
 */
package com.melvifen.by.mvvm.bean

data class BlindMyFetchPaperBean(
    val currPage: Int = 0,
    val list: List<ListElement> = ArrayList(),
    val pageSize: Int = 0,
    val totalCount: Int = 0,
    val totalPage: Int = 0
) {
    data class ListElement(
        //发帖用户ID
        val noteUserId: String = "",
        val age: Int = 0,
        val createdTime: String = "",
        val gender: Int = 0,
        val headPortrait: String = "",
        val image: String = "",
        val nickName: String = "",
        //帖子ID
        val noteId: String = "",
        val theText: String = ""
    )
}
