package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * A customer's review of a shop service: reviewer name and avatar, text, star rating and the
 * date as display text.
 */
public class Comment {
    String name;
    String img;
    String content;
    int star;
    @SerializedName("create_time")
    String createTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getStar() {
        return star;
    }
}
