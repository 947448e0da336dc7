/*
 * Gives typed access to eleven views of the fragemnt_mine layout and to two bindable values: a
 * click listener and a MineViewModel. The getters read the protected fields directly. The setters
 * are abstract so that the concrete subclass can store the value and also schedule the view
 * updates that depend on it. As in the other bindings, every inflate and bind overload ends in
 * ViewDataBinding helpers keyed by R.layout.fragemnt_mine.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;
import com.torberia.ar.modules.mine.MineViewModel;

public abstract class FragemntMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconNoLogin;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView rightBtn;

  /**
   * The concrete class reads this field each time one of its clickable views is tapped, so a new
   * listener takes effect on the next click.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * The source of the texts, the avatar and the visibility that the concrete class applies. When
   * it is null, the concrete class writes default values such as empty text and zero counts.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * The eleven views arrive in this fixed order, and the subclass picks each one from a numbered
   * slot.
   */
  protected FragemntMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView balanceTitle, TextView coupon, TextView couponTitle,
      ImageView icon, ImageView iconNoLogin, ConstraintLayout item2, MaterialButton login,
      TextView name, RecyclerView recyclerView, ImageView rightBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceTitle = balanceTitle;
    this.coupon = coupon;
    this.couponTitle = couponTitle;
    this.icon = icon;
    this.iconNoLogin = iconNoLogin;
    this.item2 = item2;
    this.login = login;
    this.name = name;
    this.recyclerView = recyclerView;
    this.rightBtn = rightBtn;
  }

  /**
   * Returns the stored listener, which may be null.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * The concrete implementation stores the listener, sets a dirty flag and requests a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns the current view model, which may be null.
   */
  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete implementation also registers for the view model's change events before storing
   * it.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @NonNull
  public static FragemntMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemntMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters.
    return ViewDataBinding.<FragemntMineBinding>inflateInternal(inflater, R.layout.fragemnt_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragemntMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragemntMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<FragemntMineBinding>inflateInternal(inflater, R.layout.fragemnt_mine, null, false, component);
  }

  /**
   * view should be the root of a fragemnt_mine layout. The binding is found by that layout id.
   */
  public static FragemntMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragemntMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragemntMineBinding)bind(component, view, R.layout.fragemnt_mine);
  }
}
