/*
 * Wires one click listener to both buttons of the self-test introduction page. setClickListener
 * stores the listener and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings attaches
 * the stored listener to positiveButton and negativeButton whenever either bit was pending, so a
 * full redraw reattaches it too. The other views are captured only so the holder can use them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * Binding of fragment_know_test: the self-test introduction with its two buttons, both sending
 * clicks to clickListener.
 */
public class ProfileHeaderBinding extends DualButtonBinding2 {
    /**
     * Ids fill slots 1 to 4 and 7 to 9 of the 10-slot array. Slots 5 and 6, the two Buttons, are
     * filled without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    /**
     * Every bit is set at the start, so the first pass runs.
     */
    private long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Buttons in slots 5 and 6 are the positiveButton and negativeButton that
        // executeBindings wires, and their tags are cleared below.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (View) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (View) bindings[9]);
        ((View) bindings[0]).setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets 0x2 instead of 0x1, and executeBindings tests 0x3. For example, after
            // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so both buttons get the
            // listener. With flags of 0, the wiring is skipped.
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
        return false;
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
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes any earlier click handler from both buttons.
            this.positiveButton.setOnClickListener(clickListener);
            this.negativeButton.setOnClickListener(clickListener);
        }
    }
}
