/*
 * Models one time slot that Gson decodes, that the screen selects through Checkable, and that is
 * handed between screens as a Parcelable. DIFF_CALLBACK lets a list adapter tell slots apart by id
 * plus timestamp, because ids repeat across days. It re-binds a row when any field equals compares
 * changes, checked included. of gives an independent copy, so a slot can be selected for one
 * person without touching the list's instance.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One bookable time slot of a day. The slot id is only unique within its day. The start time
 * arrives in seconds and getTimestamp returns milliseconds. canBuy is 1 when the slot can still be
 * booked; useCoupon is 1 when coupons may be used. An id of -1 is a placeholder meaning "no slot".
 */
public class ShopTime implements Parcelable, Checkable, Cloneable {
    int id;
    long timestamp;
    double price;
    @SerializedName("can_buy")
    int canBuy;
    @SerializedName("use_coupon")
    int useCoupon;
    @SerializedName("coupon_name")
    String couponName;
    transient boolean checked;

    /**
     * areItemsTheSame matches on id and the raw timestamp in seconds; areContentsTheSame uses
     * equals. For example, slot 4 at 3600 checked versus unchecked counts as the same item with
     * changed contents, so its row re-binds.
     */
    public static final DiffUtil.ItemCallback<ShopTime> DIFF_CALLBACK = new DiffUtil.ItemCallback<ShopTime>() {
        @Override
        public boolean areItemsTheSame(@NonNull ShopTime oldItem, @NonNull ShopTime newItem) {
            return oldItem.id == newItem.id && oldItem.timestamp == newItem.timestamp;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ShopTime oldItem, @NonNull ShopTime newItem) {
            return oldItem.equals(newItem);
        }
    };

    public ShopTime() {
    }

    /**
     * Reads the seven fields in the order writeToParcel writes them; timestamp stays in seconds
     * here.
     */
    protected ShopTime(Parcel in) {
        this.id = in.readInt();
        this.timestamp = in.readLong();
        this.price = in.readDouble();
        this.canBuy = in.readInt();
        this.useCoupon = in.readInt();
        this.couponName = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Shallow copy; null gives null.
     */
    public static ShopTime of(ShopTime shopTime) {
        if (shopTime == null) {
            return null;
        }
        // Every field is a primitive or an immutable String, so the shallow clone shares nothing
        // mutable. Changing checked on the copy leaves the original alone.
        try {
            return (ShopTime) shopTime.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; the wrap spares callers a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getCanBuy() {
        return canBuy;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Start of the slot in milliseconds (the stored seconds times 1000).
     */
    public long getTimestamp() {
        // Multiplies as a long: 3600 seconds gives 3600000 ms. The raw seconds stay in the field
        // and in the parcel.
        return timestamp * 1000L;
    }

    public int getUseCoupon() {
        return useCoupon;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        this.checked = !checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopTime that = (ShopTime) o;
        // Compares every field. Price uses Double.compare, so 0.0 and -0.0 count as different and
        // NaN equals NaN.
        return id == that.id && timestamp == that.timestamp && canBuy == that.canBuy
                && useCoupon == that.useCoupon
                && checked == that.checked && Double.compare(price, that.price) == 0
                && Objects.equals(couponName, that.couponName);
    }

    @Override
    public int hashCode() {
        // Hashes only id and timestamp, which equals also compares, so equal slots hash alike;
        // changes to checked or price keep the hash the same.
        return Objects.hash(id, timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.timestamp);
        dest.writeDouble(this.price);
        dest.writeInt(this.canBuy);
        dest.writeInt(this.useCoupon);
        dest.writeString(this.couponName);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public static final Creator<ShopTime> CREATOR = new Creator<ShopTime>() {
        @Override
        public ShopTime createFromParcel(Parcel in) {
            return new ShopTime(in);
        }

        @Override
        public ShopTime[] newArray(int size) {
            return new ShopTime[size];
        }
    };
}
