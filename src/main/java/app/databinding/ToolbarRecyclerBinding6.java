/*
 * Binds a coordinator layout that holds a toolbar and a RecyclerView, and exposes them through
 * ContentCoordinatorBinding without binding any data. Rebinding only clears a pending flag, so
 * these views keep whatever state is set on them directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;

public class ToolbarRecyclerBinding6 extends ContentCoordinatorBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The toolbar goes to slot 1 and the list to slot 2 of a three-slot array; slot 0 is the
        // root coordinator layout.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.recycler_view, 2);
    }

    private long dirtyFlags = -1;

    public ToolbarRecyclerBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ToolbarRecyclerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list before the toolbar, so slot 2 is passed ahead of slot 1.
        super(bindingComponent, root, 0
                , (CoordinatorLayout) bindings[0], (RecyclerView) bindings[2], (Toolbar) bindings[1]
        );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag; invalidateAll sets it and executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write; this only marks the binding as up to date.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
