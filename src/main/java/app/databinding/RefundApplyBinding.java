/*
 * Binds a RefundApplyViewModel and a click listener to a refund application form. The view model
 * is observed in slot 0, and onChangePhysicalOrder maps each property change to one dirty bit.
 * executeBindings then uses bit masks so that only the views fed by that property are updated.
 * Data also flows back: the text watcher attached on the first bind sends edits of searchInput to
 * setReason through inputListener. Clicks on emptyText, countText and submitButton go through
 * PositionClickListener instances into onClick, which forwards them to whatever listener
 * setClickListener last stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import com.torberia.ar.modules.physicalorder.RefundApplyViewModel;

import app.ui.click.PositionClickListener;

public class RefundApplyBinding extends PhysicalOrderBinding2 implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // writes the edited reason text back into the view model
    private InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The watcher attached in the first bind calls this on every text change; with no view
            // model the edit is dropped. If setReason reports a change, the 0x20 pass that follows
            // sets the same text back. TextViewBindingAdapter.setText skips identical text, so the
            // cursor stays put and no loop starts.
            final String viewModelReasonGetValue = TextViewBindingAdapter.getTextString(searchInput);
            final RefundApplyViewModel viewModel = mPhysicalOrder;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setReason(((java.lang.String) viewModelReasonGetValue));
            }
        }
    };
    /**
     * Bits: 0x1 marks a new view model, 0x2 the click listener, 0x4 to 0x100 single view-model
     * properties, and 0x200 a full bind. All bits start set, and the constructor's invalidateAll
     * reduces them to 0x200.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views bound only in this class, cast from bindings[1], [2], [5] and [9] in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.EditText amountInput;
    @NonNull
    private final android.widget.TextView amountLabel;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    /**
     * One listener per clickable view, built in the constructor and attached only on the full
     * bind. The ids 1, 2 and 3 given to the PositionClickListener instances match the cases in
     * onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;
    static {
        // Maps ids to bindings indexes 11 to 19; indexes 0 to 10 are not in this table.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(com.torberia.ar.R.id.top, 12);
        sViewsWithIds.put(R.id.topView, 13);
        sViewsWithIds.put(R.id.product, 14);
        sViewsWithIds.put(R.id.key, 15);
        sViewsWithIds.put(R.id.reason_price_label, 16);
        sViewsWithIds.put(R.id.content_title, 17);
        sViewsWithIds.put(R.id.text_input_layout, 18);
        sViewsWithIds.put(R.id.feedback, 19);
    }

    public RefundApplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover index 19, the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RefundApplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the view model is observed, in slot 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.searchInput.setTag(null);
        this.coordinator.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.amountInput = (android.widget.EditText) bindings[2];
        this.amountInput.setTag(null);
        this.amountLabel = (android.widget.TextView) bindings[5];
        this.amountLabel.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[9];
        this.cardView.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback2 = new PositionClickListener(this, 2);
        clickCallback3 = new PositionClickListener(this, 3);
        clickCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-bind bit is part of every mask in executeBindings, so every view gets set.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 61 sets the click listener and id 130 the view model; any other id returns false.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setPhysicalOrder((RefundApplyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // The listener is not observed, and no mask in executeBindings includes 0x2. onClick reads
        // mClickListener at click time, so a new listener takes effect on the next click without
        // any view update.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    @Override
    public void setPhysicalOrder(@Nullable RefundApplyViewModel physicalOrder) {
        // Registering first moves the observer off the previous view model before the new one is
        // stored.
        updateRegistration(0, physicalOrder);
        this.mPhysicalOrder = physicalOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangePhysicalOrder((RefundApplyViewModel) object, fieldId);
    }

    // marks the bindings that depend on the changed view model property as dirty
    private boolean onChangePhysicalOrder(RefundApplyViewModel physicalOrder, int fieldId) {
        // Field id 0 means the whole object changed, and it is treated as a new view model. Each
        // other id sets one bit, and the masks in executeBindings tie 106 to isAllSelected, 78 to
        // getExpressNo, 5 to getRefundPrice, 21 to getReason, 59 and 53 to the count hint, and 13
        // to hasExpressNo.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 106) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 78) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 21) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 59) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 53) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 13) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources forward the same way, so the listener tells emptyText, countText and
        // submitButton apart by the view it receives. With no listener set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the bits under the lock, so changes made while binding runs
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelExpressNo = null;
        java.lang.String viewModelReason = null;
        boolean viewModelHasExpressNo = false;
        boolean viewModelIsAllSelected = false;
        int viewModelMaxCount = 0;
        java.lang.String viewModelRefundPrice = null;
        int viewModelCount = 0;
        RefundApplyViewModel viewModel = mPhysicalOrder;
        java.lang.String hintTextResourcesGetStringHintTextAndroidStringFeedbackImageNumViewModelCountViewModelMaxCount = null;
        java.lang.String amountLabelResourcesGetStringAmountLabelAndroidStringLabelAmount1ViewModelRefundPrice = null;

        // bit 0x1 is the view model, 0x2 the click listener, 0x200 the initial bind
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Each mask is 0x1 and 0x200 plus the property bits for one getter, so a property
            // change reads only its own value. Example: field id 5 leaves the flags at 0x10, which
            // matches only 0x211. getRefundPrice() is read and amountLabel is reformatted, while
            // the visibility, the inputs and the button stay as they are.
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    viewModelHasExpressNo = viewModel.hasExpressNo();
                }
            }
            if ((dirtyFlags & 0x2c1L) != 0) {
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                    viewModelMaxCount = viewModel.getMaxCount();
                }

                // With no view model the hint still formats, with count and max both 0.
                hintTextResourcesGetStringHintTextAndroidStringFeedbackImageNumViewModelCountViewModelMaxCount = hintText.getResources().getString(R.string.feedback_image_num, viewModelCount, viewModelMaxCount);
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (viewModel != null) {
                    viewModelIsAllSelected = viewModel.isAllSelected();
                }
            }
            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    viewModelRefundPrice = viewModel.getRefundPrice();
                }

                amountLabelResourcesGetStringAmountLabelAndroidStringLabelAmount1ViewModelRefundPrice = amountLabel.getResources().getString(R.string.label_amount1, viewModelRefundPrice);
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (viewModel != null) {
                    viewModelExpressNo = viewModel.getExpressNo();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (viewModel != null) {
                    viewModelReason = viewModel.getReason();
                }
            }
        }

        // The three views share one flag, so they always show or hide together.
        if ((dirtyFlags & 0x205L) != 0) {
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.container, viewModelIsAllSelected);
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.rootLayout, viewModelIsAllSelected);
            app.binding.BindingAdapters.setGoneUnlessBoolean(this.cardView, viewModelIsAllSelected);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // amountInput shows the value from getExpressNo().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountInput, viewModelExpressNo);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, amountLabelResourcesGetStringAmountLabelAndroidStringLabelAmount1ViewModelRefundPrice);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelReason);
        }
        // The watcher and the click listeners are attached only on the full bind; later passes
        // leave them in place.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            this.emptyText.setOnClickListener(this.clickCallback1);
            this.countText.setOnClickListener(this.clickCallback2);
            this.submitButton.setOnClickListener(this.clickCallback3);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // With no view model, hasExpressNo stays false, so the button is disabled.
            this.submitButton.setEnabled(viewModelHasExpressNo);
        }
        if ((dirtyFlags & 0x2c1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hintTextResourcesGetStringHintTextAndroidStringFeedbackImageNumViewModelCountViewModelMaxCount);
        }
    }
}
