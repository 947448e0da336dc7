/*
 * An income record parsed by Gson, with helpers that turn the raw amount, status code and seconds
 * timestamp into display values.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class MyIncome {

    int id;

    double gold;

    String title;

    int status;

    @SerializedName("create_time")
    long createTime;

    /**
     * Returns milliseconds from the stored seconds, so 1,000 becomes 1,000,000; the setter stores
     * seconds unscaled.
     */
    public long getCreateTime() {
        return createTime * 1000L;
    }

    public double getGold() {
        return gold;
    }

    public String getGoldString() {
        // %s prints the double's string form: 12.5 gives "12.5元" and 10 gives "10.0元".
        return String.format("%s元", gold);
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Statuses other than 0 and 1 get an empty label.
     */
    public String getStatusName() {
        switch (status) {
            case 0:
                return "待入账";
            case 1:
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * Folds status into three codes: 1 stays 1, both 2 and 3 give 3, and 0 or any other value
     * gives 0.
     */
    public int getStatusValid() {
        switch (status) {
            case 1:
                return 1;
            case 2:
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGold(double gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
