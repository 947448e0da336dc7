/*
 * Abstract binding that exposes the layout's root, divider, content list and title as public
 * views. The constructor also takes a fifth view, textView2, but does not keep it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentList;

  @NonNull
  public final TextView titleView;

  protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, View divider, LinearLayout contentList, TextView titleView,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.divider = divider;
    this.contentList = contentList;
    this.titleView = titleView;
  }
}
