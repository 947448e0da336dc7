/*
 * Holds the views of the shop booking layout and two bindable variables, a click listener and a
 * ShopBookViewModel. Their setters are left to a concrete subclass, and the getters only return
 * the protected fields those setters fill. Callers get an instance through the static inflate or
 * bind methods. Every one of them ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_shop_book, and the result is cast to this type.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.utils.BabushkaText;
import com.torberia.ar.modules.shop.ShopBookViewModel;

public abstract class FragmentShopBookBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addUser;

  @NonNull
  public final LinearLayout addUserLayout;

  @NonNull
  public final BabushkaText amount;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final MaterialButton createOrder;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refundDesc;

  @NonNull
  public final TextView rule;

  @NonNull
  public final MaterialCardView service;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topTips;

  /**
   * Written only by the subclass setOnClick; getOnClick returns it as is, so it is null until a
   * listener has been set.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Written only by the subclass setViewModel; getViewModel returns null until a view model has
   * been set.
   */
  @Bindable
  protected ShopBookViewModel mViewModel;

  protected FragmentShopBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addUser, LinearLayout addUserLayout, BabushkaText amount, TextView couponValue,
      MaterialButton createOrder, TextView name, NestedScrollView nestedScrollView,
      RecyclerView recyclerView, TextView refundDesc, TextView rule, MaterialCardView service,
      Toolbar toolbar, TextView topTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUser = addUser;
    this.addUserLayout = addUserLayout;
    this.amount = amount;
    this.couponValue = couponValue;
    this.createOrder = createOrder;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.refundDesc = refundDesc;
    this.rule = rule;
    this.service = service;
    this.toolbar = toolbar;
    this.topTips = topTips;
  }

  /**
   * Left abstract so the concrete binding can mark its state dirty and schedule a rebind whenever
   * the listener changes.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setViewModel(@Nullable ShopBookViewModel viewModel);

  @Nullable
  public ShopBookViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new hierarchy is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentShopBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBookBinding>inflateInternal(inflater, R.layout.fragment_shop_book, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view is not attached and gets
   * no parent layout parameters.
   */
  @NonNull
  public static FragmentShopBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBookBinding>inflateInternal(inflater, R.layout.fragment_shop_book, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_shop_book, because the result of the lookup by
   * that layout id is cast to this type.
   */
  public static FragmentShopBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopBookBinding)bind(component, view, R.layout.fragment_shop_book);
  }
}
