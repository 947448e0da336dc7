/*
 * Binding for a layout with a toolbar and a recycler view and no bound variables. The dirty mask
 * only tracks whether a first pass is still pending. executeBindings has nothing to write and just
 * clears the mask, so hasPendingBindings turns false after it runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class RecyclerToolbarBinding5 extends ListBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // The bindings array has three slots: 0 is the ConstraintLayout root, 1 is the toolbar and
        // 2 is the recycler view.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
    }

    public RecyclerToolbarBinding5(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view,
                mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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

    /**
     * Any non-zero value makes hasPendingBindings true, and 0x1 is the only bit used.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No observables are registered (local field count 0), so no field change can require a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }


    /**
     * No variable is stored. The method returns true for every id without looking at the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the recycler view and toolbar up to ListBinding3 and keeps the root privately for
     * clearing its tag.
     */
    private RecyclerToolbarBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
