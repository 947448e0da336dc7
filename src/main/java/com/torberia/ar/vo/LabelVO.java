/*
 * Value object for a name/value label row, with separate colours for name and value and start and
 * end drawables. Both factories set viewType to R.layout.item_label. A LabelVO built directly with
 * new keeps viewType 0.
 */
package com.torberia.ar.vo;

import com.torberia.ar.R;

public class LabelVO extends BaseVO{
    String name;
    String value;

    int nameColor;
    int valueColor;

    int drawableStart;
    int drawableEnd;

    /**
     * Sets only name and viewType. Value stays null, and the colour and drawable fields stay 0.
     */
    public static LabelVO of(String name){
        LabelVO label = new LabelVO();
        label.setName(name);
        label.setViewType(R.layout.item_label);
        return label;
    }

    /**
     * Same as the one-argument factory, but value is also filled in.
     */
    public static LabelVO of(String name, String value){
        LabelVO label = new LabelVO();
        label.setName(name);
        label.setValue(value);
        label.setViewType(R.layout.item_label);
        return label;
    }

    public int getDrawableEnd() {
        return drawableEnd;
    }

    public int getDrawableStart() {
        return drawableStart;
    }

    public String getName() {
        return name;
    }

    public int getNameColor() {
        return nameColor;
    }

    public String getValue() {
        return value;
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setDrawableEnd(int drawableEnd) {
        this.drawableEnd = drawableEnd;
    }

    public void setDrawableStart(int drawableStart) {
        this.drawableStart = drawableStart;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameColor(int nameColor) {
        this.nameColor = nameColor;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }
}
