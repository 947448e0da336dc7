/*
 * Declares the price and time view handles and two bindable variables for the item_shop_time row,
 * plus the static ways to create a binding for it. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their component-taking versions. Those
 * either inflate item_shop_time through ViewDataBinding.inflateInternal or wrap a view that is
 * already inflated. The subclass implements both setters so that a stored value also schedules a
 * rebind.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.ShopTime;

public abstract class ItemShopTimeBinding extends ViewDataBinding {
  /**
   * Final view handles, assigned once in the constructor from the subclass's view lookup.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  /**
   * Listener that receives the clicked card and the current mData; while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected OnItemClickListener mOnClick;

  /**
   * Time slot model that drives the time text, the enabled and selected states and the card
   * background; it may be null.
   */
  @Bindable
  protected ShopTime mData;

  protected ItemShopTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView price, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.price = price;
    this.time = time;
  }

  /**
   * Use this setter rather than the field, so that the change is marked dirty and a rebind
   * follows.
   */
  public abstract void setOnClick(@Nullable OnItemClickListener onClick);

  @Nullable
  public OnItemClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setData(@Nullable ShopTime data);

  @Nullable
  public ShopTime getData() {
    return mData;
  }

  @NonNull
  public static ItemShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_time, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<ItemShopTimeBinding>inflateInternal(inflater, R.layout.item_shop_time, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_time, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is inflated without joining any parent.
    return ViewDataBinding.<ItemShopTimeBinding>inflateInternal(inflater, R.layout.item_shop_time, null, false, component);
  }

  public static ItemShopTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemShopTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_shop_time.
    return (ItemShopTimeBinding)bind(component, view, R.layout.item_shop_time);
  }
}
