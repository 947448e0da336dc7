/*
 * Declares the binding for the shop environment layout, which exposes one WebView and has no
 * layout variables. The inflate overloads without a component pass DataBindingUtil's default
 * component on. The deprecated overloads inflate fragment_shop_env through inflateInternal, and
 * bind checks the given view against that layout.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public abstract class FragmentShopEnvBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the WebView arrives
   * already cast.
   */
  protected FragmentShopEnvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static FragmentShopEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the WebView is returned without being
    // attached to any container.
    return ViewDataBinding.<FragmentShopEnvBinding>inflateInternal(inflater, R.layout.fragment_shop_env, null, false, component);
  }

  @NonNull
  public static FragmentShopEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the WebView is added to parent during inflation.
    return ViewDataBinding.<FragmentShopEnvBinding>inflateInternal(inflater, R.layout.fragment_shop_env, parent, attachToParent, component);
  }

  public static FragmentShopEnvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopEnvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_shop_env.
    return (FragmentShopEnvBinding)bind(component, view, R.layout.fragment_shop_env);
  }
}
