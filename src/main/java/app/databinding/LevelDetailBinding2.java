/*
 * Declares the bound views and bindable variables for a withdraw screen layout: an account text,
 * an amount input, a submit button and three more text views. A withdraw view model and a click
 * listener are set through abstract setters. The constructor keeps six of its thirteen view
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torberia.ar.modules.level.WithdrawViewModel;

public abstract class LevelDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextInputEditText amountInput;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView availableAmountText;
    @NonNull
    public final TextView detailText;
    /**
     * Declared for subclasses only; this class never assigns either field.
     */
    @Bindable
    protected WithdrawViewModel viewModel;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The parameter names do not match the fields they fill, so go by the assignments below. For
     * example, saveButton2 becomes submitButton and phoneText2 becomes actionText.
     */
    protected LevelDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText2, TextInputEditText inputEdit2, TextInputLayout inputLayout, MaterialButton saveButton2, TextView phoneText2, ShapeableImageView amountDivider, View amountDivider2, TextView emailText2, ImageView amountText, TextView detailText, TextView phoneText3, Toolbar toolbar, TextView emailText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountText = nameText2;
        this.amountInput = inputEdit2;
        this.submitButton = saveButton2;
        this.actionText = phoneText2;
        this.availableAmountText = emailText2;
        // The detail field takes the last text view argument, not the second email argument.
        this.detailText = emailText3;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setViewModel(@Nullable WithdrawViewModel withdrawViewModel);
}
