/*
 * Gives direct access to the title TextView of an icon-and-title layout. There are no bindable
 * variables, so whoever holds the binding sets the title text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected TitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
