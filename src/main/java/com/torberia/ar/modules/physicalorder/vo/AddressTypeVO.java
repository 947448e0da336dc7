package com.torberia.ar.modules.physicalorder.vo;

/** The confirm page's delivery choice: type 0 express delivery, 1 pickup at a shop. */
public class AddressTypeVO extends OrderBaseVO {
    int type = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
