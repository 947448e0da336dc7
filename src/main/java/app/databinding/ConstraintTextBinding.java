/*
 * Binding holder for a constraint layout with a header text and a footer text, of which only the
 * container is exposed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    /**
     * Header and footer are received but not stored.
     */
    protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView header
            , ConstraintLayout container
            , TextView footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
