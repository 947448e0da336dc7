/*
 * Order item carrying two timestamps as longs, creation and dispatch. It sets no view type of its
 * own.
 */
package com.torberia.ar.modules.physicalorder.vo;

public class OrderStateVO extends OrderBaseVO {
   //创建时间
    long createTime;
    /**
     * Dispatch time, stored in the same long form as createTime.
     */
    long dispatchTime;

    public long getCreateTime() {
        return createTime;
    }

    public long getDispatchTime() {
        return dispatchTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDispatchTime(long dispatchTime) {
        this.dispatchTime = dispatchTime;
    }
}
