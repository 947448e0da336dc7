/*
 * Builds the key/value rows of an order list. The factory methods set the row's id, its texts and
 * the layout id that the multi-type list uses to pick the row's view.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.R;

/**
 * Key/value row of an order (delivery, coupon, totals): a key, a prefix such as "¥" or "-¥" and a
 * value.
 */
public class OrderKeyValueVO extends OrderBaseVO {
    String key;
    String prefix;
    String value;

    public static OrderKeyValueVO of(long voId, String key, String value) {
        // Passes an empty prefix, so the row shows no currency sign; for example, of(3,
        // "Delivery", "Express") gives key "Delivery", prefix "" and value "Express".
        return of(voId, key, "", value);
    }

    public static OrderKeyValueVO of(long voId, String key, String prefix, String value) {
        OrderKeyValueVO vo = new OrderKeyValueVO();
        vo.setVoId(voId);
        vo.setKey(key);
        vo.setPrefix(prefix);
        vo.setValue(value);
        // The view type is item_order_key_value, so every row built here binds to that layout.
        vo.setViewType(R.layout.item_order_key_value);
        return vo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
