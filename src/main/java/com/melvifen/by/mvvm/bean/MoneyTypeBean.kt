/*
 * Pairs a content string with an integer type, and both must be given at construction.
 */
package com.melvifen.by.mvvm.bean

data class MoneyTypeBean(
    val content: String,
    val type: Int
)
