/*
 * Holds the views of the booking payment layout and one bindable ShopBookPayViewModel, whose
 * setter is left to a concrete subclass. Every static inflate and bind method resolves against
 * R.layout.fragment_shop_book_pay through ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The public view fields are final and set once by the
 * constructor, so other code can read the chips, payment buttons and toolbar directly after
 * inflation.
 */
package com.torberia.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.torberia.ar.R;
import com.torberia.ar.modules.shop.ShopBookPayViewModel;

public abstract class FragmentShopBookPayBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton alipay;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView divide;

  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final Chip minute;

  @NonNull
  public final Chip second;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleItem;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton wechat;

  /**
   * Filled only by the subclass setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ShopBookPayViewModel mViewModel;

  /**
   * Only stores the views it receives; _localFieldCount is the number of observable objects the
   * subclass tracks.
   */
  protected FragmentShopBookPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton alipay, TextView amount, TextView divide, ConstraintLayout item1, Chip minute,
      Chip second, TextView title, LinearLayout titleItem, Toolbar toolbar, MaterialButton wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alipay = alipay;
    this.amount = amount;
    this.divide = divide;
    this.item1 = item1;
    this.minute = minute;
    this.second = second;
    this.title = title;
    this.titleItem = titleItem;
    this.toolbar = toolbar;
    this.wechat = wechat;
  }

  public abstract void setViewModel(@Nullable ShopBookPayViewModel viewModel);

  @Nullable
  public ShopBookPayViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated hierarchy is added to root; when false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentShopBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBookPayBinding>inflateInternal(inflater, R.layout.fragment_shop_book_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and does not attach the result.
   */
  @NonNull
  public static FragmentShopBookPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopBookPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopBookPayBinding>inflateInternal(inflater, R.layout.fragment_shop_book_pay, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_shop_book_pay, because the result is cast to
   * this type.
   */
  public static FragmentShopBookPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBookPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopBookPayBinding)bind(component, view, R.layout.fragment_shop_book_pay);
  }
}
