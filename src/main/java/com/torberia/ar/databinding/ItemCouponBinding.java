/*
 * Declares handles for the item_coupon layout's views, a bindable Coupon and an
 * OnItemClickListener, and static factories to inflate or bind that layout. The component-free
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated overloads.
 * Those call inflateInternal or bind with R.layout.item_coupon and cast the result to this type.
 * Writing mData and mOnClick into views is left to the implementation of the abstract setters.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.adapter.OnItemClickListener;
import com.torberia.ar.modules.base.model.Coupon;

public abstract class ItemCouponBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Coupon mData;

  @Bindable
  protected OnItemClickListener mOnClick;

  // views
  @NonNull
  public final TextView amount;

  @NonNull
  public final RelativeLayout base;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView full;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView title;

  /**
   * Besides five TextViews the layout contributes a RelativeLayout base and a ConstraintLayout
   * content, so callers can reach those containers directly.
   */
  protected ItemCouponBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView amount, RelativeLayout base, ConstraintLayout content,
      TextView date, TextView full, TextView label, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.base = base;
    this.content = content;
    this.date = date;
    this.full = full;
    this.label = label;
    this.title = title;
  }

  // getters
  @Nullable
  public Coupon getData() {
    return mData;
  }

  @Nullable
  public OnItemClickListener getOnClick() {
    return mOnClick;
  }

  // variable setters
  public abstract void setData(@Nullable Coupon data);

  public abstract void setOnClick(@Nullable OnItemClickListener onClick);
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_coupon under root, attaching only when attachToRoot is true,
    // and returns the binding for that view.
    return (ItemCouponBinding)androidx.databinding.ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return (ItemCouponBinding)androidx.databinding.ViewDataBinding.<ItemCouponBinding>inflateInternal(inflater, R.layout.item_coupon, null, false, bindingComponent);
  }
  @NonNull
  public static ItemCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemCouponBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding to build for a view already inflated from
    // item_coupon.
    return (ItemCouponBinding)bind(bindingComponent, view, R.layout.item_coupon);
  }
}
