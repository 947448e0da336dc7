/*
 * Holds instant-messaging sign-in data: an id from tim_id, a signature, and an expiry read from
 * expire_timestamp. As a Parcelable, both the Parcel constructor and writeToParcel move the raw
 * stored expiry, so a parcel round trip keeps the value unscaled.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImSign implements Parcelable {

    @SerializedName("tim_id")
    String timId;
    String sign;
    @SerializedName("expire_timestamp")
    long expireTime;

    protected ImSign(Parcel in) {
        this.timId = in.readString();
        this.sign = in.readString();
        this.expireTime = in.readLong();
    }

    /**
     * Scales the stored value by 1000, so a stored 60 returns 60000. setExpireTime takes the
     * unscaled value, so setting and then getting returns a thousand times the input.
     */
    public long getExpireTime() {
        return this.expireTime * 1000L;
    }

    public String getSign() {
        return sign;
    }

    public String getTimId() {
        return timId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimId(String timId) {
        this.timId = timId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timId);
        dest.writeString(this.sign);
        dest.writeLong(this.expireTime);
    }

    public static final Creator<ImSign> CREATOR = new Creator<ImSign>() {
        @Override
        public ImSign createFromParcel(Parcel in) {
            return new ImSign(in);
        }

        @Override
        public ImSign[] newArray(int size) {
            return new ImSign[size];
        }
    };
}
