/*
 * Abstract binding whose constructor accepts a material text view and a plain text view but passes
 * only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialTextBinding extends ViewDataBinding {

    protected MaterialTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialTextView materialText, TextView plainText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
