/*
 * Binds an order payment layout to a PaymentViewModel held as the state variable. setState
 * registers the model in local slot 0, so its property changes come back through onFieldChange and
 * setDirtyFlag as bits in mDirtyFlags. requestRebind then schedules executeBindings, which
 * snapshots and clears the bits and refreshes only the views whose bits are set. Bits 0x2, 0x4,
 * 0x8 and 0x10 stand for the minutes, seconds, amountText and payType properties, 0x1 stands for
 * the whole model and 0x20 for a full invalidate.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.chip.Chip;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.PaymentViewModel;

public class PhysicalOrderItemBinding extends ChipBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views not set by expressions take slots 6 to 11. Slots 1 to 5 hold the views whose tags
        // are cleared in the constructor, and slot 0 is the root, giving the array size of 12 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.item1, 7);
        sViewsWithIds.put(R.id.title_item, 8);
        sViewsWithIds.put(com.torberia.ar.R.id.title, 9);
        sViewsWithIds.put(R.id.divide, 10);
        sViewsWithIds.put(R.id.item_common, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set so the binding is pending from creation; the constructor's
     * invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public PhysicalOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PhysicalOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which setState uses for the model.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (Chip) bindings[1]
            , (Chip) bindings[2]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[8]
            , (Toolbar) bindings[6]
            , (TextView) bindings[4]
            );
        // These views were located through their tags during mapBindings, and the tags are reset
        // to null once the fields hold them.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstChip.setTag(null);
        this.secondChip.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every update mask in executeBindings, so a full invalidate
                // refreshes all four groups of views.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false, so the caller can tell this binding does not own that
        // variable.
        if (130 == variableId) {
            setState((PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable PaymentViewModel State) {
        // Registering in slot 0 before storing the model replaces whatever slot 0 observed before;
        // a null model leaves nothing observed.
        updateRegistration(0, State);
        this.state = State;
        synchronized(this) {
            // Bit 0x1 is part of every update mask, so a new model refreshes all bound views, with
            // defaults of 0, null or false when it is null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered object, so any other slot is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return setDirtyFlag((PaymentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the model into its dirty bit and returns true only for ids this
     * layout reads. Id 0 means all properties changed and maps to 0x1, which refreshes everything.
     * Example: a notification with id 55 sets 0x2, and executeBindings then updates only the
     * minute chip, because only the 0x23 mask contains 0x2.
     */
    private boolean setDirtyFlag(PaymentViewModel object, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // minutes
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // seconds
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // amountText
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // payType
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a change that arrives
            // while the views are being set adds its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stateSeconds = null;
        boolean statePayTypeEqual2 = false;
        int statePayType = 0;
        boolean statePayTypeEqual1 = false;
        PaymentViewModel state = this.state;
        String stateMinutes = null;
        int stateSeconds1 = 0;
        int stateMinutes1 = 0;
        SpannableString stateAmountText = null;

        // 0x3f covers all six bits; when none is set there is nothing to read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x25 is 0x20, 0x4 and 0x1: a full pass, a seconds change or a new model. Without a
            // model, the chip text is formatted with 0.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read state.seconds
                    stateSeconds1 = (state != null) ? state.getSeconds() : 0;


                    // read @string/order_interval_time
                    stateSeconds = secondChip.getResources().getString(R.string.order_interval_time, stateSeconds1);
            }
            // Without a model the amount stays null, and the subtitle text is then set to null.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (state != null) {
                        // read state.amountText
                        stateAmountText = state.getAmountText();
                    }
            }
            // A payType of 1 selects footerText and 2 selects titleText; any other value, or no
            // model, leaves both unselected.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read state.payType
                    statePayType = (state != null) ? state.getPayType() : 0;


                    // read state.payType == 1
                    statePayTypeEqual1 = (statePayType) == (1);


                    // read state.payType == 2
                    statePayTypeEqual2 = (statePayType) == (2);
            }
            // 0x23 is 0x20, 0x2 and 0x1. The minute chip uses the same format string as the second
            // chip, filled with the minutes value.
            if ((dirtyFlags & 0x23L) != 0) {
                    // read state.minutes
                    stateMinutes1 = (state != null) ? state.getMinutes() : 0;


                    // read @string/order_interval_time
                    stateMinutes = firstChip.getResources().getString(R.string.order_interval_time, stateMinutes1);
            }
        }
        // Each view is written under the same mask that guarded its read, so no view is set from a
        // value left at its default by a skipped read.
        if ((dirtyFlags & 0x31L) != 0) {

            titleText.setSelected(statePayTypeEqual2);
            footerText.setSelected(statePayTypeEqual1);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, stateAmountText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.firstChip, stateMinutes);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.secondChip, stateSeconds);
        }
    }

}
