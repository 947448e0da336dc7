/*
 * Holds a shop's label name and icon id, and passes them between screens as a Parcelable: the name
 * is written first, then the icon, and they are read back in the same order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A feature chip of a shop. icon is used directly as a drawable resource id by the screens.
 */
public class ShopLabel implements Parcelable {
    String name;
    int icon;

    public ShopLabel() {
    }

    /**
     * Reads the name before the icon, matching writeToParcel; swapping the order would read the
     * icon int as a string.
     */
    protected ShopLabel(Parcel in) {
        this.name = in.readString();
        this.icon = in.readInt();
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.icon);
    }

    public static final Creator<ShopLabel> CREATOR = new Creator<ShopLabel>() {
        @Override
        public ShopLabel createFromParcel(Parcel in) {
            return new ShopLabel(in);
        }

        @Override
        public ShopLabel[] newArray(int size) {
            return new ShopLabel[size];
        }
    };
}
