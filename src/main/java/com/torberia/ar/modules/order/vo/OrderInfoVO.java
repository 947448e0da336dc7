/*
 * Carries an order number and an order time as a plain holder; the time is a long that stays zero
 * until set, and nothing validates either value.
 */
package com.torberia.ar.modules.order.vo;

import com.torberia.ar.vo.BaseVO;

public class OrderInfoVO extends BaseVO {
    String orderNo;
    long orderTime;

    public String getOrderNo() {
        return orderNo;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }
}
