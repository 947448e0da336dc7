/*
 * Carries a shop's name, phone number, id and label list through plain getters and setters.
 */
package com.torberia.ar.modules.shop.vo;

import com.torberia.ar.modules.base.model.ShopLabel;
import com.torberia.ar.vo.BaseVO;

import java.util.List;

public class ServiceHeadVO extends BaseVO {

    String shopName;

    String phone ;
    long shopId;
    /**
     * The setter stores the given list itself, so later changes to that list show through
     * getShopLabels.
     */
    List<ShopLabel> shopLabels;

    public String getPhone() {
        return phone;
    }

    public long getShopId() {
        return shopId;
    }

    public List<ShopLabel> getShopLabels() {
        return shopLabels;
    }

    public String getShopName() {
        return shopName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopLabels(List<ShopLabel> shopLabels) {
        this.shopLabels = shopLabels;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
