/*
 * Holds the bookable times for one service as Gson reads them, split into morning, afternoon and
 * night groups, together with the service name, a minimum price, a coupon-usage code and the tab
 * that starts active. It has no Parcelable support and no logic of its own beyond getCouponName,
 * which hands the coupon code to AppPalette.couponLabel.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import util.AppPalette;

public class ShopTimeWrap {
    @SerializedName("morning")
    ShopTimeGroup morning;

    @SerializedName("afternoon")
    ShopTimeGroup afternoon;

    @SerializedName("night")
    ShopTimeGroup night;

    /**
     * This is the same use_coupon_card code that ShopService reads, but here its label comes from
     * AppPalette rather than a local switch.
     */
    @SerializedName("use_coupon_card")
    int useCoupon;

    @SerializedName("min_price")
    double minPrice;

    @SerializedName("active_tab")
    int activeTab;

    @SerializedName("service_name")
    String serviceName;

    public int getActiveTab() {
        return activeTab;
    }

    public ShopTimeGroup getAfternoon() {
        return afternoon;
    }

    public String getCouponName() {
        return AppPalette.couponLabel(useCoupon);
    }

    public double getMinPrice() {
        return minPrice;
    }

    public ShopTimeGroup getMorning() {
        return morning;
    }

    public ShopTimeGroup getNight() {
        return night;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getUseCoupon() {
        return useCoupon;
    }

    public void setActiveTab(int activeTab) {
        this.activeTab = activeTab;
    }

    public void setAfternoon(ShopTimeGroup afternoon) {
        this.afternoon = afternoon;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setMorning(ShopTimeGroup morning) {
        this.morning = morning;
    }

    public void setNight(ShopTimeGroup night) {
        this.night = night;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setUseCoupon(int useCoupon) {
        this.useCoupon = useCoupon;
    }

}
