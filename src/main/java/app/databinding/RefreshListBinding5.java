/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping one RecyclerView, with no data
 * variables or observed fields. mapBindings fills a two-slot array in which slot 0 is the refresh
 * layout itself and slot 1 is the list, and both are handed to the superclass. invalidateAll sets
 * a single dirty flag and requests a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torberia.ar.R;

public class RefreshListBinding5 extends RefreshListBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list is the only id looked up; the root needs no id because it always occupies slot
        // 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public RefreshListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: the root plus the one id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1, so this is true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;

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

    private RefreshListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields since nothing is observed. No separate root field is kept here,
        // so the tag is cleared through refreshLayout, which the superclass declares.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
