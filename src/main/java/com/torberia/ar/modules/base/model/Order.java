/*
 * Represents a booking order that Gson parses and that Android components pass to each other as a
 * Parcelable. The integer state drives most helpers: the three getOrderStateDesc variants give
 * different text labels, getLeftBtnDesc and getOrderStateIcon choose a button label and a
 * drawable, and getPaySuccess and getPayRemainTime report payment status and the remaining payment
 * window. The three *_timestamp fields hold seconds, and their getters return milliseconds. The
 * Parcel constructor and writeToParcel must list all eighteen fields in the same order.
 */
package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.R;

public class Order implements Parcelable {

    long id;

    String thumb;

    /**
     * The state codes handled below run from -5 to 4; 0 and unlisted codes fall through to empty
     * labels and no icon.
     */
    int state;

    double price;

    @SerializedName("shop_id")
    long shopId;

    @SerializedName("shop_name")
    String shopName;

    int spacing;

    String phone;

    @SerializedName("original_price")
    double originalPrice;

    @SerializedName("discount_price")
    double discountPrice;

    @SerializedName("create_timestamp")
    long createTime;

    int num;

    @SerializedName("pay_type")
    int payType;

    /**
     * Unlike the *_timestamp fields, refund_time is an int whose getter returns it unscaled.
     */
    @SerializedName("refund_time")
    int refundTime;

    @SerializedName("subscribe_timestamp")
    long subscribeTime;

    @SerializedName("customer_name")
    String customerName;

    @SerializedName("refund_timestamp")
    long refundTimestamp;

    @SerializedName("order_detail_num")
    String orderNo;

    /**
     * Reads in writeToParcel's order, which puts price before state, unlike the field
     * declarations. A Parcel is read by position, so both sides must change together.
     */
    protected Order(Parcel in) {
        id = in.readLong();
        thumb = in.readString();
        price = in.readDouble();
        state = in.readInt();
        shopId = in.readLong();
        shopName = in.readString();
        spacing = in.readInt();
        phone = in.readString();
        originalPrice = in.readDouble();
        discountPrice = in.readDouble();
        createTime = in.readLong();
        num = in.readInt();
        payType = in.readInt();
        refundTime = in.readInt();
        subscribeTime = in.readLong();
        customerName = in.readString();
        refundTimestamp = in.readLong();
        orderNo = in.readString();
    }

    public long getCreateTime() {
        return createTime * 1000L;
    }

    public String getCustomerName() {
        return customerName;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public long getId() {
        return id;
    }

    /**
     * Only unpaid (1) and paid-awaiting-use (2) orders get a left button label; every other state
     * returns an empty string.
     */
    public String getLeftBtnDesc() {
        if (state == 1) {
            return "取消订单";
        }

        if (state == 2) {
            return "申请退款";
        }

        return "";
    }

    public int getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Maps each state to its status text; 0 and unknown codes both give an empty string.
     */
    public String getOrderStateDesc() {
        if (state == 0) {
            return "";
        }

        if (state == 1) {
            return "待付款";
        }

        if (state == 2) {
            return "已付款，待使用";
        }

        if (state == 3) {
            return "待评价";
        }

        if (state == 4) {
            return "已完成";
        }

        if (state == -1) {
            return "已取消";
        }

        if (state == -2) {
            return "已过期";
        }

        if (state == -3) {
            return "申请退款中";
        }

        if (state == -4) {
            return "已退款";
        }

        if (state == -5) {
            return "退款审核失败";
        }

        return "";
    }

    /**
     * Gives the main action label: pay for 1, use for 2, refund progress for -4, and book again
     * for -1, -2, 3 and 4. States -3, -5, 0 and any other code get an empty string.
     */
    public String getOrderStateDesc2() {
        if (state == 1) {
            return "去支付";
        }

        if (state == 2) {
            return "去使用";
        }

        if (state == -4) {
            return "退款进度";
        }

        if (state == -1 || state == -2 || state == 4 || state == 3) {
            return "再次预订";
        }

        return "";
    }

    /**
     * A wording variant of getOrderStateDesc: -1, -4, 2 and 4 get different phrasing. State 0 has
     * no branch, so it reaches the final empty return.
     */
    public String getOrderStateDesc3() {
        if (state == 1) {
            return "待付款";
        }

        if (state == -1) {
            return "未付款，订单取消";
        }

        if (state == -2) {
            return "已过期";
        }

        if (state == -4) {
            return "退款完成";
        }

        if (state == 2) {
            return "预订成功";
        }

        if (state == 4) {
            return "已使用";
        }

        if (state == -3) {
            return "申请退款中";
        }

        if (state == -5) {
            return "退款审核失败";
        }

        if (state == 3) {
            return "待评价";
        }

        return "";
    }

    /**
     * States 2, -4 and 4 share the complete icon. States 3, -3, -5, 0 and any other code return 0
     * rather than a resource id.
     */
    public int getOrderStateIcon() {
        if (state == 1) {
            return R.drawable.ic_order_time;
        }

        if (state == 2 || state == -4) {
            return R.drawable.ic_order_complete;
        }

        if (state == -1) {
            return R.drawable.ic_order_cancel;
        }

        if (state == -2) {
            return R.drawable.ic_order_overdue;
        }

        if (state == 4) {
            return R.drawable.ic_order_complete;
        }

        return 0;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Gives the milliseconds left in a 15-minute window counted from creation. An order created
     * 600 s ago yields 900,000 - 600,000 = 300,000; once the window has passed, the result is
     * negative.
     */
    public long getPayRemainTime() {
        long now = System.currentTimeMillis();
        return getCreateTime() + 1000L * 60 * 15 - now;
    }

    /**
     * True for every state except unpaid (1) and cancelled (-1), so 0, expired and the refund
     * states all count as paid.
     */
    public boolean getPaySuccess() {
        return state != 1 && state != -1;
    }

    /**
     * Widens the int field to long.
     */
    public long getPayType() {
        return payType;
    }

    public String getPhone() {
        return phone;
    }

    public double getPrice() {
        return price;
    }

    public int getRefundTime() {
        return refundTime;
    }

    /**
     * Converts seconds to milliseconds, like getCreateTime and getSubscribeTime.
     */
    public long getRefundTimestamp() {
        return refundTimestamp * 1000L;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getState() {
        return state;
    }

    public long getSubscribeTime() {
        return subscribeTime * 1000L;
    }

    public String getThumb() {
        return thumb;
    }

    /**
     * Takes seconds; getCreateTime scales to milliseconds, so feeding its result back would
     * multiply by 1000 twice.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setRefundTime(int refundTime) {
        this.refundTime = refundTime;
    }

    public void setRefundTimestamp(long refundTimestamp) {
        this.refundTimestamp = refundTimestamp;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSubscribeTime(long subscribeTime) {
        this.subscribeTime = subscribeTime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the positional layout that the Parcel constructor reads. Each write must match the
     * read type of the same slot, for example writeDouble(price) with readDouble.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(thumb);
        dest.writeDouble(price);
        dest.writeInt(state);
        dest.writeLong(shopId);
        dest.writeString(shopName);
        dest.writeInt(spacing);
        dest.writeString(phone);
        dest.writeDouble(originalPrice);
        dest.writeDouble(discountPrice);
        dest.writeLong(createTime);
        dest.writeInt(num);
        dest.writeInt(payType);
        dest.writeInt(refundTime);
        dest.writeLong(subscribeTime);
        dest.writeString(customerName);
        dest.writeLong(refundTimestamp);
        dest.writeString(orderNo);
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

}
