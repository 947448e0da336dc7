package com.torberia.ar.modules.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Hands route planning to an installed map app, in the order of R.array.map_app_list: first
 * Tencent Map, second Amap (Gaode), third Baidu Map. The destination is {latitude, longitude} in
 * GCJ-02, the system the app's Tencent map uses. A missing app is reported with a toast.
 */
public class MapNavigationUtils {

    public static void openFirstMapApp(Context context, double[] latLng) {
        open(context, "com.tencent.map", "腾讯地图", String.format(Locale.US,
                "qqmap://map/routeplan?type=drive&to=%s&tocoord=%f,%f&referer=%s",
                Uri.encode("目的地"), latLng[0], latLng[1], context.getPackageName()));
    }

    public static void openSecondMapApp(Context context, double[] latLng) {
        open(context, "com.autonavi.minimap", "高德地图", String.format(Locale.US,
                "amapuri://route/plan/?sourceApplication=%s&dlat=%f&dlon=%f&dname=%s&dev=0&t=0",
                context.getPackageName(), latLng[0], latLng[1], Uri.encode("目的地")));
    }

    public static void openThirdMapApp(Context context, double[] latLng) {
        open(context, "com.baidu.BaiduMap", "百度地图", String.format(Locale.US,
                "baidumap://map/direction?destination=latlng:%f,%f|name:%s&coord_type=gcj02&mode=driving&src=%s",
                latLng[0], latLng[1], Uri.encode("目的地"), context.getPackageName()));
    }

    private static void open(Context context, String packageName, String appName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.showToast(context, "未安装" + appName);
            return;
        }
        context.startActivity(intent);
    }
}
