/*
 * Binding holder for an address edit form with name, phone and address inputs, a label, a hint, a
 * submit button and a toolbar. A concrete subclass supplies every inflated view through the
 * constructor, which keeps nine of them as public fields. The two bindable fields hold an
 * AddressEditViewModel and a click listener, and the abstract setters are where a subclass
 * receives them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.address.AddressEditViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView label;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextView hint;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Bindable view model, null until a subclass stores one; protected, so only subclasses
     * implementing setViewModel can reach it.
     */
    @Bindable
    protected AddressEditViewModel viewModel;
    /**
     * Bindable listener, null until a subclass stores one.
     */
    @Bindable
    protected View.OnClickListener clickHandler;

    /**
     * Of the nineteen views passed in, ten are dropped: both address layouts, the address select
     * container, the name and phone input layouts, nameLabel1, the phone and address labels,
     * label1 and the chip group. The nameLabel field takes the nameLabel argument, not nameLabel1,
     * and the toolbar field takes toolbar1, so argument order must match what subclasses pass.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText editText
            , TextView label
            , RelativeLayout addressLayout
            , ConstraintLayout addressSelect
            , MaterialButton submitButton
            , TextView hint
            , TextInputEditText nameInput
            , TextView nameLabel1
            , TextInputLayout nameLayout
            , TextView nameLabel
            , TextInputEditText phoneInput
            , TextView phoneLabel
            , TextInputLayout phoneLayout
            , TextInputEditText addressInput
            , TextView addressLabel
            , TextInputLayout addressLayout1
            , TextView label1
            , ChipGroup labels
            , Toolbar toolbar1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.label = label;
        this.submitButton = submitButton;
        this.hint = hint;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.toolbar = toolbar1;
    }

    /**
     * Declared nullable, so an implementation must handle a null view model.
     */
    public abstract void setViewModel(@Nullable AddressEditViewModel viewModel);

    /**
     * A null handler is likewise a valid argument.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
