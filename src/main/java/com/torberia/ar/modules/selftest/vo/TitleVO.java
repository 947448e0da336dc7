package com.torberia.ar.modules.selftest.vo;

import com.torberia.ar.vo.BaseVO;

/**
 * View item for a question's heading: its number in the list (from 0) and its text.
 */
public class TitleVO extends BaseVO {
    int id;
    String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
