/*
 * Binds the mine menu's two inputs, the user level and whether the expandable section is open,
 * using bit flags. setLevel sets 0x1, setExpanded sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears the flags under the lock and updates only the views whose
 * inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torberia.ar.R;

/**
 * item_mine_menu: the expandable section shows while expanded (the arrow turned by 90 degrees),
 * and the last entry, inviting friends, only for a signed-in user (level above 0).
 */
public class MineMenuBindingImpl extends AbstractMineMenuBinding {
    /**
     * Slots 4 to 10 are found by id; slots 1 to 3 are the layout's tagged views, and slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.order, 4);
        sViewsWithIds.put(R.id.order_product, 5);
        sViewsWithIds.put(R.id.coupon, 6);
        sViewsWithIds.put(R.id.self_test, 7);
        sViewsWithIds.put(R.id.expand, 8);
        sViewsWithIds.put(R.id.self_test_report, 9);
        sViewsWithIds.put(R.id.health_record, 10);
    }
    /**
     * -1 sets every bit, so a new binding counts as pending until its first pass.
     */
    private long mDirtyFlags = -1L;

    public MineMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private MineMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[5], (View) bindings[6],
                (View) bindings[7], (View) bindings[8], (View) bindings[1], (View) bindings[2],
                (View) bindings[9], (View) bindings[10], (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.expandArrow.setTag(null);
        this.expandContent.setTag(null);
        this.seventhItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLevel(int level) {
        this.mLevel = level;
        synchronized (this) {
            // OR-ing keeps the other pending bits.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops bits 0x1 and 0x2 without losing anything, since 0x4 is included
            // in both masks that executeBindings tests.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked block means a setter called during the pass sets
            // bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is the level bit or the full-refresh bit; for example, after setExpanded alone the
        // flags are 0x2, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, level 0 hides the entry and level 3 shows it.
            this.seventhItem.setVisibility(mLevel > 0 ? View.VISIBLE : View.GONE);
        }
        // 0x6 is the expanded bit or the full-refresh bit; after setLevel alone the flags are 0x1,
        // so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.expandContent.setVisibility(mExpanded ? View.VISIBLE : View.GONE);
            this.expandArrow.setRotation(mExpanded ? 90 : 0);
        }
    }
}
