/*
 * Shared threading helper for the models. Each overload subscribes the given Flowable on the
 * RxJava IO scheduler and observes on the Android main thread, so network work stays off the UI
 * thread while subscriber callbacks can touch views. The overloads differ only in subscriber type
 * and are chosen at compile time from the argument's static type.
 */
package com.melvifen.by.mvvm.model;

import com.p.component_base.base.BaseSubscriber;
import com.p.component_base.base.MineSubscriber;
import com.p.component_base.base.MySubscriber;
import com.p.component_base.base.NoToastSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BaseModel {

    /**
     * subscribeOn sets where the upstream subscription runs wherever it sits in the chain;
     * observeOn affects only the steps after it.
     */
    public void flowableOpt(Flowable flowable, MySubscriber subscriber){
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void flowableOpt(Flowable flowable, MineSubscriber subscriber){
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * Each emitted item is held for one second on RxJava's default computation scheduler, then
     * observeOn moves delivery to the main thread. For example, a response arriving at 200 ms
     * reaches the subscriber at about 1.2 s. Errors are not delayed, because delay is called
     * without delayError.
     */
    public void flowableOptDelay(Flowable flowable, MySubscriber subscriber){
        flowable.delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void flowableOpt(Flowable flowable, NoToastSubscriber subscriber){
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void flowableOpt(Flowable flowable, BaseSubscriber subscriber){
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
