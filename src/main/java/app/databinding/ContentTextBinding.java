/*
 * Abstract binding base for a layout of one text view with no bindable variables; the constructor
 * publishes contentView so callers set its text directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentTextBinding extends ViewDataBinding {

    protected ContentTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    // views
    @NonNull
    public final android.widget.TextView contentView;
}
