/*
 * Holds one booking: the booker's name, phone and remark, the chosen ShopTime slot, an optional
 * Coupon, a service time and a spacing in minutes. of makes a copy that can be edited without
 * touching the source. getCouponPrice and getBookEndTime derive values from the slot and the
 * coupon, and the Parcelable members carry all nine fields across components in a fixed order.
 * equals and hashCode compare the same seven fields and leave out serviceTime and spacing.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ShopBookUser implements Parcelable, Cloneable {
    long id;
    String title;
    String phone;
    String name;
    String remark;
    int serviceTime;
    ShopTime shopTime;
    Coupon coupon;
    int spacing;

    /**
     * Object.clone copies fields shallowly, so the slot and the coupon are then replaced by copies
     * from ShopTime.of and Coupon.of; the remaining fields are strings and primitives. If clone
     * throws, the exception is only printed and null is returned.
     */
    public static ShopBookUser of(ShopBookUser shopBookUser) {
        ShopBookUser model = null;
        try {
            model = (ShopBookUser) shopBookUser.clone();
            ShopTime shopTime = shopBookUser.getShopTime();

            Coupon coupon = shopBookUser.getCoupon();

            if (shopTime != null) {
                model.setShopTime(ShopTime.of(shopTime));
            }

            if (coupon != null) {
                model.setCoupon(Coupon.of(coupon));
            }


        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * Exposes Object.clone to of; it works because the class implements Cloneable.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public ShopBookUser() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShopBookUser that = (ShopBookUser) o;
        // Two bookings that differ only in serviceTime or spacing count as equal; hashCode hashes
        // exactly these seven fields, so equal objects share a hash.
        return id == that.id &&
                Objects.equals(title, that.title) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(name, that.name) &&
                Objects.equals(remark, that.remark) &&
                Objects.equals(shopTime, that.shopTime) &&
                Objects.equals(coupon, that.coupon);
    }

    /**
     * Turns spacing from minutes into milliseconds and adds it to the slot timestamp, e.g. spacing
     * 30 adds 30 × 60 × 1000 = 1,800,000. shopTime must be set, or this throws
     * NullPointerException.
     */
    public long getBookEndTime() {
        return shopTime.getTimestamp() + spacing * 60 * 1000;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * What the checked coupon takes off the slot's price: a cash coupon (type 1) its price, a
     * free-order coupon or a card the whole price; 0 without a checked coupon.
     */
    public double getCouponPrice() {
        if (coupon == null || !coupon.isChecked()) {
            return 0;
        }
        // Any coupon type other than 1 takes the slot price, and gives 0 when no slot is chosen
        // yet.
        return coupon.getType() == 1 ? coupon.getPrice() : shopTime == null ? 0 : shopTime.getPrice();
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public int getServiceTime() {
        return serviceTime;
    }

    public ShopTime getShopTime() {
        return shopTime;
    }

    public int getSpacing() {
        return spacing;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, phone, name, remark, shopTime, coupon);
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceTime(int serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setShopTime(ShopTime shopTime) {
        this.shopTime = shopTime;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.phone);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeInt(this.serviceTime);
        dest.writeParcelable(this.shopTime, flags);
        dest.writeParcelable(this.coupon, flags);
        dest.writeInt(this.spacing);
    }

    /**
     * Reads in exactly the order writeToParcel writes, ending with spacing; both methods must
     * change together.
     */
    protected ShopBookUser(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.phone = in.readString();
        this.name = in.readString();
        this.remark = in.readString();
        this.serviceTime = in.readInt();
        this.shopTime = in.readParcelable(ShopTime.class.getClassLoader());
        this.coupon = in.readParcelable(Coupon.class.getClassLoader());
        this.spacing = in.readInt();
    }

    public static final Creator<ShopBookUser> CREATOR = new Creator<ShopBookUser>() {
        @Override
        public ShopBookUser createFromParcel(Parcel source) {
            return new ShopBookUser(source);
        }

        @Override
        public ShopBookUser[] newArray(int size) {
            return new ShopBookUser[size];
        }
    };
}
