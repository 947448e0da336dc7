/*
 * Concrete binding for a list screen with a toolbar, a SmartRefreshLayout and a RecyclerView,
 * which it hands to the OrderListViewModelBase parent. It binds no variables: the dirty flag
 * exists only so hasPendingBindings reports true until the first executeBindings, which just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torberia.ar.R;

public class RefreshListBinding6 extends OrderListViewModelBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.refreshLayout, 2);
        VIEW_IDS.put(R.id.recycler_view, 3);
    }

    /**
     * Starts with all bits set, becomes 0x1 through the constructor's invalidateAll, and is
     * cleared to zero by executeBindings.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public RefreshListBinding6(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Maps four views: slot 0 is the LinearLayout root, and slots 1 to 3 are the toolbar,
        // refresh layout and recycler view that VIEW_IDS lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RefreshListBinding6(final androidx.databinding.DataBindingComponent bindingComponent,
                                final View root, final Object[] array) {
        // Passes 0 observable local fields because nothing is observed, then clears the root's tag
        // and links the root to this binding.
        super(bindingComponent, root, 0, (RecyclerView) array[3], (SmartRefreshLayout) array[2], (Toolbar) array[1]);
        rootLayout = (LinearLayout) array[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every field change reports false and never schedules
        // a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as handled without storing the value, so a caller never learns
        // that an id is unknown.
        return true;
    }
}
