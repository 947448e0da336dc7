/*
 * Binds a ShopBookViewModel and a click listener to the shop booking layout. It fills the service
 * name, the refund rule, the total amount and the coupon text, and it sets the visibility
 * conditions of the coupon, the add-user button and the top tip. Setters and view model change
 * notifications only set bits in mDirtyFlags. executeBindings later takes a snapshot of those bits
 * and updates only the views whose inputs are marked. Clicks on addUser and createOrder go through
 * two numbered callbacks into _internalCallbackOnClick, which forwards them to the listener that
 * is current at click time.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentShopBookBindingImpl extends FragmentShopBookBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that have no bound values to slots 8 to 13 of the bindings array;
        // slots 0 to 7 hold the root and the views that take bound values or listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 8);
        sViewsWithIds.put(R.id.service, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.add_user_layout, 11);
        sViewsWithIds.put(R.id.rule, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    /**
     * Listener for createOrder (source id 2); mCallback2 below serves addUser with source id 1.
     * Both are created once and are set on the buttons only during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentShopBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 14 views and places them in an array indexed by slot: the root, the seven bound
        // views and the six ID-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentShopBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because the view model is the only observed object,
        // registered under local id 0 in setViewModel; each cast picks a fixed slot, for example
        // name from 1 and addUser from 2.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (com.torberia.ar.modules.base.utils.BabushkaText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the bound views and the root once they are found, then setRootTag
        // attaches this binding to the root view.
        this.addUser.setTag(null);
        this.amount.setTag(null);
        this.couponValue.setTag(null);
        this.createOrder.setTag(null);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.name.setTag(null);
        this.refundDesc.setTag(null);
        this.topTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        // Source id 1 here (addUser) and id 2 in the createOrder callback above are the case
        // labels that _internalCallbackOnClick switches on.
        mCallback2 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and installs both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of ORing them in: bit 0x80 is part of every mask in
                // executeBindings, so any partial bits still pending are covered by the full pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 30 and 72, which tells the caller the variable was
        // not applied.
        boolean variableSet = true;
        // 30: onClick
        if (30 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        // 72: viewModel
        else if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.shop.ShopBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests on its own; the button callbacks read
     * mOnClick at click time, so a new listener takes effect without the buttons being bound
     * again.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.torberia.ar.modules.shop.ShopBookViewModel ViewModel) {
        // Moves the observation at local id 0 from the previous view model to this one, so
        // property changes on the new object reach onFieldChange; passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask in executeBindings, so a new view model
            // refreshes all views that depend on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view model, is observed; a true result makes the base class request
     * a rebind, and any other local id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.shop.ShopBookViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its own bit. For example, a totalAmountText change (65) sets 0x20,
     * so only the amount block with mask 0xa1 runs again. Field id 0 means all properties and sets
     * 0x1, like a new view model. Any other id returns false and causes no rebind.
     */
    private boolean onChangeViewModel(com.torberia.ar.modules.shop.ShopBookViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 58: shopService
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 3: bookUser
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 49: rule
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 65: totalAmountText
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // 66: totalCouponText
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and is bound on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        android.view.View.OnClickListener onClick = mOnClick;
        com.torberia.ar.modules.shop.ShopBookViewModel viewModel = mViewModel;
        java.lang.String viewModelShopServiceName = null;
        boolean viewModelTotalCoupon0 = false;
        android.text.SpannableString viewModelRule = null;
        int viewModelBookUserSize = 0;
        boolean viewModelBookUserSizeInt5 = false;
        boolean viewModelBookUserSize5 = false;
        boolean addUserVisible = false;
        boolean topTipsVisible = false;
        java.util.List<com.torberia.ar.modules.base.model.ShopBookUser> bookUser = null;
        com.torberia.ar.modules.base.model.ShopService viewModelShopService = null;
        java.lang.String totalCouponText = null;
        java.lang.String totalAmountText = null;
        boolean bookUserNull = false;
        double totalCouponValue = 0;
        java.lang.String amountTextValue = null;
        java.lang.String couponValueResourcesGetStringRString = null;

        // 0xfd is every low bit except 0x2, the onClick bit, because nothing in this section
        // depends on the listener.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Runs for a new view model (0x1), a shopService change (0x4) or a full pass (0x80); a
            // null view model or a null service leaves the name null.
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.shopService
                        viewModelShopService = viewModel.getShopService();
                    }


                    if (viewModelShopService != null) {
                        // read viewModel.shopService.name
                        viewModelShopServiceName = viewModelShopService.getName();
                    }
            }
            // The coupon string is formatted even when the view model is null, in which case the
            // format receives a null argument.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCouponText
                        totalCouponText = viewModel.getTotalCouponText();
                    }

                // read @string/coupon_value_format2
                couponValueResourcesGetStringRString = couponValue.getResources().getString(R.string.coupon_value_format2, totalCouponText);
            }
            if ((dirtyFlags & 0x91L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rule
                        viewModelRule = viewModel.getRule();
                    }
            }
            // Example: when only totalAmountText changed, the flags are 0x20, and 0x20 & 0xa1 is
            // non-zero, so this block and its matching setText run while the other blocks are
            // skipped.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalAmountText
                        totalAmountText = viewModel.getTotalAmountText();
                    }

                // read @string/money_format_4
                amountTextValue = amount.getResources().getString(R.string.money_format_4, totalAmountText);
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookUser
                        bookUser = viewModel.getBookUser();
                    }


                    // read viewModel.bookUser != null
                    bookUserNull = (bookUser) != (null);
                // bookUserNull holds bookUser != null. When the list is present, helper bits 0x200
                // and 0x800 are added. When it is null, 0x100 and 0x400 are added instead. The
                // size is read below only when 0x200 or 0x800 is set.
                if((dirtyFlags & 0x89L) != 0) {
                    if(bookUserNull) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // totalCoupon has no bit of its own, so this condition is recomputed only on a new
            // view model, an all-properties change or a full pass; a null view model leaves 0,
            // giving false.
            if ((dirtyFlags & 0x81L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.totalCoupon
                        totalCouponValue = viewModel.getTotalCoupon();
                    }


                    // read viewModel.totalCoupon > 0.0
                    viewModelTotalCoupon0 = (totalCouponValue) > (0.0);
            }
        }

        // 0xa00 is 0x200 | 0x800, and both are set only for a non-null bookUser, so size() is
        // never called on null.
        if ((dirtyFlags & 0xa00L) != 0) {
                if (bookUser != null) {
                    // read viewModel.bookUser.size()
                    viewModelBookUserSize = bookUser.size();
                }


                // read viewModel.bookUser.size() < 5
                viewModelBookUserSizeInt5 = ((dirtyFlags & 0x200L) != 0) && (viewModelBookUserSize) < (5);
                // read viewModel.bookUser.size() == 5
                viewModelBookUserSize5 = ((dirtyFlags & 0x800L) != 0) && (viewModelBookUserSize) == (5);
        }

        // Example: 3 users gives addUserVisible true and topTipsVisible false, exactly 5 gives the
        // reverse, and 6 or more users or a null list gives false for both.
        if ((dirtyFlags & 0x89L) != 0) {
                if (bookUserNull) {
                    addUserVisible = viewModelBookUserSizeInt5;
                    topTipsVisible = viewModelBookUserSize5;
                }
                else {
                    addUserVisible = false;
                    topTipsVisible = false;
                }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, amountTextValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponValue, couponValueResourcesGetStringRString);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.couponValue, viewModelTotalCoupon0);
        }
        // The button listeners are set only on a full pass (bit 0x80), because the callback
        // objects never change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.addUser.setOnClickListener(mCallback2);
            this.createOrder.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.addUser, addUserVisible);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.topTips, topTipsVisible);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelShopServiceName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundDesc, viewModelRule);
        }
    }
    /**
     * Source id 1 comes from addUser and id 2 from createOrder; both forward to the same listener,
     * and any other id is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Copies mOnClick into a local before the null test, so a concurrent setOnClick(null)
            // cannot clear it between the check and the call; when no listener is set, the click
            // is dropped.
            case 1: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): onClick
        flag 2 (0x4L): viewModel.shopService
        flag 3 (0x8L): viewModel.bookUser
        flag 4 (0x10L): viewModel.rule
        flag 5 (0x20L): viewModel.totalAmountText
        flag 6 (0x40L): viewModel.totalCouponText
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.bookUser == null
        flag 9 (0x200L): viewModel.bookUser != null
        flag 10 (0x400L): viewModel.bookUser == null
        flag 11 (0x800L): viewModel.bookUser != null
    flag mapping end*/
}
