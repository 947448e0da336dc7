/*
 * Holds one invited user's id, name, level, image, creation time and have_inviter flag, parsed by
 * Gson from the JSON keys named in each annotation.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;

public class MyInviter {
    /**
     * The id is kept as a String, unlike the numeric ids of the order models.
     */
    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("level")
    int level;

    @SerializedName("img")
    String img;

    @SerializedName("create_time")
    long createTime;

    @SerializedName("have_inviter")
    int haveInviter;

    /**
     * Scales the stored seconds to milliseconds; the setter takes seconds, so passing this result
     * back would multiply a second time.
     */
    public long getCreateTime() {
        return createTime * 1000L;
    }

    public int getHaveInviter() {
        return haveInviter;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHaveInviter(int haveInviter) {
        this.haveInviter = haveInviter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }
}
