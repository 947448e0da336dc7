package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail of one shop service from getNewDetailService. detail is HTML; img the banner pictures.
 * takeOff (JSON is_on): 2 the shop is delisted, 3 the service is delisted, other values bookable.
 * spacing is the booking interval in minutes, totalTime the service length.
 */
public class ShopServiceDetail {
    int id;
    String name;
    String desc;
    String detail;
    List<String> img;
    @SerializedName("shop_id")
    long shopId;
    @SerializedName("shop_name")
    String shopName;
    @SerializedName("min_price")
    double minPrice;
    @SerializedName("max_price")
    double maxPrice;
    @SerializedName("original_price")
    double originalPrice;
    @SerializedName("use_coupon_card")
    int useCoupon;
    @SerializedName("total_time")
    int totalTime;
    int spacing;
    @SerializedName("is_on")
    int takeOff;
    @SerializedName("coupon_name")
    String couponName;
    @SerializedName("latest_time")
    long latestTime;

    public String getCouponName() {
        return couponName;
    }

    public long getLatestTime() {
        return latestTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetail() {
        return detail;
    }

    public int getId() {
        return id;
    }

    public List<String> getImg() {
        return img;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getTakeOff() {
        return takeOff;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getUseCoupon() {
        return useCoupon;
    }
}
