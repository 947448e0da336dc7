/*
 * Fills in the name of one card service row. setService stores the CardService, sets the dirty
 * bit, notifies listeners and requests a rebind, and executeBindings writes only the name. The
 * subtitle and price views are handed to the base class and left for callers to fill; a null
 * service clears the name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.CardService;

/**
 * @see CardServiceItemBindingBase; slot 1 is the bound name.
 */
public class ItemShopCardBinding extends CardServiceItemBindingBase {
    /**
     * The name view is absent from this map, so mapBindings finds it for slot 1 by its binding
     * tag; the other four views come by id into slots 2 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.real_price, 3);
        sViewsWithIds.put(R.id.original_price, 4);
        sViewsWithIds.put(R.id.minus_price, 5);
    }
    /**
     * Private, so only this binding writes the name.
     */
    private final TextView nameView;
    private long mDirtyFlags = -1L;

    public ItemShopCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the name and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemShopCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets the root, then the minus, original and real prices, then the
        // subtitle, which is why the slots run 0, 5, 4, 3, 2.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        nameView = (TextView) bindings[1];
        cardLayout.setTag(null);
        // Clears the tags on the root and the name view once both are mapped.
        nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setService(@Nullable CardService service) {
        mService = service;
        synchronized (this) {
            // ORs the bit in so that a pending change is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.service);
        requestRebind();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only this variable id is accepted; others return false.
        if (95 == variableId) {
            setService((CardService) variable);
            return true;
        }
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
            // Copied and cleared under the lock, so a setService during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(nameView, mService != null ? mService.getName() : null);
        }
    }
}
