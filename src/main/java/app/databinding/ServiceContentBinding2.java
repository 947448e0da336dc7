/*
 * Shows one service content entry. setContent stores a ServiceContent, sets bit 0x1 and schedules
 * a rebind, and executeBindings copies its name and item into the title and description texts. Bit
 * 0x2, set by invalidateAll, forces the first write, and mask 0x3 covers both bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;

public class ServiceContentBinding2 extends ServiceContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so the three-slot array holds just the root and the two
        // texts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    // flag mapping
    private long mDirtyFlags = -1L;

    public ServiceContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ServiceContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.descriptionText.setTag(null);
        // The root is not passed to the parent constructor; it is kept here so its tag can be
        // cleared.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // 0x2 matches mask 0x3, so the first pass sets both texts, to null if no content has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            // Any other id returns false without touching the binding.
            setContent((com.torberia.ar.modules.base.model.ServiceContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.torberia.ar.modules.base.model.ServiceContent Content) {
        this.content = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setContent that runs mid-pass
            // mark the next pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String contentName = null;
        com.torberia.ar.modules.base.model.ServiceContent content = this.content;
        java.lang.String contentItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null content leaves both strings null, and both texts are still set from them.
                if (content != null) {
                    // read content.name
                    contentName = content.getName();
                    // read content.item
                    contentItem = content.getItem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes to titleText and the item to descriptionText; both are written on
            // every pass that matches the mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, contentItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, contentName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
