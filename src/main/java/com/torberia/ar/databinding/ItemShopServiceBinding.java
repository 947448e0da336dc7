/*
 * Declares the typed view handles and two bindable variables for the item_shop_service row, plus
 * the static ways to create a binding for it. The inflate overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those pass the layout
 * id to ViewDataBinding.inflateInternal, while the bind pair wraps a view that is already
 * inflated. The concrete subclass supplies both setters, which store into mOnClick and mData and
 * schedule a rebind; the getters here only read the fields back.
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
import com.torberia.ar.modules.base.model.ShopService;

public abstract class ItemShopServiceBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from the subclass's view lookup, so
   * it stays valid for the binding's lifetime.
   */
  @NonNull
  public final TextView book;

  @NonNull
  public final TextView book2;

  @NonNull
  public final TextView discountPrice;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView reduceAmount;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Listener that receives the clicked view and the current mData when the row root is clicked;
   * while it is null, clicks do nothing.
   */
  @Bindable
  protected OnItemClickListener mOnClick;

  /**
   * Row model read on each rebind for the title text and handed to the click listener; it may be
   * null.
   */
  @Bindable
  protected ShopService mData;

  /**
   * _localFieldCount is how many observable fields the binding watches; the subclass passes 0.
   */
  protected ItemShopServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView book, TextView book2, TextView discountPrice, TextView originalPrice,
      TextView reduceAmount, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.book = book;
    this.book2 = book2;
    this.discountPrice = discountPrice;
    this.originalPrice = originalPrice;
    this.reduceAmount = reduceAmount;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Callers should go through this setter rather than the field, because the implementation also
   * marks the value dirty and requests a rebind.
   */
  public abstract void setOnClick(@Nullable OnItemClickListener onClick);

  @Nullable
  public OnItemClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setData(@Nullable ShopService data);

  @Nullable
  public ShopService getData() {
    return mData;
  }

  @NonNull
  public static ItemShopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_shop_service, attaching it to root only when attachToRoot is
    // true, and returns the binding built for it.
    return ViewDataBinding.<ItemShopServiceBinding>inflateInternal(inflater, R.layout.item_shop_service, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_shop_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemShopServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view without attaching it to any parent.
    return ViewDataBinding.<ItemShopServiceBinding>inflateInternal(inflater, R.layout.item_shop_service, null, false, component);
  }

  public static ItemShopServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemShopServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_shop_service.
    return (ItemShopServiceBinding)bind(component, view, R.layout.item_shop_service);
  }
}
