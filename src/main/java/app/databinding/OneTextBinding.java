/*
 * Abstract base binding that exposes a single TextView as a public final field, assigned once by
 * the constructor; it holds no bindable state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OneTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView text;

  protected OneTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView _text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = _text;
  }

}
