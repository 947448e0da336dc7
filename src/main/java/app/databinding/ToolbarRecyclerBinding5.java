/*
 * Abstract binding base exposing only the RecyclerView. The toolbar passed to the constructor is
 * accepted but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding5 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected ToolbarRecyclerBinding5(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
