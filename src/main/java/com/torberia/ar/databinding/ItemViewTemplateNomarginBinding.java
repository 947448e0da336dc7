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
 * Binding for item_view_template_nomargin with no variables. Calling code fills the name and value
 * text views.
 */
public abstract class ItemViewTemplateNomarginBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  protected ItemViewTemplateNomarginBinding(Object _bindingComponent, View _root,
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
  public static ItemViewTemplateNomarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_template_nomargin, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewTemplateNomarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewTemplateNomarginBinding>inflateInternal(inflater, R.layout.item_view_template_nomargin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout params are not
   * resolved against a parent.
   */
  @NonNull
  public static ItemViewTemplateNomarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_view_template_nomargin, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemViewTemplateNomarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewTemplateNomarginBinding>inflateInternal(inflater, R.layout.item_view_template_nomargin, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_view_template_nomargin.
   */
  public static ItemViewTemplateNomarginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemViewTemplateNomarginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewTemplateNomarginBinding)bind(component, view, R.layout.item_view_template_nomargin);
  }
}
