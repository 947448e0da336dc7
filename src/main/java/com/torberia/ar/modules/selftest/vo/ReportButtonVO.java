/*
 * List item value object for the report's shop button: shop name, address and longitude/latitude.
 * It is filled through setters after the empty constructor; unset coordinates stay at 0.0.
 */
package com.torberia.ar.modules.selftest.vo;

import com.torberia.ar.vo.BaseVO;

public class ReportButtonVO extends BaseVO {
    public ReportButtonVO (){

    }

    String shopName;
    String shopAddress;
    double shopLng;
    double shopLat;

    public String getShopAddress() {
        return shopAddress;
    }

    public double getShopLat() {
        return shopLat;
    }

    public double getShopLng() {
        return shopLng;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopLat(double shopLat) {
        this.shopLat = shopLat;
    }

    public void setShopLng(double shopLng) {
        this.shopLng = shopLng;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
