package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.modules.view.ChipIndicatorView;
import com.torberia.ar.modules.view.CounterView;
import com.torberia.ar.modules.view.NetworkStateLayout;
import com.zhpan.bannerview.BannerViewPager;

import app.cart.viewmodel.ProductDetailViewModel;

/**
 * Binding for the product detail layout. Every public view field is final and non-null, so it
 * stays fixed for the binding's lifetime. The generated implementation supplies the views.
 */
public abstract class ShopPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton chooseButton;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final CounterView counter;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final ChipIndicatorView indicatorView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final NetworkStateLayout networkStateLayout;

  @NonNull
  public final TextView shopNameLabel;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final ImageView serviceTypeIcon;

  @NonNull
  public final BannerViewPager sliderView;

  @NonNull
  public final TextView timeLimit;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CounterView totalCounter;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Bindable variables are observed by the layout's expressions. This one is written through
   * setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ProductDetailViewModel mItem;

  /**
   * Views arrive in a fixed parameter order. Many arguments share the TextView type, so a swapped
   * pair still compiles and binds the wrong view.
   */
  protected ShopPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView addressText, ConstraintLayout base,
      MaterialCardView cardView, MaterialButton chooseButton, TextView contactText,
      CounterView counter, TextView countText, TextView descriptionText,
      TextView originalPrice, TextView priceText,
      ChipIndicatorView indicatorView, NestedScrollView nestedScrollView,
      NetworkStateLayout networkStateLayout, TextView shopNameLabel, TextView shopNameText,
      TextView stockText, ImageView serviceTypeIcon,
      BannerViewPager sliderView, TextView timeLimit, TextView totalAmount, Toolbar toolbar,
      CounterView totalCounter, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.addressText = addressText;
    this.cardView = cardView;
    this.chooseButton = chooseButton;
    this.contactText = contactText;
    this.counter = counter;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.originalPrice = originalPrice;
    this.indicatorView = indicatorView;
    this.nestedScrollView = nestedScrollView;
    this.networkStateLayout = networkStateLayout;
    this.shopNameLabel = shopNameLabel;
    this.shopNameText = shopNameText;
    this.serviceTypeIcon = serviceTypeIcon;
    this.sliderView = sliderView;
    this.timeLimit = timeLimit;
    this.totalAmount = totalAmount;
    this.toolbar = toolbar;
    this.totalCounter = totalCounter;
    this.webContainer = webContainer;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Nullable, so implementations must cope with no view model being set.
   */
  public abstract void setItem(@Nullable ProductDetailViewModel item);
}
