package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the login calls (login, getAppUnionid, jPushFreeLogin). token is empty when the
 * account still has to bind a phone or WeChat; unionId is empty when no WeChat account is bound.
 */
public class LoginModel {
    String token;
    @SerializedName("unionid")
    String unionId;
    String phone;

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }
}
