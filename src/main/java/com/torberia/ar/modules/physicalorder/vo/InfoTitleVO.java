/*
 * List item carrying one text value, bound to the item_info_title layout set in its constructor.
 */
package com.torberia.ar.modules.physicalorder.vo;

import com.torberia.ar.R;
import com.torberia.ar.vo.BaseVO;

public class InfoTitleVO extends BaseVO {
    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public InfoTitleVO(){
        setViewType(R.layout.item_info_title);
    }
}
