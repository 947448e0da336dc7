/*
 * Declares the typed view handles and two bindable properties for the shop intro layout, plus
 * static factories that inflate that layout or attach to an existing one. Callers get an instance
 * through inflate or bind, then supply a ShopIntroModel through setData and a click listener
 * through setOnClick. The concrete subclass implements those setters and pushes the values into
 * the views. The view fields are final and fixed at construction, while both properties can be
 * replaced at any time.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.ShopIntroModel;

public abstract class FragmentShopIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceptNum;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView call;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView desc;

  @NonNull
  public final MaterialButton detail;

  @NonNull
  public final ConstraintLayout itemBase;

  @NonNull
  public final ConstraintLayout itemService;

  @NonNull
  public final ConstraintLayout itemTraffic;

  @NonNull
  public final CardView leftImage;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final TextView mapView;

  @NonNull
  public final CardView rightImage;

  @NonNull
  public final TextView shopBase;

  @NonNull
  public final TextView square;

  @NonNull
  public final TextView tagTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView trafficTitle;

  /**
   * The model read during each binding pass. It is null until setData is called, and null is
   * accepted.
   */
  @Bindable
  protected ShopIntroModel mData;

  /**
   * One listener shared by the clickable views of this screen. It may be null, in which case the
   * subclass ignores clicks.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The views arrive already located from the inflated layout and are stored as they are.
   * _localFieldCount is handed on to ViewDataBinding unchanged.
   */
  protected FragmentShopIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptNum, TextView address, TextView call, ChipGroup chipGroup, TextView contact,
      TextView date, CardView desc, MaterialButton detail, ConstraintLayout itemBase,
      ConstraintLayout itemService, ConstraintLayout itemTraffic, CardView leftImage,
      TextureMapView map, TextView mapView, CardView rightImage, TextView shopBase, TextView square,
      TextView tagTitle, TextView time, TextView title, Toolbar toolbar, ImageView topImage,
      TextView trafficTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptNum = acceptNum;
    this.address = address;
    this.call = call;
    this.chipGroup = chipGroup;
    this.contact = contact;
    this.date = date;
    this.desc = desc;
    this.detail = detail;
    this.itemBase = itemBase;
    this.itemService = itemService;
    this.itemTraffic = itemTraffic;
    this.leftImage = leftImage;
    this.map = map;
    this.mapView = mapView;
    this.rightImage = rightImage;
    this.shopBase = shopBase;
    this.square = square;
    this.tagTitle = tagTitle;
    this.time = time;
    this.title = title;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.trafficTitle = trafficTitle;
  }

  /**
   * Implementations store the model, flag it dirty and request a rebind, so the views update on
   * the next binding pass rather than at once.
   */
  public abstract void setData(@Nullable ShopIntroModel data);

  @Nullable
  public ShopIntroModel getData() {
    return mData;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentShopIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot true the inflated layout is
    // added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopIntroBinding>inflateInternal(inflater, R.layout.fragment_shop_intro, null, false, component);
  }

  public static FragmentShopIntroBinding bind(@NonNull View view) {
    // Wraps an already inflated view. The cast in the overload below assumes the view is the root
    // of the fragment_shop_intro layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopIntroBinding)bind(component, view, R.layout.fragment_shop_intro);
  }
}
