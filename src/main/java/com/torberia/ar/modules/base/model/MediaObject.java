/*
 * Holds a share target's web page URL, user name, path, HD image data, share-ticket flag and
 * mini-program type, filled from JSON by Gson and passed between Android components as a
 * Parcelable. A Parcel is read back by position, so writeToParcel and the Parcel constructor must
 * handle the six fields in the same order and with the same types. CREATOR is what the platform
 * calls to rebuild an instance or allocate an array.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaObject implements Parcelable {

    /**
     * Read from the JSON key webpageUrl; the unannotated fields below use their own field names as
     * keys.
     */
    @SerializedName("webpageUrl")
    String webPageUrl;

    String userName;

    String path;

    String hdImageData;

    boolean withShareTicket;

    @SerializedName("miniprogramType")
    int miniProgramType;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
     * the same position in both methods.
     */
    protected MediaObject(Parcel in) {
        webPageUrl = in.readString();
        userName = in.readString();
        path = in.readString();
        hdImageData = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true, matching the 1
        // or 0 written in writeToParcel.
        withShareTicket = in.readByte() != 0;
        miniProgramType = in.readInt();
    }

    public String getHdImageData() {
        return hdImageData;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public String getPath() {
        return path;
    }

    public String getUserName() {
        return userName;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public boolean isWithShareTicket() {
        return withShareTicket;
    }

    public void setHdImageData(String hdImageData) {
        this.hdImageData = hdImageData;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public void setWithShareTicket(boolean withShareTicket) {
        this.withShareTicket = withShareTicket;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webPageUrl);
        dest.writeString(userName);
        dest.writeString(path);
        dest.writeString(hdImageData);
        dest.writeByte((byte) (withShareTicket ? 1 : 0));
        dest.writeInt(miniProgramType);
    }

    public static final Creator<MediaObject> CREATOR = new Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };
}
