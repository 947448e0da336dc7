/*
 * Separator row data. Its public constructors always set a height, a background colour id and
 * viewType R.layout.item_line; the one-argument form defaults the background to
 * R.color.color_f8f8f8.
 */
package com.torberia.ar.vo;

import com.torberia.ar.R;

public class LineVO extends BaseVO {
    private LineVO(){

    }

    public LineVO(int height){
        setBackground(R.color.color_f8f8f8);
        setHeight(height);
        setViewType(R.layout.item_line);
    }

    public LineVO(int height, int background){
        setHeight(height);
        setBackground(background);
        setViewType(R.layout.item_line);
    }
}
