// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel), whose published
// AAR still needs jetifying: a pull-to-refresh and load-more layout around one content view.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pulling the content down from its top by more than the trigger distance starts a refresh
 * (the refresh listener is called and the content stays lowered until finishRefresh). Pulling up
 * at the end of the content, or with auto load-more scrolling a list to its end, starts loading
 * more until finishLoadMore. No header or footer art is drawn.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean autoLoadMore = true;
    private boolean loadMoreWhenContentNotFull = true;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final float trigger;
    private float downY;
    private int dragging; // 1 pulling down, -1 pulling up, 0 none
    private RecyclerView watched;

    private final RecyclerView.OnScrollListener autoLoad = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (dy > 0 && autoLoadMore && !rv.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        loadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        // The content is set straight back to its resting offset with no animation; the library
        // animates the header closing instead.
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        // As with finishRefresh, the footer gap closes at once here, while the library animates it
        // shut.
        settle();
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settle() {
        View content = content();
        if (content != null) {
            content.setTranslationY(refreshing ? trigger : loading ? -trigger : 0);
        }
    }

    private void startRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        settle();
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        settle();
        loadMoreListener.onLoadMore(this);
    }

    /** The first scrolling view inside the content (a list, a scroll view). */
    private static View scrollable(View v) {
        if (v.getVisibility() == VISIBLE && (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = scrollable(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AppBarLayout appBar(View v) {
        if (v instanceof AppBarLayout) {
            return (AppBarLayout) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                AppBarLayout found = appBar(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the content can scroll on in the direction (-1 up, 1 down). */
    private boolean canScroll(int direction) {
        View content = content();
        if (content == null) {
            return false;
        }
        if (direction < 0) {
            AppBarLayout bar = appBar(content);
            if (bar != null && bar.getTop() < 0) {
                return true;
            }
        }
        View list = scrollable(content);
        return list != null && list.canScrollVertically(direction);
    }

    /** Which pull a move of dy may start: 1 refresh, -1 load more, 0 none. */
    private int pullFor(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && refreshListener != null && !canScroll(-1)) {
            return 1;
        }
        if (dy < -touchSlop && loadMoreListener != null && !canScroll(1)
                && (loadMoreWhenContentNotFull || canScroll(-1))) {
            return -1;
        }
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View list = content() == null ? null : scrollable(content());
        if (list != watched) {
            if (watched != null) {
                watched.removeOnScrollListener(autoLoad);
            }
            watched = list instanceof RecyclerView ? (RecyclerView) list : null;
            if (watched != null) {
                watched.addOnScrollListener(autoLoad);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            dragging = pullFor(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return refreshListener != null || loadMoreListener != null;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = pullFor(dy);
                }
                if (dragging != 0 && content() != null) {
                    content().setTranslationY(dragging > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = dragging;
                dragging = 0;
                boolean far = Math.abs(dy / 2) >= trigger && ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (far && pull > 0) {
                    startRefresh();
                } else if (far && pull < 0) {
                    startLoadMore();
                } else {
                    settle();
                }
                return true;
            default:
                return true;
        }
    }
}
