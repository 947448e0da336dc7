package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters signed by the server; they fill the SDK's PayReq (mchId goes to
 * partnerId). timestamp is in seconds.
 */
public class WxSignData {
    @SerializedName("appid")
    String appId;
    @SerializedName("mch_id")
    String mchId;
    @SerializedName("prepay_id")
    String prepayId;
    @SerializedName("nonce_str")
    String nonceStr;
    long timestamp;
    String sign;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
