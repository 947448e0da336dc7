/*
 * Binds an order-detail screen to an OrderDetailViewModel and a single click listener. Setters and
 * property-change events set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * a snapshot of those bits and clears them. It reads only the view model values whose bits are
 * set, works out texts and visibility flags, and writes them to the views. Three clickable views
 * route their clicks through numbered callbacks into _internalCallbackOnClick, which forwards each
 * click to whatever listener is held in mOnClick at that moment.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are declared, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views found by resource ID the slots 14 to 25 of the bindings array. Slots 0 to 13
     * hold the views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.icon, 15);
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.card1, 17);
        sViewsWithIds.put(R.id.card2, 18);
        sViewsWithIds.put(R.id.shop_name2, 19);
        sViewsWithIds.put(R.id.rule, 20);
        sViewsWithIds.put(R.id.phone, 21);
        sViewsWithIds.put(R.id.item_service, 22);
        sViewsWithIds.put(R.id.service_title, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
        sViewsWithIds.put(R.id.order_title, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The root layout (slot 0) and the text view in slot 4 have no public field in the base class,
     * so they are kept here. Slot 4 receives the user-count text and its visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Each callback carries a source id of 1, 2 or 3, which _internalCallbackOnClick receives back
     * when its view is clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings scans root and returns a 26-entry array, one entry for each slot from 0 to 25,
     * which the private constructor casts into typed view references.
     */
    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private FragmentOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot. Slot 0 is used by setViewModel.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[17]
                , (com.google.android.material.card.MaterialCardView) bindings[18]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (com.google.android.material.card.MaterialCardView) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[24]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (androidx.appcompat.widget.Toolbar) bindings[14]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the tags of the mapped views now that the binding holds direct references to
        // them.
        this.call.setTag(null);
        this.customerService.setTag(null);
        this.itemOrder.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderCreateTime.setTag(null);
        this.orderNo.setTag(null);
        this.payAmount.setTag(null);
        this.payBtn.setTag(null);
        this.rule2.setTag(null);
        this.shopName.setTag(null);
        this.total.setTag(null);
        this.totalAmount.setTag(null);
        this.totalCoupon.setTag(null);
        // Ties this binding to its root view.
        setRootTag(root);
        // listeners
        mCallback51 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        // This runs last, so the first binding pass finds every view and callback already
        // assigned.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks the view model, 0x2 onClick, 0x4 to 0x40 single view model fields and 0x80 a
     * full rebind. Setting 0x80 alone is enough because every mask in executeBindings includes it,
     * for example 0x80 & 0x91 = 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. This includes 0x2, even though that bit alone makes
     * executeBindings write nothing.
     */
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
        // A value of the wrong type throws ClassCastException from the cast.
        if (30 == variableId) {
            // onClick
            setOnClick((android.view.View.OnClickListener) variable);
        } else if (72 == variableId) {
            // viewModel
            setViewModel((com.torberia.ar.modules.order.OrderDetailViewModel) variable);
        } else {
            // An unknown id stores nothing and returns false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The views already hold callbacks that read mOnClick when a click happens. A new listener
     * therefore takes effect on the next click without a view update, and bit 0x2 appears in no
     * mask in executeBindings.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.defaultFlag);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.order.OrderDetailViewModel ViewModel) {
        // Moves observation of slot 0 to the new model before it is stored, so that model's
        // property changes reach onFieldChange. Bit 0x1 is part of every group mask, so every
        // value derived from the model is recomputed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.torberia.ar.modules.order.OrderDetailViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a changed field id to one dirty bit, so that only the matching group is recomputed. Id
     * 33 sets 0x4, which refreshes the order group (mask 0x85). Id 34 sets 0x8 for totalAmount, id
     * 15 sets 0x10 for totalCoupon, id 38 sets 0x20 for payAmount and id 45 sets 0x40 for the
     * rule2 text.
     */
    private boolean onChangeViewModel(com.torberia.ar.modules.order.OrderDetailViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so bit 0x1 is set and every group is
        // refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Any other field id is ignored and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being written sets fresh bits, and the next pass handles them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        com.torberia.ar.modules.order.OrderDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelDiscountPrice = null;
        java.lang.String totalCouponText = null;
        java.lang.String viewModelPrice = null;
        java.lang.String payAmountText = null;
        java.lang.String viewModelOriginalPrice = null;
        java.lang.String totalAmountText = null;
        long refundTime = 0;
        android.text.Spanned rule2Text = null;
        com.torberia.ar.modules.base.model.Order order = null;
        boolean viewModelOrderPaySuccess = false;
        int viewModelOrderDataNum = 0;
        java.lang.String viewModelOrderDataOrderNo = null;
        int viewModelOrderDataState = 0;
        long viewModelOrderDataCreateTime = 0;
        java.lang.String viewModelOrderDataShopName = null;
        boolean viewModelOrderDataNotNull = false;
        boolean viewModelOrderNotPaid = false;
        java.lang.String userNumText = null;
        java.lang.String orderNoText = null;
        java.lang.String createTimeText = null;
        boolean stateIsOne = false;
        boolean numGreaterThanOne = false;
        boolean totalVisible = false;
        boolean orderNotNullAndNotPaid = false;
        boolean stateIsTwo = false;
        boolean viewModelOrderDataPaySuccess = false;
        boolean stateIsFour = false;
        boolean orderShownAndPaid = false;
        boolean stateIsTwoOrFour = false;
        boolean stateIsMinusTwo = false;
        boolean numIsOne = false;
        boolean itemOrderVisible = false;
        boolean stateIsTwoFourOrMinusTwo = false;
        boolean stateIsMinusFour = false;
        boolean refundStateShown = false;
        boolean rule2Visible = false;

        // 0xfd covers every tracked bit except 0x2, because the onClick listener feeds no value to
        // any view.
        if ((dirtyFlags & 0xfdL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                    // A null view model leaves the argument null, and that null is passed to the
                    // formatted string.
                    if (viewModel != null) {
                        // read viewModel.discountPrice
                        viewModelDiscountPrice = viewModel.getDiscountPrice();
                    }
                totalCouponText = totalCoupon.getResources().getString(R.string.order_coupon_amount, viewModelDiscountPrice);
            }
            // With a null view model, order stays null, num and state stay 0, shop name and order
            // number stay null, and orderPaySuccess is false.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderData
                        order = viewModel.getOrderData();
                        // read viewModel.orderPaySuccess
                        viewModelOrderPaySuccess = viewModel.isOrderPaySuccess();
                    }
                    if (order != null) {
                        // read viewModel.orderData.num
                        viewModelOrderDataNum = order.getNum();
                        // read viewModel.orderData.orderNo
                        viewModelOrderDataOrderNo = order.getOrderNo();
                        // read viewModel.orderData.state
                        viewModelOrderDataState = order.getState();
                        // read viewModel.orderData.createTime
                        viewModelOrderDataCreateTime = order.getCreateTime();
                        // read viewModel.orderData.shopName
                        viewModelOrderDataShopName = order.getShopName();
                    }


                    // read viewModel.orderData != null
                    viewModelOrderDataNotNull = (order) != (null);
                    // read !viewModel.orderPaySuccess
                    viewModelOrderNotPaid = !viewModelOrderPaySuccess;
                // Branch bits above 0x80 exist only inside this pass. 0x8000 is set only when
                // order is non-null, and it lets numGreaterThanOne be computed below.
                if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModelOrderDataNotNull) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // 0x800 (order not paid) opens the refund-state chain further down. Without it,
                // stateIsTwo through refundStateShown keep their default of false.
                if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModelOrderNotPaid) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                userNumText = mboundView4.getResources().getString(R.string.order_detail_user_num, viewModelOrderDataNum);
                orderNoText = orderNo.getResources().getString(R.string.order_no, viewModelOrderDataOrderNo);
                // read (viewModel.orderData.state) == (1)
                stateIsOne = (viewModelOrderDataState) == (1);
                createTimeText = orderCreateTime.getResources().getString(R.string.order_create_time, viewModelOrderDataCreateTime);
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getPrice();
                    }
                // A null view model passes a null price as the format argument.
                payAmountText = payAmount.getResources().getString(R.string.order_pay_amount, viewModelPrice);
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.originalPrice
                        viewModelOriginalPrice = viewModel.getOriginalPrice();
                    }
                totalAmountText = totalAmount.getResources().getString(R.string.order_total_amount, viewModelOriginalPrice);
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refundTime
                        refundTime = viewModel.getRefundTime();
                    }
                // Html.fromHtml turns markup in the formatted refund string into styled text, with
                // refundTime passed as the format argument.
                rule2Text = android.text.Html.fromHtml(rule2.getResources().getString(R.string.order_refund_tc2, refundTime));
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8000L) != 0) {
            // read (viewModel.orderData.num) > (1)
            numGreaterThanOne = (viewModelOrderDataNum) > (1);
        }
        // Each of the following terms is computed only when its guard bit shows that the
        // conditional below will read it. Bits such as 0x2000 and 0x800 are set only inside the
        // 0x85 group, so when that group is clean none of these terms is evaluated and none of the
        // views they drive is touched.
        if ((dirtyFlags & 0x85L) != 0) {

            // read (viewModel.orderData != null) ? (!viewModel.orderPaySuccess) : (false)
            orderNotNullAndNotPaid = ((viewModelOrderDataNotNull) ? (viewModelOrderNotPaid) : (false));
            if ((dirtyFlags & 0x85L) != 0) {
                if (orderNotNullAndNotPaid) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // Order and state are read again from the view model before the test for state 2. With no
        // order, state is 0 and every state test in the chain is false.
        if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderData
                    order = viewModel.getOrderData();
                }
                if (order != null) {
                    // read viewModel.orderData.state
                    viewModelOrderDataState = order.getState();
                }


                // read (viewModel.orderData.state) == (2)
                stateIsTwo = (viewModelOrderDataState) == (2);
            if ((dirtyFlags & 0x800L) != 0) {
                if (stateIsTwo) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // read (viewModel.orderData != null) ? ((viewModel.orderData.num) > (1)) : (false)
            totalVisible = ((viewModelOrderDataNotNull) ? (numGreaterThanOne) : (false));
        }
        // paySuccess is read from the order itself, and only when the order exists and the view
        // model reports it as unpaid (bit 0x2000).
        if ((dirtyFlags & 0x2000L) != 0) {

                if (order != null) {
                    // read viewModel.orderData.paySuccess
                    viewModelOrderDataPaySuccess = order.getPaySuccess();
                }
        }
        // The test for state 4 runs only when state is not 2 (bit 0x400000), because the combined
        // check short-circuits on 2.
        if ((dirtyFlags & 0x400000L) != 0) {

            // read (viewModel.orderData.state) == (4)
            stateIsFour = (viewModelOrderDataState) == (4);
        }
        // This is true only when an order is present, the view model says unpaid, and the order's
        // own paySuccess is true. In that case 0x80000 lets numIsOne be computed.
        if ((dirtyFlags & 0x85L) != 0) {

            // read (viewModel.orderData != null && !viewModel.orderPaySuccess) ? (viewModel.orderData.paySuccess) : (false)
            orderShownAndPaid = ((orderNotNullAndNotPaid) ? (viewModelOrderDataPaySuccess) : (false));
            if ((dirtyFlags & 0x85L) != 0) {
                if (orderShownAndPaid) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // read ((viewModel.orderData.state) == (2)) ? (true) : ((viewModel.orderData.state) == (4))
            stateIsTwoOrFour = ((stateIsTwo) ? (true) : (stateIsFour));
            if ((dirtyFlags & 0x800L) != 0) {
                if (stateIsTwoOrFour) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }
        }
        // The test for state -2 runs only when state is neither 2 nor 4 (bit 0x100000).
        if ((dirtyFlags & 0x100000L) != 0) {

            // read (viewModel.orderData.state) == (-2)
            stateIsMinusTwo = (viewModelOrderDataState) == (-2);
        }
        if ((dirtyFlags & 0x80000L) != 0) {

            // read (viewModel.orderData.num) == (1)
            numIsOne = (viewModelOrderDataNum) == (1);
        }
        // itemOrder is shown only for a single-unit order (num 1) that passed the paySuccess
        // checks above. With num 2, numIsOne is false and itemOrder is hidden.
        if ((dirtyFlags & 0x85L) != 0) {

            // read (orderShownAndPaid) ? ((viewModel.orderData.num) == (1)) : (false)
            itemOrderVisible = ((orderShownAndPaid) ? (numIsOne) : (false));
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // read (stateIsTwoOrFour) ? (true) : ((viewModel.orderData.state) == (-2))
            stateIsTwoFourOrMinusTwo = ((stateIsTwoOrFour) ? (true) : (stateIsMinusTwo));
            if ((dirtyFlags & 0x800L) != 0) {
                if (stateIsTwoFourOrMinusTwo) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        // The test for state -4 runs only when 2, 4 and -2 all failed (bit 0x100).
        if ((dirtyFlags & 0x100L) != 0) {

            // read (viewModel.orderData.state) == (-4)
            stateIsMinusFour = (viewModelOrderDataState) == (-4);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // read (stateIsTwoFourOrMinusTwo) ? (true) : ((viewModel.orderData.state) == (-4))
            refundStateShown = ((stateIsTwoFourOrMinusTwo) ? (true) : (stateIsMinusFour));
        }
        // Example: order present, orderPaySuccess false, state 4, num 2. 0x800 is set. stateIsTwo
        // is false, so stateIsFour is true, stateIsTwoOrFour is true and refundStateShown is true,
        // which makes rule2Visible true. numGreaterThanOne is true, so total and the slot-4 text
        // are visible. stateIsOne is false, so payBtn is hidden.
        if ((dirtyFlags & 0x85L) != 0) {

            // read (!viewModel.orderPaySuccess) ? (refundStateShown) : (false)
            rule2Visible = ((viewModelOrderNotPaid) ? (refundStateShown) : (false));
        }

        // Listeners are attached only on a full rebind (0x80), because the callbacks never change
        // after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            this.call.setOnClickListener(mCallback52);
            this.customerService.setOnClickListener(mCallback51);
            this.payBtn.setOnClickListener(mCallback53);
        }
        // Every value in this block comes from the 0x85 group computed above.
        if ((dirtyFlags & 0x85L) != 0) {

            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.itemOrder, itemOrderVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userNumText);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.mboundView4, totalVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCreateTime, createTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNo, orderNoText);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.payBtn, stateIsOne);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.rule2, rule2Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, viewModelOrderDataShopName);
            com.torberia.ar.modules.base.bindingadapter.BindingAdapters.goneUnless(this.total, totalVisible);
        }
        // Each text below is written only when its own group bit, or 0x1 or 0x80, is set. The
        // masks match the ones used when the texts were computed.
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payAmount, payAmountText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rule2, rule2Text);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmount, totalAmountText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCoupon, totalCouponText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;



        // The ids match those given in the constructor: 1 is customerService, 2 is call and 3 is
        // payBtn. All three forward to the same listener with the clicked view, so the listener
        // tells them apart by that view.
        switch(sourceId) {
            case 1: {
                // onClick != null

                    onClickJavaLangObjectNull = (onClick) != (null);
                // A click that arrives while no listener is set does nothing.
                if (onClickJavaLangObjectNull) {
                    // onClick.onClick()
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClick != null

                    onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    // onClick.onClick()
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // onClick != null

                    onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    // onClick.onClick()
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
