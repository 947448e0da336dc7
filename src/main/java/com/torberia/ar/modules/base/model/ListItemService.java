/*
 * Specializes the list wrapper for ShopService entries and adds a refund time read from
 * refund_time.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class ListItemService extends ListItem<ShopService> {

    public int getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(int refundTime) {
        this.refundTime = refundTime;
    }

    @SerializedName("refund_time")
    int refundTime;

}
