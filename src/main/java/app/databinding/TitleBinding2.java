/*
 * Base binding for a layout with a title text view: it exposes that view as the public titleView
 * field and passes the binding component, root and observable slot count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;

    protected TitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
}
