/*
 * Holds one order together with its list of order services, as a plain holder with getters and
 * setters and no checks, so either value stays null until set.
 */
package com.torberia.ar.modules.order.vo;

import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.vo.BaseVO;

import java.util.List;

public class OrderDetailVO extends BaseVO {
    Order order;

    List<OrderService> services;

    public Order getOrder() {
        return order;
    }

    public List<OrderService> getServices() {
        return services;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setServices(List<OrderService> services) {
        this.services = services;
    }
}
