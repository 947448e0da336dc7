/*
 * Abstract base binding that exposes a ChipGroup and a ScrollChangeListenerScrollView as public
 * final fields, each set once by the constructor; it declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.torberia.ar.modules.view.ScrollChangeListenerScrollView;

public abstract class ChipScrollBinding extends ViewDataBinding {

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ScrollChangeListenerScrollView scrollView;

  protected ChipScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup _chipGroup, ScrollChangeListenerScrollView _scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = _chipGroup;
    this.scrollView = _scrollView;
  }

}
