/*
 * An IntentService that start(Context) launches with startService. Its work handler does nothing,
 * and a private helper can pass the application context to QbSdk.initX5Environment with a callback
 * whose two notifications are ignored.
 */
package com.melvifen.by.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.tencent.smtt.sdk.QbSdk;

public class APPInitIntentService extends IntentService {

    public APPInitIntentService(String name) {
        super(name);
    }

    public APPInitIntentService() {
        // Android creates services through the public no-argument constructor, so this one must
        // exist; it gives the worker thread an empty name.
        super("");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    /** 初始化腾讯X5内核 */
    private void initx5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, APPInitIntentService.class);
        context.startService(intent);
    }

    private void initTencentIM() {
    }
}
