/*
 * Returns the activity's default ViewModel factory, looked up afresh on every call rather than
 * captured at construction.
 */
package com.melvifen.by.mvvm.view.activity.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class FactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
