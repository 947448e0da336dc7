/*
 * Binds an OrderRefundViewModel and a click listener to the refund screen's views, keeping one
 * dirty bit per observed value in mDirtyFlags. Setters and onChangeViewModel set bits under the
 * object's lock and ask for a rebind. executeBindings later takes and clears the bits, reads only
 * the view-model values whose bits are set, and writes them to the matching views. Bit 0x800
 * stands for a full refresh and is part of every mask, so invalidateAll redraws everything and
 * also attaches the click listeners. Clicks on the three reason chips and the refund button come
 * back through _internalCallbackOnClick, keyed by the ids given to the four listeners.
 */
package com.torberia.ar.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.bindingadapter.BindingAdapters;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderService;
import com.torberia.ar.modules.order.OrderRefundViewModel;

import java.util.List;

/**
 * Also acts as the receiver for its own four click listeners, each of which forwards to
 * _internalCallbackOnClick with its own source id.
 */
public class FragmentOrderRefundBindingImpl extends FragmentOrderRefundBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.item_top, 18);
        sViewsWithIds.put(R.id.amount_label, 19);
        sViewsWithIds.put(R.id.account_label, 20);
        sViewsWithIds.put(R.id.refund_reason_label, 21);
        sViewsWithIds.put(R.id.reason_group, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Chips in slots 10, 11 and 12 stand for reasons 1, 2 and 3: each is checked when getReason
     * returns its number, and a click calls chooseReason with that same number.
     */
    @NonNull
    private final com.google.android.material.chip.Chip mboundView10;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView11;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView12;
    /**
     * Its visibility comes from the inverse of getRefundTips and is refreshed by bit 0x400.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Listener ids, not field suffixes, decide routing: id 1 goes to the chip in slot 10, id 2 to
     * slot 11, id 3 to slot 12 and id 4 to the refund button.
     */
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;

    public FragmentOrderRefundBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into a 23-slot array holding the 17 bound views plus the 6
        // id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentOrderRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the view model, the only observable here;
        // the casts must follow the parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.chip.ChipGroup) bindings[22]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the bound views once each sits in its slot; the id-only views are
        // left untouched.
        this.account.setTag(null);
        this.amount.setTag(null);
        this.bookTime.setTag(null);
        this.date.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.google.android.material.chip.Chip) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.chip.Chip) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.chip.Chip) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.refund.setTag(null);
        this.refundAccountTime.setTag(null);
        this.rule1.setTag(null);
        this.rule2.setTag(null);
        this.serviceName.setTag(null);
        this.serviceTime.setTag(null);
        this.shopName.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        // Listeners are created once here and attached only in the full-refresh pass of
        // executeBindings, so they are never rebuilt afterwards.
        mCallback37 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.torberia.ar.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        // Starts with the full-refresh bit, so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x800 is inside every mask in
                // executeBindings, so any other pending bit would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2 from setOnClick, which no block in executeBindings
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 30 and 72 route to the two setters; any other id returns false so the caller knows
        // this layout does not use it, and a value of the wrong type fails at the cast.
        if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.order.OrderRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Sets bit 0x2, which no block in executeBindings tests; the refund click reads mOnClick
        // at click time, so a new listener works without any view being redrawn.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.order.OrderRefundViewModel ViewModel) {
        // Registers the view model as local field 0 so its property changes arrive through
        // onFieldChange; bit 0x1 is in every mask, so a new view model refreshes every derived
        // view.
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
        // Only local field 0 exists; returning true asks the base class for a rebind, while false
        // lets the change pass without one.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.order.OrderRefundViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torberia.ar.modules.order.OrderRefundViewModel ViewModel, int fieldId) {
        // Each observed property id sets its own bit, and id 0 marks every property changed by
        // setting 0x1, the bit every mask shares. For example, id 39 sets 0x40, which only the
        // reason mask 0x841 tests, so only the three chips update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // Unlisted ids set nothing and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that lands while views are being written
        // sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts null or false, so with no view model or no order each view is cleared
        // or passed false for visibility instead of keeping an old value.
        OrderRefundViewModel viewModel = this.mViewModel;
        boolean viewModelOrderNotNull = false;
        boolean viewModelReason1 = false;
        boolean viewModelReason2 = false;
        boolean viewModelReason3 = false;
        boolean viewModelRefundTipsHidden = false;
        boolean viewModelServiceNotNull = false;
        boolean viewModelRefundEnable = false;
        String orderAmountText = null;
        String viewModelOrderShopName = null;
        String viewModelOrderPayTypeName = null;
        String serviceNameText = null;
        String serviceTimeText = null;
        String bookTimeText = null;
        String dateText = null;
        String userNameText = null;
        SpannableString viewModelRefundDesc1 = null;
        SpannableString viewModelRefundDesc2 = null;
        SpannableString viewModelRefundDesc3 = null;

        // 0xffd is every bit except 0x2, so a change to onClick alone skips all getters.
        if ((dirtyFlags & 0xffdL) != 0) {

            // Bit map: 0x80 refundDesc2, 0x40 reason, 0x400 refundTips, 0x10 orderAmount, 0x4
            // order, 0x100 refundDesc3, 0x20 refundDesc1, 0x200 refundEnable, 0x8 service; each
            // mask also includes 0x1 and 0x800.
            if ((dirtyFlags & 0x881L) != 0) {
                if (viewModel != null) {
                    viewModelRefundDesc2 = viewModel.getRefundDesc2();
                }
            }

            if ((dirtyFlags & 0x841L) != 0) {
                int viewModelReason = 0;
                if (viewModel != null) {
                    viewModelReason = viewModel.getReason();
                }
                // At most one flag can be true; a reason of 0, which is also the value used
                // without a view model, or anything outside 1 to 3 leaves all three chips
                // unchecked.
                viewModelReason3 = viewModelReason == 3;
                viewModelReason2 = viewModelReason == 2;
                viewModelReason1 = viewModelReason == 1;
            }

            if ((dirtyFlags & 0xc01L) != 0) {
                boolean viewModelRefundTips = false;
                if (viewModel != null) {
                    viewModelRefundTips = viewModel.getRefundTips();
                }
                // Inverted on purpose: with getRefundTips true, goneUnless for mboundView16
                // receives false.
                viewModelRefundTipsHidden = !viewModelRefundTips;
            }

            if ((dirtyFlags & 0x811L) != 0) {
                String viewModelOrderAmount = null;
                if (viewModel != null) {
                    viewModelOrderAmount = viewModel.getOrderAmount();
                }
                // Formatted even without a view model, in which case a null amount is passed to
                // money_format_2.
                orderAmountText = this.amount.getResources().getString(R.string.money_format_2, viewModelOrderAmount);
            }

            if ((dirtyFlags & 0x805L) != 0) {
                Order viewModelOrder = null;
                if (viewModel != null) {
                    viewModelOrder = viewModel.getOrder();
                }
                if (viewModelOrder != null) {
                    viewModelOrderShopName = viewModelOrder.getShopName();
                    viewModelOrderPayTypeName = viewModelOrder.getPayTypeName();
                }
                // Shop and payment names stay null without an order, and this flag drives the
                // visibility of bookTime and date below.
                viewModelOrderNotNull = viewModelOrder != null;
            }

            if ((dirtyFlags & 0x901L) != 0) {
                if (viewModel != null) {
                    viewModelRefundDesc3 = viewModel.getRefundDesc3();
                }
            }

            if ((dirtyFlags & 0x821L) != 0) {
                if (viewModel != null) {
                    viewModelRefundDesc1 = viewModel.getRefundDesc1();
                }
            }

            if ((dirtyFlags & 0xa01L) != 0) {
                if (viewModel != null) {
                    viewModelRefundEnable = viewModel.getRefundEnable();
                }
            }

            if ((dirtyFlags & 0x809L) != 0) {
                List<OrderService> viewModelService = null;
                if (viewModel != null) {
                    viewModelService = viewModel.getService();
                }
                // A non-null but empty list still yields true here, while every text below falls
                // back to zero times and a null user name.
                viewModelServiceNotNull = viewModelService != null;
                // only the first booked service is shown
                OrderService firstService = null;
                if (viewModelService != null && !viewModelService.isEmpty()) {
                    firstService = viewModelService.get(0);
                }
                int totalTime = 0;
                long endTime = 0L;
                long beginTime = 0L;
                String serviceUserName = null;
                if (firstService != null) {
                    totalTime = firstService.getTotalTime();
                    endTime = firstService.getEndTime();
                    beginTime = firstService.getBeginTime();
                    serviceNameText = firstService.getServiceName();
                    serviceUserName = firstService.getUserName();
                }
                // All four texts are rebuilt together from the first service, and the begin time
                // feeds two of them: begin 1000 and end 5000 give order_detail_book_time with 1000
                // and 5000 and order_detail_date with 1000.
                serviceTimeText = this.serviceTime.getResources().getString(R.string.order_detail_user_service_time, totalTime);
                bookTimeText = this.bookTime.getResources().getString(R.string.order_detail_book_time, beginTime, endTime);
                dateText = this.date.getResources().getString(R.string.order_detail_date, beginTime);
                userNameText = this.userName.getResources().getString(R.string.order_detail_user_name, serviceUserName);
            }
        }

        // Writes happen only after every value is read, and each write block uses the same mask as
        // its read, so a view changes only when its source bit is set.
        if ((dirtyFlags & 0x805L) != 0) {
            TextViewBindingAdapter.setText(this.account, viewModelOrderPayTypeName);
            // bookTime and date take their visibility from the order but their text from the
            // service list, so a change to either one updates only half of their state.
            BindingAdapters.goneUnless(this.bookTime, viewModelOrderNotNull);
            BindingAdapters.goneUnless(this.date, viewModelOrderNotNull);
            TextViewBindingAdapter.setText(this.shopName, viewModelOrderShopName);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            TextViewBindingAdapter.setText(this.amount, orderAmountText);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            TextViewBindingAdapter.setText(this.bookTime, bookTimeText);
            TextViewBindingAdapter.setText(this.date, dateText);
            BindingAdapters.goneUnless(this.refundAccountTime, viewModelServiceNotNull);
            TextViewBindingAdapter.setText(this.serviceName, serviceNameText);
            TextViewBindingAdapter.setText(this.serviceTime, serviceTimeText);
            TextViewBindingAdapter.setText(this.userName, userNameText);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, viewModelReason1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelReason2);
            CompoundButtonBindingAdapter.setChecked(this.mboundView12, viewModelReason3);
        }
        // Only a full refresh attaches the listeners; later passes never touch them.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView10.setOnClickListener(mCallback37);
            this.mboundView11.setOnClickListener(mCallback38);
            this.mboundView12.setOnClickListener(mCallback39);
            this.refund.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            BindingAdapters.goneUnless(this.mboundView16, viewModelRefundTipsHidden);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Without a view model this disables the refund button, since the flag defaults to
            // false.
            this.refund.setEnabled(viewModelRefundEnable);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            TextViewBindingAdapter.setText(this.refundAccountTime, viewModelRefundDesc1);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            TextViewBindingAdapter.setText(this.rule1, viewModelRefundDesc2);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            TextViewBindingAdapter.setText(this.rule2, viewModelRefundDesc3);
        }
    }
    // Callback Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torberia.ar.modules.order.OrderRefundViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is the id given at construction: 1, 2 and 3 choose that reason on the view
        // model, 4 hands the click to mOnClick, and a null target drops the click.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseReason(3);
                }
                break;
            }
            case 1: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseReason(1);
                }
                break;
            }
            case 4: {
                // OnClick != null
                boolean onClickJavaLangObjectNull = false;
                // OnClick
                android.view.View.OnClickListener onClick = mOnClick;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseReason(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
