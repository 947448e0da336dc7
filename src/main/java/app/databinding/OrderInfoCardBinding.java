/*
 * Abstract binding for an order info card. It exposes the card, title and price views and leaves
 * filling them from an OrderInfoVO to the subclass that implements setOrderInfo.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.torberia.ar.modules.order.vo.OrderInfoVO;

public abstract class OrderInfoCardBinding extends ViewDataBinding {
  @Bindable
  protected OrderInfoVO orderInfo;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * The fourth view, textView3, is accepted but not kept.
   */
  protected OrderInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, TextView titleText, TextView priceText, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  /**
   * The subclass stores the value in orderInfo and schedules the rebind that updates the views.
   */
  public abstract void setOrderInfo(@Nullable OrderInfoVO orderInfo);
}
