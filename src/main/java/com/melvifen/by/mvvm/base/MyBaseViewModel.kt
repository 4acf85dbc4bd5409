/*
 * Runs Rx Flowable requests for view models that extend BaseViewModel. Every overload moves
 * upstream work onto the io scheduler and delivers results to the given subscriber on the Android
 * main thread. The overloads differ in the flowable and subscriber types they accept, and one adds
 * a one-second delay.
 */
package com.melvifen.by.mvvm.base

import android.app.Application

import com.p.component_base.base.BaseSubscriber
import com.p.component_base.base.MineSubscriber
import com.p.component_base.base.MySubscriber
import com.p.component_base.base.NoToastSubscriber
import com.p.component_data.bean.BaseData
import com.p.component_data.bean.BaseObject

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

open class MyBaseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * When no subscriber is given, a default whose callbacks do nothing is used, so the request
     * still runs but its data and errors are dropped.
     */
    fun flowableOpt(
        flowable: Flowable<out BaseData>,
        subscriber: MySubscriber<BaseData> = object : MySubscriber<BaseData>() {
            override fun error(errorData: BaseData) {}
            override fun next(data: BaseData) {}
        }
    ) {
        flowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    fun <T : Any> flowableOpt(flowable: Flowable<BaseObject<T>>, subscriber: MineSubscriber<T>) {
        flowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    /**
     * Each item reaches the subscriber one second after upstream emits it. The delay runs on the
     * computation scheduler, and observeOn then moves delivery to the main thread.
     */
    fun flowableOptDelay(flowable: Flowable<BaseData>, subscriber: MySubscriber<BaseData>) {
        flowable.delay(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    fun flowableOpt(flowable: Flowable<BaseData>, subscriber: NoToastSubscriber) {
        flowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }

    fun flowableOpt(flowable: Flowable<BaseData>, subscriber: BaseSubscriber?) {
        flowable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)
    }


}
