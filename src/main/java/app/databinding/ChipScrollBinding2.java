/*
 * Binds a layout whose ConstraintLayout root holds a custom scroll view and a ChipGroup, with no
 * data variables. The public constructor lets mapBindings fill a three-slot view array, and the
 * private one passes the scroll view and chip group up to ChipScrollBinding. It then calls
 * invalidateAll, so the only dirty bit is 1, and executeBindings just clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.torberia.ar.R;
import com.torberia.ar.modules.view.ScrollChangeListenerScrollView;

public class ChipScrollBinding2 extends ChipScrollBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public ChipScrollBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Slot 0 is the root; slots 1 and 2 come from the ids registered in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a rebind only clears the flag, which makes
            // hasPendingBindings return false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    private ChipScrollBinding2(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (ChipGroup)array[2], (ScrollChangeListenerScrollView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.scroll_view, 1);
        ChipScrollBinding2.sViewsWithIds.put(R.id.chip_group, 2);
    }
}
