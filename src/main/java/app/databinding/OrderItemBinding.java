/*
 * Binds an order confirmation screen to an OrderConfirmViewModel and an optional click handler.
 * The model's contentVisible flag shows or hides the card view through
 * BindingAdapters.setGoneUnlessBoolean. The button's only listener forwards clicks to whatever
 * clickHandler is set when the click happens. Model notifications and the two setters record
 * changes as bits in mDirtyFlags. executeBindings consumes those bits under a lock and updates
 * only the matching views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.state.ObservableViewModel;
import app.ui.click.PositionClickListener;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.OrderConfirmViewModel;

public class OrderItemBinding extends PhysicalOrderBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 6 are found by id. The root (0), card (1) and button (2) carry expressions
        // and are located by binding tag.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.order, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.left_view, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for the OrderConfirmViewModel set
        // through setViewModel.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the first pass, run with flag 0x8,
        // attaches it. Its position 1 is not used by onClick.
        mClickListener1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both mask 0xd and mask 0x8, so a full invalidation updates the card
                // visibility and attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 61 takes the click handler and id 130 takes the view model; any other id returns
        // false.
        if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateChange((OrderConfirmViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onStateChange(OrderConfirmViewModel object, int fieldId) {
        // Field id 0 means the whole model changed and sets the same bit as setViewModel; 0x1 is
        // in mask 0xd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 104) {
            // viewModel.contentVisible
            synchronized(this) {
                    // 0x4 is in 0xd, so a contentVisible change only re-evaluates the card
                    // visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int position, android.view.View view) {
        // The handler is read at click time, so changing it needs no view update.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        if (clickHandler != null) {
            clickHandler.onClick(view);
        }
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so this bit only causes a pass with nothing
            // to change for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderConfirmViewModel ViewModel) {
        // The slot 0 observation moves to the new model before the field is stored, so its later
        // changes reach onStateChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives mid-pass set a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelContentVisible = false;
        ObservableViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: the model was swapped, contentVisible changed, or a full
        // invalidation happened. With a null model the flag stays false and the card is gone.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.isContentVisible();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.mboundView1, viewModelContentVisible);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(mClickListener1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel.contentVisible
        flag 3 (0x8L): all
    flag mapping end*/
}
