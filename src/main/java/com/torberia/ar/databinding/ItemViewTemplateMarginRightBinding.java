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

/**
 * Binding for item_view_template_margin_right with no variables. Calling code fills the name and
 * value text views.
 */
public abstract class ItemViewTemplateMarginRightBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  protected ItemViewTemplateMarginRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.value = value;
  }

  /**
   * When attachToRoot is true the new view is added to root. When it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemViewTemplateMarginRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_template_margin_right, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewTemplateMarginRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewTemplateMarginRightBinding>inflateInternal(inflater, R.layout.item_view_template_margin_right, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemViewTemplateMarginRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_template_margin_right, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewTemplateMarginRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewTemplateMarginRightBinding>inflateInternal(inflater, R.layout.item_view_template_margin_right, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_view_template_margin_right.
   */
  public static ItemViewTemplateMarginRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemViewTemplateMarginRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemViewTemplateMarginRightBinding)bind(component, view, R.layout.item_view_template_margin_right);
  }
}
