/*
 * Holds a name and an integer type that outside code can only read.
 */
package com.melvifen.by.mvvm.bean

class BagTypeBean {
    val name = ""
    var type = 0
        private set

}
