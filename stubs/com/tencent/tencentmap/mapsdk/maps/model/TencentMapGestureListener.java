// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): gestures on the map, in
// screen coordinates.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {
    boolean onSingleTap(float x, float y);

    boolean onDoubleTap(float x, float y);

    boolean onScroll(float x, float y);

    boolean onFling(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    void onMapStable();

    boolean onLongPress(float x, float y);
}
