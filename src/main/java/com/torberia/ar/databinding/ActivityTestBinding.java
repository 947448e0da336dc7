/*
 * Holds typed references to the six views of the activity_test layout and produces that binding
 * either by inflating the layout or by attaching to a view that is already inflated. Every inflate
 * and bind overload ends in one of two ViewDataBinding helpers keyed by R.layout.activity_test,
 * and a concrete subclass supplies the actual object. The view fields are final and set once in
 * the constructor, so they stay fixed for the life of the binding.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView keyLoginPhone;

  @NonNull
  public final TextView keyPhoneLogin;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses must pass the views in exactly this parameter order. _localFieldCount is the number
   * of observable slots the base class tracks.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, TextView keyLoginPhone, TextView keyPhoneLogin, TextView otherLogin,
      ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.keyLoginPhone = keyLoginPhone;
    this.keyPhoneLogin = keyPhoneLogin;
    this.otherLogin = otherLogin;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Supplies the default DataBindingComponent so callers never need to pass one.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends its layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_test layout. The library looks up the binding
   * by that layout id.
   */
  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
