/*
 * Abstract binding for a single text layout. The constructor only forwards the standard arguments
 * to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding4 extends ViewDataBinding {

    protected SingleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
