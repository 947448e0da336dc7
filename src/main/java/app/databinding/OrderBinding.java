/*
 * Binds an OrderDetailViewModel to an order detail screen. It shows the formatted price, the
 * account label and a payment note, plus a refund date and a refund-ready time line whose
 * visibility follows whether the model holds an order. setOrder registers the model in observer
 * slot 0, and onChangeOrder turns each reported property into its own dirty bit. executeBindings
 * then reads and formats only the values whose mask meets those bits before writing them to the
 * views. The refund values come from the nested Order's refundTimestamp and fall back to 0 when
 * the model or its order is missing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.binding.BindingAdapters;
import app.order.viewmodel.OrderDetailViewModel;

public class OrderBinding extends OrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(com.torberia.ar.R.id.title, 8);
        sViewsWithIds.put(R.id.item_base, 9);
        sViewsWithIds.put(R.id.amount_label, 10);
        sViewsWithIds.put(R.id.account_label, 11);
        sViewsWithIds.put(R.id.date_label, 12);
        sViewsWithIds.put(R.id.label, 13);
        sViewsWithIds.put(R.id.label1, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout orderLayout;
    /**
     * These views are held only by this class and come from binding slots 0, 2, 3, 4 and 6 in the
     * private constructor.
     */
    @NonNull
    private final android.widget.TextView accountText;
    @NonNull
    private final android.widget.TextView refundTimeText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout refundLayout;
    @NonNull
    private final android.widget.TextView refundDateText;

    public OrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots hold the root at 0, the tagged views at 1 to 6, and the id-only views at 7
        // to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which setOrder uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.titleText.setTag(null);
        this.paySuccessNoteText.setTag(null);
        this.orderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.orderLayout.setTag(null);
        this.accountText = (android.widget.TextView) bindings[2];
        this.accountText.setTag(null);
        this.refundTimeText = (android.widget.TextView) bindings[3];
        this.refundTimeText.setTag(null);
        this.refundLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.refundLayout.setTag(null);
        this.refundDateText = (android.widget.TextView) bindings[6];
        this.refundDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x20; every mask in executeBindings includes 0x20, so this one bit
                // recomputes all views.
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
        // Only variable id 130 is accepted and routed to setOrder; any other id returns false.
        if (130 == variableId) {
            setOrder((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable OrderDetailViewModel Order) {
        // Moves observer slot 0 to the new model, so changes reported by the previous model no
        // longer reach onChangeOrder.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are notified under the BR.viewModel id.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(OrderDetailViewModel Order, int fieldId) {
        // Field id 0 marks the whole model as changed. Ids 73, 69, 62 and 82 each set one bit from
        // the flag mapping. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 62) {
            // Bit 0x8 drives the refund texts and both visibility bindings together.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 82) {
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
        // Copies and clears the flags under the lock, so a change reported during this pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String refundDate = null;
        java.lang.String refundOkTime = null;
        android.text.SpannableString paySuccessNote = null;
        java.lang.String priceText = null;
        boolean hasOrder = false;
        java.lang.String accountLabel = null;
        OrderDetailViewModel order1 = this.mOrder;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = 0x20 | 0x10 | 0x1. With no model the note stays null.
            if ((dirtyFlags & 0x31L) != 0 && order1 != null) {
                // read order.paySuccessNote
                paySuccessNote = order1.getPaySuccessNote();
            }
            // 0x25 = 0x20 | 0x4 | 0x1. With no model the label stays null.
            if ((dirtyFlags & 0x25L) != 0 && order1 != null) {
                // read order.accountLabel
                accountLabel = order1.getAccountLabel();
            }
            // 0x29 = 0x20 | 0x8 | 0x1. A missing model or a null getOrder() leaves the timestamp
            // at 0 and hasOrder false, yet both refund strings are still formatted, from 0.
            if ((dirtyFlags & 0x29L) != 0) {
                com.torberia.ar.modules.base.model.Order order = null;
                long orderRefundTimestamp = 0L;

                if (order1 != null) {
                    // read order.order
                    order = order1.getOrder();
                }
                if (order != null) {
                    // read order.refundTimestamp
                    orderRefundTimestamp = order.getRefundTimestamp();
                }
                hasOrder = order != null;

                // read @string/date_formatter_3
                refundDate = refundDateText.getResources().getString(R.string.date_formatter_3, orderRefundTimestamp);
                // 259200000 ms are three days after the refund timestamp
                refundOkTime = refundTimeText.getResources().getString(R.string.order_refund_ok_time, orderRefundTimestamp + 259200000L);
            }
            // 0x23 = 0x20 | 0x2 | 0x1. The model's raw price text, which is null without a model,
            // is passed through money_format_2, and the formatted result reuses the same variable.
            if ((dirtyFlags & 0x23L) != 0) {
                if (order1 != null) {
                    // read order.priceText
                    priceText = order1.getPriceText();
                }
                // read @string/money_format_2
                priceText = titleText.getResources().getString(R.string.money_format_2, priceText);
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, priceText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The SpannableString is passed to setText as a CharSequence, so its spans are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paySuccessNoteText, paySuccessNote);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The note's visibility follows hasOrder under mask 0x29, while its text follows mask
            // 0x31, so the two can update on different passes.
            BindingAdapters.setGoneUnlessBoolean(this.paySuccessNoteText, hasOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundTimeText, refundOkTime);
            BindingAdapters.setGoneUnlessBoolean(this.refundLayout, hasOrder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundDateText, refundDate);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, accountLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): order.priceText
        flag 2 (0x4L): order.accountLabel
        flag 3 (0x8L): order.order
        flag 4 (0x10L): order.paySuccessNote
        flag 5 (0x20L): null
    flag mapping end*/
}
