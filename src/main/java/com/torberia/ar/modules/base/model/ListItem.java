/*
 * Generic wrapper that pairs a list of items from detail with a total count; the count is stored
 * separately from the list's own size.
 */
package com.torberia.ar.modules.base.model;

import java.util.List;

public class ListItem<T> {

    List<T> detail;
    int total;

    public List<T> getDetail() {
        return detail;
    }

    public int getTotal() {
        return total;
    }

    public void setDetail(List<T> detail) {
        this.detail = detail;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
