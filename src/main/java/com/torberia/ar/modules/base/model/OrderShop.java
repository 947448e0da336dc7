/*
 * Pairs a decoded list of Shop entries with the has_shop integer from the same JSON object; it has
 * no logic.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderShop {
    List<Shop> shop;
    @SerializedName("has_shop")
    int hasShop;

    public int getHasShop() {
        return hasShop;
    }

    public List<Shop> getShop() {
        return shop;
    }

    public void setHasShop(int hasShop) {
        this.hasShop = hasShop;
    }

    public void setShop(List<Shop> shop) {
        this.shop = shop;
    }
}
