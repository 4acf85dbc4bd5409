/*
 * Generic response-code dispatcher that casts each item of type T to BaseData on arrival, so any
 * other type makes onNext throw ClassCastException. Subclasses override either the typed next and
 * error methods or the BaseData overloads; the typed ones forward to the BaseData ones, which do
 * nothing by default. Success-like codes reach next. 401 and 417 clear stored user data and post
 * logout events. 10024 goes straight to error with no toast, and 500 and 10055 only toast. Other
 * codes call error and toast the message, unless it is empty, the code is 10053 or 10054, or it is
 * one of two fixed texts.
 */
package com.p.component_base.base;

import android.os.Build;
import android.text.TextUtils;

import com.p.component_base.event.LoginOptEvent;
import com.p.component_base.utils.LogUtils;
import com.p.component_base.utils.SPUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.p.component_data.bean.BaseData;
import com.p.component_data.event.CloseLoadDialogEvent;
import com.p.component_data.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class MySubscriber<T> implements Subscriber<T> {
    protected BaseData mBaseData;

    private String methodName;
    private String className;

    public MySubscriber() {
    }

    /**
     * @param tag        标签
     * @param methodName 方法名
     */
    public MySubscriber(String tag, String methodName) {
        this.methodName = methodName;
    }

    public MySubscriber(String className) {
        this.className = className;
    }

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T data) {
        BaseData baseData = (BaseData) data;
        // Kept in the field so the branches and subclasses read the same cast answer.
        mBaseData = baseData;
        int code = baseData.getCode();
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
                SPUserUtils.putString("cmi_userToken", "");
                ToastUtils.showToastShort("身份失效，请重新登录");
                EventBus.getDefault().post(new LoginOptEvent());
                EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
                return;
            case 10034:
                canNext = true;
                break;
            case 10024:
                // 10024 is reported silently, with no toast, unlike the default branch.
                error(data);
                return;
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
                // Shows the message, or a fixed ban text when it is empty, but calls neither next
                // nor error.
                ToastUtils.showToastShort(TextUtils.isEmpty(mBaseData.getMsg()) ? "用户已被封禁" : mBaseData.getMsg());
                break;
            case BaseData.LOGIN_BAN:
            case BaseData.LOGIN_DEVICE_BAN:
                canNext = true;
                break;
            case 20001:
            case 10033:
                canNext = true;
                break;
            default:
                error(data);
                if (code != 10053 && code != 10054) {// 10053 and 10054 report the error without a toast
                    if (!TextUtils.isEmpty(mBaseData.getMsg())
                            && !"今日已经签到过了～".equals(mBaseData.getMsg())
                            && !"对方关闭了私信功能".equals(mBaseData.getMsg())) {
                        ToastUtils.showToastShort(mBaseData.getMsg());
                    }
                }
                return;
        }
        if (canNext) {
            // Goes through next(T), so a subclass overriding either overload receives the answer.
            next(data);
        }
    }

    /**
     * The answer as the type this subscriber was made for; by default handed on to next(BaseData).
     */
    public void next(T data) {
        // This cast cannot fail after onNext, which already cast the same object.
        next((BaseData) data);
    }

    public void next(BaseData baseData) {
    }

    /**
     * A refused answer as the type this subscriber was made for; by default handed on to
     * error(BaseData).
     */
    public void error(T data) {
        error((BaseData) data);
    }

    public void error(BaseData baseData) {
    }

    @Override
    public void onError(Throwable t) {
        // onComplete runs first so that a subclass override fires even on failure.
        this.onComplete();

        if (t.getMessage() != null) {
            if (t.getMessage().contains("No address associated with hostname")) {
                ToastUtils.showToastShort("网络异常");
            } else if (!t.getMessage().contains("502")) {
                // This is checked only after the 502 test, so a message containing both 502 and
                // 413 gets neither the event nor a toast.
                if (t.getMessage().contains("413")) {//Payload Too Large
                    EventBus.getDefault().post(new CloseLoadDialogEvent());
                } else {
                    ToastUtils.showToastShort("客户端异常，请稍后在尝试");
                }

                // The saved log is written for 413 too, not only for the toasted case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtils.saveLog("客户端异常" + t.getMessage());
                }
            }
        }
        // A null message ends here without the final log line.
        if (t.getMessage() == null) {
            return;
        }
        LogUtils.e(methodName, t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
