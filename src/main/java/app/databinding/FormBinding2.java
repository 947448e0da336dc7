/*
 * Exposes the input field and error text of a form layout, and holds a bindable FormModel that a
 * subclass writes into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.editname.FormModel;

public abstract class FormBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputEditText inputField;

  @Bindable
  protected FormModel formModel;

  protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView requiredText, TextInputEditText input, TextView errorTextAttr,
      TextInputLayout inputLayout, Toolbar addressToolbar) {
    // The base binding must be set up with the binding component, root and observed-field count
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = input;
    this.errorText = errorTextAttr;
  }

  /**
   * A subclass implements this to replace formModel; null is permitted.
   */
  public abstract void setFormModel(@Nullable FormModel formModel);
}
