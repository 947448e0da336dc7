/*
 * Exposes a shop's name, address and open flag as bindable properties for data binding. The
 * constructor creates a refresh trigger with a switchMap that asks the repository for shop details
 * at the stored coordinates. Latitude and longitude are read only when that trigger fires.
 */
package com.torberia.ar.modules.shop;

import android.graphics.Color;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.state.ObservableViewModel;

import com.torberia.ar.modules.shop.vo.ServiceMapVO;

public class ShopMapViewModel extends ObservableViewModel {

    private String shopName;

    private String address;

    /**
     * Starts false, so isOpen reports false until the field is changed.
     */
    private boolean open = false;

    private double longitude, latitude;

    private MutableLiveData<Boolean> refreshTrigger;

    private ShopRepository repository;

    public ShopMapViewModel() {
        refreshTrigger = new MutableLiveData<>();
        Transformations.switchMap(refreshTrigger, this::loadNearbyShops);

        new MutableLiveData<>();

        repository = new ShopRepository();

        new ServiceMapVO();

        // 透明色
        Color.argb(0, 255, 255, 255);
    }

    /**
     * Uses the latitude and longitude held at trigger time; both are 0.0 until assigned.
     */
    private LiveData loadNearbyShops(Boolean refresh) {
        return repository.fetchShopDetail(latitude, longitude, 49L);
    }

    @Bindable
    public String getShopName() {
        return shopName;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    @Bindable
    public boolean isOpen() {
        return open;
    }
}
