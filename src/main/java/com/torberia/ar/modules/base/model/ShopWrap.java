/*
 * Pairs a shop's detail with its service list so Gson can read both from one JSON response, taking
 * the services from the service key.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class ShopWrap {
    ShopDetail shop;

    @SerializedName("service")
    ShopServiceWrap shopServiceWrap;

    public ShopDetail getShop() {
        return shop;
    }

    public ShopServiceWrap getShopServiceWrap() {
        return shopServiceWrap;
    }

    public void setShop(ShopDetail shop) {
        this.shop = shop;
    }

    public void setShopServiceWrap(ShopServiceWrap shopServiceWrap) {
        this.shopServiceWrap = shopServiceWrap;
    }
}
