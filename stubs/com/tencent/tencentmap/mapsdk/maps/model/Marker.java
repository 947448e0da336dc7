// Stand-in for the Tencent map SDK (com.tencent.tencentmap.mapsdk.maps): a marker on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;
    private LatLng position;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
    }

    /**
     * This only sets the flag and shows nothing, whereas the SDK opens the marker's info window.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public MarkerOptions getOptions() {
        return options;
    }
}
