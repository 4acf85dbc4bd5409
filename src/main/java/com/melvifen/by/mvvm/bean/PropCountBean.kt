/*
 * Describes a prop fragment with its icon, name, required currency amount and synthesis status.
 */
package com.melvifen.by.mvvm.bean

class PropCountBean {
    val id: String = ""
    val fragmentIcon: String = ""
    val fragmentName: String = ""

    var type = 0
        private set

    //所需币种数
    var quantity = 0.0
        private set

    //0 不可合成 1可合成  2已拥有
    var status = 0
        private set

    //是否为碎片状态
    var isFragment = 0
        private set
    /**
     * This is the only property that can be written from outside the class.
     */
    var isShow = 0
}
