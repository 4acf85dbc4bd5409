package com.p.component_base.observer;

import com.p.component_base.utils.NetworkUtils;

/**
 * Told by NetStateChangeReceiver when the network connects or drops.
 */
public interface NetStateChangeObserver {

    void onNetConnected(NetworkUtils.NetworkType networkType);

    void onNetDisconnected();
}
