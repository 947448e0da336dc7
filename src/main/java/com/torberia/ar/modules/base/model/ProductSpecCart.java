/*
 * Holds one entry read from JSON: an id, the spec_id, spec_title and goods_title keys, a
 * thumbnail, a price, num, stock and state, exposed through plain getters and setters. Unlike
 * ProductSpec it is not Parcelable and keeps its count in num; nothing in this class converts
 * between the two.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class ProductSpecCart {
    long id;
    @SerializedName("spec_id")
    long specId;
    @SerializedName("spec_title")
    String specTitle;
    @SerializedName("goods_title")
    String goodsTitle;
    String thumb;
    double price;
    int num;
    int stock;
    int state;

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public long getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public long getSpecId() {
        return specId;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public int getState() {
        return state;
    }

    public int getStock() {
        return stock;
    }

    public String getThumb() {
        return thumb;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
