/*
 * Pairs an OrderPhysicalDetail with the OrderSpecVO list read from the spec_detail key; the
 * getters and setters only store and return them.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.modules.physicalorder.vo.OrderSpecVO;

import java.util.List;

public class OrderSpecWrap {
    OrderPhysicalDetail order;
    @SerializedName("spec_detail")
    List<OrderSpecVO> spec;

    public OrderPhysicalDetail getOrder() {
        return order;
    }

    public List<OrderSpecVO> getSpec() {
        return spec;
    }

    public void setOrder(OrderPhysicalDetail order) {
        this.order = order;
    }

    public void setSpec(List<OrderSpecVO> spec) {
        this.spec = spec;
    }
}
