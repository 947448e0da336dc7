/*
 * Holds one shop entry's name, address and coordinates, its selected and expanded flags, and a
 * loading flag exposed as LiveData. Only the loading flag is observable; views must read the plain
 * fields again after a setter runs.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.MutableLiveData;

import app.state.AppViewModel;

public class ShopInfoViewModel extends AppViewModel {

    private String shopName;
    private String shopAddress;
    private boolean selected;
    private double longitude, latitude;

    private boolean expanded;

    public String getShopAddress() {
        return shopAddress;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * 全局loading事件
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Keeps the name, address, latitude and longitude passed in, overwriting any earlier values.
     */
    public void setLocation(String shopName, String shopAddress, String location, double latitude, double longitude) {
        this.shopName = shopName;
        this.shopAddress = shopAddress;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setLoading(boolean value) {
        loading.setValue(value);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
