/*
 * Builds key/value order rows for the item_order_key_value layout, setting id, key, prefix and
 * value in one call.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.R;

public class OrderRightKeyValueVO extends OrderKeyValueVO {

    /**
     * Passes an empty prefix to the four-argument form.
     */
    public static OrderRightKeyValueVO of(long voId, String key, String value) {
        return of(voId, key, "", value);
    }

    public static OrderRightKeyValueVO of(long voId, String key, String prefix, String value) {
        OrderRightKeyValueVO vo = new OrderRightKeyValueVO();
        vo.setVoId(voId);
        vo.setKey(key);
        vo.setPrefix(prefix);
        vo.setValue(value);
        vo.setViewType(R.layout.item_order_key_value);
        return vo;
    }
}
