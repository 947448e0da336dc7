/*
 * Describes a purchasable service card, mapped from snake_case JSON keys by Gson. It holds a name,
 * a count, original and real prices, validity text, an expiry, a price reduction and a discount.
 * It can be passed between Android components as a Parcelable, where writeToParcel and the Parcel
 * constructor handle nine fields in one fixed order. A lastItem flag sits alongside the server
 * data with its own getter and setter.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CardService implements Parcelable {

    /**
     * Because the id is a long, writeToParcel uses writeLong and the constructor uses readLong;
     * changing the type means changing both calls.
     */
    long id;
    String name;
    int num;
    /**
     * Prices are stored as doubles exactly as received, and nothing here derives one price from
     * another or checks how they relate.
     */
    @SerializedName("original_price")
    double originalPrice;
    @SerializedName("real_price")
    double realPrice;
    @SerializedName("valid_date")
    String validDate;
    /**
     * expiredAt is an int while validDate is free text; the two are stored independently, with no
     * conversion between them.
     */
    @SerializedName("expired_at")
    int expiredAt;
    @SerializedName("minus_price")
    double minusPrice;
    /**
     * Written with writeFloat and read with readFloat as the last value in the parcel, so the two
     * calls must stay the same type.
     */
    float discount;
    boolean lastItem;

    public static final Creator<CardService> CREATOR = new Creator<CardService>() {
        @Override
        public CardService createFromParcel(Parcel in) {
            return new CardService(in);
        }

        @Override
        public CardService[] newArray(int size) {
            return new CardService[size];
        }
    };

    public float getDiscount() {
        return discount;
    }

    public int getExpiredAt() {
        return expiredAt;
    }

    public long getId() {
        return id;
    }

    public double getMinusPrice() {
        return minusPrice;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getValidDate() {
        return validDate;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setExpiredAt(int expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setMinusPrice(double minusPrice) {
        this.minusPrice = minusPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.num);
        dest.writeDouble(this.originalPrice);
        dest.writeDouble(this.realPrice);
        dest.writeString(this.validDate);
        dest.writeInt(this.expiredAt);
        dest.writeDouble(this.minusPrice);
        dest.writeFloat(this.discount);
    }

    protected CardService(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.num = in.readInt();
        this.originalPrice = in.readDouble();
        this.realPrice = in.readDouble();
        this.validDate = in.readString();
        this.expiredAt = in.readInt();
        this.minusPrice = in.readDouble();
        this.discount = in.readFloat();
    }
}
