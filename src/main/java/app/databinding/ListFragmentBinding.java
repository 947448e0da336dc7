/*
 * Abstract binding for a list screen. It exposes the network-state layout, RecyclerView,
 * SmartRefreshLayout, an ImageView and a BannerViewPager as public final fields. A HomeViewModel
 * and a click handler are held in protected bindable fields set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torberia.ar.modules.view.NetworkStateLayout;
import com.zhpan.bannerview.BannerViewPager;

import app.model.HomeViewModel;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final NetworkStateLayout networkState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BannerViewPager bannerPager;

  /**
   * Stays null until setViewModel is called, so any code reading it must handle null.
   */
  @Bindable
  protected HomeViewModel viewModel;

  /**
   * Bindable like the view model, so a concrete setter can notify observers by property id when
   * the handler changes.
   */
  @Bindable
  protected View.OnClickListener clickHandler;

  protected ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout, NetworkStateLayout networkState,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView imageView,
      BannerViewPager bannerPager, CollapsingToolbarLayout toolbar) {
    // Passes on the local field count given by the concrete subclass, which sets how many
    // observables the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.networkState = networkState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.imageView = imageView;
    this.bannerPager = bannerPager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

}
