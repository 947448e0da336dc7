package com.torberia.ar.modules.mine.vo;

import com.torberia.ar.vo.BaseVO;

/**
 * The mine tab's menu card for a user level (0 when logged out); expand tells whether its lower
 * section is open.
 */
public class MineMenuVO extends BaseVO {
    private final int level;
    private boolean expand;

    public MineMenuVO(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
