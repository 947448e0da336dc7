// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service: a
// reverse geocoding request.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    final LatLng location;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    /** The request's query string. */
    public String toQuery() {
        return java.lang.String.format(java.util.Locale.US, "location=%f,%f", location.getLatitude(), location.getLongitude());
    }
}
