package com.melvifen.by.mvvm.view.fragment.chatroom

/**
 * Keys for this fragment's two arguments, private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
