package com.torberia.ar.modules.base.model;

import java.io.Serializable;

/**
 * One line of a product's service description: a title (name) and its text (item).
 */
public class ServiceContent implements Serializable {
    String name;
    String item;

    public String getItem() {
        return item;
    }

    public String getName() {
        return name;
    }
}
