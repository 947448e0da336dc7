/*
 * Binding holder for a screen with an app bar, a toolbar, tabs, a banner pager with a page
 * indicator, a refreshable recycler view, a network-state layout and a counter fab. A subclass
 * passes the inflated views to the constructor, which keeps all of them except the coordinator
 * layout as public fields. The two bindable fields hold a MainViewModel and a click listener, and
 * the abstract setters are where a subclass receives them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.viewmodel.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torberia.ar.modules.view.CounterFab;
import com.torberia.ar.modules.view.NetworkStateLayout;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CounterFab fab;
    @NonNull
    public final IndicatorView indicator;
    @NonNull
    public final NetworkStateLayout networkState;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final BannerViewPager bannerPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bindable view model, protected so a subclass setter can store it; null until set.
     */
    @Bindable
    protected MainViewModel viewModel;
    /**
     * Bindable listener, null until set.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * The coordinator layout argument is dropped, and the other nine views map one to one onto the
     * fields in declaration order.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , CounterFab fab
            , androidx.coordinatorlayout.widget.CoordinatorLayout main
            , IndicatorView indicator
            , NetworkStateLayout networkState
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , BannerViewPager bannerPager
            , TabLayout tabLayout
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fab = fab;
        this.indicator = indicator;
        this.networkState = networkState;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.bannerPager = bannerPager;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Both setters are declared nullable, so an implementation has to accept a null value.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
