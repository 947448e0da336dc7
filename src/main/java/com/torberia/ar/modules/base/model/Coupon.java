package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A coupon of the user. type: 1 cash coupon (price off once full is reached), 2 free-order
 * coupon, 3 service card (see CouponCard). cate: 1 shop service coupon, otherwise goods coupon.
 * status: 1 valid, 2 invalid. The expiry arrives in seconds and getExpiredTimestamp returns
 * milliseconds. checked is selection state, parceled but not part of the JSON.
 */
public class Coupon implements Parcelable, Checkable, Cloneable {
    int id;
    String name;
    double price;
    double full;
    int type;
    int cate;
    int status;
    @SerializedName("use_times")
    int useTimes;
    @SerializedName("shop_id")
    long shopId;
    @SerializedName("shop_name")
    String shopName;
    @SerializedName("is_excluded")
    int isExcluded;
    /** Number of uses left; used by service cards. */
    int num;
    @SerializedName("expired_timestamp")
    long expiredTimestamp;
    /** Time left before expiry as the server counts it; below 30 the countdown is highlighted. */
    @SerializedName("countdown_time")
    int countdownTime;
    @SerializedName("countdown_name")
    String countdownName;
    transient boolean checked;

    public Coupon() {
    }

    protected Coupon(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.price = in.readDouble();
        this.full = in.readDouble();
        this.type = in.readInt();
        this.cate = in.readInt();
        this.status = in.readInt();
        this.useTimes = in.readInt();
        this.shopId = in.readLong();
        this.shopName = in.readString();
        this.isExcluded = in.readInt();
        this.num = in.readInt();
        this.expiredTimestamp = in.readLong();
        this.countdownTime = in.readInt();
        this.countdownName = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Shallow copy keeping the runtime class (a CouponCard stays a CouponCard); null gives null.
     */
    public static Coupon of(Coupon coupon) {
        if (coupon == null) {
            return null;
        }
        try {
            return (Coupon) coupon.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Checks this coupon when other is the same coupon (same type and id) and unchecks it
     * otherwise. Returns the new checked state.
     */
    public boolean sameCoupon(Coupon other) {
        checked = other != null && other.getType() == getType() && other.getId() == id;
        return checked;
    }

    /**
     * Bookings already made with this coupon; only service cards count them, so 0 here.
     */
    public int getBookNum() {
        return 0;
    }

    public int getCate() {
        return cate;
    }

    /**
     * Title shown for the coupon chosen in a booking: its name.
     */
    public String getCouponName() {
        return getName();
    }

    /**
     * Label of the coupon kind, from getType(): 1 cash coupon, 2 free-order coupon, 3 service card.
     */
    public String getCouponTypeName() {
        switch (getType()) {
            case 1:
                return "现金券";
            case 2:
                return "免单券";
            case 3:
                return "服务卡";
            default:
                return "";
        }
    }

    public String getCountdownName() {
        return countdownName;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    /**
     * Expiry in milliseconds (the stored seconds times 1000).
     */
    public long getExpiredTimestamp() {
        return expiredTimestamp * 1000L;
    }

    public double getFull() {
        return full;
    }

    public int getId() {
        return id;
    }

    public int getIsExcluded() {
        return isExcluded;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getPrice() {
        return price;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUseTimes() {
        return useTimes;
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

    /**
     * Takes seconds, like the JSON; passing getExpiredTimestamp() would scale it twice.
     */
    public void setExpiredTimestamp(long expiredTimestamp) {
        this.expiredTimestamp = expiredTimestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Same coupon (id and type) in the same status and selection state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Coupon coupon = (Coupon) o;
        return id == coupon.id && getType() == coupon.getType() && status == coupon.status
                && checked == coupon.checked && Double.compare(price, coupon.price) == 0
                && Objects.equals(getName(), coupon.getName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeDouble(this.full);
        dest.writeInt(this.type);
        dest.writeInt(this.cate);
        dest.writeInt(this.status);
        dest.writeInt(this.useTimes);
        dest.writeLong(this.shopId);
        dest.writeString(this.shopName);
        dest.writeInt(this.isExcluded);
        dest.writeInt(this.num);
        dest.writeLong(this.expiredTimestamp);
        dest.writeInt(this.countdownTime);
        dest.writeString(this.countdownName);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
