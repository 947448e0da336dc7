/*
 * Maps each order status to a numeric code and a display label, and of() turns a stored code back
 * into its constant by a linear search over values(); positive codes are the normal lifecycle,
 * negative ones cancellation, expiry and refund outcomes.
 */
package com.torberia.ar.modules.shop.constant;

public enum OrderState {

    pending_pay(1, "待付款"),

    pending_use(2, "待使用"),

    pending_comment(3, "待评价"),

    finish(4, "已完成"),

    cancel(-1, "已取消"),

    expired(-2, "已过期"),

    refunded_apply(-3, "申请退款中"),

    refunded_success(-4, "退款审核通过"),

    refunded_fail(-5, "退款审核失败");

    int type;

    String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    OrderState(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Returns null for any code no constant carries, for example of(0) or of(5).
     */
    public static OrderState of(int type) {
        for (OrderState state : OrderState.values()) {
            if (state.getType() == type) {
                return state;
            }
        }
        return null;
    }
}
