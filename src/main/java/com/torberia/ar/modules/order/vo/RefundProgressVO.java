/*
 * Describes one refund progress step with its channel, description text, timestamp and a type
 * string, each stored and returned unchanged by plain getters and setters.
 */
package com.torberia.ar.modules.order.vo;

import com.torberia.ar.vo.BaseVO;

/**
 * 退款进度
 */
public class RefundProgressVO extends BaseVO {
    //退款渠道
    String payTypeName;
    /**
     * Free text for this step; null until set.
     */
    String refundDesc;
    long refundTimestamp;
    /**
     * Held as a String; no fixed set of values is checked here.
     */
    String type;

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public long getRefundTimestamp() {
        return refundTimestamp;
    }

    public String getType() {
        return type;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public void setRefundTimestamp(long refundTimestamp) {
        this.refundTimestamp = refundTimestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
