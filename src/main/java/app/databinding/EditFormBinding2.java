/*
 * Abstract data-binding holder for an edit form, with a bindable click listener and
 * InfoFormViewModel for a generated subclass to apply to the form's views. The constructor
 * receives every view in the layout but keeps only four as fields: the submit button, the code
 * input and two edit texts. Values reach mClickListener and mModel through the abstract setters,
 * which a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.selftest.InfoFormViewModel;

public abstract class EditFormBinding2 extends ViewDataBinding {

    /**
     * Protected so the generated subclass can read it while binding the views.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Source of the form's state; protected for the same reason and null unless a model has been
     * set.
     */
    @Bindable
    protected InfoFormViewModel mModel;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText addressInput;

    protected EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
              TextView nameText, TextView phoneText, EditText nameInput, TextView formTitleText,
              ConstraintLayout formContainer, TextInputEditText codeInput, TextInputLayout phoneLayout,
              TextView codeText, TextView addressText, Button submitButton,
              EditText phoneInput, TextView addressTitleText, TextView nameTitleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = nameInput;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
        this.addressInput = phoneInput;
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    public abstract void setModel(@Nullable InfoFormViewModel Model);
}
