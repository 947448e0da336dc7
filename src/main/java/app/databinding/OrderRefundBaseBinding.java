/*
 * Shows a refund deadline sentence by formatting order_refund_rule with a long refund time, using
 * a dirty-flag mask guarded by the binding's own lock. setRefundTime stores the time, sets bit
 * 0x1, notifies BR.refundTime and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the mask and reformats the text when either bit is set. Until
 * setRefundTime is called, the time is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;

/**
 * The refund rule row of the order detail (item_order_detail_rule): until when the booking can be
 * refunded.
 */
public class OrderRefundBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView ruleText;
    private long refundTime;
    /**
     * -1 marks every bit dirty, so the first pass formats the text even with the default time of
     * 0.
     */
    private long mDirtyFlags = -1L;

    public OrderRefundBaseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed; of the two slots, slot 0 is the root and slot 1 is the rule text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private OrderRefundBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.ruleText = (TextView) bindings[1];
        this.ruleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.refundTime);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending 0x1, but executeBindings checks both bits together, so
            // the text is still rebuilt.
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
        if (84 == variableId) {
            // Variable id 84 is the only one accepted. The value is unboxed into a long, so it
            // must be a non-null Long.
            setRefundTime((Long) variable);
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
            // The mask is taken and cleared together under the lock, so a concurrent setRefundTime
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(ruleText, ruleText.getResources().getString(R.string.order_refund_rule, refundTime));
        }
    }
}
