/*
 * Concrete binding for a layout with a toolbar, two titles, an icon, a description, a QR image
 * with its caption, a divider line, and a phone label and value. It resolves eleven views, passes
 * ten of them to ToolbarLayoutBinding and keeps the root ConstraintLayout itself. It declares no
 * variables, so executeBindings has nothing to apply and only the dirtyFlags bookkeeping remains.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareInfoBinding extends ToolbarLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids for slots 1 to 10; slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(com.torberia.ar.R.id.toolbar, 1);
        viewIdMap.put(com.torberia.ar.R.id.title1, 2);
        viewIdMap.put(com.torberia.ar.R.id.icon, 3);
        viewIdMap.put(com.torberia.ar.R.id.desc, 4);
        viewIdMap.put(com.torberia.ar.R.id.qrCode, 5);
        viewIdMap.put(com.torberia.ar.R.id.qrCode_desc, 6);
        viewIdMap.put(com.torberia.ar.R.id.line, 7);
        viewIdMap.put(com.torberia.ar.R.id.title2, 8);
        viewIdMap.put(com.torberia.ar.R.id.phone_label, 9);
        viewIdMap.put(com.torberia.ar.R.id.phone, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Stays at -1 until the constructor's invalidateAll sets 0x1; any set bit means bindings are
     * pending.
     */
    private long dirtyFlags = -1;

    public ShareInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    private ShareInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields; the casts follow ToolbarLayoutBinding's parameter order,
        // with slot 7 passed as a plain View.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (View) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass, since no view depends on a variable.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing is ever reported as changed.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything; e.g. setVariable(61, handler)
        // returns true and has no effect.
        boolean variableSet = true;
        return variableSet;
    }

}
