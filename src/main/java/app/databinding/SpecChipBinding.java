/*
 * Binds a single Chip, which is the root view, to a ProductSpec and an ItemClickListener. setSpec
 * and setSelection store their value, mark a dirty bit and request a rebind. executeBindings then
 * copies the spec's title, checked state and stock into the chip's text, selected state and
 * enabled state. A click on the chip goes through a PositionClickListener to onClick, which passes
 * the clicked view and the current spec to the selection listener. The spec is not observed, so
 * edits made inside it appear only after setSpec or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.torberia.ar.BR;
import com.torberia.ar.modules.base.model.ProductSpec;

import adapter.ItemClickListener;
import app.ui.click.PositionClickListener;

public class SpecChipBinding extends ProductSpecBinding2 implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the chip is the root and there are no other views to find by id, so mapBindings
     * fills a one-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final Chip chip;
    // click listener of the chip
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // dirty flags of the pending bindings
    private long mDirtyFlags = -1L;

    public SpecChipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public final void onClick(int requestCode, android.view.View viewClicked) {
        // Both fields are read at click time, so the latest listener and spec are used without
        // needing a rebind. The spec may be null, and the request code is not consulted.
        ItemClickListener specSelection = this.specSelection;
        ProductSpec spec = this.spec;
        // specSelection != null
        boolean specSelectionJavaLangObjectNull = (specSelection) != (null);
        if (specSelectionJavaLangObjectNull) {
            specSelection.onItemClick(viewClicked, spec);
        }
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
            // Sets only bit 0x4, which is inside the 0x6 mask for the chip's state and is also the
            // sole trigger for attaching the listener.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 61 selects the click listener and 29 the spec; any other id returns false so the caller
        // knows it was not taken.
        if (61 == variableId) {
            setSelection((ItemClickListener) variable);
        } else if (29 == variableId) {
            setSpec((ProductSpec) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSpec(@Nullable ProductSpec Spec) {
        this.spec = Spec;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setSelection(@Nullable ItemClickListener Selection) {
        this.specSelection = Selection;
        synchronized (this) {
            // Bit 0x1 lies outside every mask in executeBindings. A new listener needs no view
            // update, since onClick reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int specStock = 0;
        String specTitle = null;
        boolean specChecked = false;
        boolean specStockGt = false;
        ProductSpec spec = this.spec;

        // For example, stock 3 with checked true gives an enabled, selected chip showing the
        // title, while stock 0 gives a disabled chip. A null spec leaves the title null, the chip
        // unselected and the stock 0, so the chip is disabled.
        if ((dirtyFlags & 0x6L) != 0) {
            // read spec != null
            boolean specJavaLangObjectNull = (spec) != (null);

            if (specJavaLangObjectNull) {
                // read spec.title
                specTitle = spec.getTitle();
                // read spec.checked
                specChecked = spec.isChecked();
                // read spec.stock
                specStock = spec.getStock();
            }
            // read (spec.stock) > (0)
            specStockGt = (specStock) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.chip.setEnabled(specStockGt);
            TextViewBindingAdapter.setText(this.chip, specTitle);
            this.chip.setSelected(specChecked);
        }
        // Only invalidateAll sets this bit, so the listener is attached once per full rebind and
        // never replaced.
        if ((dirtyFlags & 0x4L) != 0) {
            this.chip.setOnClickListener(clickListener);
        }
    }

    private SpecChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields because neither variable is observed, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0);
        this.chip = (Chip) bindings[0];
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
