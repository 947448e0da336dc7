/*
 * Built through setters from a map search result, written to a Parcel and read back by the address
 * editor. The five strings travel in a fixed order: title, address, province, city, district.
 * writeString and readString carry null values, so missing region parts survive the round trip as
 * null.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place found by the nearby map search, handed back to the address editor through saved state
 * (hence Parcelable). province, city and district are null when the search gave no region info.
 */
public class SearchData implements Parcelable {
    String title;
    String address;
    String province;
    String city;
    String district;

    public SearchData() {
    }

    /**
     * Must read in the order writeToParcel writes. All five fields are strings, so swapping two
     * reads, such as city and district, would silently swap their values with no error.
     */
    protected SearchData(Parcel in) {
        this.title = in.readString();
        this.address = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince() {
        return province;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvince(String province) {
        this.province = province;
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
        // writeString accepts null, so fields left unset need no guard here.
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
    }

    /**
     * The Parcelable machinery, including saved state, uses this public static final CREATOR to
     * rebuild the object from its parcel.
     */
    public static final Creator<SearchData> CREATOR = new Creator<SearchData>() {
        @Override
        public SearchData createFromParcel(Parcel in) {
            return new SearchData(in);
        }

        @Override
        public SearchData[] newArray(int size) {
            return new SearchData[size];
        }
    };
}
