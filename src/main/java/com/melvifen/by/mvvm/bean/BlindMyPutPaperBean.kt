/*
 * Describes one page of posts, with paging totals. Each element holds an ID, image, text, creation
 * time and an integer check status. Every field defaults to empty or zero.
 */
package com.melvifen.by.mvvm.bean

data class BlindMyPutPaperBean(
    val currPage: Int = 0,
    val list: List<ListElement> = ArrayList(),
    val pageSize: Int = 0,
    val totalCount: Int = 0,
    val totalPage: Int = 0
) {
    data class ListElement(
        val checkStatus: Int = 0, //帖子状态
        val id: String = "",
        val image: String = "",
        val theText: String = "",
        val createdTime: String = ""
    )
}
