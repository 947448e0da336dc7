/*
 * Order list item for the item_order_handle layout. It holds three amounts as doubles (real, total
 * and coupon) plus a creation time as a long. It only stores values and derives no amount from the
 * others, so the caller sets each one.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.R;

public class OrderHandleVO extends OrderBaseVO {

    double realPrice;
    double totalPrice;
    double couponPrice;
    long createTime;

    public double getCouponPrice() {
        return couponPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public OrderHandleVO() {
        setViewType(R.layout.item_order_handle);
    }
}
