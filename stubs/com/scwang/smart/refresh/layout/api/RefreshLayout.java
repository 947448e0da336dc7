// Stand-in for SmartRefreshLayout's RefreshLayout interface (io.github.scwang90), whose published
// AAR needs jetifying: what refresh and load-more listeners are handed.
package com.scwang.smart.refresh.layout.api;

/** The refresh layout as its listeners see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
