/*
 * Holds one key and value string pair; both setters return this, so calls chain as new
 * ShopKeyValueVO().setKey(k).setValue(v).
 */
package com.torberia.ar.modules.shop.vo;

import com.torberia.ar.vo.BaseVO;

public class ShopKeyValueVO extends BaseVO {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public ShopKeyValueVO setKey(String key) {
        this.key = key;
        return this;
    }

    public ShopKeyValueVO setValue(String value) {
        this.value = value;
        return this;
    }
}
