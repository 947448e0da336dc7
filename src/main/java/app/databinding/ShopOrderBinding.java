/*
 * Binds the shop booking form to a ShopBookingViewModel and a View.OnClickListener handler. A
 * model swap and each observed model field set their own bit in mDirtyFlags. executeBindings reads
 * only the model values whose bits are set and updates only the views that depend on them: coupon
 * chip and button, coupon tip, the name, phone and remark inputs, the booking time text, submit
 * enablement and which sections are visible. The three text inputs are two-way, with text watchers
 * writing typed text back through setUserName, setUserPhone and setUserRemark. Seven click
 * wrappers feed onClick: id 5 toggles the coupon on the model and the other six forward to the
 * handler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.base.model.Coupon;
import com.torberia.ar.modules.base.model.ShopTime;
import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;

public class ShopOrderBinding extends ShopItemBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 16 to 25 are found by these resource ids. Slots 0 to 15 are the sixteen tagged
        // views whose tags the constructor clears.
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.tips, 17);
        sViewsWithIds.put(com.torberia.ar.R.id.content, 18);
        sViewsWithIds.put(R.id.phone_label, 19);
        sViewsWithIds.put(R.id.phone_layout, 20);
        sViewsWithIds.put(R.id.name_label, 21);
        sViewsWithIds.put(R.id.name_layout, 22);
        sViewsWithIds.put(R.id.remark_label, 23);
        sViewsWithIds.put(R.id.remark_input_layout, 24);
        sViewsWithIds.put(R.id.label_time, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.view.View dividerView;
    /**
     * Created once in the constructor. The digit in each name is the sourceId the wrapper passes
     * to onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mboundView4;
    private androidx.databinding.InverseBindingListener inputOneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            //         is viewModel.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputOne);
            // mViewModel is read when the text changes, not when the watcher is attached. The
            // watcher set once in the full-refresh pass therefore writes into whichever model is
            // current after later setViewModel calls. With no model set, the typed text is not
            // stored anywhere.
            com.torberia.ar.modules.shop.ShopBookingViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUserName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputTwoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userPhone
            //         is viewModel.setUserPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputTwo);
            // Reads the model at change time, like the inputOne watcher. Text typed while no model
            // is set is dropped.
            com.torberia.ar.modules.shop.ShopBookingViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUserPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener inputThreeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userRemark
            //         is viewModel.setUserRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputThree);
            // Reads the model at change time, like the inputOne watcher. Text typed while no model
            // is set is dropped.
            com.torberia.ar.modules.shop.ShopBookingViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUserRemark(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ShopOrderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: 0 to 15 from tagged views and 16 to 25 from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ShopOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observation slot 0 for the view model. The remaining
        // arguments hand the mapped views to ShopItemBinding slot by slot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            );
        // Clears the mapping tags on the sixteen tagged views. The views found by id in slots 16
        // to 25 are left alone.
        this.header.setTag(null);
        this.activityBannerLayout.setTag(null);
        this.cardChip.setTag(null);
        this.descriptionText.setTag(null);
        this.confirmButton.setTag(null);
        this.contentLayout.setTag(null);
        this.toggleButton.setTag(null);
        // These three views are held here rather than in the base. The root is slot 0, titleView
        // is slot 10 and shows the coupon tip, and dividerView is slot 11 and follows whether a
        // coupon exists.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[10];
        this.titleView.setTag(null);
        this.dividerView = (android.view.View) bindings[11];
        this.dividerView.setTag(null);
        this.inputOne.setTag(null);
        this.submitButton.setTag(null);
        this.inputTwo.setTag(null);
        this.inputThree.setTag(null);
        this.updateTimeButton.setTag(null);
        this.selectedTimeButton.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new PositionClickListener(this, 1);
        mboundView5 = new PositionClickListener(this, 5);
        mboundView2 = new PositionClickListener(this, 2);
        mboundView6 = new PositionClickListener(this, 6);
        mboundView7 = new PositionClickListener(this, 7);
        mboundView3 = new PositionClickListener(this, 3);
        mboundView4 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is in every mask of executeBindings. The next pass therefore reads all
                // model values, attaches the click wrappers and text watchers, and sets every
                // bound view. It also replaces the all-ones initial value.
                mDirtyFlags = 0x4000L;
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
        // Id 61 goes to setClickHandler and 130 to setViewModel. Any other id is ignored and
        // returns false, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        // ids of the bindable variables
        if (61 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setViewModel((com.torberia.ar.modules.shop.ShopBookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.shop.ShopBookingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torberia.ar.modules.shop.ShopBookingViewModel ViewModel, int fieldId) {
        // Field id 0, the all-properties id, sets 0x1 just as a new model does. Going by the masks
        // in executeBindings, the ids map as follows: 31 timeMode, 71 userPhone, 57 userName, 87
        // userRemark, 102 selectedShopTime, 110 and 37 the two timestamps, 24 couponTip, 23
        // coupon, 28 couponTitle, 27 couponAmountText, 13 formValid. Unknown ids return false.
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
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised by another thread during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local is read and written to its views under the same mask. A default therefore
        // reaches a view only when that value is due for refresh and the model is null.
        java.lang.String viewModelCouponAmountText = null;
        boolean viewModelSelectedShopTimeNotNull = false;
        com.torberia.ar.modules.shop.ShopBookingViewModel viewModel = mViewModel;
        boolean viewModelTimeMode = false;
        java.lang.String bookTimeText = null;
        boolean viewModelCouponNotNull = false;
        java.lang.String viewModelUserPhone = null;
        boolean viewModelSelectedShopTimeNull = false;
        java.lang.String viewModelCouponTitle = null;
        boolean viewModelCouponChecked = false;
        java.lang.String viewModelUserRemark = null;
        long viewModelSelectedTimestamp = 0;
        long viewModelEndTimestamp = 0;
        java.lang.String viewModelCouponTip = null;
        boolean viewModelFormValid = false;
        java.lang.String viewModelUserName = null;
        ShopTime viewModelSelectedShopTime = null;
        Coupon viewModelCoupon = null;

        // 0x7ffd is every bit except 0x2, so a handler change alone reads nothing and updates no
        // view. Each value below is reread only when the model, its own field or the full-refresh
        // bit changed.
        if ((dirtyFlags & 0x7ffdL) != 0) {

            if ((dirtyFlags & 0x4401L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.coupon
                            viewModelCoupon = viewModel.getCoupon();
                        }
                    // The coupon is read once and reduced to two flags. With no coupon, the
                    // checked flag falls back to false instead of calling isChecked.
                    viewModelCouponChecked = (viewModelCoupon) != (null) ? viewModelCoupon.isChecked() : false;
                    viewModelCouponNotNull = (viewModelCoupon) != (null);
            }
            if ((dirtyFlags & 0x5001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.couponAmountText
                            viewModelCouponAmountText = viewModel.getCouponAmountText();
                        }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userPhone
                            viewModelUserPhone = viewModel.getUserPhone();
                        }
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.couponTip
                            viewModelCouponTip = viewModel.getCouponTip();
                        }
            }
            // Both timestamps share one mask, so a change to either rereads both and reformats the
            // whole text. Example: flags 0x80 give 0x80 & 0x4181 = 0x80, so the block runs.
            if ((dirtyFlags & 0x4181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedTimestamp
                            viewModelSelectedTimestamp = viewModel.getSelectedTimestamp();
                            // read viewModel.endTimestamp
                            viewModelEndTimestamp = viewModel.getEndTimestamp();
                        }
                        // Formatted even when the model is null, with both timestamps then 0. The
                        // resources come from selectedTimeButton, the same view the text is set
                        // on.
                        bookTimeText = selectedTimeButton.getResources().getString(R.string.shop_user_book_time, viewModelSelectedTimestamp, viewModelEndTimestamp);
            }
            if ((dirtyFlags & 0x6001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.formValid
                            viewModelFormValid = viewModel.isFormValid();
                        }
            }
            if ((dirtyFlags & 0x4801L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.couponTitle
                            viewModelCouponTitle = viewModel.getCouponTitle();
                        }
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.timeMode
                            viewModelTimeMode = viewModel.isTimeMode();
                        }
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userRemark
                            viewModelUserRemark = viewModel.getUserRemark();
                        }
            }
            if ((dirtyFlags & 0x4011L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
            }
            if ((dirtyFlags & 0x4041L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.selectedShopTime
                            viewModelSelectedShopTime = viewModel.getSelectedShopTime();
                        }
                    // Two opposite flags from one read. A null model counts as having no selected
                    // time.
                    viewModelSelectedShopTimeNotNull = (viewModelSelectedShopTime) != (null);
                    viewModelSelectedShopTimeNull = (viewModelSelectedShopTime) == (null);
            }
        }
        // Listeners and watchers are attached only on a full refresh. They read mClickHandler and
        // mViewModel when fired, so later setter calls do not need to reattach them.
        if ((dirtyFlags & 0x4000L) != 0) {
                this.header.setOnClickListener(mboundView2);
                this.descriptionText.setOnClickListener(mboundView4);
                this.confirmButton.setOnClickListener(mboundView5);
                this.contentLayout.setOnClickListener(mboundView3);
                this.toggleButton.setOnClickListener(mboundView1);
                // The three null arguments leave the before, on and after text callbacks unset, so
                // only the inverse listener is installed.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputOne, null, null, null, inputOneandroidTextAttrChanged);
                this.submitButton.setOnClickListener(mboundView6);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputTwo, null, null, null, inputTwoandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputThree, null, null, null, inputThreeandroidTextAttrChanged);
                this.updateTimeButton.setOnClickListener(mboundView7);
        }
        // With a selected time, banner, content and submit get true and the update-time button
        // gets false; with none, the reverse. The two groups always receive opposite values.
        if ((dirtyFlags & 0x4041L) != 0) {

                BindingAdapters.setGoneUnlessBoolean(this.activityBannerLayout, viewModelSelectedShopTimeNotNull);
                BindingAdapters.setGoneUnlessBoolean(this.contentLayout, viewModelSelectedShopTimeNotNull);
                BindingAdapters.setGoneUnlessBoolean(this.submitButton, viewModelSelectedShopTimeNotNull);
                BindingAdapters.setGoneUnlessBoolean(this.updateTimeButton, viewModelSelectedShopTimeNull);
        }
        // The chip's text and its visibility depend on separate bits. A title change (0x800)
        // refreshes only the text, and a coupon change (0x400) refreshes only the visibility.
        if ((dirtyFlags & 0x4801L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardChip, viewModelCouponTitle);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

                BindingAdapters.setGoneUnlessBoolean(this.cardChip, viewModelCouponNotNull);
                // False when there is no coupon, because of the fallback above.
                this.confirmButton.setChecked(viewModelCouponChecked);
                BindingAdapters.setGoneUnlessBoolean(this.confirmButton, viewModelCouponNotNull);
                BindingAdapters.setGoneUnlessBoolean(this.dividerView, viewModelCouponNotNull);
        }
        // Only an amount-text change (0x1000), a model change or a full refresh rewrites the
        // confirm button label.
        if ((dirtyFlags & 0x5001L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, viewModelCouponAmountText);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

                BindingAdapters.setGoneUnlessBoolean(this.toggleButton, viewModelTimeMode);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelCouponTip);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputOne, viewModelUserName);
        }
        // Submit enablement follows formValid alone. Its visibility is set separately under the
        // selected-time mask 0x4041.
        if ((dirtyFlags & 0x6001L) != 0) {

                this.submitButton.setEnabled(viewModelFormValid);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputTwo, viewModelUserPhone);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputThree, viewModelUserRemark);
        }
        // Set together with the timestamp reads under 0x4181, so a change to either timestamp
        // updates this text.
        if ((dirtyFlags & 0x4181L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedTimeButton, bookTimeText);
        }
    }
    // Setters
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No mask tests 0x2, so this schedules a pass that changes no view. The wrappers use
            // the new handler on their next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.shop.ShopBookingViewModel ViewModel) {
        // updateRegistration moves observation slot 0 to the new model before it is stored. Bit
        // 0x1 is in every read mask, so all model-derived views refresh on the next pass.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source ids, as wired in executeBindings: 1 toggleButton, 2 header, 3 contentLayout, 4
        // descriptionText, 5 confirmButton, 6 submitButton, 7 updateTimeButton. Every branch
        // copies the field to a local first and does nothing when it is null.
        switch(sourceId) {
            case 1: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // Confirm button clicks skip the handler and call toggleCouponChecked on the
                // model. In executeBindings the button's checked state is set only from the
                // coupon's isChecked value.
                com.torberia.ar.modules.shop.ShopBookingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleCouponChecked();
                }
                break;
            }
            case 6: {
                // The submit click is forwarded with the clicked view, as are clicks from ids 1 to
                // 4 and 7. The handler tells them apart by the view it receives.
                android.view.View.OnClickListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
