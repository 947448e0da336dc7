/*
 * Self-test report detail that Gson fills from JSON and that moves between Android components as a
 * Parcelable. It carries the person, the result, an introduction with a content list and a shop
 * with coordinates. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, including the two typed lists whose element classes supply their own CREATORs. The getters
 * and setters only read and write the fields.
 */
package com.torberia.ar.modules.selftest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportDetail implements Parcelable {

    /**
     * Reads fields in the same sequence writeToParcel writes them. Parcels carry no field names,
     * so reordering either side shifts every later value into the wrong field.
     */
    protected ReportDetail(Parcel in) {
        outId = in.readString();
        name = in.readString();
        sex = in.readInt();
        age = in.readInt();
        createTime = in.readString();
        resultDesc = in.readString();
        // Uses ReportResult.CREATOR to rebuild each element. A null list written by writeTypedList
        // comes back as null here, not as an empty list.
        resultList = in.createTypedArrayList(ReportResult.CREATOR);
        introduceTitle = in.readString();
        introduceImage = in.readString();
        introduceContent = in.readString();
        contentList = in.createTypedArrayList(ReportContent.CREATOR);
        shopName = in.readString();
        shopAddress = in.readString();
        shopLng = in.readDouble();
        shopLat = in.readDouble();
    }

    /**
     * Required static CREATOR that the Android framework uses to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<ReportDetail> CREATOR = new Creator<ReportDetail>() {
        @Override
        public ReportDetail createFromParcel(Parcel in) {
            return new ReportDetail(in);
        }

        @Override
        public ReportDetail[] newArray(int size) {
            return new ReportDetail[size];
        }
    };

    public int getAge() {
        return age;
    }

    public List<ReportContent> getContentList() {
        return contentList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIntroduceContent() {
        return introduceContent;
    }

    public String getIntroduceImage() {
        return introduceImage;
    }

    public String getIntroduceTitle() {
        return introduceTitle;
    }

    public String getName() {
        return name;
    }

    public String getOutId() {
        return outId;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public List<ReportResult> getResultList() {
        return resultList;
    }

    public int getSex() {
        return sex;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public double getShopLat() {
        return shopLat;
    }

    public double getShopLng() {
        return shopLng;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setContentList(List<ReportContent> contentList) {
        this.contentList = contentList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntroduceContent(String introduceContent) {
        this.introduceContent = introduceContent;
    }

    public void setIntroduceImage(String introduceImage) {
        this.introduceImage = introduceImage;
    }

    public void setIntroduceTitle(String introduceTitle) {
        this.introduceTitle = introduceTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultList(List<ReportResult> resultList) {
        this.resultList = resultList;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopLat(double shopLat) {
        this.shopLat = shopLat;
    }

    public void setShopLng(double shopLng) {
        this.shopLng = shopLng;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * Gson keys differ from the Java names. This annotation and the ones below map the snake_case
     * JSON keys onto these fields; name, sex and age use their own names.
     */
    @SerializedName("out_id")
    String outId;

    String name;
    int sex;
    int age;

    @SerializedName("create_time")
    String createTime;

    @SerializedName("result_desc")
    String resultDesc;

    @SerializedName("result_list")
    List<ReportResult> resultList;

    @SerializedName("introduce_title")
    String introduceTitle;

    @SerializedName("introduce_image")
    String introduceImage;

    @SerializedName("introduce_content")
    String introduceContent;

    /**
     * contentList is filled from the "introduce_content_list" key, not from a key matching its own
     * name.
     */
    @SerializedName("introduce_content_list")
    List<ReportContent> contentList;

    @SerializedName("introduce_shop_name")
    String shopName;

    @SerializedName("introduce_shop_address")
    String shopAddress;

    /**
     * Longitude is declared, parceled and read before latitude; keep that order in both parcel
     * methods.
     */
    @SerializedName("introduce_shop_lng")
    double shopLng;

    @SerializedName("introduce_shop_lat")
    double shopLat;

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(outId);
        parcel.writeString(name);
        parcel.writeInt(sex);
        parcel.writeInt(age);
        parcel.writeString(createTime);
        parcel.writeString(resultDesc);
        parcel.writeTypedList(resultList);
        parcel.writeString(introduceTitle);
        parcel.writeString(introduceImage);
        parcel.writeString(introduceContent);
        parcel.writeTypedList(contentList);
        parcel.writeString(shopName);
        parcel.writeString(shopAddress);
        parcel.writeDouble(shopLng);
        parcel.writeDouble(shopLat);
    }
}
