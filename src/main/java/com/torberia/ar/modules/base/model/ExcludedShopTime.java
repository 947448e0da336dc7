package com.torberia.ar.modules.base.model;

/**
 * Request item naming a slot already taken by the current booking: slot id, its day
 * ("yyyy-MM-dd") and how many times it is taken. Serialized by Gson as id, date and num.
 */
public class ExcludedShopTime {
    int id;
    String date;
    int num;

    public int getNum() {
        return num;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
