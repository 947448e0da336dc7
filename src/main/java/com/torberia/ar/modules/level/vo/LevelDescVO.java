package com.torberia.ar.modules.level.vo;

/**
 * One note under the level header of the my-level page: a title and its text.
 */
public class LevelDescVO {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
