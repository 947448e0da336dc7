/*
 * Holds the result of adding to a cart: the cart total, the quantity bought and the chosen product
 * spec, exposed through plain getters and setters.
 */
package com.torberia.ar.modules.base.model;

public class AddCart {
    int cartNum;
    int buyNum;

    public int getBuyNum() {
        return buyNum;
    }

    public int getCartNum() {
        return cartNum;
    }

    public ProductSpec getSpec() {
        return spec;
    }

    ProductSpec spec;

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public void setSpec(ProductSpec spec) {
        this.spec = spec;
    }
}
