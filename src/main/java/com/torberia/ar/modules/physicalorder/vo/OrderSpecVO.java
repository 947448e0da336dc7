/*
 * Order row for one goods spec, drawn with item_order_spec. Gson fills it from JSON.
 * buildOrderItems then adds the order id, the state, a formatted price and, for the last row only,
 * a background.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.R;

public class OrderSpecVO extends OrderBaseVO {
    /**
     * Gson maps the JSON keys goods_title and spec_title onto these two fields. The other fields
     * use their own names as keys.
     */
    @SerializedName("goods_title")
    String goodsTitle;
    @SerializedName("spec_title")
    String specTitle;

    String thumb;
    /**
     * Text form of price, which buildOrderItems fills using DecimalFormatUtils.
     */
    String formatPrice;
    double price;
    int num;

    public String getFormatPrice() {
        return formatPrice;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public String getSpecTitle() {
        return specTitle;
    }

    public String getThumb() {
        return thumb;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSpecTitle(String specTitle) {
        this.specTitle = specTitle;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public OrderSpecVO(){
        setViewType(R.layout.item_order_spec);
    }
}
