/*
 * Binding holder for a layout with a single title text view, which it receives from a subclass but
 * does not keep.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {

    protected TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
