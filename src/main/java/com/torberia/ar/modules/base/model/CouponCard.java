/*
 * Treats a card as a Coupon subtype: its name comes from card_name, its type is fixed at 3 and its
 * use count always reads 0. bookNum counts bookings in memory through increase, and noStock
 * compares it with the inherited num. Parcelling is left entirely to Coupon.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class CouponCard extends Coupon {

    @SerializedName("card_name")
    String cardName;
    int bookNum;

    @Override
    public int getBookNum() {
        return bookNum;
    }

    @Override
    public String getName() {
        return cardName;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public int getUseTimes() {
        return 0;
    }

    public void increase() {
        this.bookNum += 1;
    }

    public boolean noStock() {
        // Uses exact equality: with num 2 and bookNum 0, two increase calls make this true.
        return bookNum == num;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public static final Creator<CouponCard> CREATOR = new Creator<CouponCard>() {
        @Override
        public CouponCard createFromParcel(Parcel in) {
            return new CouponCard(in);
        }

        @Override
        public CouponCard[] newArray(int size) {
            return new CouponCard[size];
        }
    };

    /**
     * Sets the inherited type field to 3 so that it matches what getType reports.
     */
    public CouponCard() {
        this.type = 3;
    }

    protected CouponCard(Parcel in) {
        super(in);
    }
}
