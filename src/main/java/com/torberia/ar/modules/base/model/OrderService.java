/*
 * Holds one service order read from JSON through its Gson keys, with three prices, a subscribe
 * time in seconds, customer name and phone, service name, two durations and a coupon type, and
 * passes it between Android components as a Parcelable. The getters turn these fields into
 * millisecond start and end times and a coupon label, and a static helper folds the coupon types
 * of a whole list into one label. equals and hashCode back the nested OrderDiff, which a
 * RecyclerView list adapter uses to tell whether a row's content changed.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class OrderService implements Parcelable {
    @SerializedName("original_price")
    double originalPrice;
    @SerializedName("discount_price")
    double discountPrice;
    @SerializedName("price")
    double price;

    /**
     * Holds seconds from the subscribe_timestamp key; getBeginTime scales it to milliseconds,
     * while the setter and the parcel keep the raw value.
     */
    @SerializedName("subscribe_timestamp")
    long beginTime;

    /**
     * Has no SerializedName key; getEndTime treats it as minutes after the start.
     */
    int spacing;
    @SerializedName("name")
    String userName;
    @SerializedName("phone")
    String userPhone;
    @SerializedName("service_name")
    String serviceName;
    @SerializedName("total_time")
    int totalTime;

    @SerializedName("coupon_type")
    int couponType;

    /**
     * Reads fields in exactly the order writeToParcel writes them: three doubles, the long, three
     * strings, then totalTime, spacing and couponType. Reordering either side shifts every later
     * value.
     */
    protected OrderService(Parcel in) {
        originalPrice = in.readDouble();
        discountPrice = in.readDouble();
        price = in.readDouble();
        beginTime = in.readLong();
        userName = in.readString();
        userPhone = in.readString();
        serviceName = in.readString();
        totalTime = in.readInt();
        spacing = in.readInt();
        couponType = in.readInt();
    }

    public static final Creator<OrderService> CREATOR = new Creator<OrderService>() {
        @Override
        public OrderService createFromParcel(Parcel in) {
            return new OrderService(in);
        }

        @Override
        public OrderService[] newArray(int size) {
            return new OrderService[size];
        }
    };

    /**
     * Converts stored seconds to milliseconds, e.g. 1,700,000 becomes 1,700,000,000.
     */
    public long getBeginTime() {
        return beginTime * 1000;
    }

    /**
     * Type 1 returns one of two labels depending on whether price is exactly 0; type 2 has its own
     * label; any other type, including the unset default 0, returns an empty string.
     */
    public String getCouponName() {
        switch (couponType) {
            case 1:
                if (price == 0) {
                    return "免单券抵扣";
                }
                return "现金券抵扣";
            case 2:
                return "服务次卡抵扣";
            default:
                return "";
        }
    }

    public int getCouponType() {
        return couponType;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    /**
     * Adds spacing as minutes to the millisecond start: a begin of 1,000 s and a spacing of 30
     * give 1,000,000 + 1,800,000 = 2,800,000 ms.
     */
    public long getEndTime() {
        return getBeginTime() + spacing * 60 * 1000;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is what the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(originalPrice);
        dest.writeDouble(discountPrice);
        dest.writeDouble(price);
        dest.writeLong(beginTime);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(serviceName);
        dest.writeInt(totalTime);
        dest.writeInt(spacing);
        dest.writeInt(couponType);
    }

    /**
     * Compares the three prices with Double.compare and the times and strings by value; couponType
     * takes no part, which matches hashCode, so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderService service = (OrderService) o;
        return Double.compare(service.originalPrice, originalPrice) == 0 &&
                Double.compare(service.discountPrice, discountPrice) == 0 &&
                Double.compare(service.price, price) == 0 &&
                beginTime == service.beginTime &&
                totalTime == service.totalTime &&
                spacing == service.spacing &&
                Objects.equals(userName, service.userName) &&
                Objects.equals(userPhone, service.userPhone) &&
                Objects.equals(serviceName, service.serviceName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(originalPrice, discountPrice, price, beginTime, userName, userPhone, serviceName, totalTime, spacing);
    }

    /**
     * Scans the list once and records which of three kinds appear: type 1 at price 0, type 1 at
     * any other price, and type 2. Any two kinds together give the combined label. A single kind
     * gives the same label as the instance method. A null or empty list, or one with no type 1 or
     * 2 entries, also falls back to the combined label. Example: entries of type 1 at price 0 and
     * of type 2 set two flags and return the combined label.
     */
    public static String getCouponName(List<OrderService> couponList) {
        boolean isFreeTicket = false;

        boolean isCashTicket = false;

        boolean isServiceTicket = false;

        // The null check in the loop condition makes a null list behave like an empty one.
        for (int i = 0; couponList != null && i < couponList.size(); i++) {
            OrderService serviceOrder = couponList.get(i);

            if (serviceOrder.getCouponType() == 1 && serviceOrder.getPrice() == 0) {
                isFreeTicket = true;
            } else if (serviceOrder.getCouponType() == 1 && serviceOrder.getPrice() != 0) {
                isCashTicket = true;
            } else if (serviceOrder.getCouponType() == 2) {
                isServiceTicket = true;
            }
        }

        // Checked before the single-kind branches, so a mix of kinds never reports just one of
        // them.
        if ((isFreeTicket && isServiceTicket) || (isCashTicket && isServiceTicket) || (isFreeTicket && isCashTicket)) {
            return "卡券抵扣";
        }

        if (isFreeTicket) {
            return "免单券抵扣";
        } else if (isCashTicket) {
            return "现金券抵扣";
        } else if (isServiceTicket) {
            return "服务次卡抵扣";
        }

        return "卡券抵扣";
    }

    public static class OrderDiff extends DiffUtil.ItemCallback<OrderService> {

        @Override
        public boolean areItemsTheSame(@NonNull OrderService oldItem, @NonNull OrderService newItem) {
            // Compares identity: two rows match only when they hold the very same instance, so a
            // freshly decoded list with equal data counts as new items.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull OrderService oldItem, @NonNull OrderService newItem) {
            // Uses the equals above to decide whether a matched row must be bound again.
            return oldItem.equals(newItem);
        }
    }
}
