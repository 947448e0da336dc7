/*
 * Holds the accessid, host, policy, signature, expire and dir values read from one JSON object,
 * and passes them between Android components as a Parcelable. Only accessId has a SerializedName
 * key (accessid); the other fields carry none.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OssSignData implements Parcelable {
    @SerializedName("accessid")
    String accessId;
    String host;
    String policy;
    String signature;
    /**
     * Kept as a long both in memory and in the parcel; nothing here converts or checks it.
     */
    long expire;
    String dir;

    /**
     * Reads four strings, then the long, then dir, which is the exact order writeToParcel writes
     * them. Moving expire on one side only would misread every field after it.
     */
    protected OssSignData(Parcel in) {
        accessId = in.readString();
        host = in.readString();
        policy = in.readString();
        signature = in.readString();
        expire = in.readLong();
        dir = in.readString();
    }

    public static final Creator<OssSignData> CREATOR = new Creator<OssSignData>() {
        @Override
        public OssSignData createFromParcel(Parcel in) {
            return new OssSignData(in);
        }

        @Override
        public OssSignData[] newArray(int size) {
            return new OssSignData[size];
        }
    };

    public String getAccessId() {
        return accessId;
    }

    public String getDir() {
        return dir;
    }

    public long getExpire() {
        return expire;
    }

    public String getHost() {
        return host;
    }

    public String getPolicy() {
        return policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessId);
        dest.writeString(host);
        dest.writeString(policy);
        dest.writeString(signature);
        dest.writeLong(expire);
        dest.writeString(dir);
    }
}
