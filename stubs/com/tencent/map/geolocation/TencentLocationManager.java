// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs a native
// library, the device's location sources and a vendor server. The device's position comes from a
// setting: the system property "location.fix" as "latitude,longitude". Each request delivers one
// fix on the given looper: that position, or an error when the setting is absent or the app holds
// no location permission.
package com.tencent.map.geolocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class TencentLocationManager {
    public static final String FIX_PROPERTY = "location.fix";
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private static TencentLocationManager instance;

    private final Context context;
    private final Set<TencentLocationListener> listening = new HashSet<>();
    private int coordinateType = COORDINATE_TYPE_WGS84;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public void setCoordinateType(int type) {
        coordinateType = type;
    }

    public int getCoordinateType() {
        return coordinateType;
    }

    /** Returns 0: the request is taken; the fix (or its error) follows on the looper. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        listening.add(listener);
        new Handler(looper).post(() -> {
            if (listening.contains(listener)) {
                deliver(listener);
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listening.remove(listener);
    }

    private void deliver(TencentLocationListener listener) {
        String fix = System.getProperty(FIX_PROPERTY);
        boolean permitted = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!permitted || fix == null || !fix.contains(",")) {
            listener.onLocationChanged(new Fix(0, 0), TencentLocation.ERROR_UNKNOWN,
                    permitted ? "no location source" : "no location permission");
            return;
        }
        String[] parts = fix.split(",");
        listener.onLocationChanged(new Fix(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())),
                TencentLocation.ERROR_OK, "OK");
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }
    }
}
