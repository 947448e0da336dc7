package com.torberia.ar.modules.base.model;

import java.util.List;

/**
 * The slots of one part of the day (morning, afternoon or night) in ShopTimeWrap.
 */
public class ShopTimeGroup {
    List<ShopTime> detail;

    public List<ShopTime> getDetail() {
        return detail;
    }
}
