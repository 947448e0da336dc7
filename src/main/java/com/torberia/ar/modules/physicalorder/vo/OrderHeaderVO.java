/*
 * Order list item for the item_order_header layout. It carries only the order creation time, as a
 * long.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.R;

public class OrderHeaderVO extends OrderBaseVO {

    //创建时间
    long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public OrderHeaderVO() {
        setViewType(R.layout.item_order_header);
    }
}
