/*
 * Holds the recharge_id string, the ali_data string and a WxSignData object under wechat_data from
 * one JSON response, with plain getters and setters. It reads the same ali_data and wechat_data
 * keys as PaySign.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class RechargeWrap {
    @SerializedName("recharge_id")
    String rechargeId;
    @SerializedName("ali_data")
    String aliData;
    @SerializedName("wechat_data")
    WxSignData weChatData;

    public String getAliData() {
        return aliData;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public WxSignData getWeChatData() {
        return weChatData;
    }

    public void setAliData(String aliData) {
        this.aliData = aliData;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setWeChatData(WxSignData weChatData) {
        this.weChatData = weChatData;
    }
}
