/*
 * Describes one team member read from JSON. It maps the numeric level to a display label and a
 * drawable, and converts the seconds timestamp to milliseconds.
 */
package com.torberia.ar.modules.base.model;

import com.google.gson.annotations.SerializedName;
import com.torberia.ar.R;

public class TeamNumber {
    @SerializedName("create_time")
    long createTime;
    int id;
    String img;
    int level;
    String name;

    /**
     * The stored value is in seconds, so 1600000000 becomes 1600000000000 milliseconds.
     */
    public long getCreateTime() {
        return createTime * 1000;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Only levels 1, 3 and 4 have labels; any other level, including 0 and 2, gives an empty
     * string.
     */
    public String getLevelName() {
        switch (level) {
            case 1:
                return "普通用户";
            case 3:
                return "合伙人";
            case 4:
                return "城市合伙人";
        }
        return "";
    }

    /**
     * Uses the same level mapping as getLevelName; levels without a mapping return 0 instead of a
     * drawable id.
     */
    public int getLevelBg() {
        switch (level) {
            case 1:
                return R.drawable.level1_flag_bg;
            case 3:
                return R.drawable.level3_flag_bg;
            case 4:
                return R.drawable.level4_flag_bg;
        }
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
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
