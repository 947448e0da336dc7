/*
 * Holds one phone string for an order's shop, null until set.
 */
package com.torberia.ar.modules.order.vo;

import com.torberia.ar.vo.BaseVO;

public class OrderShopVO extends BaseVO {
    String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
