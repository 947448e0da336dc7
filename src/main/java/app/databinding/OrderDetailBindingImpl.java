/*
 * Binds an order-detail layout to an OrderDetailViewModel and an external click listener, and
 * records which inputs changed as bits in one long. Setters and property-change callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the bits, calls only the
 * getters whose bits are set and writes the results into the views. Three chips and a submit
 * button share PositionClickListener callbacks, whose source ids send each tap either to the view
 * model's pay-type selection or to the external listener. After construction, setters, change
 * callbacks and executeBindings touch mDirtyFlags only under the instance lock.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Order;
import com.torberia.ar.modules.base.model.OrderService;
import app.binding.BindingAdapters;
import app.order.viewmodel.OrderDetailViewModel;
import app.ui.click.PositionClickListener;

/**
 * Implements ViewClickListener so the PositionClickListener callbacks made in the constructor can
 * report taps, with their source ids, to onClick.
 */
public class OrderDetailBindingImpl extends databinding.OrderDetailBinding implements PositionClickListener.ViewClickListener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives six id-only views the fixed slots 22 to 27 of the 28-slot bindings array; the
        // constructor casts them for the superclass, but no value is ever bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_top, 22);
        sViewsWithIds.put(R.id.amount_label, 23);
        sViewsWithIds.put(R.id.account_label, 24);
        sViewsWithIds.put(R.id.refund_reason_label, 25);
        sViewsWithIds.put(R.id.reason_group, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
    }
    /**
     * Views with bound values that the superclass does not hold; the number in each name is the
     * view's slot in the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView14;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView15;
    @NonNull
    private final com.google.android.material.chip.Chip mboundView16;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.view.View mboundView9;
    /**
     * Built once in the constructor with source ids 1 to 4, and attached by executeBindings only
     * on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 28-element array with one slot per view, and the private constructor
        // then casts and distributes those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model registered in
        // setViewModel, is watched.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.torberia.ar.modules.view.NetworkStateLayout) bindings[21]
            , (com.google.android.material.chip.ChipGroup) bindings[26]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.TextView) bindings[4]
            );
        // Each of the 22 views in slots 0 to 21 has its tag cleared once it has been mapped.
        this.accountText.setTag(null);
        this.amountText.setTag(null);
        this.bookTimeText.setTag(null);
        this.couponText.setTag(null);
        this.discountText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (com.google.android.material.chip.Chip) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.chip.Chip) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.chip.Chip) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.statusView.setTag(null);
        this.submitButton.setTag(null);
        this.serviceTipText.setTag(null);
        this.refundText.setTag(null);
        this.refundNoteText.setTag(null);
        this.serviceNameText.setTag(null);
        this.serviceTimeText.setTag(null);
        this.shopNameText.setTag(null);
        this.userNameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // In onClick, source ids 1, 2 and 3 become pay types 1, 2 and 3, and id 4 forwards the tap
        // to the external listener.
        mCallback5 = new PositionClickListener(this, 1);
        mCallback6 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 3);
        mCallback8 = new PositionClickListener(this, 4);
        // Sets only the full-rebind bit 0x10000, which overwrites the all-ones start value of
        // mDirtyFlags, and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Invalidates any left over bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 16 is part of every update mask in executeBindings, so one pass refreshes
                // every view and attaches the listeners; overwriting earlier bits therefore loses
                // nothing.
                mDirtyFlags = 0x10000L;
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
        // 61 and 130 are the only variable ids this layout accepts; false for any other id tells
        // the caller the variable is not part of this layout, and a value of the wrong type fails
        // the cast with ClassCastException.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setViewModel((OrderDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The listener is read at tap time in onClick, so no update block tests bit 0x2, and the
        // rebind this requests changes no view.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OrderDetailViewModel ViewModel) {
        // Registering the model in local slot 0 before it is stored routes its property changes to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every update mask except the listener one, so swapping in a
            // different model makes the next pass call every getter again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is observed; a change reported for any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((OrderDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(OrderDetailViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit, and id 0, the notification for all properties at
        // once, sets 0x1 just as a new model does. For example, id 80 sets 0x800, and the next
        // pass then calls only the refund-rules getter (mask 0x10801) and updates only refundText.
        // Unknown ids return false and leave the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 104: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 62: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 95: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 23: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 25: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 63: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 69: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 79: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 86: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 105: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass works with one model even if setViewModel runs at the same
        // time.
        OrderDetailViewModel viewModel = mViewModel;
        // Every value starts at its empty default (null, 0 or false), and views receive these
        // defaults when the model is null.
        java.lang.String viewModelAccountPhone = null;
        java.lang.String viewModelAmountMoneyFormat2 = null;
        int viewModelAmountTypeColor = 0;
        Order viewModelItem = null;
        java.lang.String viewModelItemShopName = null;
        boolean viewModelItemNotNull = false;
        boolean viewModelItemDiscountPriceGT0 = false;
        boolean viewModelItemDiscountVisible = false;
        SpannableString viewModelRefundText = null;
        SpannableString viewModelRefundNote = null;
        SpannableString viewModelServiceTip = null;
        boolean viewModelRefundable = false;
        boolean viewModelNotOverSeven = false;
        boolean viewModelRefundCancel = false;
        boolean viewModelLoaded = false;
        boolean viewModelPayTypeEQ1 = false;
        boolean viewModelPayTypeEQ2 = false;
        boolean viewModelPayTypeEQ3 = false;
        java.lang.String viewModelCouponName = null;
        boolean viewModelServiceNotNull = false;
        java.lang.String viewModelServiceName = null;
        java.lang.String viewModelServiceTotalTimeString = null;
        java.lang.String viewModelServiceBookTimeString = null;
        java.lang.String viewModelServiceDateString = null;
        java.lang.String viewModelServiceUserNameString = null;

        // 0x1fffd covers every tracked bit except the listener bit 0x2, so a change to the
        // listener alone skips every getter call.
        if ((dirtyFlags & 0x1fffdL) != 0) {
            // Each block tests bit 16 (full rebind), bit 0 (new model or all properties changed)
            // and the bit of the one property it reads, here 0x800.
            if ((dirtyFlags & 0x10801L) != 0) {
                    if (viewModel != null) {
                        viewModelRefundText = viewModel.getRefundRulesText();
                    }
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                    if (viewModel != null) {
                        viewModelCouponName = viewModel.getCouponLabel();
                    }
            }
            // Discount type 1 selects color_D9564A for the coupon text; any other value, including
            // the 0 left by a null model, selects color_333333.
            if ((dirtyFlags & 0x10041L) != 0) {
                    int viewModelAmountType = 0;
                    if (viewModel != null) {
                        viewModelAmountType = viewModel.getDiscountType();
                    }
                    boolean viewModelAmountTypeEQ1 = (viewModelAmountType==1);
                if((dirtyFlags & 0x10041L) != 0) {
                        if(viewModelAmountTypeEQ1) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                }
                    viewModelAmountTypeColor = ((viewModelAmountTypeEQ1) ? (getColorFromResource(couponText, R.color.color_D9564A)) : (getColorFromResource(couponText, R.color.color_333333)));
            }
            // At most one of the three flags can be true: pay type 2 checks only mboundView15,
            // while any value outside 1 to 3, such as 0 from a null model, leaves all three chips
            // unchecked.
            if ((dirtyFlags & 0x10401L) != 0) {
                    int viewModelPayType = 0;
                    if (viewModel != null) {
                        viewModelPayType = viewModel.getPayType();
                    }
                    viewModelPayTypeEQ3 = (viewModelPayType==3);
                    viewModelPayTypeEQ2 = (viewModelPayType==2);
                    viewModelPayTypeEQ1 = (viewModelPayType==1);
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        viewModelRefundable = viewModel.isNetworkStateVisible();
                    }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                    boolean viewModelOverSeven = false;
                    if (viewModel != null) {
                        viewModelOverSeven = viewModel.isRefundWindowOpen();
                    }
                    // mboundView20 (past the refund time) is shown only while the refund window is closed.
                    viewModelNotOverSeven = !viewModelOverSeven;
            }
            // The price text becomes the argument of the money_format_2 string; this formatting
            // runs even when the model is null, with a null argument.
            if ((dirtyFlags & 0x10081L) != 0) {
                    java.lang.String viewModelAmount = null;
                    if (viewModel != null) {
                        viewModelAmount = viewModel.getOrderPriceText();
                    }
                    viewModelAmountMoneyFormat2 = amountText.getResources().getString(R.string.money_format_2, viewModelAmount);
            }
            // When the order is present, bit 0x100000 is added to the local copy of the flags, so
            // the discount price is read further down in this same pass.
            if ((dirtyFlags & 0x10009L) != 0) {
                    if (viewModel != null) {
                        viewModelItem = viewModel.getOrder();
                    }
                    viewModelItemShopName = (viewModelItem != null) ? viewModelItem.getShopName() : null;
                    viewModelItemNotNull = viewModelItem != null;
                if((dirtyFlags & 0x10009L) != 0) {
                        if(viewModelItemNotNull) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                }
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                    if (viewModel != null) {
                        viewModelRefundNote = viewModel.getRefundNote();
                    }
            }
            // isContentVisible alone decides whether the ConstraintLayout in slot 1 is shown.
            if ((dirtyFlags & 0x10005L) != 0) {
                    if (viewModel != null) {
                        viewModelLoaded = viewModel.isContentVisible();
                    }
            }
            // The refund time hint becomes the text of serviceTipText, while that view's
            // visibility depends separately on whether a first service exists.
            if ((dirtyFlags & 0x10201L) != 0) {
                    if (viewModel != null) {
                        viewModelServiceTip = viewModel.getRefundTimeHint();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                    if (viewModel != null) {
                        viewModelAccountPhone = viewModel.getAccountLabel();
                    }
            }
            // isRefundAllowed only enables or disables submitButton; the button stays visible
            // either way.
            if ((dirtyFlags & 0x12001L) != 0) {
                    if (viewModel != null) {
                        viewModelRefundCancel = viewModel.isRefundAllowed();
                    }
            }
            // All four service strings are formatted even when getFirstService returns null, from
            // zero times and a null user name. The begin time feeds both the booking-range string
            // and the date string.
            if ((dirtyFlags & 0x10011L) != 0) {
                    OrderService viewModelService = null;
                    int viewModelServiceTotalTime = 0;
                    long viewModelServiceBeginTime = 0;
                    long viewModelServiceEndTime = 0;
                    java.lang.String viewModelServiceUserName = null;
                    if (viewModel != null) {
                        viewModelService = viewModel.getFirstService();
                    }
                    viewModelServiceNotNull = viewModelService != null;
                    if (viewModelService != null) {
                        viewModelServiceTotalTime = viewModelService.getTotalTime();
                        viewModelServiceEndTime = viewModelService.getEndTime();
                        viewModelServiceBeginTime = viewModelService.getBeginTime();
                        viewModelServiceUserName = viewModelService.getUserName();
                        viewModelServiceName = viewModelService.getServiceName();
                    }
                    viewModelServiceTotalTimeString = serviceTimeText.getResources().getString(R.string.order_detail_user_service_time, viewModelServiceTotalTime);
                    viewModelServiceBookTimeString = bookTimeText.getResources().getString(R.string.order_detail_book_time, viewModelServiceBeginTime, viewModelServiceEndTime);
                    viewModelServiceDateString = dateText.getResources().getString(R.string.order_detail_date, viewModelServiceBeginTime);
                    viewModelServiceUserNameString = userNameText.getResources().getString(R.string.order_detail_user_name, viewModelServiceUserName);
            }
        }
        // the discount price is only read when the item is present
        if ((dirtyFlags & 0x100000L) != 0) {
                // A discount price above 0.0 counts as a discount: 12.5 gives true, and 0.0 or a
                // negative value gives false.
                double viewModelItemDiscountPrice = (viewModelItem != null) ? viewModelItem.getDiscountPrice() : 0.0;
                viewModelItemDiscountPriceGT0 = viewModelItemDiscountPrice > 0.0;
        }
        if ((dirtyFlags & 0x10009L) != 0) {
                // A missing order gives false without reading a price, and the result shows or
                // hides couponText, discountText and mboundView9 together.
                viewModelItemDiscountVisible = ((viewModelItemNotNull) ? (viewModelItemDiscountPriceGT0) : (false));
        }
        // All view writes come after all reads, and each uses the same mask as the value it
        // writes, so a view is touched only when its source bit was set.
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.accountText, viewModelAccountPhone);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelAmountMoneyFormat2);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            TextViewBindingAdapter.setText(this.bookTimeText, viewModelServiceBookTimeString);
            TextViewBindingAdapter.setText(this.dateText, viewModelServiceDateString);
            // serviceTipText is hidden whenever the model has no first service, whatever text it
            // was given.
            BindingAdapters.setGoneUnlessBoolean(this.serviceTipText, viewModelServiceNotNull);
            TextViewBindingAdapter.setText(this.serviceNameText, viewModelServiceName);
            TextViewBindingAdapter.setText(this.serviceTimeText, viewModelServiceTotalTimeString);
            TextViewBindingAdapter.setText(this.userNameText, viewModelServiceUserNameString);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            // bookTimeText and dateText also depend on whether an order is present, even though
            // their text comes from the service block.
            BindingAdapters.setGoneUnlessBoolean(this.bookTimeText, viewModelItemNotNull);
            BindingAdapters.setGoneUnlessBoolean(this.couponText, viewModelItemDiscountVisible);
            BindingAdapters.setGoneUnlessBoolean(this.discountText, viewModelItemDiscountVisible);
            BindingAdapters.setGoneUnlessBoolean(this.dateText, viewModelItemNotNull);
            BindingAdapters.setGoneUnlessBoolean(this.mboundView9, viewModelItemDiscountVisible);
            TextViewBindingAdapter.setText(this.shopNameText, viewModelItemShopName);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            // The coupon label and its color use separate bits, so a change to the label leaves
            // the color alone, and the reverse.
            TextViewBindingAdapter.setText(this.couponText, viewModelCouponName);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.couponText.setTextColor(viewModelAmountTypeColor);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.mboundView1, viewModelLoaded);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView14, viewModelPayTypeEQ1);
            CompoundButtonBindingAdapter.setChecked(this.mboundView15, viewModelPayTypeEQ2);
            CompoundButtonBindingAdapter.setChecked(this.mboundView16, viewModelPayTypeEQ3);
        }
        // The callbacks are final objects, so attaching them on the full-rebind pass is enough,
        // and later passes leave them in place.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.mboundView14.setOnClickListener(mCallback5);
            this.mboundView15.setOnClickListener(mCallback6);
            this.mboundView16.setOnClickListener(mCallback7);
            this.submitButton.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            BindingAdapters.setGoneUnlessBoolean(this.mboundView20, viewModelNotOverSeven);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // statusView is shown only while the last detail request failed.
            BindingAdapters.setGoneUnlessBoolean(this.statusView, viewModelRefundable);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            this.submitButton.setEnabled(viewModelRefundCancel);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            TextViewBindingAdapter.setText(this.serviceTipText, viewModelServiceTip);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            TextViewBindingAdapter.setText(this.refundText, viewModelRefundText);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            TextViewBindingAdapter.setText(this.refundNoteText, viewModelRefundNote);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OrderDetailViewModel viewModel = mViewModel;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;



        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectPayType(3);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectPayType(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectPayType(2);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
     * full-rebind bit before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
