/*
 * Binds a toolbar, its title, a list and a bottom button, finding all of them through the layout's
 * binding tags because no id table is given. One variable, the click listener, is bound.
 * setClickListener and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * then reads and clears the bits under the lock before setting the listener on the button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

/**
 * A toolbar with its title, a list and a bottom button that reports to the click listener
 * (fragment_address_info): slot 1 the toolbar, 2 the title, 3 the list, 4 the button.
 */
public class ClickListBindingImpl extends ClickListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final View okButton;
    /**
     * Bit 0x1 means the listener changed and 0x2 means everything must be rebound. Starting at -1
     * sets every bit, so the first pass always applies.
     */
    private long mDirtyFlags = -1L;

    public ClickListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ClickListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        this.titleView.setTag(null);
        this.listView.setTag(null);
        this.okButton = (View) bindings[4];
        this.okButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. 0x2 alone is enough, since
            // executeBindings tests against 0x3.
            mDirtyFlags = 0x2L;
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
        // Variable id 61 is the click listener. Any other id is refused with false, so the caller
        // knows the variable does not apply here.
        if (61 == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs when the listener changed (0x1) or after invalidateAll (0x2). For example, flags of
        // 0x2 give 0x2 & 0x3 = 2, so the listener is set again, even if it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.okButton.setOnClickListener(mClickListener);
        }
    }
}
