/*
 * Abstract binding base that passes only component, root and local field count to ViewDataBinding;
 * its line and btnCode arguments are stored in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonOnlyBinding extends ViewDataBinding {
    protected ButtonOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, View line, Button btnCode) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
