/*
 * Carries an advertisement's id, url and link and can be passed between Android components as a
 * Parcelable. The Parcel constructor reads the id, url and link in the same order that
 * writeToParcel writes them, and it is the only constructor declared.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Advertisement implements Parcelable {

    int id;
    String url;
    String link;

    /**
     * Rebuilds instances through the protected Parcel constructor, and newArray supplies empty
     * arrays of the requested size.
     */
    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            return new Advertisement(in);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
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
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.link);
    }

    protected Advertisement(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.link = in.readString();
    }
}
