/*
 * A started service that needs a stored user signature. It initializes the Tencent IM SDK and logs
 * the local user in. Only after that login succeeds does it set BanyouApplication.isLogin and log
 * the same user into the shared TRTC voice room. On Android O and later it also creates a
 * notification channel and runs in the foreground. Binding is not supported.
 */
package com.melvifen.by.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.p.component_base.utils.ConstantsUtil;
import com.p.component_base.utils.LocalUserUtils;
import com.p.component_base.utils.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.melvifen.by.BanyouApplication;
import com.melvifen.by.R;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoom;
import com.melvifen.by.mvvm.trtc.impl.TRTCVoiceRoomCallback;

public class CallService extends Service {
    private LocalUserUtils mLocalUserUtils = new LocalUserUtils();


    @Override
    public void onCreate() {
        super.onCreate();
        // With no stored IM signature, neither login is possible, so onCreate returns here and
        // skips SDK setup, both logins and the foreground notification.
        if (mLocalUserUtils.getUserSig() == null) return;

        //初始化
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(3);
        // initSDK runs before login so the manager is configured with the IM app id; its
        // connection callbacks do nothing.
        V2TIMManager.getInstance().initSDK(CallService.this, ConstantsUtil.getTImAppId(), config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {

            }

            @Override
            public void onConnectSuccess() {

            }

            @Override
            public void onConnectFailed(int code, String error) {

            }

        });
        //登录
        V2TIMManager.getInstance().login(mLocalUserUtils.getUid() + "", mLocalUserUtils.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // The voice-room login is chained inside this success callback, so it starts only
                // after the IM login has succeeded. A failed IM login only shows a long toast with
                // the error code and description.
                BanyouApplication.isLogin = true;
                Log.e("CallService", "开启服务");
                initVoiceRoom();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.showToastLong("登录IM失败，所有功能不可用[" + code + "]" + desc);
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel and the notification below share CHANNEL_ID_STRING. On O and later the
            // notification needs an existing channel, so the channel is created first.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_STRING, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            service.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID_STRING)
                    .build();
            // The notification gets no title, text or icon here; id 1 identifies it until
            // stopForeground removes it.
            startForeground(1, notification);
        }

    }

    private void initVoiceRoom() {
        TRTCVoiceRoom mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
        // Uses the TRTC app id, the numeric uid turned into a string, and the separate TRTC
        // signature; the result code is ignored.
        mTRTCVoiceRoom.login(ConstantsUtil.getTrtcAppId(), mLocalUserUtils.getUid() + "", mLocalUserUtils.getUserTrtcSig(), new TRTCVoiceRoomCallback.ActionCallback() {

            @Override
            public void onCallback(int code, String msg) {

            }
        });
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Any bind request that reaches this service throws, so it can only be used through
        // startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true removes the foreground notification as well as the foreground state.
        stopForeground(true);
        stopSelf();
    }

    public static final String CHANNEL_ID_STRING = "nyd001";
}
