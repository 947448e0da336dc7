package com.torberia.ar.modules.base.model;

import java.util.List;

/**
 * Home page data from getHomeInfo: the banner slider and the latest news ("fresh").
 */
public class HomeWrap {
    List<BannerImage> slider;
    List<News> fresh;

    public List<News> getFresh() {
        return fresh;
    }

    public List<BannerImage> getSlider() {
        return slider;
    }
}
