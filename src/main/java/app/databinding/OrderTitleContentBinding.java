/*
 * Binds two text views to an OrderTitleContentVO under a ConstraintLayout root. setOrderTitle, or
 * setVariable with id 29, stores the object, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. On either
 * bit it writes the object's title and content into the two views, or nulls into both when no
 * object is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.modules.physicalorder.vo.OrderTitleContentVO;

public class OrderTitleContentBinding extends OrderTitleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public OrderTitleContentBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOrderTitle(@Nullable final OrderTitleContentVO orderTitle) {
        this.orderTitle = orderTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under one lock, so a bit a setter marks after this
        // point is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final OrderTitleContentVO orderTitle = this.orderTitle;
        final long changed = dirtyFlags & 0x3L;
        String title = null;
        String content = null;
        if (changed != 0L && orderTitle != null) {
            title = orderTitle.getTitle();
            content = orderTitle.getContent();
        }
        if (changed != 0L) {
            // The content is written to titleView and the title to contentView. Example: title
            // "Order No." and content "123" put "123" in titleView and "Order No." in contentView.
            TextViewBindingAdapter.setText(this.titleView, content);
            TextViewBindingAdapter.setText(this.contentView, title);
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
            // Bit 0x2 lies inside the 0x3 mask, so a full pass rewrites both texts every time.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object orderTitle) {
        boolean handled = true;
        // Accepts only id 29; any other id returns false.
        if (29 == variableId) {
            this.setOrderTitle((OrderTitleContentVO)orderTitle);
        }
        else {
            handled = false;
        }
        return handled;
    }

    private OrderTitleContentBinding(final DataBindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (TextView)array[2], (TextView)array[1]);
        // Replaced by invalidateAll at the end of the constructor, which sets 0x2.
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        (this.mRootLayout = (ConstraintLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
