// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps), whose renderer is a
// native library: the map object keeps its markers, camera and gesture listeners and draws nothing.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentMap {
    /** Where a new map looks (Beijing, zoom 10), as the SDK's default camera. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.909, 116.397), 10f, 0f, 0f);
    private final List<Marker> markers = new ArrayList<>();
    private final List<TencentMapGestureListener> gestureListeners = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clearAllOverlays() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
    }

    /** Nothing is drawn, so the animation ends at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.add(listener);
    }

    public void removeTencentMapGestureListener(TencentMapGestureListener listener) {
        gestureListeners.remove(listener);
    }

    /** The markers on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /**
     * A test's own drag: down, a scroll that brings target under the centre of the map, and up,
     * reported to the gesture listeners as a finger on the screen would be.
     */
    public void dragForTest(LatLng target) {
        for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) {
            l.onDown(0f, 0f);
        }
        camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
        for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) {
            l.onScroll(0f, 0f);
        }
        for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) {
            l.onUp(0f, 0f);
        }
        for (TencentMapGestureListener l : new ArrayList<>(gestureListeners)) {
            l.onMapStable();
        }
    }
}
