/*
 * Holds one cart line's spec id, quantity and cart id. Gson fills it from JSON by the annotated
 * field names, and it moves between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SkuInfo implements Parcelable {
    @SerializedName("spec_id")
    long specId;
    int num;
    @SerializedName("cart_id")
    long cartId;

    public SkuInfo() {
    }

    public long getCartId() {
        return cartId;
    }

    public int getNum() {
        return num;
    }

    public long getSpecId() {
        return specId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes specId, num and cartId in that order, and the Parcel constructor reads them back in
     * the same order. A new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.specId);
        dest.writeInt(this.num);
        dest.writeLong(this.cartId);
    }

    protected SkuInfo(Parcel in) {
        this.specId = in.readLong();
        this.num = in.readInt();
        this.cartId = in.readLong();
    }

    /**
     * The framework uses this to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<SkuInfo> CREATOR = new Creator<SkuInfo>() {
        @Override
        public SkuInfo createFromParcel(Parcel source) {
            return new SkuInfo(source);
        }

        @Override
        public SkuInfo[] newArray(int size) {
            return new SkuInfo[size];
        }
    };
}
