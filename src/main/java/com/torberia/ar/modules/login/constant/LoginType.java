/*
 * Login kinds with a numeric code and a display label. The codes differ from LoginEvent:
 * to_wx_login is 3 here but 1 there. The setters change the enum constant's shared state for the
 * whole process.
 */
package com.torberia.ar.modules.login.constant;

public enum LoginType {

    to_verify_phone_login(0x01, "一键登录"),

    to_phone_login(0x02, "验证码登录"),

    to_wx_login(0x03, "微信登录"),

    to_coupon_login(0x04, "领取现金券"),
    type_logout(0X05, "退出登录"),
    user(0x06, "用户信息"),
    preVerify(0x07, "取号完成");

    int type;
    String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    LoginType(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
