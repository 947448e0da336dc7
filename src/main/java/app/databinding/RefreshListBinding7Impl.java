/*
 * Captures a toolbar, a pull-to-refresh layout and the list inside it from a 4-slot array, and
 * binds nothing into them. The dirty flags only record whether a pass has run since invalidateAll.
 * mapBindings gets no id map, so every slot is filled without one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A toolbar (slot 1) over a pull-to-refresh layout (slot 2) holding a list (slot 3), with nothing to bind (fragment_product_coupon).
 */
public class RefreshListBinding7Impl extends RefreshListBinding7 {
    private long mDirtyFlags = -1L;

    public RefreshListBinding7Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled, and a null id map means no view is looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RefreshListBinding7Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The call takes slot 3 (the list), then slot 2 (the refresh layout), then slot 1 (the
        // toolbar).
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]);
        // This clears the tag on every slot, including slot 0. It relies on all four slots being
        // filled, since each entry is cast and dereferenced.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 stands for the single pending pass; executeBindings resets the flags to 0.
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
            // Clearing the flags is the whole pass, so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
