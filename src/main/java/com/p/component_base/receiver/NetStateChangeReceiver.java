/*
 * Keeps one static observer list and one static receiver for the whole process. registerObserver
 * adds an observer and, for the first one, registers the receiver for CONNECTIVITY_ACTION on the
 * application context. unregisterObserver removes an observer and drops the receiver when the list
 * empties. On each broadcast, onReceive reads the network kind through NetworkUtils and tells each
 * observer it is disconnected or connected with that kind.
 */
package com.p.component_base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.p.component_base.observer.NetStateChangeObserver;
import com.p.component_base.utils.AppConfig;
import com.p.component_base.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity changes and tells the registered observers. The receiver registers itself
 * on the application context when the first observer arrives and unregisters when the last one
 * leaves.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    private static final List<NetStateChangeObserver> sObservers = new ArrayList<>();
    private static NetStateChangeReceiver sReceiver;

    @SuppressWarnings("deprecation")
    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and already listed observers are ignored, so an observer is told at most once per
        // broadcast.
        if (observer == null || sObservers.contains(observer)) {
            return;
        }
        sObservers.add(observer);
        if (sReceiver == null) {
            sReceiver = new NetStateChangeReceiver();
            // The application context outlives any screen, so the receiver stays registered even
            // after the screen that added the first observer is gone.
            AppConfig.getAppContext().registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        sObservers.remove(observer);
        // Removing an unknown observer changes nothing; sReceiver is reset to null so the next
        // registerObserver registers a new receiver.
        if (sObservers.isEmpty() && sReceiver != null) {
            AppConfig.getAppContext().unregisterReceiver(sReceiver);
            sReceiver = null;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // Read once, so every observer sees the same kind for this broadcast.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkStatus(context);
        // A copy, since an observer may unregister while it is told.
        for (NetStateChangeObserver observer : new ArrayList<>(sObservers)) {
            if (type == NetworkUtils.NetworkType.NETWORK_NO) {
                observer.onNetDisconnected();
            } else {
                observer.onNetConnected(type);
            }
        }
    }
}
