/*
 * Fills the refund-progress screen from an OrderRefundViewModel: the order's price, payment type,
 * refund date and expected refund time, plus the fourth refund description. Three dirty bits track
 * the view model itself (0x1), its order (0x2) and refundDesc4 (0x4), and 0x8 stands for a full
 * refresh. setViewModel and onChangeViewModel set bits under the lock, and executeBindings takes
 * and clears them, reading only what changed. Without an order, the texts are built from zero
 * defaults and label2 and mboundView4 are passed false for visibility.
 */
package com.torberia.ar.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.bindingadapter.BindingAdapters;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.order.OrderRefundViewModel;

public class FragmentOrderRefundProgressBindingImpl extends FragmentOrderRefundProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Id-only views take slots 7 to 14, after the seven bound views in slots 0 to 6, which is
        // why mapBindings sizes the array at 15.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.item_base, 9);
        sViewsWithIds.put(R.id.amount_label, 10);
        sViewsWithIds.put(R.id.account_label, 11);
        sViewsWithIds.put(R.id.date_label, 12);
        sViewsWithIds.put(R.id.label, 13);
        sViewsWithIds.put(R.id.label1, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView2 shows the payment type name, mboundView3 the expected refund time and
     * mboundView6 the refund date; mboundView4 has only its visibility set.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentOrderRefundProgressBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOrderRefundProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the view model; the casts follow the
        // parent constructor's parameter order, not slot order.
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
        this.amount.setTag(null);
        this.label2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit 0x8, which both masks in executeBindings include,
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 72 belongs to this layout; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.order.OrderRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.order.OrderRefundViewModel ViewModel) {
        // Registers the view model as local field 0 so its property changes come back through
        // onFieldChange; bit 0x1 refreshes both the order views and label2's text.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.order.OrderRefundViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torberia.ar.modules.order.OrderRefundViewModel ViewModel, int fieldId) {
        // Id 0 marks all properties changed and sets 0x1; id 31 sets 0x2 for the order views and
        // id 43 sets 0x4 for label2's text; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during the pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderRefundViewModel viewModel = this.mViewModel;
        boolean viewModelOrderNotNull = false;
        String orderPriceText = null;
        String viewModelOrderPayTypeName = null;
        String refundDateText = null;
        String refundOkTimeText = null;
        SpannableString viewModelRefundDesc4 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8, 0x4 and 0x1 together, and 0xb is 0x8, 0x2 and 0x1, so a refundDesc4
            // change leaves the order views alone and an order change leaves label2's text alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelRefundDesc4 = viewModel.getRefundDesc4();
                    }
            }

            if ((dirtyFlags & 0xbL) != 0) {

                    Order viewModelOrder = null;
                    if (viewModel != null) {
                        viewModelOrder = viewModel.getOrder();
                    }

                    // Timestamp and price default to zero with no order, so the date and money
                    // texts are still formatted, from 0 and 0.0.
                    long viewModelOrderRefundTimestamp = 0L;
                    double viewModelOrderPrice = 0.0;
                    if (viewModelOrder != null) {
                        viewModelOrderRefundTimestamp = viewModelOrder.getRefundTimestamp();
                        viewModelOrderPrice = viewModelOrder.getPrice();
                        viewModelOrderPayTypeName = viewModelOrder.getPayTypeName();
                    }

                    viewModelOrderNotNull = viewModelOrder != null;
                    refundDateText = this.mboundView6.getResources().getString(R.string.date_formatter_3, viewModelOrderRefundTimestamp);
                    orderPriceText = this.amount.getResources().getString(R.string.money_format_2, viewModelOrderPrice);
                    // the refund is expected three days after the refund timestamp
                    refundOkTimeText = this.mboundView3.getResources().getString(R.string.order_refund_ok_time, viewModelOrderRefundTimestamp + 259200000L);
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.amount, orderPriceText);
            // label2 takes its visibility here from the order and its text below from refundDesc4,
            // so either bit alone updates only part of it.
            BindingAdapters.goneUnless(this.label2, viewModelOrderNotNull);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelOrderPayTypeName);
            TextViewBindingAdapter.setText(this.mboundView3, refundOkTimeText);
            BindingAdapters.goneUnless(this.mboundView4, viewModelOrderNotNull);
            TextViewBindingAdapter.setText(this.mboundView6, refundDateText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.label2, viewModelRefundDesc4);
        }
    }


}
