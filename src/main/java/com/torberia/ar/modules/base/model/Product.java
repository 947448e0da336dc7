/*
 * Gson fills the six fields from the list JSON, mapping snake_case keys through SerializedName.
 * The Parcel constructor and writeToParcel move the same six fields in the same order, so a
 * Product can be passed between screens.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A goods item of the product list. minPrice is the lowest spec price, totalBuy the number of
 * buyers. ProductDetail extends it with the detail fields and parcels these fields first.
 */
public class Product implements Parcelable {
    long id;
    String title;
    String thumb;
    @SerializedName("cate_id")
    long cateId;
    @SerializedName("min_price")
    double minPrice;
    @SerializedName("total_buy")
    int totalBuy;

    public Product() {
    }

    /**
     * Reads in writeToParcel's order: id, title, thumb, cateId, minPrice, totalBuy. It is
     * protected so a subclass constructor can call it before reading its own fields.
     */
    protected Product(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.thumb = in.readString();
        this.cateId = in.readLong();
        this.minPrice = in.readDouble();
        this.totalBuy = in.readInt();
    }

    public long getCateId() {
        return cateId;
    }

    public long getId() {
        return id;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalBuy() {
        return totalBuy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. Each line needs its read counterpart at the same
        // position in Product(Parcel), and a subclass must append its own fields after calling
        // super.writeToParcel.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.thumb);
        dest.writeLong(this.cateId);
        dest.writeDouble(this.minPrice);
        dest.writeInt(this.totalBuy);
    }

    /**
     * Always builds a plain Product. A subclass needs its own CREATOR, or it would come back as a
     * Product without its extra fields.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
