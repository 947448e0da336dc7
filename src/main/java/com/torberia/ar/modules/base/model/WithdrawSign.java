/*
 * Carries a user's withdrawal account details, signing and binding flags, and available balance.
 * Gson maps the fields from JSON by the annotated names, and the object moves between components
 * as a Parcelable. The Parcel constructor and writeToParcel are a pair that must read and write
 * the six fields in one fixed order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WithdrawSign implements Parcelable {
    @SerializedName("realname")
    String realName;
    @SerializedName("idcard")
    String idCard;
    String account;
    /**
     * Kept as an int, the same way it arrives in JSON, rather than as a boolean.
     */
    @SerializedName("is_signed")
    int isSigned;
    @SerializedName("is_bind")
    int isBind;
    @SerializedName("valid_gold")
    double validGold;

    /**
     * Reads three strings, then two ints, then a double, matching writeToParcel. Reordering either
     * side would put values into the wrong fields without any error, because the types line up in
     * several places.
     */
    protected WithdrawSign(Parcel in) {
        realName = in.readString();
        idCard = in.readString();
        account = in.readString();
        isSigned = in.readInt();
        isBind = in.readInt();
        validGold = in.readDouble();
    }

    public String getAccount() {
        return account;
    }

    public String getIdCard() {
        return idCard;
    }

    public int getIsBind() {
        return isBind;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public String getRealName() {
        return realName;
    }

    public double getValidGold() {
        return validGold;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setValidGold(double validGold) {
        this.validGold = validGold;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every String written here may be null; Parcel's writeString and readString carry null
     * through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(idCard);
        dest.writeString(account);
        dest.writeInt(isSigned);
        dest.writeInt(isBind);
        dest.writeDouble(validGold);
    }

    /**
     * Lets the framework recreate instances from a Parcel through the protected constructor.
     */
    public static final Creator<WithdrawSign> CREATOR = new Creator<WithdrawSign>() {
        @Override
        public WithdrawSign createFromParcel(Parcel in) {
            return new WithdrawSign(in);
        }

        @Override
        public WithdrawSign[] newArray(int size) {
            return new WithdrawSign[size];
        }
    };
}
