/*
 * Integer codes for refresh, load-more and failure page events; interface fields are implicitly
 * public static final.
 */
package com.torberia.ar.modules.base;

public interface PageEvent {
    int refresh = 2;
    int loadMore = 3;
    int fail = 4;
}
