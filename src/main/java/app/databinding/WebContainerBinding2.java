/*
 * Binds a LinearLayout root that holds a toolbar, a progress bar and a FrameLayout for web
 * content, and exposes them through ActivityWebviewBinding. It binds no data: invalidateAll sets
 * one flag and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.R;

public class WebContainerBinding2 extends ActivityWebviewBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Three ids fill slots 1 to 3 of a four-slot array; slot 0 is the root.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.progress_bar, 2);
        viewIds.put(R.id.web_container, 3);
    }

    // views
    @NonNull
    private final LinearLayout container;

    private long dirtyFlags = -1;

    public WebContainerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private WebContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the progress bar, the toolbar and the web container in that order, which
        // is slot 2, then 1, then 3.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2], (Toolbar) bindings[1], (FrameLayout) bindings[3]
        );
        // The root is kept privately here rather than in the base class.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any flags with 0x1 and schedules a pass; hasPendingBindings reports true
            // until that pass clears the flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Writes nothing; the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
