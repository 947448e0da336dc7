package com.torberia.ar.modules.physicalorder.vo;

/** The buyer's note row of the confirm page: its label (key) and the text typed (value). */
public class OrderLeaveMessageVO extends OrderBaseVO {
    String key;
    String value = "";

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
