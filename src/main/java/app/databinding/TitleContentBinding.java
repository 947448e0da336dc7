/*
 * Declares the abstract binding for a title-and-content layout. It exposes the title TextView, the
 * root ConstraintLayout and the subtitle TextView as public final fields, each set once from the
 * views a subclass passes to the constructor. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleContentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView titleView;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView subtitleView;

  protected TitleContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ConstraintLayout rootLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
  }
}
