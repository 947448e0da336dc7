/*
 * Holds one withdrawal record from JSON. It returns its timestamp in milliseconds and a label for
 * its status.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class Withdraw {
    @SerializedName("create_time")
    long createTime;
    double price;
    int status;
    String title;

    /**
     * Multiplies the seconds value from JSON by 1000 to get milliseconds.
     */
    public long getCreateTime() {
        return createTime * 1000;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only statuses 0 and 2 have labels; any other status, such as 1, returns an empty string.
     */
    public String getStatusName() {
        switch (status) {
            case 0:
                return "提现中";
            case 2:
                return "提现失败";
        }
        return "";
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
