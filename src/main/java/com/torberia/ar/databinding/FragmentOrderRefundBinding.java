/*
 * Declares the view references and bindable variables for the refund layout. It also provides
 * static factories that inflate R.layout.fragment_order_refund, or bind an existing view, and
 * return this type. A concrete subclass supplies the setViewModel and setOnClick bodies that store
 * the variables and schedule a rebind. The getters return whatever those setters last stored.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.torberia.ar.R;
import com.torberia.ar.modules.order.OrderRefundViewModel;

public abstract class FragmentOrderRefundBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView bookTime;

  @NonNull
  public final TextView date;

  @NonNull
  public final ConstraintLayout itemTop;

  @NonNull
  public final ChipGroup reasonGroup;

  @NonNull
  public final Button refund;

  @NonNull
  public final TextView refundAccountTime;

  @NonNull
  public final TextView refundReasonLabel;

  @NonNull
  public final TextView rule1;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView serviceTime;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  /**
   * Set only through the subclass's setViewModel. It stays null until that call is made.
   */
  @Bindable
  protected OrderRefundViewModel mViewModel;

  /**
   * The click listener shared by the layout's clickable views. It is null until setOnClick is
   * called.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives the views already located in the inflated layout and keeps them in final fields.
   * _localFieldCount is passed on to set how many observable slots the binding tracks.
   */
  protected FragmentOrderRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView account, TextView accountLabel, TextView amount, TextView amountLabel,
      TextView bookTime, TextView date, ConstraintLayout itemTop, ChipGroup reasonGroup,
      Button refund, TextView refundAccountTime, TextView refundReasonLabel, TextView rule1,
      TextView rule2, TextView serviceName, TextView serviceTime, TextView shopName,
      Toolbar toolbar, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.accountLabel = accountLabel;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.bookTime = bookTime;
    this.date = date;
    this.itemTop = itemTop;
    this.reasonGroup = reasonGroup;
    this.refund = refund;
    this.refundAccountTime = refundAccountTime;
    this.refundReasonLabel = refundReasonLabel;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.serviceName = serviceName;
    this.serviceTime = serviceTime;
    this.shopName = shopName;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  /**
   * The subclass decides how a change here marks views for rebinding.
   */
  public abstract void setViewModel(@Nullable OrderRefundViewModel viewModel);

  @Nullable
  public OrderRefundViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default binding component from DataBindingUtil. attachToRoot works as it does for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an explicit binding component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundBinding>inflateInternal(inflater, R.layout.fragment_order_refund, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderRefundBinding>inflateInternal(inflater, R.layout.fragment_order_refund, null, false, component);
  }

  public static FragmentOrderRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_order_refund. A view from another layout
    // yields a different binding type, and this cast then fails.
    return (FragmentOrderRefundBinding)bind(component, view, R.layout.fragment_order_refund);
  }
}
