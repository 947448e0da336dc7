/*
 * Wraps a list of physical orders from order_list together with the unpay_num count, as parsed by
 * Gson; the count is a separate value and is not derived from the list.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderPhysicalWrap {

    @SerializedName("unpay_num")
    int unPayNum;

    @SerializedName("order_list")
    List<OrderPhysical> orderList;

    public List<OrderPhysical> getOrderList() {
        return orderList;
    }

    public int getUnPayNum() {
        return unPayNum;
    }

    public void setOrderList(List<OrderPhysical> orderList) {
        this.orderList = orderList;
    }

    public void setUnPayNum(int unPayNum) {
        this.unPayNum = unPayNum;
    }
}
