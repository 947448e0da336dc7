/*
 * Binds a web page layout with a toolbar, a progress bar, a web container and a network-state
 * view, none of which has binding expressions. invalidateAll sets bit 0x1, hasPendingBindings
 * reports it, and executeBindings only clears it. Binding therefore writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class WebContainerBinding extends NetworkStateBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from these ids. Only the root at slot 0 is found through its tag.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.web_container, 3);
        sViewsWithIds.put(R.id.network_state, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WebContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor's arguments take slots 4, 2, 1 and 3 in that order, not slot order.
        super(bindingComponent, root, 0
                , (com.torberia.ar.modules.view.NetworkStateLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id and value is accepted without being stored, and true is always returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // With zero observed fields no observable is registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
