/*
 * Abstract binding base for a layout of one TextView with no bindable variables; the constructor
 * publishes it as textView for callers to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding3 extends ViewDataBinding {

    protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    // views
    @NonNull
    public final android.widget.TextView textView;
}
