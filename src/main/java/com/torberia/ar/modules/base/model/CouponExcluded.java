package com.torberia.ar.modules.base.model;

/**
 * Request item naming a coupon already used in the current booking, serialized by Gson as id,
 * type and num. type 1 excludes the coupon itself; type 2 is a service card whose num uses are
 * already taken.
 */
public class CouponExcluded {
    int id;
    int type;
    int num;

    /**
     * One more use of the same service card.
     */
    public void increase() {
        num += 1;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setType(int type) {
        this.type = type;
    }
}
