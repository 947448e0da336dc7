// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which needs a native
// library, the device's location sources and a vendor server: one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
