/*
 * Holds a count that steps by one; nothing bounds it, so decrease from 0 gives -1.
 */
package com.torberia.ar.modules.shop.vo;

import com.torberia.ar.vo.BaseVO;

public class BookAddVO extends BaseVO {
    int num;

    public void decrease() {
        num = num - 1;
    }

    public int getNum() {
        return num;
    }

    public void increase() {
        num = num + 1;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
