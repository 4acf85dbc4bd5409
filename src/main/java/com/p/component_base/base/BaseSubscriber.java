/*
 * Reactive Streams subscriber that checks the result code of each BaseData answer and then hands
 * it to the subclass's next, reports it through error, or handles it by itself. Success codes and
 * tolerated states reach next. For 401 and 417 it clears stored user data, shows a re-login toast
 * and posts two logout events on EventBus. For 500 it only shows the message. Unknown codes go to
 * error and usually get a toast. onError turns transport failures into toasts and, on Android O
 * and later, a saved log line.
 */
package com.p.component_base.base;

import android.os.Build;
import android.text.TextUtils;

import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class BaseSubscriber implements Subscriber<BaseData> {
  protected BaseData mBaseData;
  private String methodName;
  private String className;

  public BaseSubscriber() {
  }

  public BaseSubscriber(String tag, String methodName) {
    this.methodName = methodName;
  }

  public BaseSubscriber(String className) {
    this.className = className;
  }

  @Override public void onSubscribe(Subscription s) {
    // Requests unbounded demand, so the publisher never waits on this subscriber before emitting.
    s.request(Long.MAX_VALUE);
  }

  @Override public void onNext(BaseData baseData) {
    // Stored before the switch so that subclasses and the 500 and 10055 branches read the same
    // answer.
    this.mBaseData = baseData;
    int code = baseData.getCode();
    // methodName is set only by the two-argument constructor; otherwise no code line is logged.
    if (!TextUtils.isEmpty(methodName)) {
      LogUtils.e(methodName, "code=" + baseData.getCode());
    }
    boolean canNext = false;
    switch (code) {
      case 0:
      case 10038:
      case 10019:
        canNext = true;
        break;
      case 401:
        SPUserUtils.clear();
        SPUserUtils.putString("cmi_userToken","");
        ToastUtils.showToastShort("身份失效，请重新登录");
        EventBus.getDefault().post(new LoginOptEvent());
        EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        return;
      case 10034:
        canNext = true;
        break;
      case 417:
        ToastUtils.showToastShort("身份失效，请重新登录");
        SPUserUtils.clear();
        EventBus.getDefault().post(new LoginOptEvent());
        EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
        return;
      case 500:
        if (!TextUtils.isEmpty(mBaseData.getMsg())) {
          ToastUtils.showToastShort(mBaseData.getMsg());
        }
        return;
      case 10055:
        ToastUtils.showToastShort(
            TextUtils.isEmpty(mBaseData.getMsg()) ? "用户已被封禁" : mBaseData.getMsg());
        // For 10055 canNext stays false, so after the toast neither next nor error runs.
        break;
      case BaseData.LOGIN_BAN:
      case BaseData.LOGIN_DEVICE_BAN:
        canNext = true;
        break;
      default:
        // error runs before the toast, so subclass handling comes first; 10053 and 10054 still
        // reach error.
        error(baseData);
        // 10053 and 10054 report the error without a toast
        if (code != 10053 && code != 10054) {
          ToastUtils.showToastShort(baseData.getMsg());
        }
        return;
    }
    if (canNext) {
      next(mBaseData);
    }
  }

  public abstract void next(BaseData baseData);

  public abstract void error(BaseData baseData);

  @Override public void onError(Throwable t) {
    // onComplete is empty here, so this call only matters when a subclass overrides it to run
    // completion work on failure too.
    this.onComplete();
    if (t.getMessage() != null) {
      // Host lookup failures get only the network toast, with no saved log.
      if (t.getMessage().contains("No address associated with hostname")) {
        ToastUtils.showToastShort("网络异常");
      } else if (!t.getMessage().contains("502")) {
        ToastUtils.showToastShort("客户端异常，请稍后在尝试");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          LogUtils.saveLog("客户端异常" + t.getMessage());
        }
      }
    }
    LogUtils.e(methodName, t.getMessage());
  }

  @Override public void onComplete() {
  }
}
