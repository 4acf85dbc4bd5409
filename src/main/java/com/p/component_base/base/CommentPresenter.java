/*
 * Subscribes response streams on the io scheduler and delivers their results on the Android main
 * thread, so subscriber callbacks can touch views. Each method subscribes at once to the stream it
 * is given.
 */
package com.p.component_base.base;

import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.bean.SendLiveMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CommentPresenter {

  private String token;

  public CommentPresenter() {
    // The token is read once, at construction, so a later login or logout does not change it.
    token = SPUserUtils.getString("cmi_userToken");
  }

  protected void getCommenFlowable(Flowable mFlowable, MySubscriber subscriber) {
    // A null stream is only logged, and the subscriber is never called.
    if (mFlowable == null) {
      LogUtils.e("Flowable空的");
    } else {
      mFlowable
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(subscriber);
    }
  }

  protected <T> void getDetailsFlowable(Flowable<BaseObject<T>> mFlowable, MineSubscriber<T> s) {

    // Unlike getCommenFlowable there is no null check here, so a null stream throws
    // NullPointerException.
    mFlowable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s);
  }

  protected void getBaseFlowable(Flowable<BaseObject<SendLiveMsgInfo>> mFlowable, MineSubscriber s) {

    mFlowable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s);
  }
}
