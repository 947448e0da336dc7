/*
 * Holds a single URL string for one slider entry.
 */
package com.torberia.ar.modules.base.model;

public class Slider {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
