/*
 * Carries the outcome of deleting from a cart: the affected product specs, the remaining cart
 * count and the deleted ids as a long array, exposed through plain accessors.
 */
package com.torberia.ar.modules.base.model;

import java.util.List;

public class DeleteCart {
    List<ProductSpec> specList;
    int cartNum;
    long[] ids;

    public int getCartNum() {
        return cartNum;
    }

    public long[] getIds() {
        return ids;
    }

    public List<ProductSpec> getSpecList() {
        return specList;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public void setIds(long[] ids) {
        this.ids = ids;
    }

    public void setSpecList(List<ProductSpec> specList) {
        this.specList = specList;
    }
}
