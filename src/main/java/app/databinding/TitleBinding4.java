/*
 * Exposes the single title TextView of a layout as a final field. There are no bindable variables,
 * so whoever holds the binding sets the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected TitleBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
