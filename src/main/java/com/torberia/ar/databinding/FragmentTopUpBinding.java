/*
 * Binds the fragment_top_up layout to typed fields: an amount EditText, six MaterialButton choices
 * item1 to item6, a selectTitle label and a toolbar, plus a TopUpViewModel variable. Subclasses
 * implement setViewModel, which stores mViewModel and triggers a rebind, and getViewModel returns
 * the stored value. The inflate overloads load R.layout.fragment_top_up, and bind wraps a view
 * that is already inflated. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated one.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;
import com.torberia.ar.modules.mine.account.TopUpViewModel;

public abstract class FragmentTopUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText amount;

  @NonNull
  public final MaterialButton item1;

  @NonNull
  public final MaterialButton item2;

  @NonNull
  public final MaterialButton item3;

  @NonNull
  public final MaterialButton item4;

  @NonNull
  public final MaterialButton item5;

  @NonNull
  public final MaterialButton item6;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TopUpViewModel mViewModel;

  /**
   * The order of the view parameters must match the order in which the subclass casts its bindings
   * array entries, or views land in the wrong fields.
   */
  protected FragmentTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amount, MaterialButton item1, MaterialButton item2, MaterialButton item3,
      MaterialButton item4, MaterialButton item5, MaterialButton item6, TextView selectTitle,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.selectTitle = selectTitle;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model in mViewModel and register it, so that later changes to the
   * model update the views.
   */
  public abstract void setViewModel(@Nullable TopUpViewModel viewModel);

  @Nullable
  public TopUpViewModel getViewModel() {
    // Returns the stored field only, which is null until setViewModel is called or after it is set
    // to null.
    return mViewModel;
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned without being added to root.
    return ViewDataBinding.<FragmentTopUpBinding>inflateInternal(inflater, R.layout.fragment_top_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<FragmentTopUpBinding>inflateInternal(inflater, R.layout.fragment_top_up, null, false, component);
  }

  @NonNull
  public static FragmentTopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so view should be the root of an inflated
    // fragment_top_up layout.
    return (FragmentTopUpBinding)bind(component, view, R.layout.fragment_top_up);
  }
}
