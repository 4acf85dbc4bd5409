/*
 * Response-code dispatcher for BaseData answers. Unlike the other subscribers in this package, it
 * hands unknown codes to error with no toast. Codes 0, 10038, 10019, 10034 and the two ban codes
 * reach next. 401 and 417 clear stored user data and post logout events. 10011 reaches next and
 * then toasts any message, and 10055 only toasts. onError toasts each failure whose message lacks
 * 502, has no special case for host lookup failures, and does not call onComplete.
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

public abstract class NoToastSubscriber implements Subscriber<BaseData> {
    protected BaseData mBaseData;

    private String methodName;
    private String className;

    public NoToastSubscriber() {
    }

    public NoToastSubscriber(String tag, String methodName) {
        this.methodName = methodName;
    }

    public NoToastSubscriber(String className) {
        this.className = className;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Unbounded demand, so the publisher emits without waiting for further requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(BaseData baseData) {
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
            case 417:
                ToastUtils.showToastShort("身份失效，请重新登录");
                SPUserUtils.clear();
                EventBus.getDefault().post(new LoginOptEvent());
                EventBus.getDefault().post(new LoginEvent(LoginEvent.loginType.out));
                return;
            case 10011:
                // next runs before the toast, so the subclass gets the answer even though this
                // branch returns without going through canNext.
                next(mBaseData);
                if (!TextUtils.isEmpty(mBaseData.getMsg())) {
                    ToastUtils.showToastShort(mBaseData.getMsg());
                }
                return;
            case 10034:
                canNext = true;
                break;
            case 10055:
                ToastUtils.showToastShort(TextUtils.isEmpty(mBaseData.getMsg()) ? "用户已被封禁" : mBaseData.getMsg());
                // Returns instead of breaking, so 10055 never reaches next or error.
                return;
            case BaseData.LOGIN_BAN:
            case BaseData.LOGIN_DEVICE_BAN:
                canNext = true;
                break;
            default:
                // Unknown codes, 500 among them, reach only error, so any user feedback is up to
                // the subclass.
                error(baseData);
                return;
        }
        if (canNext) {
            next(mBaseData);
        }
    }

    public abstract void next(BaseData baseData);

    public abstract void error(BaseData baseData);

    @Override
    public void onError(Throwable t) {
        if (t.getMessage() != null) {
            // A null message skips the toast and the saved log but still reaches the log line
            // below.
            if (!t.getMessage().contains("502")) {
                ToastUtils.showToastShort("客户端异常，请稍后在尝试");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LogUtils.saveLog("客户端异常" + t.getMessage());
                }
            }
        }
        // toString is logged as well, so the exception class shows even when the message is null.
        LogUtils.e(methodName, "Throwable=" + t.toString() + "----" + t.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
