/*
 * Abstract binding for an order detail layout. It declares a bindable OrderDetailViewModel slot
 * for subclasses and exposes two of its ten views as public TextViews.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.viewmodel.OrderDetailViewModel;

public abstract class OrderDetailBinding extends ViewDataBinding {
  @Bindable
  protected OrderDetailViewModel mOrder;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView paySuccessNoteText;

  /**
   * Of the ten views passed in, only titleText and paySuccessNoteText (the view passed as priceText) are kept as fields.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icon, TextView titleText, TextView titleLabel, TextView label5,
      ConstraintLayout contentLayout, TextView payTag, TextView label7, TextView priceText,
      TextView payPrice, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.paySuccessNoteText = priceText;
  }
}
