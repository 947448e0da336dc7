/*
 * Tracks a one-based page number for paged loading, plus whether the first page has never been
 * moved past.
 */
package com.torberia.ar.modules.base.model;

public class PageModel {
    int page = 1;

    boolean initPage = true;

    public boolean firstOpenPage() {
        return page == 1 && initPage;
    }

    public boolean firstPage() {
        return page == 1;
    }

    public int getPage() {
        return page;
    }

    public void increase() {
        initPage = false;
        page += 1;
    }

    public boolean isRefresh() {
        return firstPage();
    }

    /**
     * Resets only page; after any increase initPage stays false, so firstOpenPage keeps returning
     * false while firstPage returns true.
     */
    public void resetPage() {
        page = 1;
    }
}
