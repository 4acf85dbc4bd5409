/*
 * Runs Alipay payment and authorization requests from a lazily created singleton. payV2 and authV2
 * store the caller's callback and activity in fields, then call the SDK on a new background
 * thread. That thread posts the returned result map to mHandler, which turns the status codes into
 * callback calls, or into toasts and dialogs. The callback and activity fields are shared, so a
 * result goes to whichever callback the most recent call of that kind stored.
 */
package com.melvifen.by.pay.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.openrum.sdk.agent.engine.external.AsynchronousInstrumentation;
import com.p.component_base.utils.ToastUtils;
import com.melvifen.by.pay.AuthCallback;
import com.melvifen.by.pay.PayCallback;

import java.util.Map;

public class AliPayUtil {

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance from any
     * thread.
     */
    private volatile static AliPayUtil MOUDULE;
    private PayCallback mPayCallback;
    private AuthCallback mAuthCallback;
    private Activity mActivity;

    public static AliPayUtil getInstance() {
        if (MOUDULE == null) {
            synchronized (AliPayUtil.class) {
                if (MOUDULE == null) {
                    MOUDULE = new AliPayUtil();
                }

            }
        }
        return MOUDULE;
    }



    /**
     * Built with the no-argument Handler constructor when the singleton is created, so it is bound
     * to the looper of the thread that first calls getInstance. Results are handled there, not on
     * the worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            AsynchronousInstrumentation.handlerMessageBegin(this, msg);

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Without a callback, the pay result falls back to a short toast.
                        if (mPayCallback != null) {
                            mPayCallback.Succeess();
                        } else {
                            ToastUtils.showToastShort("支付成功");
                        }
                    } else {
                        if (mPayCallback != null) {
                            mPayCallback.Error();
                        } else {
                            ToastUtils.showToastShort("支付失败");
                        }

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.i("resultStatus", resultStatus);
                    Log.i("getResult", authResult.getResult());

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // The auth branch calls mAuthCallback without a null check, so authV2 must
                        // be given a non-null callback.
                        mAuthCallback.success();
                        showAlert(mActivity, "验证成功");
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            mAuthCallback.cancel();
                        } else {
                            mAuthCallback.error();
                            showAlert(mActivity, "验证失败");
                        }
                    }
                    break;
                }

                default:
                    break;
            }
            AsynchronousInstrumentation.handlerMessageEnd();
        }

        ;
    };

    public void payV2(final String orderInfo, Activity activity, PayCallback payCallback) {
        mPayCallback = payCallback;
        mActivity = activity;
        // The SDK call returns its result map only when the Alipay flow ends, so it runs on a
        // separate thread and hands the map back to mHandler as a Message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("map", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            AsynchronousInstrumentation.sendMessage(mHandler, msg);
        };

        Thread payThread = new Thread(payRunnable);
        // The thread is passed to the instrumentation helper instead of being started here.
        AsynchronousInstrumentation.threadStart(payThread);
    }

    public void authV2(String authInfo, Activity activity, AuthCallback authCallback) {
        mAuthCallback = authCallback;
        mActivity = activity;
        Runnable authRunnable = () -> {

            AuthTask authTask = new AuthTask(activity);
            // Same pattern as payV2, with the result tagged SDK_AUTH_FLAG.
            Map<String, String> result = authTask.authV2(authInfo, true);
            Log.i("map", result.toString());
            Message msg = new Message();
            msg.what = SDK_AUTH_FLAG;
            msg.obj = result;
            AsynchronousInstrumentation.sendMessage(mHandler, msg);
        };

        Thread authThread = new Thread(authRunnable);
        AsynchronousInstrumentation.threadStart(authThread);
    }


    private void showAlert(Context  ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * The OK button has no click listener of its own, and a null onDismiss means nothing runs on
     * dismissal.
     */
    private void showAlert(Context  ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

}
