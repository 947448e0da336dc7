/*
 * Holds one search hot word, an id and the name shown; the id can be set only through the
 * two-argument constructor.
 */
package com.torberia.ar.modules.test;

/**
 * 搜索热词
 */
public class HotKeyModel {
    private int id;
    private String name;

    public HotKeyModel() {
    }

    public HotKeyModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
