/*
 * Finds a geographic center of a list of coordinates in two ways: getCenterPoint averages unit
 * vectors on the sphere, while getCenterPoint400 averages the raw angles.
 */
package com.torberia.ar.modules.base.utils;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

/**
 * 计算经纬度中心点工具
 */
public class LatLngUtil {

    /**
     * Each point becomes a 3D unit vector, the vectors are averaged, and the mean is turned back
     * into degrees; for (0,0) and (0,90) the mean is (0.5, 0.5, 0), giving latitude 0 and
     * longitude 45. An empty list divides 0 by 0, producing NaN.
     */
    public static LatLng getCenterPoint(List<LatLng> points) {
        int size = points.size();

        double x = 0;
        double y = 0;
        double z = 0;

        for (LatLng latLng : points) {
            double lat;
            double lon;

            lat = latLng.getLatitude() * Math.PI / 180;
            lon = latLng.getLongitude() * Math.PI / 180;

            x += Math.cos(lat) * Math.cos(lon);
            y += Math.cos(lat) * Math.sin(lon);
            z += Math.sin(lat);
        }

        x = x / size;
        y = y / size;
        z = z / size;

        double hyp = Math.sqrt(x * x + y * y);
        double centralLongitude = Math.atan2(y, x);
        double centralLatitude = Math.atan2(z, hyp);

        return new LatLng(centralLatitude * 180 / Math.PI, centralLongitude * 180 / Math.PI);
    }

    public static LatLng getCenterPoint400(List<LatLng> points) {
        int size = points.size();
        double latitude = 0;
        double longitude = 0;

        for (LatLng latLng : points) {
            // 纬度
            latitude = latitude + latLng.getLatitude() * Math.PI / 180;
            // 经度
            longitude = longitude + latLng.getLongitude() * Math.PI / 180;
        }

        double dist = size;
        return new LatLng(latitude / dist * 180.0 / Math.PI, longitude / dist * 180.0 / Math.PI);
    }
}
