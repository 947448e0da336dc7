/*
 * This is the action code BaseEvent carries when a coupon list request finishes.
 */
package com.torberia.ar.modules.mine.coupon;

public interface CouponEvent {
    int coupon = 1;
}
