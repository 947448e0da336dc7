/*
 * Gson result of an order request: the order_id, plus an is_finished flag stored as an int rather
 * than a boolean.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class OrderResult {
    @SerializedName("is_finished")
    int finished;

    @SerializedName("order_id")
    long orderId;

    public int getFinished() {
        return finished;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
