/*
 * Carries a list of Order entries and the unpayNum count read from JSON, and passes both between
 * Android components as a Parcelable.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderWrap implements Parcelable {
    List<Order> orderList;
    @SerializedName("unpayNum")
    int unPayNum;

    /**
     * Rebuilds the list with Order's CREATOR, mirroring writeTypedList in writeToParcel; a list
     * written as null comes back as null. The count must be read after the list because it is
     * written after it.
     */
    protected OrderWrap(Parcel in) {
        orderList = in.createTypedArrayList(Order.CREATOR);
        unPayNum = in.readInt();
    }

    public static final Creator<OrderWrap> CREATOR = new Creator<OrderWrap>() {
        @Override
        public OrderWrap createFromParcel(Parcel in) {
            return new OrderWrap(in);
        }

        @Override
        public OrderWrap[] newArray(int size) {
            return new OrderWrap[size];
        }
    };

    public List<Order> getOrderList() {
        return orderList;
    }

    public int getUnPayNum() {
        return unPayNum;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public void setUnPayNum(int unPayNum) {
        this.unPayNum = unPayNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(orderList);
        dest.writeInt(unPayNum);
    }
}
