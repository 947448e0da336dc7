/*
 * Binding holder that exposes a button and a constraint layout; a concrete subclass supplies both
 * views through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonContainerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout container;

    /**
     * Both views are stored as given, and the local observable field count goes straight to the
     * base binding.
     */
    protected ButtonContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton button
            , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
    }

}
