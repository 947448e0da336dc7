/*
 * Requests the current user's coupons for one category through CouponRepository and keeps only the
 * unexpired ones in coupon. Every outcome, including failure, posts a BaseEvent with
 * CouponEvent.coupon on the event LiveData, and CouponFragment reads getCoupon when it receives
 * that event. cate must be set before requestCoupon, since it is sent as the request's status.
 */
package com.torberia.ar.modules.mine.coupon;

import com.google.gson.reflect.TypeToken;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.mine.coupon.constant.CouponStatus;
import com.torberia.ar.modules.network.event.base.BaseEvent;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CouponViewModel extends BaseViewModel {

    int cate;

    List<Coupon> coupon;

    CouponRepository couponRepository = new CouponRepository(this);

    /**
     * These ids are sent with each request. The array stays empty unless setExcludedId replaces
     * it.
     */
    int[] excludedId = new int[0];

    public void requestCoupon() {
        couponRepository.getMyCoupon(cate, excludedId, new RequestMultiplyCallback<Map>() {
            @Override
            public void onFail(BaseException error) {
                // coupon stays unchanged, so observers see the last successful list.
                getEvent().setValue(new BaseEvent(CouponEvent.coupon));
            }

            @Override
            public void onSuccess(Map result) {
                if (result == null) {
                    // A null response clears the list.
                    setCoupon(null);
                    getEvent().setValue(new BaseEvent(CouponEvent.coupon));
                } else {
                    if (result.containsKey("valid_coupon")) {
                        List<Coupon> coupons = (List<Coupon>) JsonObjectToJavaBean.convertMap(
                                (List) result.get("valid_coupon"),
                                new TypeToken<List<Coupon>>() {
                                }.getType());
                        // A failed conversion keeps the previous list.
                        if (coupons == null) {
                            getEvent().setValue(new BaseEvent(CouponEvent.coupon));
                            return;
                        }
                        long now = System.currentTimeMillis();
                        List<Coupon> validCoupon = new ArrayList<>();
                        for (Coupon coupon : coupons) {
                            // Every entry from valid_coupon is marked valid before the expiry
                            // check.
                            coupon.setStatus(CouponStatus.valid.getType());
                            // Only coupons that expire strictly after now survive. With now at
                            // 1000, an expiry of 1001 stays while 1000 and 999 are dropped. The
                            // value is compared as epoch milliseconds.
                            if (coupon.getExpiredTimestamp() > now) {
                                validCoupon.add(coupon);
                            }
                        }
                        setCoupon(validCoupon);
                        getEvent().setValue(new BaseEvent(CouponEvent.coupon));
                    } else {
                        // Without the valid_coupon key, the previous list is kept.
                        getEvent().setValue(new BaseEvent(CouponEvent.coupon));
                    }
                }
            }
        });
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int status) {
        this.cate = status;
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<Coupon> coupon) {
        this.coupon = coupon;
    }

    public int[] getExcludedId() {
        return excludedId;
    }

    public void setExcludedId(int[] excludedId) {
        this.excludedId = excludedId;
    }
}
