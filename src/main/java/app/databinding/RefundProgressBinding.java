/*
 * Binds a RefundProgressVO into a refund-progress row and keeps a handle on the row's status text
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.order.vo.RefundProgressVO;

public abstract class RefundProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusText;

  /**
   * Declared nullable by setRefundProgress, so any binding code that reads it must handle null.
   */
  @Bindable
  protected RefundProgressVO refundProgress;

  protected RefundProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView titleTextAttr, TextView titleTextAttr0) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = titleTextAttr0;
  }

  public abstract void setRefundProgress(@Nullable RefundProgressVO refundProgress);
}
