/*
 * Holds location state for the shop screens. It exposes an observable flag for whether location is
 * available, and two plain fields: the last known position and whether location permission is
 * needed. Only the flag is published through LiveData.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.MutableLiveData;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import app.state.AppViewModel;

public class ShopLocationViewModel extends AppViewModel {
    private MutableLiveData<Boolean> locationEnable = new MutableLiveData<>();
    //定位
    private LatLng locationLatLng;
    //是否需要定位权限
    private boolean needLocation;

    public MutableLiveData<Boolean> getLocationEnable() {
        return locationEnable;
    }

    /**
     * LiveData.setValue must be called on the main thread and notifies active observers.
     */
    public void setLocationEnable(boolean locationEnable) {
        this.locationEnable.setValue(locationEnable);
    }

    public LatLng getLocationLatLng() {
        return locationLatLng;
    }

    public void setLocationLatLng(LatLng locationLatLng) {
        this.locationLatLng = locationLatLng;
    }

    public boolean isNeedLocation() {
        return needLocation;
    }

    public void setNeedLocation(boolean needLocation) {
        this.needLocation = needLocation;
    }
}
