/*
 * Binds the fragment_test layout to a typed object that holds its two TextViews, test and test2,
 * and has no variables to bind. The inflate overloads load R.layout.fragment_test through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() on to the deprecated overload
 * that takes one.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView test;

  @NonNull
  public final TextView test2;

  /**
   * Subclasses pass in the views they found in the layout, and _localFieldCount tells the base
   * class how many observable objects it tracks.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView test, TextView test2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.test = test;
    this.test2 = test2;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned without being added to root.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached from any parent.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so view should be the root of an inflated fragment_test
    // layout.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
