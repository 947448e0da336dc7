/*
 * Binds a layout whose root is a ConstraintLayout holding a ShapeableImageView and a TextView,
 * with no data variables or observed fields. mapBindings gathers the views into a three-slot
 * array, and the private constructor hands slots 1 and 2 to the superclass and keeps slot 0 as the
 * root. A single dirty flag is set by invalidateAll and cleared by executeBindings, which touches
 * no views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.torberia.ar.R;

public class ImageTitleBinding extends AvatarTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers must agree with the casts in the private constructor: bg is read from
        // slot 1 as an image view and title from slot 2 as text.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public ImageTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root in slot 0 plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag starts at -1, so this reports true until the first executeBindings clears it.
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
        // Any id is accepted and ignored, and nothing is stored.
        return true;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private ImageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields because nothing is observed.
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields and root tag are in place, so the rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
