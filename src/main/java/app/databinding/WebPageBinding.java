/*
 * Concrete binding for a web page screen that holds a progress bar, a toolbar, a web container
 * frame and a network state layout, with no bound variables or expressions. The constructor
 * resolves these four views by id into a five-slot array, hands them to the base class, and keeps
 * the coordinator root. executeBindings only clears the pending flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;
import com.torberia.ar.modules.view.NetworkStateLayout;

public class WebPageBinding extends NetworkStateBinding6 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * The only bit used is 1, set by invalidateAll; hasPendingBindings reports true until
     * executeBindings sets the flags to zero.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final CoordinatorLayout mboundView0;

    // View ids mapped to their index in the bindings array
    static {
        viewIdIndex.put(R.id.progress_bar, 1);
        viewIdIndex.put(R.id.toolbar, 2);
        viewIdIndex.put(R.id.web_container, 3);
        viewIdIndex.put(R.id.network_state, 4);
    }

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdIndex));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 1, 2 and 3 are passed in that order to line up with the base constructor's
        // network state, progress bar, toolbar and frame parameters.
        super(bindingComponent, root, 0, (NetworkStateLayout) bindings[4], (ProgressBar) bindings[1], (Toolbar) bindings[2], (FrameLayout) bindings[3]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and the value is ignored.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
