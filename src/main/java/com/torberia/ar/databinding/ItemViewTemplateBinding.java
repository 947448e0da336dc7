package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.torberia.ar.R;

/**
 * Binding for item_view_template with no variables. Calling code fills the name and value text
 * views.
 */
public abstract class ItemViewTemplateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final TextView value;

  protected ItemViewTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.value = value;
  }

  /**
   * When attachToRoot is true the new view is added to root. When it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_template, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewTemplateBinding>inflateInternal(inflater, R.layout.item_view_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemViewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_template, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewTemplateBinding>inflateInternal(inflater, R.layout.item_view_template, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_view_template.
   */
  public static ItemViewTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemViewTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewTemplateBinding)bind(component, view, R.layout.item_view_template);
  }
}
