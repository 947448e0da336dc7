/*
 * Pairs a shop record with a user record; both stay null until set or filled from JSON.
 */
package com.torberia.ar.modules.base.model;

public class SubscribeInfo {
    Shop shopinfo;
    User user;

    public Shop getShopinfo() {
        return shopinfo;
    }

    public User getUser() {
        return user;
    }

    public void setShopinfo(Shop shopinfo) {
        this.shopinfo = shopinfo;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
