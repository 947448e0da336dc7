/*
 * Shows a refund time in one text view, formatted from the timestamp of a RefundProgressVO.
 * setRefundProgress stores the value, sets dirty bit 1 and requests a rebind, while invalidateAll
 * sets bit 2. executeBindings formats the string through date_formatter_3 whenever either bit is
 * set. Three label views are found by id and handed to the parent class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class RefundProgressBinding2 extends RefundProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * This view is not passed to the parent constructor, so it is kept in this field and read in
     * executeBindings.
     */
    @NonNull
    private final TextView refundTimeText;
    private long dirtyFlags = -1;

    static {
        // The labels take slots 2 to 4, after the root at 0 and the refund time text at 1, for
        // five slots in all.
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.label1, 3);
        sViewsWithIds.put(R.id.label2, 4);
    }

    public RefundProgressBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRefundProgress(@Nullable com.torberia.ar.modules.order.vo.RefundProgressVO refundProgress) {
        this.refundProgress = refundProgress;
        synchronized (this) {
            // Bit 1 lies inside the mask of 3 that executeBindings checks.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock means a setter that races this pass leaves its bit
            // for the next one.
            this.dirtyFlags = 0;
        }
        com.torberia.ar.modules.order.vo.RefundProgressVO refundProgress = this.refundProgress;
        java.lang.String read$refundProgressrefundProgresstimerefundTimeTextd = null;
        long refundProgressrefundTimestamp = 0;

        if ((dirtyFlags & 3L) != 0) {

                // A null value leaves the timestamp at 0, and that value is still formatted.
                if (refundProgress != null) {
                    // read refundProgress.refundTimestamp
                    refundProgressrefundTimestamp = refundProgress.getRefundTimestamp();
                }


            // Boxed to a Long so it can be passed as a format argument to getString.
            java.lang.Long refundProgressrefundProgresstime = refundProgressrefundTimestamp;

            // read @+id/refundTimeText.getResources().getString(R.string.date_formatter_3, refundProgress.refundTimestamp)
            read$refundProgressrefundProgresstimerefundTimeTextd = refundTimeText.getResources().getString(R.string.date_formatter_3, refundProgressrefundProgresstime);
        }
        // batch finished
        if ((dirtyFlags & 3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundTimeText, read$refundProgressrefundProgresstimerefundTimeTextd);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 29 is accepted; other ids return false.
        if (29 == variableId) {
            setRefundProgress((com.torberia.ar.modules.order.vo.RefundProgressVO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private RefundProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slot 1 is not in sViewsWithIds, so mapBindings fills it from the view's tag, and that
        // tag is cleared right after.
        this.refundTimeText = (android.widget.TextView) bindings[1];
        this.refundTimeText.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass formats the text with a timestamp of 0 if no
        // value has been set yet.
        invalidateAll();
    }
}
