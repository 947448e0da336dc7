/*
 * Extends Shop with the listing state, banner images and labels returned for a shop's detail view,
 * and carries them as a Parcelable. Parcel data is laid out with Shop's own fields first, followed
 * by takeOff, banner and label, so the constructor calls super(in) before reading the subclass
 * fields.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopDetail extends Shop {
    @SerializedName("is_on")
    int takeOff;

    @SerializedName("shopimg")
    List<BannerImage> banner;

    @SerializedName("label")
    List<ShopLabel> label;

    public ShopDetail() {
    }

    public List<BannerImage> getBanner() {
        return banner;
    }

    public List<ShopLabel> getLabel() {
        return label;
    }

    public int getTakeOff() {
        return takeOff;
    }

    public void setBanner(List<BannerImage> banner) {
        this.banner = banner;
    }

    public void setLabel(List<ShopLabel> label) {
        this.label = label;
    }

    public void setTakeOff(int takeOff) {
        this.takeOff = takeOff;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.takeOff);
        // writeTypedList pairs with createTypedArrayList in the constructor, and a null list is
        // read back as null.
        dest.writeTypedList(this.banner);
        dest.writeTypedList(this.label);
    }

    protected ShopDetail(Parcel in) {
        super(in);
        this.takeOff = in.readInt();
        this.banner = in.createTypedArrayList(BannerImage.CREATOR);
        this.label = in.createTypedArrayList(ShopLabel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopDetail> CREATOR = new Creator<ShopDetail>() {
        @Override
        public ShopDetail createFromParcel(Parcel source) {
            return new ShopDetail(source);
        }

        @Override
        public ShopDetail[] newArray(int size) {
            return new ShopDetail[size];
        }
    };
}
