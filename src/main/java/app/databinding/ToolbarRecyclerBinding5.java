package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding5 extends ViewDataBinding {
    /**
     * The field name equals the type name. In an expression, RecyclerView.x resolves to this
     * field, so the type needs its full name here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView RecyclerView;

    protected ToolbarRecyclerBinding5(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RecyclerView = recyclerView;
    }
}
