/*
 * Carries the data Gson parses for an order about to be created: the delivery address, the coupon
 * under the best_coupon key, the goods list and three price figures.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import java.util.List;

public class OrderCreateWrap {

    /**
     * Here the JSON keys differ from the field names: address fills addressInfo and best_coupon
     * fills coupon. The goods field has no annotation, so it uses its own name as the key.
     */
    @SerializedName("address")
    AddressInfo addressInfo;

    @SerializedName("best_coupon")
    Coupon coupon;

    /**
     * The three prices are independent values from the response; no getter derives one from
     * another.
     */
    @SerializedName("coupon_price")
    double couponPrice;

    List<OrderSpecVO> goods;

    @SerializedName("real_price")
    double realPrice;

    @SerializedName("total_price")
    double totalPrice;

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public List<OrderSpecVO> getGoods() {
        return goods;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setGoods(List<OrderSpecVO> goods) {
        this.goods = goods;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
