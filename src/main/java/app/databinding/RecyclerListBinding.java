/*
 * Abstract data-binding base for a list layout. The constructor passes the binding component, root
 * and observed-field count to ViewDataBinding and exposes the RecyclerView as a public final
 * field, and no bindable variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView empty
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView text
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
