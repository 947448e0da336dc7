/*
 * Abstract data-binding holder whose constructor receives left and right text views but keeps
 * neither, so it exposes no views of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
              TextView left, TextView right) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
