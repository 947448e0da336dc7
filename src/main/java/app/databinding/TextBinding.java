/*
 * Abstract binding for a layout containing a single TextView, exposed as a final field, with no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding and keeps the
     * one text view.
     */
    protected TextBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.textView = textView;
    }
}
