/*
 * Declares the binding for the shop environment pager layout: a TabLayout, a Toolbar and a
 * ViewPager2, exposed as final fields, with no layout variables. A subclass passes the views,
 * already cast, to the constructor. The static inflate and bind methods produce instances; each
 * short overload adds DataBindingUtil's default component and delegates to its deprecated
 * counterpart, which names fragment_shop_env_view_pager.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torberia.ar.R;

public abstract class FragmentShopEnvViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The three views are
   * stored once and never replaced.
   */
  protected FragmentShopEnvViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabs, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentShopEnvViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopEnvViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned without being attached to any container.
    return ViewDataBinding.<FragmentShopEnvViewPagerBinding>inflateInternal(inflater, R.layout.fragment_shop_env_view_pager, null, false, component);
  }

  @NonNull
  public static FragmentShopEnvViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopEnvViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation.
    return ViewDataBinding.<FragmentShopEnvViewPagerBinding>inflateInternal(inflater, R.layout.fragment_shop_env_view_pager, parent, attachToParent, component);
  }

  public static FragmentShopEnvViewPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopEnvViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_shop_env_view_pager.
    return (FragmentShopEnvViewPagerBinding)bind(component, view, R.layout.fragment_shop_env_view_pager);
  }
}
