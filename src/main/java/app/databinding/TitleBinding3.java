/*
 * Binds a layout with one title TextView under a ConstraintLayout root and no data variables.
 * mapBindings fills a two-slot array, with slot 1 found through R.id.title, which is registered in
 * the static block. The private constructor hands that view to TitleBinding. invalidateAll sets
 * the single dirty bit, which executeBindings clears without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torberia.ar.R;

public class TitleBinding3 extends TitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public TitleBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This lock is shared with hasPendingBindings and invalidateAll, so the flag is read
            // and written consistently.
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

    private TitleBinding3(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (TextView)array[1]);
        // All bits stay set only until invalidateAll replaces them with 1.
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // Index 1 must match the array[1] cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        TitleBinding3.sViewsWithIds.put(R.id.title, 1);
    }
}
