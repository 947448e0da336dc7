package com.torberia.ar.modules.base.model;

/**
 * A goods category of the product page (tab and grid entry); products point at it by cateId.
 */
public class Category {
    long id;
    String name;
    String img;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
