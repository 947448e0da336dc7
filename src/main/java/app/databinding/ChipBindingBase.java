/*
 * Declares the two views of a launch screen, an image and a chip, along with a bindable click
 * listener and ad view model that a generated subclass binds. inflate builds the binding from the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.torberia.ar.R;

import app.ad.AdViewModel;

/**
 * activity_launch: the ad image (iconView) and the countdown chip (chipView) over it.
 */
public abstract class ChipBindingBase extends ViewDataBinding {
  @NonNull
  public final Chip chipView;
  @NonNull
  public final ImageView iconView;
  @Bindable
  protected View.OnClickListener mClickListener;
  @Bindable
  protected AdViewModel mItemViewModel;

  protected ChipBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chipView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipView = chipView;
    this.iconView = iconView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setItemViewModel(@Nullable AdViewModel itemViewModel);

  /**
   * Inflates the layout with no parent and without attaching it, using the default binding
   * component. The caller must place the root view itself.
   */
  @NonNull
  public static ChipBindingBase inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ChipBindingBase>inflateInternal(inflater, R.layout.activity_launch, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
