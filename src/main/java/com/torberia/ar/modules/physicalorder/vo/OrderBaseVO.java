/*
 * Base class for order list items. It adds an int state, which buildOrderItems copies from the
 * order onto each row.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.vo.BaseVO;

public class OrderBaseVO extends BaseVO {
    int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
