/*
 * Returns the activity's own ViewModelStore, so ViewModels kept there share the activity's
 * lifetime across configuration changes.
 */
package com.melvifen.by.mvvm.view.activity.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class StoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
