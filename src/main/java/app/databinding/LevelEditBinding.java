/*
 * Abstract binding base for a screen with a text input, a submit button and a toolbar, bound to a
 * WithdrawAccountViewModel. The constructor keeps the three views as public final fields.
 * Subclasses implement setItem, and the model is held in the bindable field mItem.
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
import com.torberia.ar.modules.level.WithdrawAccountViewModel;

public abstract class LevelEditBinding extends ViewDataBinding{

    // views
    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    protected WithdrawAccountViewModel mItem;


    protected LevelEditBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText input, TextInputLayout layout, View topSection, MaterialButton submitButton, Toolbar toolbar, View bottomSection) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }


    public abstract void setItem(@Nullable WithdrawAccountViewModel item);

}
