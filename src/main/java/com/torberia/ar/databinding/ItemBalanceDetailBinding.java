/*
 * Declares typed handles for four views of the item_balance_detail layout and one bindable
 * BalanceModel, plus static factories that inflate or bind that layout. Each inflate or bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the deprecated overload. That overload calls inflateInternal or bind with
 * R.layout.item_balance_detail and casts the result to this type. The subclass implements setData
 * and copies mData into the views.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.BalanceModel;

public abstract class ItemBalanceDetailBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected BalanceModel mData;

  // views
  @NonNull
  public final android.widget.TextView createTime;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView money;

  @NonNull
  public final android.widget.TextView name;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the four views arrive
   * already located in the inflated layout and are fixed for the binding's life.
   */
  protected ItemBalanceDetailBinding(@NonNull Object _bindingComponent,
      @NonNull View _root,
      int _localFieldCount,
      android.widget.TextView createTime, android.widget.ImageView icon,
      android.widget.TextView money, android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTime = createTime;
    this.icon = icon;
    this.money = money;
    this.name = name;
  }

  // getters
  @Nullable
  public BalanceModel getData() {
    return mData;
  }

  // variable setters
  public abstract void setData(@Nullable BalanceModel data);
  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one, then reuses the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new view; the cast narrows its generic result.
    return (ItemBalanceDetailBinding)androidx.databinding.ViewDataBinding.<ItemBalanceDetailBinding>inflateInternal(inflater, R.layout.item_balance_detail, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemBalanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return (ItemBalanceDetailBinding)androidx.databinding.ViewDataBinding.<ItemBalanceDetailBinding>inflateInternal(inflater, R.layout.item_balance_detail, null, false, bindingComponent);
  }
  @NonNull
  public static ItemBalanceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemBalanceDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding to build for a view already inflated from
    // item_balance_detail.
    return (ItemBalanceDetailBinding)bind(bindingComponent, view, R.layout.item_balance_detail);
  }
}
