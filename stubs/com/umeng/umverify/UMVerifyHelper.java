// Stand-in for Umeng's one-key login helper (com.umeng.umverify). One-key login asks the mobile
// operator for a sign-in token; that operator service is not part of this build, so every token
// request answers through the listener that no token could be had, and the app's password and SMS
// logins are the ways in.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;

public final class UMVerifyHelper {
    private final UMTokenResultListener mListener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        mListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    /** Answers on the main thread, as the service's reply would come. */
    public void getLoginToken(Context context, int timeoutMs) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) {
                mListener.onTokenFailed("{\"msg\":\"one-key login is not available\"}");
            }
        });
    }
}
