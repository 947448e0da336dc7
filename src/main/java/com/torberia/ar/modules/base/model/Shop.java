/*
 * Holds one shop that Gson decodes from the shop APIs, and carries it between screens as a
 * Parcelable. Gson fills the JSON fields by name or by their SerializedName keys. Gson skips the
 * transient fields, but the parcel still writes them, so the list's view type, the selection and
 * the worked-out location text survive a hand-off. The Checkable methods flip only the checked
 * flag, which equals compares; selecting a shop therefore changes equality but not the hash.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A shop as listed by the shop APIs. isUsual is 1 for the user's usual shop, 2 for a shop used
 * before and 0 otherwise; isDefault is 1 for the default (nearest) shop. spacing is the booking
 * interval in minutes. viewType, checked and locationDesc are screen state, not JSON.
 */
public class Shop implements Parcelable, Checkable {
    /**
     * Shop id, used by both equals and hashCode.
     */
    long id;
    String name;
    String address;
    String desc;
    String phone;
    double latitude;
    double longitude;
    @SerializedName("is_default")
    int isDefault;
    @SerializedName("is_usual")
    int isUsual;
    int spacing;
    @SerializedName("business_start")
    String businessStart;
    @SerializedName("business_end")
    String businessEnd;
    /**
     * Adapter view type chosen by the list that shows the shop; equals compares it.
     */
    transient int viewType;
    transient boolean checked;
    transient String locationDesc;

    /**
     * Used by Gson and by code that builds a shop by hand; unset fields keep the Java defaults (0,
     * null, false).
     */
    public Shop() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must go in at
     * the same position in both methods, or every later read gets shifted data.
     */
    protected Shop(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.address = in.readString();
        this.desc = in.readString();
        this.phone = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.isDefault = in.readInt();
        this.isUsual = in.readInt();
        this.spacing = in.readInt();
        this.businessStart = in.readString();
        this.businessEnd = in.readString();
        this.viewType = in.readInt();
        // checked travels as one byte: 1 for true, 0 for false. Any non-zero byte reads as true.
        this.checked = in.readByte() != 0;
        this.locationDesc = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessEnd() {
        return businessEnd;
    }

    public String getBusinessStart() {
        return businessStart;
    }

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsUsual() {
        return isUsual;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * Distance and driving text worked out on the detail screen; null until then.
     */
    public String getLocationDesc() {
        return locationDesc;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getViewType() {
        return viewType;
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Same shop data and the same screen state (view type, checked, description).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Shop shop = (Shop) o;
        // Compares id, isDefault, isUsual, viewType, checked, name, address and desc; phone,
        // coordinates, spacing and business hours are not compared. Two copies of shop 5 that
        // differ only in checked are not equal.
        return id == shop.id && isDefault == shop.isDefault && isUsual == shop.isUsual
                && viewType == shop.viewType && checked == shop.checked
                && Objects.equals(name, shop.name) && Objects.equals(address, shop.address)
                && Objects.equals(desc, shop.desc);
    }

    @Override
    public int hashCode() {
        // Hashes only id, name and address, and equals compares all three, so equal shops always
        // hash alike. Toggling checked or changing desc keeps the hash the same.
        return Objects.hash(id, name, address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.desc);
        dest.writeString(this.phone);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.isDefault);
        dest.writeInt(this.isUsual);
        dest.writeInt(this.spacing);
        dest.writeString(this.businessStart);
        dest.writeString(this.businessEnd);
        dest.writeInt(this.viewType);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.locationDesc);
    }

    /**
     * Android uses this to rebuild Shop objects and arrays from a parcel; Parcelable requires it
     * to stay public static final and named CREATOR.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
}
