/*
 * Holds no state and only passes the Application to BaseViewModel's constructor.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import com.melvifen.by.mvvm.base.BaseViewModel;

public class MyBagModeView extends BaseViewModel {


    public MyBagModeView(Application application) {
        super(application);
    }
}
