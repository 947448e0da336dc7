/*
 * Binds fragment_update_phone to typed fields: nameLabel and phoneLabel TextViews, phone and
 * verifyCode TextInputEditText inputs, a sendBtn MaterialButton, an ok Button and a toolbar, plus
 * an UpdatePhoneViewModel variable. Subclasses implement setViewModel, which stores mViewModel and
 * triggers a rebind, and getViewModel returns the stored value. The inflate overloads load
 * R.layout.fragment_update_phone, and bind wraps a view that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() on to the deprecated one that
 * takes a component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.torberia.ar.R;
import com.torberia.ar.modules.mine.updatephone.UpdatePhoneViewModel;

public abstract class FragmentUpdatePhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Button ok;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final MaterialButton sendBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText verifyCode;

  @Bindable
  protected UpdatePhoneViewModel mViewModel;

  /**
   * The order of the view parameters must match the order in which the subclass casts its bindings
   * array entries.
   */
  protected FragmentUpdatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameLabel, Button ok, TextInputEditText phone, TextView phoneLabel,
      MaterialButton sendBtn, Toolbar toolbar, TextInputEditText verifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.ok = ok;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
    this.verifyCode = verifyCode;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind so that the views pick it
   * up.
   */
  public abstract void setViewModel(@Nullable UpdatePhoneViewModel viewModel);

  @Nullable
  public UpdatePhoneViewModel getViewModel() {
    // Returns the stored field only, which is null until setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is returned without being added to root.
    return ViewDataBinding.<FragmentUpdatePhoneBinding>inflateInternal(inflater, R.layout.fragment_update_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<FragmentUpdatePhoneBinding>inflateInternal(inflater, R.layout.fragment_update_phone, null, false, component);
  }

  @NonNull
  public static FragmentUpdatePhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdatePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type, so view should be the root of an inflated
    // fragment_update_phone layout.
    return (FragmentUpdatePhoneBinding)bind(component, view, R.layout.fragment_update_phone);
  }
}
