/*
 * Holds the selection state of a shop time-slot screen. This covers the chosen tab, the shop and
 * service being booked, the selected ShopTime and the ids of the chosen times. Only the selected
 * ShopTime is published through LiveData, so observers react to it. The other values are plain
 * fields that callers set and read directly, with no change notification.
 */
package com.torberia.ar.modules.shop;

import androidx.lifecycle.MutableLiveData;

import com.torberia.ar.modules.base.model.Shop;
import com.torberia.ar.modules.base.model.ShopService;
import com.torberia.ar.modules.base.model.ShopTime;
import app.state.AppViewModel;

/**
 * 店铺时间段
 */
public class ShopTimeGroupViewModel extends AppViewModel {
    int selectTab;
    Shop shop;
    ShopService shopService;
    MutableLiveData<ShopTime> selectShopTime = new MutableLiveData<>();
    int[] selectTimeIds;

    public int getSelectTab() {
        return selectTab;
    }

    public void setSelectTab(int selectTab) {
        this.selectTab = selectTab;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    public ShopService getShopService() {
        return shopService;
    }

    public void setShopService(ShopService shopService) {
        this.shopService = shopService;
    }

    public MutableLiveData<ShopTime> getSelectShopTime() {
        return selectShopTime;
    }

    /**
     * setValue must run on the main thread and pushes the value to active observers.
     */
    public void setSelectShopTime(ShopTime shopTime) {
        this.selectShopTime.setValue(shopTime);
    }

    public int[] getSelectTimeIds() {
        return selectTimeIds;
    }

    public void setSelectTimeIds(int[] selectTimeIds) {
        // The array reference is stored as given, so later changes the caller makes to it are seen
        // here.
        this.selectTimeIds = selectTimeIds;
    }
}
