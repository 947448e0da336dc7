/*
 * Holds a page of shop services from JSON: a total count, a refund time and the ShopService
 * entries, which Gson reads from detail. It is a Parcelable, so the list can be handed between
 * components. writeToParcel writes total, refundTime and then the typed list, in that order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopServiceWrap implements Parcelable {
    int total;
    @SerializedName("refund_time")
    int refundTime;
    @SerializedName("detail")
    List<ShopService> services;

    public int getRefundTime() {
        return refundTime;
    }

    public List<ShopService> getServices() {
        return services;
    }

    public int getTotal() {
        return total;
    }

    public void setRefundTime(int refundTime) {
        this.refundTime = refundTime;
    }

    public void setServices(List<ShopService> services) {
        this.services = services;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.total);
        dest.writeInt(this.refundTime);
        // Each ShopService is written through its own writeToParcel and recreated through
        // ShopService.CREATOR on read; a null list stays null.
        dest.writeTypedList(this.services);
    }

    protected ShopServiceWrap(Parcel in) {
        this.total = in.readInt();
        this.refundTime = in.readInt();
        this.services = in.createTypedArrayList(ShopService.CREATOR);
    }

    public static final Creator<ShopServiceWrap> CREATOR = new Creator<ShopServiceWrap>() {
        @Override
        public ShopServiceWrap createFromParcel(Parcel source) {
            return new ShopServiceWrap(source);
        }

        @Override
        public ShopServiceWrap[] newArray(int size) {
            return new ShopServiceWrap[size];
        }
    };
}
