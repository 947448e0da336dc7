// Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager), which is not served here:
// a carousel of pages with an indicator, built on ViewPager2.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.BaseIndicatorView;

import java.util.List;

/**
 * Shows the adapter's pages in a ViewPager2. create() (or refreshData) hands over the data; the
 * indicator (the one set, else a row of dots at the bottom) follows the current page. With
 * auto-play on and more than one page it moves to the next page every interval while attached
 * and, when a lifecycle is set, while that lifecycle is resumed.
 */
public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends RelativeLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T, VH> adapter;
    private BaseIndicatorView indicator;
    private OnPageClickListener pageClickListener;
    private int sliderWidth;
    private final int[] indicatorMargin = new int[4];
    private int interval = 3000;
    private boolean autoPlay = true;
    private boolean paused;
    private int pageStyle;
    private final Runnable next = this::showNextPage;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
                restartAutoPlay();
            }
        });
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    /** Builds the banner with data (null for none yet); setAdapter must come first. */
    public void create(List<T> data) {
        if (adapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        if (indicator == null) {
            IndicatorView dots = new IndicatorView(getContext(), null);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            lp.setMargins(indicatorMargin[0], indicatorMargin[1], indicatorMargin[2],
                    indicatorMargin[3] > 0 ? indicatorMargin[3] : (int) (10 * getResources().getDisplayMetrics().density));
            addView(dots, lp);
            setIndicatorView(dots);
        }
        viewPager.setAdapter(adapter);
        refreshData(data);
    }

    /** Replaces the pages and goes back to the first one. */
    public void refreshData(List<T> data) {
        if (adapter == null) {
            return;
        }
        adapter.setData(data);
        viewPager.setCurrentItem(0, false);
        if (indicator != null) {
            indicator.setPageSize(adapter.getItemCount());
            indicator.onPageSelected(0);
        }
        restartAutoPlay();
    }

    public List<T> getData() {
        return adapter != null ? adapter.getData() : null;
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item, false);
    }

    public BannerViewPager<T, VH> setIndicatorView(BaseIndicatorView indicatorView) {
        indicator = indicatorView;
        indicator.setSliderWidth(sliderWidth);
        if (adapter != null) {
            indicator.setPageSize(adapter.getItemCount());
            indicator.onPageSelected(viewPager.getCurrentItem());
        }
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int width) {
        sliderWidth = width;
        if (indicator != null) {
            indicator.setSliderWidth(width);
        }
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        restartAutoPlay();
        return this;
    }

    /** Auto-play pauses while the lifecycle is not resumed. */
    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                paused = false;
                restartAutoPlay();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                paused = true;
                handler.removeCallbacks(next);
            }
        });
        return this;
    }

    /** Kept for the code that sets it; pages are always laid out side by side here. */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    /** Lets this much of the neighbouring pages show on both sides. */
    public BannerViewPager<T, VH> setRevealWidth(int width) {
        RecyclerView inner = (RecyclerView) viewPager.getChildAt(0);
        inner.setPadding(width, 0, width, 0);
        inner.setClipToPadding(false);
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    private void restartAutoPlay() {
        handler.removeCallbacks(next);
        if (autoPlay && !paused && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(next, interval);
        }
    }

    private void showNextPage() {
        if (adapter != null && adapter.getItemCount() > 1) {
            // The modulo wraps the last page back to page 0 with a backward scroll; the library
            // loops by default, so it moves on to the first page as though that page came next.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getItemCount(), true);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
