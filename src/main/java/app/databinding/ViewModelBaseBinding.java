/*
 * Declares an abstract binding base that holds one bindable ItemClickListener as viewModel for
 * subclasses. It exposes no view fields and passes only the component, root and local field count
 * on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapter.ItemClickListener;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ItemClickListener viewModel;

  protected ViewModelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressText, TextView addressText2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
