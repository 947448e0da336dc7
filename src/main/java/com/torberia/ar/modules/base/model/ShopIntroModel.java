package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shop introduction page data from getShopInfoDetail. The opening date arrives in seconds and
 * getOpenTimestamp returns milliseconds. bedNum, acceptNum (daily capacity) and squareMetre are
 * counts; the covers are image URLs of the environment and service pages.
 */
public class ShopIntroModel {
    long id;
    String name;
    String thumb;
    String address;
    String phone;
    String saying;
    String traffic;
    double latitude;
    double longitude;
    @SerializedName("business_start")
    String businessStart;
    @SerializedName("business_end")
    String businessEnd;
    @SerializedName("bed_num")
    int bedNum;
    @SerializedName("accept_num")
    int acceptNum;
    @SerializedName("square_metre")
    int squareMetre;
    @SerializedName("open_timestamp")
    long openTimestamp;
    @SerializedName("environment_cover")
    String environmentCover;
    @SerializedName("service_cover")
    String serviceCover;
    List<ShopLabel> label;

    public int getAcceptNum() {
        return acceptNum;
    }

    public String getAddress() {
        return address;
    }

    public int getBedNum() {
        return bedNum;
    }

    public String getBusinessEnd() {
        return businessEnd;
    }

    public String getBusinessStart() {
        return businessStart;
    }

    public String getEnvironmentCover() {
        return environmentCover;
    }

    public long getId() {
        return id;
    }

    public List<ShopLabel> getLabel() {
        return label;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    /**
     * Opening date in milliseconds (the stored seconds times 1000).
     */
    public long getOpenTimestamp() {
        return openTimestamp * 1000L;
    }

    public String getPhone() {
        return phone;
    }

    public String getSaying() {
        return saying;
    }

    public String getServiceCover() {
        return serviceCover;
    }

    public int getSquareMetre() {
        return squareMetre;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTraffic() {
        return traffic;
    }
}
