/*
 * Declares the business card edit screen's binding for a subclass. The constructor receives every
 * view of the layout, including labels, input layouts and the toolbar. It keeps only eight of
 * them: the four inputs, the avatar row, the QR code label and image, and the save button.
 * setViewModel is abstract and binds a CardEditViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.modules.level.CardEditViewModel;

/**
 * Binding of fragment_business_card_edit: the avatar row, name, phone, WeChat id and email inputs,
 * the WeChat QR code row and the save button.
 */
public abstract class ApplyContactLayoutBinding extends ViewDataBinding {
    @NonNull public final TextInputEditText emailInput;
    @NonNull public final ConstraintLayout itemIcon;
    @NonNull public final TextView labelQrCode;
    @NonNull public final TextInputEditText nameInput;
    @NonNull public final TextInputEditText phoneInput;
    @NonNull public final ImageView qrCode;
    @NonNull public final MaterialButton submitButton;
    @NonNull public final TextInputEditText wxInput;
    /**
     * Nullable, and written only through setViewModel.
     */
    @Bindable
    protected CardEditViewModel mViewModel;

    /**
     * The views arrive in alphabetical order of their ids. Many share a type, such as the four
     * inputs and the four layouts, so a swapped pair compiles but binds the wrong field. Views not
     * stored here are accepted only to keep that order.
     */
    protected ApplyContactLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText email,
            TextInputLayout emailLayout, ConstraintLayout itemIcon, TextView labelEmail, TextView labelIcon, TextView labelName,
            TextView labelPhone, TextView labelQrCode, TextView labelWx, TextInputEditText name, TextInputLayout nameLayout,
            TextInputEditText phone, TextInputLayout phoneLayout, ImageView qrCode, MaterialButton submit, Toolbar toolbar,
            TextInputEditText wx, TextInputLayout wxLayout) {
        super(bindingComponent, root, localFieldCount);
        // The parameter names are shorter than the field names; for example, email becomes
        // emailInput and submit becomes submitButton.
        this.emailInput = email;
        this.itemIcon = itemIcon;
        this.labelQrCode = labelQrCode;
        this.nameInput = name;
        this.phoneInput = phone;
        this.qrCode = qrCode;
        this.submitButton = submit;
        this.wxInput = wx;
    }

    public abstract void setViewModel(@Nullable CardEditViewModel viewModel);
}
