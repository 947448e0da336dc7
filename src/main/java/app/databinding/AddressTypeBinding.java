/*
 * Declares the abstract binding for a layout with two MaterialButton views. It exposes both
 * buttons as public final fields and holds two bindable variables, a click listener and an address
 * type value. setAddressType is left for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.physicalorder.vo.AddressTypeVO;
import adapter.ItemClickListener;

public abstract class AddressTypeBinding extends ViewDataBinding {
  // views
  @NonNull
  public final MaterialButton leftButton;
  @NonNull
  public final MaterialButton rightButton;
  // variables
  @Bindable
  protected ItemClickListener viewModel;
  @Bindable
  protected AddressTypeVO addressType;

  /**
   * The buttons arrive already resolved, and the local field count tells the base class how many
   * observable objects a subclass may register.
   */
  protected AddressTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton leftButton, MaterialButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setAddressType(@Nullable AddressTypeVO addressType);
}
