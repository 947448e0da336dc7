/*
 * Holds typed references to the toolbar, progress bar and web container of the activity_webview
 * layout. It creates that binding by inflating the layout or by attaching to a view that is
 * already inflated. Every overload routes to ViewDataBinding helpers keyed by
 * R.layout.activity_webview, and a concrete subclass supplies the object.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * The three views must arrive in this order. Subclasses fill them from their own slot numbers.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, Toolbar toolbar, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  /**
   * Falls back to the default DataBindingComponent.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached from it.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  /**
   * view should be the root of an activity_webview layout. The lookup is keyed by that layout id.
   */
  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
