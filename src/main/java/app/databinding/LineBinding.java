/*
 * Wraps a divider layout that has no views of its own. The constructor runs mapBindings only to
 * walk the root, and a dirty flag records whether a rebind is pending, although the rebind changes
 * nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * item_line: a divider row with no views of its own and no variables; LineAdapter sizes and colours
 * the root.
 */
public class LineBinding extends ViewDataBinding {
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the first
     * executeBindings; it is read and written under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public LineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned one-slot array is discarded; nothing from the layout is kept.
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
