/*
 * Groups the values shown at the top of a refund: the channel name, the amount and the time, each
 * stored and returned unchanged.
 */
package com.torberia.ar.modules.order.vo;

import com.torberia.ar.vo.BaseVO;

/**
 * 退款头信息
 */
public class RefundHeadVO extends BaseVO {
    //退款渠道
    String payTypeName;
    //退款金额
    String price;
    /**
     * Kept as a long, so zero means it was never set; the amount above is held as text, and no
     * arithmetic or formatting happens in this class.
     */
    long refundTimestamp;

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPrice() {
        return price;
    }

    public long getRefundTimestamp() {
        return refundTimestamp;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRefundTimestamp(long refundTimestamp) {
        this.refundTimestamp = refundTimestamp;
    }
}
