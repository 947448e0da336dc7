/*
 * Abstract binding that holds a layout's text input and submit button together with a bindable
 * CodeInputViewModel, whose setter each concrete subclass must supply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.coupon.CodeInputViewModel;

public abstract class EditInputBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Never written in this class and null until something assigns it, so any reader must allow for
   * null.
   */
  @Bindable
  protected CodeInputViewModel mViewModel;

  protected EditInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText input, MaterialButton submitButton, TextInputLayout textInputLayout,
      Toolbar toolbar11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.submitButton = submitButton;
  }

  /**
   * Implementations must accept null as well as a model, as the annotation permits.
   */
  public abstract void setViewModel(@Nullable CodeInputViewModel viewModel);
}
