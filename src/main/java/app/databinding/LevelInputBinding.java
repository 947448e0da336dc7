/*
 * Abstract binding for a form with two labelled text inputs and a toolbar. It keeps both
 * TextInputEditText views public and leaves setLevel, which supplies the AccountBindViewModel, to
 * a concrete subclass.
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
import com.torberia.ar.modules.level.AccountBindViewModel;

public abstract class LevelInputBinding extends ViewDataBinding {

    @Bindable
    protected AccountBindViewModel mLevel;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    /**
     * Takes both inputs with their layouts and labels plus the toolbar, but stores only the two
     * edit texts.
     */
    protected LevelInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText firstInput, TextInputLayout firstLayout, TextView firstLabel,
        TextView secondLabel, TextInputEditText secondInput, TextInputLayout secondLayout,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    public abstract void setLevel(@Nullable AccountBindViewModel level);
}
