// Stand-in for Tencent lbssearch (com.tencent.lbssearch), the client of a vendor web service: a
// place search request (a nearby boundary, category filter and paging).
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Locale;

public class SearchParam {
    Nearby boundary;
    String filter;
    int pageSize = 10;
    int pageIndex = 1;

    public static class Nearby {
        LatLng point;
        int radius = 1000;
        boolean autoExtend;

        public Nearby point(LatLng point) {
            this.point = point;
            return this;
        }

        public Nearby r(int radius) {
            this.radius = radius;
            return this;
        }

        public Nearby autoExtend(boolean autoExtend) {
            this.autoExtend = autoExtend;
            return this;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "nearby(%f,%f,%d,%d)", point.getLatitude(), point.getLongitude(), radius, autoExtend ? 1 : 0);
        }
    }

    public SearchParam boundary(Nearby boundary) {
        this.boundary = boundary;
        return this;
    }

    /** Only places of these categories. */
    public SearchParam filter(String... categories) {
        this.filter = "category=" + String.join(",", categories);
        return this;
    }

    public SearchParam pageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public SearchParam pageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    /** The request's query string. */
    public String toQuery() {
        try {
            return "boundary=" + boundary + "&page_size=" + pageSize + "&page_index=" + pageIndex
                    + (filter == null ? "" : "&filter=" + java.net.URLEncoder.encode(filter, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request needs a boundary with a point. */
    public boolean checkParams() {
        return boundary != null && boundary.point != null;
    }
}
