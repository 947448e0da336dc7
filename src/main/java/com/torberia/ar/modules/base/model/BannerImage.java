/*
 * Gson fills a banner entry from the server JSON, mapping link_id to linkId, and the entry moves
 * between components as a Parcelable. setImg builds image-only banners whose type stays 0 and
 * whose url stays null.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A banner picture. type says what a tap opens: 1 the web page url, 2 the product linkId; other
 * types open nothing. Pictures built from plain image lists only carry img.
 */
public class BannerImage implements Parcelable {
    String img;
    int type;
    String url;
    /**
     * Only meaningful when type is 2; for other types it stays 0.
     */
    @SerializedName("link_id")
    long linkId;

    public BannerImage() {
    }

    /**
     * Reads in the order writeToParcel writes: img, type, url, linkId. A mismatch would shift the
     * values into the wrong fields without any error.
     */
    protected BannerImage(Parcel in) {
        this.img = in.readString();
        this.type = in.readInt();
        this.url = in.readString();
        this.linkId = in.readLong();
    }

    public String getImg() {
        return img;
    }

    public long getLinkId() {
        return linkId;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeLong(this.linkId);
    }

    public static final Creator<BannerImage> CREATOR = new Creator<BannerImage>() {
        @Override
        public BannerImage createFromParcel(Parcel in) {
            return new BannerImage(in);
        }

        @Override
        public BannerImage[] newArray(int size) {
            return new BannerImage[size];
        }
    };
}
