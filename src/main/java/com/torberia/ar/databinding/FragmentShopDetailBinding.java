/*
 * Declares the binding for the shop detail layout. It holds public final fields for the layout's
 * views, two bindable variables (a click listener and a ShopDetailViewModel), and static factories
 * that inflate or bind the layout. A subclass fills the view fields once through the constructor
 * and implements the abstract setters, which record the change and schedule a rebind; the getters
 * only return the stored values. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component to its deprecated counterpart, which does the work.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.ShopDetailViewModel;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout base;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ImageView customerService;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView locationBg;

  @NonNull
  public final TextView locationDesc;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final BannerViewPager sliderView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass stores the listener here and calls it when one of the bound views is clicked;
   * getOnClick returns it.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Null is accepted. The subclass then skips every view-model getter and binds null text and zero
   * counts.
   */
  @Bindable
  protected ShopDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already cast, in the parameter order shown.
   */
  protected FragmentShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout base, ChipGroup chipGroup, ImageView customerService, TextView detail,
      ConstraintLayout item2, ConstraintLayout item3, TextView location, ImageView locationBg,
      TextView locationDesc, TextView navigation, NestedScrollView nestedScrollView,
      ImageView phone, RecyclerView recyclerView, TextView shopName, BannerViewPager sliderView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.base = base;
    this.chipGroup = chipGroup;
    this.customerService = customerService;
    this.detail = detail;
    this.item2 = item2;
    this.item3 = item3;
    this.location = location;
    this.locationBg = locationBg;
    this.locationDesc = locationDesc;
    this.navigation = navigation;
    this.nestedScrollView = nestedScrollView;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.shopName = shopName;
    this.sliderView = sliderView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the listener in mOnClick and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable ShopDetailViewModel viewModel);

  @Nullable
  public ShopDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root comes back unattached and the
    // caller adds it to a container.
    return ViewDataBinding.<FragmentShopDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_detail, null, false, component);
  }

  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent as part of inflation.
    return ViewDataBinding.<FragmentShopDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_detail, parent, attachToParent, component);
  }

  public static FragmentShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_shop_detail, since bind looks up
    // the binding class by that layout id.
    return (FragmentShopDetailBinding)bind(component, view, R.layout.fragment_shop_detail);
  }
}
