/*
 * Abstract data-binding base for a two-TextView layout; its constructor passes the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
    protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView key
        , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
