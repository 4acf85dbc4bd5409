// Stand-in for the QQ open SDK's entry point (com.tencent.tauth). QQ sign-in is an outside service
// that this build does not have: there is never a session, and a login or a share reports through
// the listener that QQ is not available on this device, so the app's other ways stay open.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class Tencent {
    /** The error code that a login or a share reports: QQ is not available. */
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        reportNotAvailable(listener);
        return ERROR_QQ_NOT_AVAILABLE;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNotAvailable(listener);
    }

    private void reportNotAvailable(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ is not available on this device", "app id " + mAppId)));
    }

    /** Routes a QQ activity result to the listener; no QQ activity is ever started, so there is none. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
