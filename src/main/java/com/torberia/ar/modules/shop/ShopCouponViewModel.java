/*
 * Loads the user's coupons for a category and a set of coupon ids, then marks each one usable or
 * not for the selected time slot. shopTime must be set before requestCoupon, because the filter
 * reads its price and coupon flag. On success the result list replaces coupon. An event with code
 * 1 is posted for a success, a null reply and a failure, so the screen can stop waiting in each
 * case. selectCoupon is the coupon chosen earlier, and its checked state carries over to the
 * coupon with the same id in the new list.
 */
package com.torberia.ar.modules.shop;

import com.google.gson.reflect.TypeToken;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.ShopTime;
import com.torberia.ar.modules.base.utils.JsonObjectToJavaBean;
import com.torberia.ar.modules.base.viewmodel.BaseViewModel;
import com.torberia.ar.modules.mine.coupon.CouponRepository;
import com.torberia.ar.modules.mine.coupon.constant.CouponStatus;
import com.torberia.ar.modules.network.event.base.BaseEvent;
import com.torberia.ar.modules.network.http.basis.callback.RequestMultiplyCallback;
import com.torberia.ar.modules.network.http.basis.exception.base.BaseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopCouponViewModel extends BaseViewModel {
    ShopTime shopTime;
    List<Coupon> coupon;
    Coupon selectCoupon;
    CouponRepository couponRepository = new CouponRepository(this);
    int cate;
    int[] couponIds = null;

    public void requestCoupon() {
        couponRepository.getMyCoupon(cate, couponIds, new RequestMultiplyCallback<Map>() {
            @Override
            public void onSuccess(Map data) {
                // A null reply clears the list. A reply without valid_coupon keeps the old list
                // and posts no event.
                if (data == null) {
                    setCoupon(null);
                    getEvent().setValue(new BaseEvent(1));
                    return;
                }
                if (data.containsKey("valid_coupon")) {
                    List<Coupon> coupons = JsonObjectToJavaBean.convertMap((List) data.get("valid_coupon"), new TypeToken<List<Coupon>>() {
                    }.getType());
                    List<Coupon> result = new ArrayList<>();
                    for (Coupon coupon : coupons) {
                        // Excluded coupons are dropped from the list entirely rather than kept and
                        // marked invalid.
                        if (coupon.getIsExcluded() == 1) {//去除不能使用的
                            continue;
                        }
                        // Full 100 with a slot price of 120 and useCoupon 1 is valid. A price of
                        // 80, or useCoupon 0, keeps the coupon in the list but marks it invalid.
                        if (coupon.getFull() <= shopTime.getPrice() && (shopTime.getUseCoupon() == 1)) {//达到使用金额
                            coupon.setStatus(CouponStatus.valid.getType());
                            // Only valid coupons take the earlier selection's checked flag.
                            // Invalid ones keep the flag from the converted reply.
                            if (getSelectCoupon() != null && coupon.getId() == getSelectCoupon().getId()) {
                                coupon.setChecked(getSelectCoupon().isChecked());
                            }
                        } else {
                            coupon.setStatus(CouponStatus.invalid.getType());
                        }
                        result.add(coupon);
                    }
                    setCoupon(result);
                    getEvent().setValue(new BaseEvent(1));
                }
            }

            @Override
            public void onFail(BaseException e) {
                // On failure the previous list stays in place, but the event is still posted.
                getEvent().setValue(new BaseEvent(1));
            }
        });
    }

    public List<Coupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<Coupon> coupon) {
        this.coupon = coupon;
    }

    public Coupon getSelectCoupon() {
        return selectCoupon;
    }

    public void setSelectCoupon(Coupon selectCoupon) {
        this.selectCoupon = selectCoupon;
    }

    public void toggle() {
        // Does nothing when no coupon has been selected.
        if (selectCoupon != null) {
            selectCoupon.toggle();
        }
    }

    public int getCate() {
        return cate;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public int[] getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(int[] couponIds) {
        this.couponIds = couponIds;
    }

    public ShopTime getShopTime() {
        return shopTime;
    }

    public void setShopTime(ShopTime shopTime) {
        this.shopTime = shopTime;
    }
}
