/*
 * Represents one service a shop offers, as Gson fills it from JSON: a price range, an original
 * price, a purchase count, a total time, category ids, a latest time, a spacing and a coupon-usage
 * code. canUseCoupon and getCouponName turn the coupon code into a flag and a display label, and
 * getLatestTime converts the stored value when it is read. The Parcelable members copy all twelve
 * fields in a fixed order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopService implements Parcelable {
    int id;
    String name;
    @SerializedName("cate_id")
    List<Integer> cateId;
    @SerializedName("total_time")
    int totalTime;
    @SerializedName("original_price")
    double originalPrice;
    @SerializedName("total_buy")
    int totalBuy;
    @SerializedName("latest_time")
    long latestTime;
    @SerializedName("min_price")
    double minPrice;
    @SerializedName("max_price")
    double maxPrice;
    @SerializedName("use_coupon_card")
    int useCoupon;
    @SerializedName("spacing")
    int spacing;

    boolean lastItem;

    /**
     * Any positive code counts, so 1, 2 and 3 all allow a discount, while 0 or a negative value
     * does not.
     */
    public boolean canUseCoupon() {
        return useCoupon > 0;
    }

    public List<Integer> getCateId() {
        return cateId;
    }

    /**
     * Maps 1 to a coupon label, 2 to a card label and 3 to a card-and-coupon label; any other
     * code, including 0, yields an empty string.
     */
    public String getCouponName() {
        switch (useCoupon) {
            case 1:
                return "可用券";
            case 2:
                return "可用卡";
            case 3:
                return "可用卡券";
            default:
                return "";
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Multiplies by 1000, so a stored 60 reads as 60000, while setLatestTime and the Parcel keep
     * the raw value; passing getLatestTime back into setLatestTime therefore scales it a second
     * time.
     */
    public long getLatestTime() {
        return latestTime * 1000;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getName() {
        return name;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getTotalBuy() {
        return totalBuy;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getUseCoupon() {
        return useCoupon;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public void setCateId(List<Integer> cateId) {
        this.cateId = cateId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setTotalBuy(int totalBuy) {
        this.totalBuy = totalBuy;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUseCoupon(int useCoupon) {
        this.useCoupon = useCoupon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // writeList here and readArrayList with Integer's class loader carry cateId, and a null
        // list comes back as null.
        dest.writeList(this.cateId);
        dest.writeInt(this.totalTime);
        dest.writeDouble(this.originalPrice);
        dest.writeInt(this.totalBuy);
        dest.writeLong(this.latestTime);
        dest.writeDouble(this.minPrice);
        dest.writeDouble(this.maxPrice);
        dest.writeInt(this.useCoupon);
        dest.writeInt(this.spacing);
        // lastItem is one byte, 1 or 0, and the constructor reads any non-zero byte as true.
        dest.writeByte((byte) (this.lastItem ? 1 : 0));
    }

    public ShopService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads every field in the exact order writeToParcel writes them; a new field must be added at
     * the same position in both methods.
     */
    protected ShopService(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.cateId = in.readArrayList(Integer.class.getClassLoader());
        this.totalTime = in.readInt();
        this.originalPrice = in.readDouble();
        this.totalBuy = in.readInt();
        this.latestTime = in.readLong();
        this.minPrice = in.readDouble();
        this.maxPrice = in.readDouble();
        this.useCoupon = in.readInt();
        this.spacing = in.readInt();
        this.lastItem = in.readByte() != 0;
    }

    public static final Creator<ShopService> CREATOR = new Creator<ShopService>() {
        @Override
        public ShopService createFromParcel(Parcel source) {
            return new ShopService(source);
        }

        @Override
        public ShopService[] newArray(int size) {
            return new ShopService[size];
        }
    };
}
