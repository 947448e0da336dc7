/*
 * Holds payment data read from JSON: an order_id, a payType string, a string under ali_data and a
 * WxSignData object under wechat_data, with plain getters and setters.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class PaySign {
    @SerializedName("order_id")
    long orderId;
    /**
     * The only field here without a SerializedName key.
     */
    String payType;
    @SerializedName("ali_data")
    String aliSign;
    @SerializedName("wechat_data")
    WxSignData wxSign;

    public String getAliSign() {
        return aliSign;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getPayType() {
        return payType;
    }

    public WxSignData getWxSign() {
        return wxSign;
    }

    public void setAliSign(String aliSign) {
        this.aliSign = aliSign;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setWxSign(WxSignData wxSign) {
        this.wxSign = wxSign;
    }
}
