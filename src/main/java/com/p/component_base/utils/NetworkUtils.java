/*
 * Classifies the active connection. No active network, or one that is not connected, gives
 * NETWORK_NO. Wi-Fi and Ethernet map directly, mobile is graded by its radio subtype from 2G to
 * 5G, and anything else is NETWORK_UNKNOWN. NetStateChangeReceiver uses NETWORK_NO to choose
 * between its disconnected and connected callbacks.
 */
package com.p.component_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The current network connection and its kind.
 */
public class NetworkUtils {

    /**
     * Only NETWORK_NO means offline; NETWORK_UNKNOWN is still a connected network.
     */
    public enum NetworkType {
        NETWORK_WIFI,
        NETWORK_5G,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_ETHERNET,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * NETWORK_NO when there is no connected network.
     */
    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network can be active but not yet connected, for example while connecting; that also
        // counts as no network.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            // Other connection types, such as Bluetooth or VPN, are connected but unclassified.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }

    /**
     * Groups radio subtypes into generations; for example, HSPAP counts as 3G and LTE as 4G.
     */
    private static NetworkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetworkType.NETWORK_5G;
            // Subtypes not listed, including unknown ones, give NETWORK_UNKNOWN rather than a
            // guessed generation.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
