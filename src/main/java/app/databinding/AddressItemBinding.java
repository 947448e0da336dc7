/*
 * Declares the address row's five views and its two bindable variables for a subclass. The
 * constructor stores the views and forwards the component, root and local field count. setAddress
 * and setAddressClickListener are abstract. How the address fills the texts, and which views
 * report to the listener, is left to the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.modules.base.model.AddressInfo;

import adapter.ItemClickListener;

/**
 * Binding of one address row (item_address_info): the address and the listener its row and edit
 * link report to.
 */
public abstract class AddressItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView deleteText;
    @NonNull
    public final ConstraintLayout editLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    /**
     * Both variables may be null, as their setters allow.
     */
    @Bindable
    protected AddressInfo address;
    @Bindable
    protected ItemClickListener addressClickListener;

    /**
     * The text views arrive in alphabetical order of their names. Three are TextViews, so swapping
     * two of them compiles but fills the wrong text.
     */
    protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText,
                                 TextView deleteText, ConstraintLayout editLayout, TextView nameText, TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.deleteText = deleteText;
        this.editLayout = editLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    public abstract void setAddress(@Nullable AddressInfo address);

    public abstract void setAddressClickListener(@Nullable ItemClickListener addressClickListener);
}
