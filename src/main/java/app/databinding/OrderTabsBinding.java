/*
 * Resolves the views of a tabbed order screen from their ids and hands them to the superclass: a
 * view pager, a toolbar, two text views and a tab layout. No variables or observed fields are
 * bound. The dirty-flag methods follow the usual binding cycle, but executeBindings only clears
 * the flags because there is nothing to push to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class OrderTabsBinding extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 1 to 5 come from these ids; slot 0 is the root, found by its tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_pager, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.order_1, 3);
        viewIdMap.put(R.id.order_2, 4);
        viewIdMap.put(R.id.tabs, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    /**
     * Starts at -1 so a pass stays pending until the constructor's invalidateAll sets bit 1.
     */
    private long dirtyFlags = -1L;

    public OrderTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // A pass only snapshots and clears the flags, which turns hasPendingBindings false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    private OrderTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (com.google.android.material.tabs.TabLayout) bindings[5],
                (androidx.appcompat.widget.Toolbar) bindings[2],
                (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
