/*
 * Binds a balance view model to a layout and keeps one text view showing the balance as text.
 * Setting the model, or a change the model reports, sets bits in mDirtyFlags and schedules a
 * rebind. executeBindings later takes and clears those bits under the lock and rewrites the text
 * when any bit is set. The bits are 0x1 for a model that was replaced or had all its properties
 * changed, 0x2 for a change to its field 8, and 0x4 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;

import balance.BalanceViewModel;

public class AmountDisplayBinding extends StatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 6 of the bindings array. Slots 0 and 1, the root and the title
        // text, are found through their binding tags instead.
        sViewsWithIds.put(com.torberia.ar.R.id.toolbar, 2);
        sViewsWithIds.put(com.torberia.ar.R.id.item1, 3);
        sViewsWithIds.put(com.torberia.ar.R.id.title, 4);
        sViewsWithIds.put(com.torberia.ar.R.id.top_up, 5);
        sViewsWithIds.put(com.torberia.ar.R.id.recycler_view, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AmountDisplayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AmountDisplayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, index 0, which updateRegistration
        // uses for the view model.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.Button) bindings[5]
        );
        // The tag was needed only to locate this view during mapBindings, so it is cleared now.
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, replacing the initial -1, so the first executeBindings writes the
        // text even when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (130 == variableId) {
            setStatusViewModel((BalanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeWallet((BalanceViewModel) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Field id 0 means every property may have changed and maps to 0x1, and field 8 maps to 0x2.
     * Any other id returns false and triggers no rebind.
     */
    private boolean onChangeWallet(BalanceViewModel BalanceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStatusViewModel(@Nullable BalanceViewModel statusViewModel) {
        // Moves the observer in slot 0 to the new model, or drops it on null, so that the model's
        // later change events reach onFieldChange.
        updateRegistration(0, statusViewModel);
        this.statusViewModel = statusViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the same lock the setters use, so a bit set
            // during a binding pass survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double defaultAmount = 0.0;
        balance.BalanceViewModel statusViewModel = this.statusViewModel;
        java.lang.String stringValueOf = null;

        // Mask 0x7 covers all three bits, so any change recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {
            // read String.valueOf(statusViewModel.amount)
            stringValueOf = java.lang.String.valueOf(statusViewModel != null ? statusViewModel.getBalance() : defaultAmount);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOf);
        }
    }
}
