/*
 * Holds a single refund time value as a long, which is zero until the setter is called.
 */
package com.torberia.ar.modules.order.vo;

import com.torberia.ar.vo.BaseVO;

public class OrderRuleVO extends BaseVO {
    long refundTime;

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }
}
