/*
 * Groups dress-up props under one obtain-method name and carries a selection flag that can be
 * changed.
 */
package com.melvifen.by.mvvm.bean

class ShoppingTypeDressUpListBean {
    var obtainMethodName: String = ""
    var isChecked = false
    var props: MutableList<ShoppingDressUpOrGiftBean> = ArrayList<ShoppingDressUpOrGiftBean>()
}
