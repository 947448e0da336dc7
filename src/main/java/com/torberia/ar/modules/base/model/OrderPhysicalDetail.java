/*
 * Holds the full detail of one physical-goods order as parsed by Gson: shop, recipient address
 * parts, prices, payment, dispatch, logistics and refund tracking data, and the order number. Most
 * getters return fields unchanged. The exceptions are getCreateTime, getPayTime and
 * getDispatchTime, which turn seconds into milliseconds. Setters store values as given, so any
 * timestamp passed to them must be in seconds.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class OrderPhysicalDetail {
    /**
     * Unannotated fields such as id, username, city, note, tel, district, province and state use
     * their own names as JSON keys.
     */
    long id;

    @SerializedName("shop_name")
    String shopName;

    @SerializedName("shop_address")
    String shopAddress;

    /**
     * The recipient address comes in separate parts (province, city, district, detail_address)
     * plus username and tel; no getter joins them.
     */
    String username;

    String city;

    String note;

    String tel;

    String district;

    String province;

    @SerializedName("detail_address")
    String detailAddress;

    /**
     * Holds seconds; getCreateTime returns it times 1000, so 1,000 reads back as 1,000,000.
     */
    @SerializedName("create_timestamp")
    long createTime;

    @SerializedName("total_price")
    double totalPrice;

    @SerializedName("coupon_price")
    double couponPrice;

    @SerializedName("real_price")
    double realPrice;

    /**
     * Holds seconds, like createTime; getPayTime multiplies by 1000.
     */
    @SerializedName("pay_timestamp")
    long payTime;

    @SerializedName("pay_type")
    int payType;

    /**
     * Holds seconds; getDispatchTime multiplies by 1000. A zero value reads back as 0 ms, not as a
     * missing time.
     */
    @SerializedName("dispatch_timestamp")
    long dispatchTime;

    @SerializedName("dispatch_company")
    String dispatchCompany;

    @SerializedName("dispatch_num")
    String dispatchNum;

    /**
     * logistics_time is kept as a String and returned unchanged, unlike the numeric timestamps.
     */
    @SerializedName("logistics_time")
    String logisticsTime;

    /**
     * The JSON key is logistics_context, while the field is named logisticsContent.
     */
    @SerializedName("logistics_context")
    String logisticsContent;

    /**
     * dispatch_type is a String, while delivery_type below is an int; the two are separate keys.
     */
    @SerializedName("dispatch_type")
    String dispatchType;

    /**
     * Company and number read from the refund_ keys, kept separate from dispatch_company and
     * dispatch_num.
     */
    @SerializedName("refund_company")
    String refundCompany;

    @SerializedName("refund_num")
    String refundNum;

    /**
     * No helper in this class maps logistics_state, state or delivery_type to text.
     */
    @SerializedName("logistics_state")
    int logisticsState;

    int state;

    @SerializedName("delivery_type")
    int deliveryType;

    /**
     * The order number string from order_detail_num, distinct from the numeric id.
     */
    @SerializedName("order_detail_num")
    String orderNo;

    public String getCity() {
        return city;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public long getCreateTime() {
        return createTime * 1000L;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDispatchCompany() {
        return dispatchCompany;
    }

    public String getDispatchNum() {
        return dispatchNum;
    }

    public long getDispatchTime() {
        return dispatchTime * 1000L;
    }

    public String getDispatchType() {
        return dispatchType;
    }

    public String getDistrict() {
        return district;
    }

    public long getId() {
        return id;
    }

    public String getLogisticsContent() {
        return logisticsContent;
    }

    public int getLogisticsState() {
        return logisticsState;
    }

    public String getLogisticsTime() {
        return logisticsTime;
    }

    public String getNote() {
        return note;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public long getPayTime() {
        return payTime * 1000L;
    }

    /**
     * Returned unchanged as an int, whereas Order.getPayType widens to long.
     */
    public int getPayType() {
        return payType;
    }

    public String getProvince() {
        return province;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getRefundCompany() {
        return refundCompany;
    }

    public String getRefundNum() {
        return refundNum;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public int getState() {
        return state;
    }

    public String getTel() {
        return tel;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUsername() {
        return username;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Stores seconds; getCreateTime multiplies on read.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setDispatchCompany(String dispatchCompany) {
        this.dispatchCompany = dispatchCompany;
    }

    public void setDispatchNum(String dispatchNum) {
        this.dispatchNum = dispatchNum;
    }

    /**
     * Takes seconds; passing getDispatchTime's millisecond result back would scale it again.
     */
    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setDispatchType(String dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLogisticsContent(String logisticsContent) {
        this.logisticsContent = logisticsContent;
    }

    public void setLogisticsState(int logisticsState) {
        this.logisticsState = logisticsState;
    }

    public void setLogisticsTime(String logisticsTime) {
        this.logisticsTime = logisticsTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setRefundCompany(String refundCompany) {
        this.refundCompany = refundCompany;
    }

    public void setRefundNum(String refundNum) {
        this.refundNum = refundNum;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
