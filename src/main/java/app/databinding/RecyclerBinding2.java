/*
 * Captures the share sheet's recycler view in slot 1 of a 2-slot array and hands it to the base
 * binding. executeBindings writes nothing into views, so the dirty flag only records whether a
 * pass has run since the last invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding of fragment_dialog_share (the share sheet's grid): it binds nothing into views and
 * only captures the recycler view.
 */
public class RecyclerBinding2 extends RecyclerBinding {

    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // recycler_view is the only id mapped, and it goes to slot 1.
        viewIdMap.put(com.torberia.ar.R.id.recycler_view, 1);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first pass.
     */
    private long dirtyFlags = -1;

    public RecyclerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private RecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending, and executeBindings resets it to 0.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, as there is nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work in a pass is clearing the flag, under the same lock that
            // hasPendingBindings reads.
            dirtyFlags = 0;
        }
    }
}
