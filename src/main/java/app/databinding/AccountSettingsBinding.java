/*
 * Holds the six buttons of an account layout and a bindable TopUpViewModel, which a concrete
 * subclass fills through setAccount. The constructor passes the binding component, root view and
 * local field count on to ViewDataBinding and stores only the button arguments. The edit text,
 * title text view and toolbar it also receives are not kept in any field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.modules.mine.account.TopUpViewModel;

public abstract class AccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton sixthButton;

  @Bindable
  protected TopUpViewModel mAccount;

  protected AccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText customOne, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton, MaterialButton fifthButton,
      MaterialButton sixthButton, TextView titleOne, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
  }

  /**
   * Null is accepted, as the annotation states. Implementations decide how the model reaches
   * mAccount and the views.
   */
  public abstract void setAccount(@Nullable TopUpViewModel account);
}
