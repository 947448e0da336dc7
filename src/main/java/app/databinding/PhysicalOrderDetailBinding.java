/*
 * Declares the abstract binding for an order payment screen. Of the views handed to its
 * constructor, it keeps the two payment buttons, the amount text and the minute and second chips
 * as public fields. It also holds a bindable PaymentViewModel that a concrete subclass binds
 * through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import app.payment.viewmodel.PaymentViewModel;

public abstract class PhysicalOrderDetailBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView wechatButton;
  @NonNull
  public final TextView amountText;
  @NonNull
  public final Chip minuteChip;
  @NonNull
  public final Chip secondChip;
  @NonNull
  public final TextView alipayButton;
  // variables
  @Bindable
  protected PaymentViewModel item;

  protected PhysicalOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView wechatButton, TextView amountText, TextView footerText, ConstraintLayout header,
      ConstraintLayout item, Chip minuteChip, Chip secondChip, TextView divide,
      LinearLayout titleItem, Toolbar toolbar, TextView alipayButton) {
    // Passing the local field count up lets the base class size its table of observed objects
    // before any variable is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.wechatButton = wechatButton;
    this.amountText = amountText;
    this.minuteChip = minuteChip;
    this.secondChip = secondChip;
    this.alipayButton = alipayButton;
  }

  public abstract void setItem(@Nullable PaymentViewModel item);
}
