/*
 * Fills a refund summary header from one RefundHeadVO. setHead stores it, sets bit 0x1 and
 * schedules a rebind. executeBindings then formats the price, copies the pay type name and formats
 * a time derived from the refund timestamp. Bit 0x2 is the full-refresh bit set by invalidateAll,
 * and mask 0x3 covers both bits, so the three texts are always rewritten together.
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

public class RefundHeadBinding2 extends RefundHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These id-only views in slots 4 to 8 go to the parent constructor without bindings; slots
        // 0 to 3 hold the root layout and the three views that receive text.
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.torberia.ar.R.id.item, 5);
        sViewsWithIds.put(com.torberia.ar.R.id.amount_label, 6);
        sViewsWithIds.put(com.torberia.ar.R.id.account_label, 7);
        sViewsWithIds.put(com.torberia.ar.R.id.date_label, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mPayTypeView;
    @NonNull
    private final TextView mTimeView;

    // flag mapping
    private long mDirtyFlags = -1L;

    public RefundHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RefundHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        // The root, pay type and time views are not passed to the parent constructor, so this
        // class keeps them in its own fields and clears their tags.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mPayTypeView = (android.widget.TextView) bindings[2];
        this.mPayTypeView.setTag(null);
        this.mTimeView = (android.widget.TextView) bindings[3];
        this.mTimeView.setTag(null);

        setRootTag(root);
        // 0x2 matches mask 0x3, so the first pass writes all three texts even when no head is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (29 == variableId) {
            setHead((com.torberia.ar.modules.order.vo.RefundHeadVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHead(@Nullable com.torberia.ar.modules.order.vo.RefundHeadVO Head) {
        this.head = Head;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so a setHead during this pass leaves a bit for the
            // next one.
            mDirtyFlags = 0;
        }
        long headRefundTimestamp = 0;
        java.lang.String titleTextResourcesGetStringMoneyF = null;
        java.lang.String headPayTypeName = null;
        java.lang.String textViewResourcesGetStringOrderRefu = null;
        com.torberia.ar.modules.order.vo.RefundHeadVO head = this.head;
        java.lang.String headPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null head, the timestamp stays 0 and the price and pay type stay null, so
                // the time text is formatted from the offset alone.
                if (head != null) {
                    // read head.payTypeName
                    headPayTypeName = head.getPayTypeName();
                    // read head.refundTimestamp
                    headRefundTimestamp = head.getRefundTimestamp();
                    // read head.price
                    headPrice = head.getPrice();
                }


                // read head.refundTimestamp + 259200000
                headRefundTimestamp = headRefundTimestamp + 259200000;
                // read titleText.getResources().getString(R.string.money_format_2, head.price)
                titleTextResourcesGetStringMoneyF = titleText.getResources().getString(com.torberia.ar.R.string.money_format_2, headPrice);
                // read mTimeView.getResources().getString(R.string.order_refund_ok_time, head.refundTimestamp + 259200000)
                textViewResourcesGetStringOrderRefu = mTimeView.getResources().getString(com.torberia.ar.R.string.order_refund_ok_time, headRefundTimestamp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringMoneyF);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPayTypeView, headPayTypeName);
            // All three writes share the mask of the computation above, so no text is set from a
            // value left unset in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTimeView, textViewResourcesGetStringOrderRefu);
        }
    }
    /* flag mapping
        flag 0 (0x1L): head
        flag 1 (0x2L): null
    flag mapping end*/
}
