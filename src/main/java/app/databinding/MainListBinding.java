/*
 * Concrete binding for a list screen with a toolbar, an image view, a text view and a recycler
 * view, with no bound variables or expressions. The views are resolved once into a five-slot array
 * and handed to the base class. The dirty flag only records that a pass is pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torberia.ar.R;

public class MainListBinding extends RecyclerListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Nonzero until the first executeBindings; since there are no expressions, 1 is the only value
     * invalidateAll sets.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    // View ids mapped to their index in the bindings array
    static {
        viewIdIndex.put(R.id.toolbar, 1);
        viewIdIndex.put(com.torberia.ar.R.id.icon, 2);
        viewIdIndex.put(R.id.sologo, 3);
        viewIdIndex.put(R.id.recycler_view, 4);
    }

    public MainListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root layout and 1 to 4 for the ids in viewIdIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndex));
    }

    private MainListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4, 3 and 1 are passed in that order to match the parameter types of the base
        // constructor, not in slot order.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[3], (Toolbar) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
