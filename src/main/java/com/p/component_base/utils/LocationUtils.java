/*
 * Picks the first enabled provider and either reports its last known fix at once or requests one
 * update, delivered on the main looper. No service, no enabled provider and a missing permission
 * each go to onFail with a message for the user.
 */
package com.p.component_base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One location fix from the system location service: the last known one when there is one,
 * else a single update from the network or GPS provider. The caller holds the location
 * permission.
 */
public class LocationUtils {

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String msg);
    }

    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Context context, LocationCallBack callBack) {
        LocationManager lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            callBack.onFail("定位服务不可用");
            return;
        }
        String provider = null;
        // Only enabled providers are tried; when both are enabled, network wins.
        for (String p : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (lm.isProviderEnabled(p)) {
                provider = p;
                break;
            }
        }
        if (provider == null) {
            callBack.onFail("定位服务未开启");
            return;
        }
        try {
            Location last = lm.getLastKnownLocation(provider);
            // A cached fix is passed on as it is, with no check of its age, and the callback then
            // runs before this method returns.
            if (last != null) {
                callBack.onSuccess(last);
                return;
            }
            // Without a cached fix the result arrives later, on the main thread, through this
            // listener; nothing times out if the provider never gives a fix.
            lm.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callBack.onSuccess(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                    // Disabling the provider while waiting reports the same failure as finding no
                    // provider enabled.
                    callBack.onFail("定位服务未开启");
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // Thrown when the location permission is missing at call time.
            callBack.onFail("没有定位权限");
        }
    }
}
