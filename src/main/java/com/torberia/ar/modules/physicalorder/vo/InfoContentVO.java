/*
 * List item holding one line of text and a checked flag, drawn with item_info_content. It
 * overrides BaseVO's checked accessors and toggle so the flag lives in its own check field.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

public class InfoContentVO extends BaseVO {
    String content;
    boolean check;

    public String getContent() {
        return content;
    }

    @Override
    public boolean isChecked() {
        return check;
    }

    @Override
    public void setChecked(boolean check) {
        this.check = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void toggle() {
        this.check = !check;
    }

    public InfoContentVO() {
        setViewType(R.layout.item_info_content);
    }
}
