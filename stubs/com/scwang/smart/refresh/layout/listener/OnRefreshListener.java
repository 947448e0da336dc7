// Stand-in for SmartRefreshLayout's OnRefreshListener (io.github.scwang90).
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Told when the user has pulled the content down far enough to refresh. */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
