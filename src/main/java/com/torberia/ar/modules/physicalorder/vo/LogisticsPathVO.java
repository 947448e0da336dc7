/*
 * Plain holder for one logistics path entry: its text, a time kept as a string, and an end flag.
 * Unlike the other items here, it sets no view type itself.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.vo.BaseVO;

public class LogisticsPathVO extends BaseVO {
    String content;
    String time;
    boolean end;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public boolean isEnd() {
        return end;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
