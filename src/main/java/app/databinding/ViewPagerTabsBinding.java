/*
 * Binding for a tabbed pager layout with a ViewPager2, a Toolbar and a TabLayout in a
 * CoordinatorLayout. It binds no variables, and its dirty mask only records that a first pass is
 * pending. The public constructor locates the views by id, and the private one passes them up to
 * TabPagerBinding3.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class ViewPagerTabsBinding extends TabPagerBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    static {
        // Slots 1 to 3 are found by id, and slot 0 is the CoordinatorLayout root, giving the array
        // size of 4 used below.
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.tabs, 3);
    }

    public ViewPagerTabsBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view,
                mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    /**
     * There are no bound values to write, so a pass only clears the mask and hasPendingBindings
     * turns false.
     */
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
     * Bit 0x1 is the only one used. It makes hasPendingBindings true until the scheduled pass
     * runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so nothing is observed and no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }


    /**
     * Nothing is stored. The method returns true for every id regardless of the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the tabs, toolbar and pager from slots 3, 2 and 1 to the superclass. It keeps the
     * root to clear its tag, then schedules the first pass.
     */
    private ViewPagerTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
