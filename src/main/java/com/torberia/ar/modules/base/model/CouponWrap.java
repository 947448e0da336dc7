/*
 * Groups a coupon response into valid and invalid coupon lists and valid and invalid card lists,
 * plus a count read from has_share_coupon. The card lists hold CouponCard, so card members such as
 * bookNum can be used without casts, while the coupon lists hold the base Coupon type.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponWrap {

    @SerializedName("valid_coupon")
    List<Coupon> validCoupon;
    @SerializedName("invalid_coupon")
    List<Coupon> invalidCoupon;
    @SerializedName("valid_card")
    List<CouponCard> validCard;
    @SerializedName("invalid_card")
    List<CouponCard> invalidCard;
    /**
     * Stored as an int count, and a missing key leaves it at 0.
     */
    @SerializedName("has_share_coupon")
    int shareCouponCount;

    public List<CouponCard> getInvalidCard() {
        return invalidCard;
    }

    public List<Coupon> getInvalidCoupon() {
        return invalidCoupon;
    }

    public int getShareCouponCount() {
        return shareCouponCount;
    }

    public List<CouponCard> getValidCard() {
        return validCard;
    }

    public List<Coupon> getValidCoupon() {
        return validCoupon;
    }

    public void setInvalidCard(List<CouponCard> invalidCard) {
        this.invalidCard = invalidCard;
    }

    public void setInvalidCoupon(List<Coupon> invalidCoupon) {
        this.invalidCoupon = invalidCoupon;
    }

    public void setShareCouponCount(int shareCouponCount) {
        this.shareCouponCount = shareCouponCount;
    }

    public void setValidCard(List<CouponCard> validCard) {
        this.validCard = validCard;
    }

    public void setValidCoupon(List<Coupon> validCoupon) {
        this.validCoupon = validCoupon;
    }
}
