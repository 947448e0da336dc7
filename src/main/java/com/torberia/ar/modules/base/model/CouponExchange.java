/*
 * Extends Coupon with an exchange price from exchange_price and an int expiry from expired_at,
 * both read by Gson.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class CouponExchange extends Coupon {

    @SerializedName("exchange_price")
    double exchangePrice;
    /**
     * Private, unlike the other fields, so code outside this class reaches it only through the
     * accessors.
     */
    @SerializedName("expired_at")
    private int expiredAt;

    public double getExchangePrice() {
        return exchangePrice;
    }

    public int getExpiredAt() {
        return expiredAt;
    }

    public void setExchangePrice(double exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public void setExpiredAt(int expiredAt) {
        this.expiredAt = expiredAt;
    }
}
