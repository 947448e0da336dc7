/*
 * Abstract binding for a button layout that keeps no view references and declares no variables, so
 * it only forwards its root to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    protected ButtonBinding(Object obj, View view, int i, View view2, Button button) {
        super(obj, view, i);
    }
}
