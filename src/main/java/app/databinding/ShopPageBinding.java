/*
 * Defines the views of a product or service detail page. These include a banner pager with a chip
 * indicator, price and stock texts, two counters, two buttons, a network-state wrapper and a
 * toolbar, plus a web container, all inside a scroll view. A subclass binds two variables into
 * these views: a ProductDetailViewModel for the data and a View.OnClickListener for clicks.
 * Callers reach every view through a final field, which the constructor sets once from the views
 * the subclass has located.
 */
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

public abstract class ShopPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialCardView contentCard;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CounterView primaryCounter;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ChipIndicatorView indicatorView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final NetworkStateLayout networkState;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CounterView secondaryCounter;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Kept next to mItem so the implementing subclass can route view clicks to it; it is replaced
   * through setClickListener.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The page's data source, replaced through setItem. It is nullable, so binding logic must cope
   * with an absent item.
   */
  @Bindable
  protected ProductDetailViewModel mItem;

  /**
   * Each field is bound to a constructor argument by position, and the names on the two sides
   * often differ. For example, countText feeds priceText, timeLimit feeds statusText and
   * shopNameLabel feeds nameText. Check the argument order, not the names, before editing either
   * list.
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
    this.titleText = addressText;
    this.contentCard = cardView;
    this.secondaryButton = chooseButton;
    this.subtitleText = contactText;
    this.primaryCounter = counter;
    this.priceText = countText;
    this.labelText = descriptionText;
    this.hintText = originalPrice;
    this.indicatorView = indicatorView;
    this.scrollContainer = nestedScrollView;
    this.networkState = networkStateLayout;
    this.nameText = shopNameLabel;
    this.descText = shopNameText;
    this.iconImage = serviceTypeIcon;
    this.bannerPager = sliderView;
    this.statusText = timeLimit;
    this.footerText = totalAmount;
    this.toolbar = toolbar;
    this.secondaryCounter = totalCounter;
    this.webContainer = webContainer;
  }

  /**
   * Both setters are abstract; the implementing class decides how each assignment marks views for
   * rebinding.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setItem(@Nullable ProductDetailViewModel item);
}
