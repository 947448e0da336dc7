// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): the map's gesture settings.
package com.tencent.tencentmap.mapsdk.maps;

public final class UiSettings {
    private boolean gestureScaleByMapCenter;

    public void setGestureScaleByMapCenter(boolean byCenter) {
        gestureScaleByMapCenter = byCenter;
    }

    public boolean isGestureScaleByMapCenter() {
        return gestureScaleByMapCenter;
    }
}
