/*
 * Holds the typed views of the shop location layout (map, bottom card, shop name and address,
 * navigation and location controls, toolbar) along with a bindable Shop and click listener.
 * Instances come from inflate, which builds the fragment_shop_location layout, or from bind, which
 * wraps an existing one. The concrete subclass implements setData and setOnClick to push those
 * values into the views.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Shop;

public abstract class FragmentShopLocationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bottomView;

  @NonNull
  public final ImageView location;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final Button navigation;

  @NonNull
  public final TextView shopAddr;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The Shop currently shown. It may be null, and getData returns this same reference.
   */
  @Bindable
  protected Shop mData;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Every view reference is fixed here and the fields are final, so the layout's views cannot be
   * swapped after construction.
   */
  protected FragmentShopLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bottomView, ImageView location, TextureMapView map, Button navigation,
      TextView shopAddr, TextView shopName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.location = location;
    this.map = map;
    this.navigation = navigation;
    this.shopAddr = shopAddr;
    this.shopName = shopName;
    this.toolbar = toolbar;
  }

  public abstract void setData(@Nullable Shop data);

  @Nullable
  public Shop getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false a null root leaves the inflated view detached. When attachToRoot is
    // true, a non-null root is needed to attach to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopLocationBinding>inflateInternal(inflater, R.layout.fragment_shop_location, null, false, component);
  }

  public static FragmentShopLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a fragment_shop_location layout fits this cast, and the component argument
    // may be null.
    return (FragmentShopLocationBinding)bind(component, view, R.layout.fragment_shop_location);
  }
}
