/*
 * Declares typed handles for twelve TextViews in the item_book_user layout, two bindable variables
 * (a ShopBookUser record and an OnItemClickListener), and static factories to inflate or bind that
 * layout. Overloads without a component argument look up DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.item_book_user and cast the result. The two variable setters are abstract; the subclass
 * implements them to mark dirty bits and schedule a rebind.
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
import com.torberia.ar.modules.base.model.ShopBookUser;

public abstract class ItemBookUserBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ShopBookUser mData;

  @Bindable
  protected OnItemClickListener mOnClick;

  // views
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponPrefix;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView title;

  /**
   * Each view is assigned once here and the fields are final, so the handles never change after
   * construction.
   */
  protected ItemBookUserBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView amount, TextView coupon, TextView couponPrefix, TextView edit,
      TextView name, TextView nameLabel, TextView phone, TextView phoneLabel, TextView remark,
      TextView remarkLabel, TextView serviceTime, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.coupon = coupon;
    this.couponPrefix = couponPrefix;
    this.edit = edit;
    this.name = name;
    this.nameLabel = nameLabel;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.remark = remark;
    this.remarkLabel = remarkLabel;
    this.serviceTime = serviceTime;
    this.title = title;
  }

  // getters
  @Nullable
  public OnItemClickListener getOnClick() {
    return mOnClick;
  }

  @Nullable
  public ShopBookUser getData() {
    return mData;
  }

  // variable setters
  public abstract void setOnClick(@Nullable OnItemClickListener onClick);

  public abstract void setData(@Nullable ShopBookUser data);
  @NonNull
  public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and reuses the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal creates the view from R.layout.item_book_user under root, attaching it only
    // when attachToRoot is true.
    return (ItemBookUserBinding)androidx.databinding.ViewDataBinding.<ItemBookUserBinding>inflateInternal(inflater, R.layout.item_book_user, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemBookUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves attaching the returned root view to the caller.
    return (ItemBookUserBinding)androidx.databinding.ViewDataBinding.<ItemBookUserBinding>inflateInternal(inflater, R.layout.item_book_user, null, false, bindingComponent);
  }
  @NonNull
  public static ItemBookUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemBookUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the base class which binding to build for a view already inflated from
    // item_book_user.
    return (ItemBookUserBinding)bind(bindingComponent, view, R.layout.item_book_user);
  }
}
