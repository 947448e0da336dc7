/*
 * List item value object that carries only an integer id on top of BaseVO.
 */
package com.torberia.ar.modules.selftest.vo;

import com.torberia.ar.vo.BaseVO;

public class OptionVO extends BaseVO {
    int id;

    public OptionVO () {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
