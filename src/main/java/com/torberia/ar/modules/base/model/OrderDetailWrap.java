/*
 * Pairs one Order with its list of OrderService entries, which Gson reads from the order and
 * service keys.
 */
package com.torberia.ar.modules.base.model;

import java.util.List;

public class OrderDetailWrap {

    Order order;

    List<OrderService> service;

    public Order getOrder() {
        return order;
    }

    public List<OrderService> getService() {
        return service;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setService(List<OrderService> service) {
        this.service = service;
    }
}
