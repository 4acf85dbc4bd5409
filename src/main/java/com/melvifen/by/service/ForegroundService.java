/*
 * A foreground service that keeps an "app running in background" notification up for as long as it
 * lives. onCreate promotes the service to the foreground with the notification from
 * createForegroundNotification. It then registers one receiver for both screen-on and screen-off
 * broadcasts. onStartCommand sets the static serviceIsLive flag; onDestroy clears it, removes the
 * notification and unregisters the receiver.
 */
package com.melvifen.by.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.melvifen.by.R;

public class ForegroundService extends Service {
    private final static String TAG = ForegroundService.class.getSimpleName();
    private static final int NOTIFICATION_ID = 98576;

    /**
     * True from the first onStartCommand until onDestroy, so other code can check whether the
     * service is running without binding to it.
     */
    public static boolean serviceIsLive;

    private  static int roomId;
    /**
     * Counts down 60 seconds with a tick every second; ticks do nothing and the finish only logs.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            Log.e("hello", "mCountDownTimer");
        }
    };

    /**
     * One receiver instance handles both screen actions: screen-on is ignored and screen-off only
     * logs.
     */
    private BroadcastReceiver mScreenOReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_ON)) {

            } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                Log.e(TAG, "—— SCREEN_OFF ——");
            }
        }
    };

    @Override
    public void onCreate() {

        super.onCreate();
        Log.e(TAG, "onCreate");
        // startForeground comes before the receiver registration, so the notification is shown as
        // soon as the service is created.
        startForeground(NOTIFICATION_ID, createForegroundNotification());
        IntentFilter intentFilterOn = new IntentFilter(Intent.ACTION_SCREEN_ON);
        // From API 33, registerReceiver takes an export flag. Screen on/off are system broadcasts,
        // so they still reach a receiver that is not exported.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mScreenOReceiver, intentFilterOn, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mScreenOReceiver, intentFilterOn);
        }
        // The same receiver is registered a second time with a second filter. The single
        // unregisterReceiver in onDestroy removes both registrations.
        IntentFilter intentFilterOff = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mScreenOReceiver, intentFilterOff, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mScreenOReceiver, intentFilterOff);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        Log.e(TAG, "onBind");
        // Returning null means clients cannot bind; the service is controlled only through start
        // and stop requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        serviceIsLive = true;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        serviceIsLive = false;
        stopForeground(true);
        unregisterReceiver(mScreenOReceiver);
        super.onDestroy();
    }

    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // On O and later a notification is posted only through an existing channel, so the channel
        // is created before the builder uses its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel
            NotificationChannel notificationChannel = new NotificationChannel("xcpl_notification_channel_id_0111", "xcplNotification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("正在房间中");
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{10, 10, 10, 10});
            // Lights and vibration are both turned off for this channel.
            notificationChannel.enableVibration(false);
            // Add the notification channel to the notification manager
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // This channel id must match the one created above; before O, NotificationCompat ignores
        // it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "xcpl_notification_channel_id_0111");
        // A small icon is required for the notification to be accepted by startForeground.
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(getString(R.string.app_name) + "正在后台运行");
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }
}
