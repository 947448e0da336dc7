/*
 * Integer event codes, one to six, for login routes, verification success and user data.
 */
package com.torberia.ar.modules.login.constant;

public interface LoginEvent {

    int to_wx_login = 0x01;

    int to_phone_login = 0x02;

    int to_verify_phone_login = 0x03;

    int to_coupon_login = 0x04;

    int verify_ok = 0x05;

    int user = 0x06;

}
