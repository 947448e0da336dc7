/*
 * String keys used to name events and stored values, all kept in one place.
 */
package com.torberia.ar.modules.base.livevent;

public interface LiveEventBusKey {
    String KEY_ADD_IMAGE = "KEY_ADD_IMAGE";
    String KEY_REMOVE_IMAGE = "KEY_REMOVE_IMAGE";
    String KEY_WX_PAY = "KEY_WX_PAY";

    String KEY_LOGIN_TYPE = "key_login_type";

    String KEY_PHONE = "key_phone";
    String KEY_WX_CODE = "key_wx_code";
}
