package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.modules.base.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One booked person of a service order as sent to createNewServiceOrder (serialized by Gson).
 * The slot is named by its id and day, like ExcludedShopTime. Only a checked coupon is sent:
 * a service card (type 3) as card_id, any other coupon as coupon_id; 0 means none.
 */
public class ShopServiceOrder {
    String name;
    String phone;
    String remark;
    @SerializedName("time_id")
    int timeId;
    String date;
    @SerializedName("coupon_id")
    int couponId;
    @SerializedName("card_id")
    int cardId;

    /**
     * One entry per book user, in list order; null users are skipped. A null list gives an empty
     * list.
     */
    public static List<ShopServiceOrder> of(List<ShopBookUser> users) {
        List<ShopServiceOrder> orders = new ArrayList<>();
        if (users == null) {
            return orders;
        }
        for (ShopBookUser user : users) {
            if (user == null) {
                continue;
            }
            ShopServiceOrder order = new ShopServiceOrder();
            order.name = user.getName();
            order.phone = user.getPhone();
            order.remark = user.getRemark();
            ShopTime time = user.getShopTime();
            if (time != null) {
                order.timeId = time.getId();
                order.date = DateUtils.createDateFormat("yyyy-MM-dd").format(new Date(time.getTimestamp()));
            }
            Coupon coupon = user.getCoupon();
            if (coupon != null && coupon.isChecked()) {
                if (coupon.getType() == 3) {
                    order.cardId = coupon.getId();
                } else {
                    order.couponId = coupon.getId();
                }
            }
            orders.add(order);
        }
        return orders;
    }
}
