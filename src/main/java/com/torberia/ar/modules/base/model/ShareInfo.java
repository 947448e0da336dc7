/*
 * Holds the title, description, image and link of something to share, plus an optional
 * MediaObject, and moves them between Android components as a Parcelable. Gson fills the fields
 * from JSON, reading desc from description and img from thumbData. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShareInfo implements Parcelable {
    @SerializedName("title")
    String title;
    @SerializedName("description")
    String desc;
    String url;
    @SerializedName("thumbData")
    String img;
    MediaObject mediaObject;

    /**
     * Reads in the order writeToParcel writes: title, desc, img, url, then mediaObject; reordering
     * either side shifts every later value.
     */
    protected ShareInfo(Parcel in) {
        title = in.readString();
        desc = in.readString();
        img = in.readString();
        url = in.readString();
        // The MediaObject class loader lets the nested Parcelable be recreated.
        mediaObject = in.readParcelable(MediaObject.class.getClassLoader());
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMediaObject(MediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeParcelable(mediaObject, flags);
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };
}
