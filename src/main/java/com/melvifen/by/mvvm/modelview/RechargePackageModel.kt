/*
 * Empty view model that only binds MyBaseViewModel to the application instance.
 */
package com.melvifen.by.mvvm.modelview

import com.melvifen.by.BanyouApplication
import com.melvifen.by.mvvm.base.MyBaseViewModel

class RechargePackageModel : MyBaseViewModel(BanyouApplication.getInstance()) {

}
