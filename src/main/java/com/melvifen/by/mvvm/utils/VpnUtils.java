/*
 * Reports whether a JVM-wide HTTP proxy is set, requiring both a non-empty http.proxyHost and an
 * http.proxyPort other than -1.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;
import android.text.TextUtils;

public class VpnUtils {

    /**
     * 获取WIFI的代理信息
     *
     * @param context
     * @return
     */
    public static boolean isWifiProxy(Context context) {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }
}
