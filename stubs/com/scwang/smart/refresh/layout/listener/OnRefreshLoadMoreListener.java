// Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (io.github.scwang90).
package com.scwang.smart.refresh.layout.listener;

/** Both listeners in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
