/*
 * Supplies ViewModel creation extras: the given producer's result when one exists, otherwise the
 * activity's default extras, read at call time.
 */
package com.melvifen.by.mvvm.view.activity.user

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
