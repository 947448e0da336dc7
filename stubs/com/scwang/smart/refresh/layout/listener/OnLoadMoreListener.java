// Stand-in for SmartRefreshLayout's OnLoadMoreListener (io.github.scwang90).
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Told when the list has reached its end and more should be loaded. */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
