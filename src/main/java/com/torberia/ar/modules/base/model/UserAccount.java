/*
 * Holds the wallet summary that Gson decodes, and passes it between screens as a Parcelable,
 * writing the balance then the coupon count and reading them back in that order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wallet summary of the user (balance and number of coupons), kept in MMKV under "USER_ACCOUNT".
 */
public class UserAccount implements Parcelable {
    double balance;
    /**
     * Number of coupons, from the JSON key coupon_num; it stays 0 when the key is absent.
     */
    @SerializedName("coupon_num")
    int couponNum;

    public UserAccount() {
    }

    /**
     * Reads the balance before couponNum, the order writeToParcel uses.
     */
    protected UserAccount(Parcel in) {
        this.balance = in.readDouble();
        this.couponNum = in.readInt();
    }

    public double getBalance() {
        return balance;
    }

    public int getCouponNum() {
        return couponNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.balance);
        dest.writeInt(this.couponNum);
    }

    public static final Creator<UserAccount> CREATOR = new Creator<UserAccount>() {
        @Override
        public UserAccount createFromParcel(Parcel in) {
            return new UserAccount(in);
        }

        @Override
        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };
}
