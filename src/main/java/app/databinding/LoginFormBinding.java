/*
 * Declares the bound views of a phone-and-code login form, plus a login view model and a click
 * listener that a concrete subclass receives through the abstract setters. The constructor takes
 * twelve views and keeps eight of them, including both inputs, the send and submit buttons, and
 * the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.address2.LoginViewModel;

public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final MaterialButton sendButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputEditText codeInput;
    @NonNull
    public final ImageView closeIcon;
    @Bindable
    protected LoginViewModel viewModel;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The arguments are positional, so a subclass must pass the twelve views in exactly this
     * order. Swapping two views of the same type would still compile but store the wrong view in a
     * field.
     */
    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView2, View pageBackground, View pageBackground2, TextView codeHint, Button submitButton2, TextInputEditText phoneInput2, TextView phoneHint, MaterialButton sendButton2, TextView titleText2, Toolbar toolbar2, TextInputEditText codeInput2, ImageView closeIcon2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView2;
        this.submitButton = submitButton2;
        this.phoneInput = phoneInput2;
        this.sendButton = sendButton2;
        this.titleText = titleText2;
        this.toolbar = toolbar2;
        this.codeInput = codeInput2;
        this.closeIcon = closeIcon2;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);

    public abstract void setViewModel(@Nullable LoginViewModel loginViewModel);
}
