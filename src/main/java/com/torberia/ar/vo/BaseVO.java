/*
 * Common value object for list rows. It holds identity fields used by equals and hashCode, plus a
 * viewType, padding, height, background, icon, text, span size and a checked flag for Checkable.
 * Subclasses fill in whatever their adapter reads. Equality ignores every display field, so two
 * objects with the same ids and state are equal even if their text differs.
 */
package com.torberia.ar.vo;

import com.torberia.ar.modules.base.model.Checkable;

import java.util.List;
import java.util.Objects;

public class BaseVO implements Checkable {
    long voId;
    long voGroupId;
    int voState;

    /**
     * Subclasses store a layout resource id here, as LabelVO and LineVO do with R.layout values.
     */
    int viewType;

    int left;
    int top;
    int right;
    int bottom;

    int height;
    int background;

    int icon;
    String text;
    boolean checked;

    int spanSize;

    /**
     * Stamps one viewType onto every element. The loop condition skips a null list, but a null
     * element inside the list would throw.
     */
    public static void createViewType(List<? extends BaseVO> list, int viewType){
        for (int index = 0; list != null && index < list.size(); index++){
            list.get(index).setViewType(viewType);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }

        // Comparing getClass rather than using instanceof keeps subclasses apart: a LineVO and a
        // LabelVO with equal ids are not equal, and equality stays symmetric.
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }

        BaseVO vo = (BaseVO) obj;
        // Only voId, voGroupId and voState count, and hashCode hashes the same three so equal
        // objects share a hash. For example, two items with voId 5, voGroupId 1 and voState 0
        // match whatever their text is.
        return voId == vo.voId && voGroupId == vo.voGroupId && voState == vo.voState;
    }

    public int getBackground() {
        return background;
    }

    public int getBottom() {
        return bottom;
    }

    public int getHeight() {
        return height;
    }

    public int getIcon() {
        return icon;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getText() {
        return text;
    }

    public int getTop() {
        return top;
    }

    public int getViewType() {
        return viewType;
    }

    public long getVoGroupId() {
        return voGroupId;
    }

    public long getVoId() {
        return voId;
    }

    public int getVoState() {
        return voState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(voId, voGroupId, voState);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void padding(int left, int top,int right, int bottom){
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Sets one value on all sides, so padding(8) gives left, top, right and bottom 8.
     */
    public void padding(int all){
        this.padding(all, all, all, all);
    }

    /**
     * Top and bottom are zeroed rather than left alone, so paddingLR(4, 6) yields 4, 0, 6, 0 even
     * if top was set earlier.
     */
    public void paddingLR(int left, int right){
        this.padding(left, 0, right, 0);
    }

    public void paddingTB(int top, int bottom){
        this.padding(0, top, 0, bottom);
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setVoGroupId(long voGroupId) {
        this.voGroupId = voGroupId;
    }

    public void setVoId(long voId) {
        this.voId = voId;
    }

    public void setVoState(int voState) {
        this.voState = voState;
    }

    @Override
    public void toggle() {
        checked = !checked;
    }
}
