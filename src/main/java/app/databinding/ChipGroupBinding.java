/*
 * Abstract binding that keeps only the root ConstraintLayout as a field. The chip group, images
 * and texts passed to the constructor are dropped, so code can reach them only through the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class ChipGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ChipGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ChipGroup chipGroup, ImageView imageView, TextView textView,
      ImageView imageView3, TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
