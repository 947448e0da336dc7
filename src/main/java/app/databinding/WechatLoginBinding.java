/*
 * Binds a layout whose root is a ConstraintLayout holding two plain Views and a TextView between
 * them, with no data variables or observed fields. mapBindings collects the views into a four-slot
 * array, and the private constructor hands slots 1 to 3 to the superclass and keeps slot 0 as the
 * root. A single dirty flag is set by invalidateAll and cleared by executeBindings, which updates
 * nothing.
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

public class WechatLoginBinding extends TwoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers here decide the casts below: slots 1 and 3 are the two side views and
        // slot 2 is the text.
        sViewsWithIds.put(R.id.line_left, 1);
        sViewsWithIds.put(R.id.wechat_login, 2);
        sViewsWithIds.put(R.id.line_right, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public WechatLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array length: the root in slot 0 plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag starts at -1, so this is true until the first executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private WechatLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: slot 1, then slot 3, then slot 2. There are
        // 0 local fields because nothing is observed.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests sees every field set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
