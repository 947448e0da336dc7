/*
 * Models a delivery address that Gson fills from JSON keys such as username, tel and
 * detail_address, and that can be passed between Android components as a Parcelable. Value
 * equality and hashing cover all nine fields, and of() makes a field-by-field copy through clone.
 * The default flag is stored as an int but read as a boolean. getFullAddress joins the four
 * location parts into one string, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AddressInfo implements Parcelable, Cloneable {

    int id;
    @SerializedName("username")
    String name;
    @SerializedName("tel")
    String phone;
    String province;
    String city;
    String district;
    @SerializedName("detail_address")
    String detail;
    @SerializedName("is_default")
    int defaultFlag;
    int sex;

    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    /**
     * Returns a shallow copy made by clone. Only if cloning throws does it print the stack trace
     * and return null, and a null argument throws NullPointerException.
     */
    public static AddressInfo of(AddressInfo addressInfo) {
        AddressInfo copy = null;
        try {
            copy = (AddressInfo) addressInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return copy;
    }

    @Override
    @NonNull
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddressInfo that = (AddressInfo) o;
        // Compares every field that hashCode hashes, so equal objects always have equal hash
        // codes.
        return id == that.id &&
                defaultFlag == that.defaultFlag &&
                sex == that.sex &&
                Objects.equals(name, that.name) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(province, that.province) &&
                Objects.equals(city, that.city) &&
                Objects.equals(district, that.district) &&
                Objects.equals(detail, that.detail);
    }

    public String getCity() {
        return city;
    }

    public boolean getDefaultFlag() {
        return defaultFlag == 1;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Concatenates without separators: province A, city B, district C and detail D give ABCD, and
     * a null part appears as the text null.
     */
    public String getFullAddress() {
        return province + city + district +detail;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public int getSex() {
        return sex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, phone, province, city, district, detail, defaultFlag, sex);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in a fixed order that the Parcel constructor reads back exactly, so a
        // new field needs a matching read at the same position there.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.detail);
        dest.writeInt(this.defaultFlag);
        dest.writeInt(this.sex);
    }

    /**
     * Empty constructor for building instances outside a parcel, for example by Gson or by callers
     * that set fields one by one.
     */
    public AddressInfo() {
    }


    protected AddressInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.detail = in.readString();
        this.defaultFlag = in.readInt();
        this.sex = in.readInt();
    }
}
