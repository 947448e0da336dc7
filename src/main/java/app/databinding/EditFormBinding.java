/*
 * Abstract base binding for a form with name and phone TextInputEditTexts, a submit Button and a
 * save MaterialButton. It holds a VerifyCodeViewModel that subclasses bind through setViewModel.
 * The constructor receives more views than it keeps: the detail and address text views and the
 * toolbar are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.login.VerifyCodeViewModel;

public abstract class EditFormBinding extends ViewDataBinding {

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText nameInput;

  @Bindable
  protected VerifyCodeViewModel viewModel;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText phoneInput;

  protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView _detailInput, Button _submitButton, TextInputEditText _nameInput, TextView addressInput
      , MaterialButton _saveButton, Toolbar _toolbar
      , TextInputEditText _phoneInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = _submitButton;
    this.nameInput = _nameInput;
    this.saveButton = _saveButton;
    this.phoneInput = _phoneInput;
  }

  public abstract void setViewModel(@Nullable VerifyCodeViewModel _viewModel);
}
