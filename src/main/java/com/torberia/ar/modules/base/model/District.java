package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A region (province, city or county) of the map district service; id is the region code, used
 * as parent id for the next level.
 */
public class District implements Parcelable {
    int id;
    @SerializedName("fullname")
    String fullName;

    public District() {
    }

    protected District(Parcel in) {
        this.id = in.readInt();
        this.fullName = in.readString();
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.fullName);
    }

    public static final Creator<District> CREATOR = new Creator<District>() {
        @Override
        public District createFromParcel(Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
}
