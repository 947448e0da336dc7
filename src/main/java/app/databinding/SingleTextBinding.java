/*
 * Abstract data-binding holder for a layout with one text view, exposed as valueText and set once
 * by the constructor after the base class is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {


    @NonNull
    public final TextView valueText;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;

    }
}
