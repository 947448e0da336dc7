/*
 * Pairs an integer order state with a long interval time; both default to zero, so an object that
 * was never filled reads as state zero with no interval.
 */
package com.torberia.ar.modules.order.vo;

import com.torberia.ar.vo.BaseVO;

/**
 * 订单状态
 */
public class OrderStateVO extends BaseVO {
    long intervalTime;
    int orderState;

    public long getIntervalTime() {
        return intervalTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
