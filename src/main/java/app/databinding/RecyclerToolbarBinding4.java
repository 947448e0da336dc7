/*
 * Binds a layout made of a toolbar and a RecyclerView with no data variables. The constructor
 * resolves the views, hands them to the ListToolbarBinding2 base, tags the root and calls
 * invalidateAll. Its only state is one dirty bit, which executeBindings clears without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;

public class RecyclerToolbarBinding4 extends ListToolbarBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sViewsWithIds = null;
    @Nullable
    private static final SparseIntArray sIncludes;

    static {
        // This array maps view ids to binding slots, toolbar to 1 and recycler_view to 2. Slot 0
        // is the root, which matches the size of 3 passed to mapBindings.
        sIncludes = new SparseIntArray();
        sIncludes.put(R.id.toolbar, 1);
        sIncludes.put(R.id.recycler_view, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits start set, so the binding is pending until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    public RecyclerToolbarBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null sViewsWithIds goes in the included-layouts position and sIncludes in the
        // id-to-slot position, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sViewsWithIds, sIncludes));
    }

    private RecyclerToolbarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind so the binding is pending until its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id is reported as set and the value is dropped.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
