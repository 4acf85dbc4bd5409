/*
 * Event pairing a connected flag with an integer network status; both are set at construction and
 * can be overwritten by setters, and this class attaches no meaning to particular status values.
 */
package com.p.component_data.event;

public class NetworkChangeEvent extends BaseEvent {
    private boolean isConnected;
    private int networkStatus;


    public NetworkChangeEvent(boolean isConnected, int networkStatus) {
        this.isConnected = isConnected;
        this.networkStatus = networkStatus;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public int getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }
}
