/*
 * Holds a business card: contact strings, an image, a WeChat id with its image under the key
 * wechat_img, and two string maps read from the produce and company JSON keys. As a Parcelable,
 * writeToParcel writes only the six string fields, and the Parcel constructor reads them back in
 * the same order. Getters and setters expose every field unchanged.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class BusinessCard implements Parcelable {

    String name;
    String phone;
    String img;
    String email;
    String wechat;
    @SerializedName("wechat_img")
    String wechatImg;
    /**
     * The map holds whatever string keys and values the server sends under produce; nothing here
     * reads specific keys.
     */
    @SerializedName("produce")
    Map<String, String> produce;
    @SerializedName("company")
    Map<String, String> company;

    protected BusinessCard(Parcel in) {
        name = in.readString();
        phone = in.readString();
        img = in.readString();
        email = in.readString();
        wechat = in.readString();
        wechatImg = in.readString();
    }

    public static final Creator<BusinessCard> CREATOR = new Creator<BusinessCard>() {
        @Override
        public BusinessCard createFromParcel(Parcel in) {
            return new BusinessCard(in);
        }

        @Override
        public BusinessCard[] newArray(int size) {
            return new BusinessCard[size];
        }
    };

    public Map<String, String> getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Map<String, String> getProduce() {
        return produce;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechatImg() {
        return wechatImg;
    }

    public void setCompany(Map<String, String> company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProduce(Map<String, String> produce) {
        this.produce = produce;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatImg(String wechatImg) {
        this.wechatImg = wechatImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.img);
        dest.writeString(this.email);
        dest.writeString(this.wechat);
        dest.writeString(this.wechatImg);
    }
}
