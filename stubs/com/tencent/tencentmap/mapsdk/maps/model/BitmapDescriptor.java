// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a marker icon, kept as
// the drawable resource or the view it was made from (nothing is drawn).
package com.tencent.tencentmap.mapsdk.maps.model;

import android.view.View;

public final class BitmapDescriptor {
    /** The drawable resource id, or 0 for an icon made from a view. */
    public final int resourceId;
    /** The view the icon was made from, or null. */
    public final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
