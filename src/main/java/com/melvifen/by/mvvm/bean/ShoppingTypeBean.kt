/*
 * A shop category with an id, a name and an icon url; none of these can be changed from outside.
 */
package com.melvifen.by.mvvm.bean

class ShoppingTypeBean {
    var id: Long = 0
        private set
    val typeName: String = ""

    //选中状态icon
    val url: String = ""
}
