/*
 * Lists the three shop day-part choices, each pairing a code from 1 to 3 with a display label.
 */
package com.torberia.ar.modules.shop.constant;

/**
 * 门店时间段选项
 */
public enum ShopDayPartType {

    type_am(1, "上午"),

    type_pm(2, "下午"),

    type_night(3, "晚上");


    int type;

    String name;

    ShopDayPartType(int type, String name) {
        this.type = type;
        this.name = name;
    }

}
