/*
 * Generic response-code dispatcher for BaseObject<T> answers that reads the public code and msg
 * fields rather than getters. Codes 0, 10034, 10038, 10019, 10057, 10058 and 20001 reach next. For
 * 401 and 417 it posts logout events and then also calls error. For 500 it only toasts the
 * message. Other codes call error and toast the message, unless the message is empty, the code is
 * 10053 or 10054, or the message is one of three fixed texts.
 */
package com.p.component_base.base;

import android.os.Build;
import android.text.TextUtils;

import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseObject;
import com.p.component_data.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class MineSubscriber<T> implements Subscriber<BaseObject<T>> {

  private String methodName;
  private String className;

  public MineSubscriber() {
  }

  public MineSubscriber(String tag, String methodName) {
    this.methodName = methodName;
  }

  public MineSubscriber(String className) {
    this.className = className;
  }

  /**
   * Unbounded demand, so every emitted answer reaches onNext without further requests.
   */
  @Override public void onSubscribe(Subscription s) {
    s.request(Long.MAX_VALUE);
  }

  @Override public void onNext(BaseObject<T> baseObject) {
    int code = baseObject.code;
    if (!TextUtils.isEmpty(methodName)) {
      LogUtils.e(methodName, "code=" + baseObject.code);
    }
    boolean canNext = false;
    switch (code) {
      case 0:
        canNext = true;
        break;
      case 401:
        SPUserUtils.clear();
        SPUserUtils.putString("cmi_userToken", "");
        ToastUtils.showToastShort("身份失效，请重新登录");
        EventBus.getDefault().post(new LoginOptEvent());
        EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        // error is called after the logout events, so subclasses can end loading state for this
        // answer too.
        error(baseObject);
        return;
      case 10034:
      case 10038:
      case 10019:
        canNext = true;
        break;
      case 417:
        // Unlike 401, stored user data is kept for 417; only the toast, the events and error run.
        ToastUtils.showToastShort("身份失效，请重新登录");
        EventBus.getDefault().post(new LoginOptEvent());
        EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        error(baseObject);
        return;
      case 500:
        if (!TextUtils.isEmpty(baseObject.msg)) {
          ToastUtils.showToastShort(baseObject.msg);
        }
        return;
      case 10057:
      case 10058:
        canNext = true;
        break;
      case 20001:
        canNext = true;
        break;
      default:
        error(baseObject);
        // An empty msg skips the toast whatever the code is.
        if (!TextUtils.isEmpty(baseObject.msg)) {
          // 10053 and 10054 report the error without a toast
          if (code != 10053 && code != 10054) {
            // Answers carrying one of these three fixed messages are reported only through error,
            // with no toast.
            if (!TextUtils.isEmpty(baseObject.msg)
                && !"今日已经签到过了～".equals(baseObject.msg)
                && !"对方关闭了私信功能".equals(baseObject.msg)
                && !"仅好友可私信".equals(baseObject.msg)) {
              ToastUtils.showToastShort(baseObject.msg);
            }
          }
        }
        return;
    }
    if (canNext) {
      next(baseObject);
    }
  }

  public abstract void next(BaseObject<T> baseData);

  public abstract void error(BaseObject<T> baseData);

  @Override public void onError(Throwable t) {
    // onComplete runs first so that a subclass override also fires on failure.
    this.onComplete();
    if (t.getMessage() != null) {
      if (t.getMessage().contains("No address associated with hostname")) {
        ToastUtils.showToastShort("网络异常");
      } else if (!t.getMessage().contains("502")) {
        ToastUtils.showToastShort("客户端异常，请稍后在尝试");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          LogUtils.saveLog("客户端异常" + t.getMessage());
        }
      }
    }
    // A null message is not logged here, while BaseSubscriber logs it anyway.
    if (t.getMessage() == null) {
      return;
    }
    LogUtils.e(methodName, t.getMessage());
  }

  @Override public void onComplete() {
  }
}
