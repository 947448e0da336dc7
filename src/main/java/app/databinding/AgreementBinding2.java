/*
 * Binds a layout whose root is a ConstraintLayout holding three text views and two
 * MaterialButtons, with no data variables and no observed fields. The public constructor has
 * ViewDataBinding.mapBindings collect the views into a six-slot array. The private constructor
 * passes slots 1 to 5 to the superclass and keeps slot 0 as the root. All state is one dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings is true from construction until the first executeBindings.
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

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.R;

public class AgreementBinding2 extends DualButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array mapBindings fills, and the casts in the private
        // constructor depend on these numbers; for example, R.id.agree lands in slot 5 and is cast
        // to MaterialButton.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.no_agree, 4);
        sViewsWithIds.put(R.id.agree, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public AgreementBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: the root in slot 0 plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, and nothing is stored.
        return true;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private AgreementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order: slot 5 comes first, then 3, 4, 2
        // and 1. There are 0 local fields because nothing is observed.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (TextView) bindings[3]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so every field is set before a rebind can run.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
