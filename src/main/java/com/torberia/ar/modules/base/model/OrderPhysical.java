/*
 * Summarises one physical-goods order for a list, as parsed by Gson: id, state, three prices,
 * courier company and tracking number, creation time and the ordered specs from spec_detail. Only
 * getCreateTime changes its value; every other getter returns the field as stored.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import java.util.List;

public class OrderPhysical {

    long id;

    /**
     * A raw state code; unlike Order, this class defines no label helper for it.
     */
    int state;

    @SerializedName("total_price")
    double totalPrice;

    @SerializedName("coupon_price")
    double couponPrice;

    @SerializedName("real_price")
    double realPrice;

    @SerializedName("dispatch_company")
    String dispatchCompany;

    @SerializedName("dispatch_num")
    String dispatchNum;

    /**
     * Holds seconds from create_timestamp. The getter returns milliseconds, so 1,000 gives
     * 1,000,000, while the setter stores seconds.
     */
    @SerializedName("create_timestamp")
    long createTime;

    /**
     * The spec entries under the JSON key spec_detail; the field stays null if the key is absent,
     * since it has no default.
     */
    @SerializedName("spec_detail")
    List<OrderSpecVO> specList;


    public double getCouponPrice() {
        return couponPrice;
    }

    public long getCreateTime() {
        return createTime * 1000L;
    }

    public String getDispatchCompany() {
        return dispatchCompany;
    }

    public String getDispatchNum() {
        return dispatchNum;
    }

    public long getId() {
        return id;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public List<OrderSpecVO> getSpecList() {
        return specList;
    }

    public int getState() {
        return state;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDispatchCompany(String dispatchCompany) {
        this.dispatchCompany = dispatchCompany;
    }

    public void setDispatchNum(String dispatchNum) {
        this.dispatchNum = dispatchNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setSpecList(List<OrderSpecVO> specList) {
        this.specList = specList;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
