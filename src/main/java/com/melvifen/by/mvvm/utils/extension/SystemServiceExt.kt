package com.melvifen.by.mvvm.utils.extension

import android.content.Context
import android.view.WindowManager

/**
 * The window manager of this context.
 */
val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
