// Stand-in for the Alipay face-check SDK (com.alipay.face.api). Face checking is an outside identity
// service that this build does not have: verify() reports, as when the user breaks the check off,
// code 1003, so the account stays unverified and the app's real-name gates stay shut.
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ZIMFacade {
    public static final int CODE_INTERRUPTED = 1003;

    ZIMFacade() {
    }

    /** The device and app description that the server needs to open a face check. */
    public static String getMetaInfos(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("deviceType", "android");
            info.put("deviceModel", Build.MODEL);
            info.put("osVersion", Build.VERSION.RELEASE);
            info.put("appName", context.getPackageName());
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("appVersion", packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException ignored) {
                // no version to add
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return info.toString();
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_INTERRUPTED;
        response.reason = "face check is not available on this device";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
