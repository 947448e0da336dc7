/*
 * Holds typed references to five layout containers of one inflated view tree, plus a click
 * listener that a subclass binds into them. A subclass passes in the views it has already located,
 * and the constructor keeps them as final fields so callers reach each container directly instead
 * of looking it up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ClickableLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RelativeLayout headerLayout, RelativeLayout footerLayout,
      ConstraintLayout contentLayout, ConstraintLayout bottomLayout, Toolbar addressToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
  }

  /**
   * A subclass implements this to store the listener; the parameter is nullable, so clearing the
   * listener is allowed.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
