package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of checkAppVersion for the version the app sent. updateType says what to do:
 * 0 the app is the newest version, 1 an optional update exists, 2 the update is forced.
 */
public class Version implements Parcelable {
    /** Version name of the newest release, e.g. "1.2.0". */
    String name;
    /** Release notes. */
    String remark;
    /** Download page used when no app market can be opened. */
    String url;
    @SerializedName("update_type")
    int updateType;

    public Version() {
    }

    protected Version(Parcel in) {
        this.name = in.readString();
        this.remark = in.readString();
        this.url = in.readString();
        this.updateType = in.readInt();
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True when the server reports no update (updateType 0 or any value below 1).
     */
    public boolean isNewest() {
        return updateType < 1;
    }

    /**
     * True for a forced update (updateType 2 or more); such an update dialog cannot be closed.
     */
    public boolean isNeedUpdate() {
        return updateType >= 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.remark);
        dest.writeString(this.url);
        dest.writeInt(this.updateType);
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
