package com.melvifen.by.mvvm.widget.floatball;

import android.content.Context;

/**
 * The application context the floating views are built with, so they outlive any one activity
 * and can move between activities.
 */
public class EnContext {

    public static Context get() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
