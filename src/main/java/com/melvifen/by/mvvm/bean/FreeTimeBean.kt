/*
 * Holds one count; the private setter makes it read-only outside this class.
 */
package com.melvifen.by.mvvm.bean

class FreeTimeBean {

    // 匹配需要的免费次数
    var count: Int = 0
        private set
}
