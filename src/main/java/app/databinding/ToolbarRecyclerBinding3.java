/*
 * Abstract base for bindings whose layout contains a recycler view, exposing it as a public field
 * set once through the subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The local field count goes straight to ViewDataBinding.
     */
    protected ToolbarRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
