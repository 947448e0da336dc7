/*
 * Binds a ShopBookPayViewModel to the payment layout. The minute and second chips show interval
 * texts built from integers of the view model, and payType decides which of the wechat and alipay
 * buttons is checked. Changes to the view model only set bits in mDirtyFlags. executeBindings
 * takes and clears those bits under a lock and updates only the views whose inputs are marked.
 * There are no click callbacks, so only the view model drives the bound views.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentShopBookPayBindingImpl extends FragmentShopBookPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs of views with no bound values, kept at slots 5 to 10; slots 0 to 4 hold the root,
        // the two chips and the two payment buttons.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.item1, 6);
        sViewsWithIds.put(R.id.title_item, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.divide, 9);
        sViewsWithIds.put(R.id.amount, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentShopBookPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, the four bound views and the six ID-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentShopBookPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the view model, observed under local id 0; each cast
        // picks a fixed slot, for example minute from 1 and alipay from 4.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        // Clears the tags of the bound views and the root, then setRootTag attaches this binding
        // to the root view.
        this.alipay.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.minute.setTag(null);
        this.second.setTag(null);
        this.wechat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, which every mask in executeBindings includes, so the first pass
                // after construction fills all four bound views.
                mDirtyFlags = 0x10L;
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

    /**
     * 72 is the only variable this layout accepts; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 72: viewModel
        if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.shop.ShopBookPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torberia.ar.modules.shop.ShopBookPayViewModel ViewModel) {
        // Moves the observation at local id 0 to the new view model, or drops it for null, so the
        // new model's property changes reach onFieldChange.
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
                return onChangeViewModel((com.torberia.ar.modules.shop.ShopBookPayViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property maps to one bit: minute (26) to 0x2, second (50) to 0x4 and payType (35) to
     * 0x8. Id 0 means all properties and sets 0x1, which every view-model mask includes. Any other
     * id returns false, so no rebind follows.
     */
    private boolean onChangeViewModel(com.torberia.ar.modules.shop.ShopBookPayViewModel ViewModel, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 26: minute
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 50: second
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 35: payType
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock, so a change during the pass sets new bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberia.ar.modules.shop.ShopBookPayViewModel viewModel = mViewModel;
        int viewModelMinute = 0;
        int viewModelPayType = 0;
        boolean viewModelPayTypeInt1 = false;
        boolean viewModelPayTypeInt2 = false;
        java.lang.String secondResourcesGetStringRStringViewModelSecond = null;
        java.lang.String minuteResourcesGetStringRStringViewModelMinute = null;
        int viewModelSecond = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // With a null view model payType stays 0, so both comparisons are false and both
            // buttons end up unchecked.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payType
                        viewModelPayType = viewModel.getPayType();
                    }


                    // read viewModel.payType == 1
                    viewModelPayTypeInt1 = (viewModelPayType) == (1);
                    // read viewModel.payType == 2
                    viewModelPayTypeInt2 = (viewModelPayType) == (2);
            }
            // The second chip uses the same order_interval_time format as minute, with the second
            // value as its integer argument; a null view model yields 0.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.second
                        viewModelSecond = viewModel.getSecond();
                    }

                // read @string/order_interval_time
                secondResourcesGetStringRStringViewModelSecond = second.getResources().getString(R.string.order_interval_time, viewModelSecond);
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minute
                        viewModelMinute = viewModel.getMinute();
                    }

                // read @string/order_interval_time
                minuteResourcesGetStringRStringViewModelMinute = minute.getResources().getString(R.string.order_interval_time, viewModelMinute);
            }
        }
        // payType 1 checks wechat and payType 2 checks alipay, so at most one is checked; for
        // example, payType 2 sets alipay true and wechat false.
        if ((dirtyFlags & 0x19L) != 0) {

            this.alipay.setChecked(viewModelPayTypeInt2);
            this.wechat.setChecked(viewModelPayTypeInt1);
        }
        // A minute change alone leaves 0x2. 0x2 & 0x13 is non-zero while 0x2 & 0x15 and 0x2 & 0x19
        // are zero, so only the minute chip is updated.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, minuteResourcesGetStringRStringViewModelMinute);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.second, secondResourcesGetStringRStringViewModelSecond);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.minute
        flag 2 (0x4L): viewModel.second
        flag 3 (0x8L): viewModel.payType
        flag 4 (0x10L): null
    flag mapping end*/
}
