/*
 * Hands the group's container view to the inherited ContainerBinding2 field and otherwise binds
 * nothing. invalidateAll sets the dirty flag and executeBindings clears it, so hasPendingBindings
 * reports true only between a request and the next pass. No view is written during the pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * Binding of item_news_group: a titled group whose container the news rows are added to. No
 * variables.
 */
public class ItemNewsGroupBinding extends ContainerBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container id goes to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.container, 1);
    }
    /**
     * All bits are set at the start, so a pass is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsGroupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemNewsGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives only the container.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
