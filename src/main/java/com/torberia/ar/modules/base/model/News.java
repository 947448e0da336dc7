package com.torberia.ar.modules.base.model;

/**
 * A news row of the home page; a tap opens url in the web view. date is display text.
 */
public class News {
    String title;
    String img;
    String date;
    String url;

    public String getDate() {
        return date;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
