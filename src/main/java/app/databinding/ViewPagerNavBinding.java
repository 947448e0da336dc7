/*
 * Resolves a screen's root layout, a ViewPager2 and a bottom navigation view from their ids, and
 * passes the two views to the superclass. No observable fields are bound, so executeBindings only
 * clears the pending bits that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class ViewPagerNavBinding extends MainTabsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The ids take slots 1 and 2; slot 0 is the root, found by its tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_pager2, 1);
        viewIdMap.put(R.id.bottom_navigation, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 2 is the full-rebind bit; -1 keeps a pass pending until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ViewPagerNavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {

    }

    /**
     * Nothing is bound to the views, so a pass just snapshots and clears the flags, which turns
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only id 61 is accepted, and a value that is not a listener throws ClassCastException; other
     * ids return false so the caller can tell they were not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ViewPagerNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2],
                (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
