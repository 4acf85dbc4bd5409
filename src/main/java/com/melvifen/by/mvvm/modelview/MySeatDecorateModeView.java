/*
 * Holds no state or behaviour beyond passing the Application to BaseViewModel.
 */
package com.melvifen.by.mvvm.modelview;

import android.app.Application;

import com.melvifen.by.mvvm.base.BaseViewModel;

public class MySeatDecorateModeView extends BaseViewModel {
    public MySeatDecorateModeView(Application application) {
        super(application);
    }
}
