/*
 * Abstract binding that exposes two TextViews, a label and its value, for a concrete subclass to
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueLabel;

  protected LabelValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueLabel = valueLabel;
  }
}
