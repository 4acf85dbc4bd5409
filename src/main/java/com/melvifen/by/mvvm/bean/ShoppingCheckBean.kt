/*
 * Holds an item icon, currency, ownership flag and status, and only status can be set from
 * outside.
 */
package com.melvifen.by.mvvm.bean

class ShoppingCheckBean {
    val icon: String = ""
    var currency = 0.0
        private set
    var isHave = false
        private set
    var status = 0
}
