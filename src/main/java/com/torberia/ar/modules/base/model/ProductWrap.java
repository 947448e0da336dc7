package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Product page data from getGoodsInfo: banners, categories, the goods and the cart count.
 */
public class ProductWrap {
    List<BannerImage> slider;
    List<Category> category;
    List<Product> goods;
    @SerializedName("cart_num")
    int cartNum;

    public int getCartNum() {
        return cartNum;
    }

    public List<Category> getCategory() {
        return category;
    }

    public List<Product> getGoods() {
        return goods;
    }

    public List<BannerImage> getSlider() {
        return slider;
    }
}
