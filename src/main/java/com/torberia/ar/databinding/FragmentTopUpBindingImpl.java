/*
 * Concrete binding for fragment_top_up that keeps six amount buttons and a confirm button in step
 * with a TopUpViewModel. setViewModel registers the model, and its change events reach
 * onChangeViewModel, which sets bits in mDirtyFlags. requestRebind then runs executeBindings,
 * which takes and clears the mask under the instance lock and rereads only what the set bits
 * cover. Clicks go through seven OnClickListener objects, each holding an id from 1 to 7, into
 * _internalCallbackOnClick. That method forwards ids 1 to 6 as onSelectAmount(id) and id 7 as
 * topUp().
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentTopUpBindingImpl extends FragmentTopUpBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only toolbar, amount and select_title are looked up by id, in slots 8 to 10. Slots 0 to
        // 7 hold the root, item1 to item6 and the confirm button, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.select_title, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The button in slot 7: clicking it calls topUp, and its enabled state follows canClick.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    /**
     * Each listener is built once in the constructor, and its number is the sourceId that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the slot array, one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracks one local field: slot 0 holds the view model that setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Resets the tags of the views that have expressions, the same treatment the root and
        // mboundView7 receive below.
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.item4.setTag(null);
        this.item5.setTag(null);
        this.item6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The ids 1 to 6 match the amount values that item1 to item6 select, and 7 is the confirm
        // button.
        mCallback6 = new com.torberia.ar.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.torberia.ar.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.torberia.ar.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.torberia.ar.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.torberia.ar.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.torberia.ar.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        // After this call the mask is exactly 0x8, replacing the all-ones initial value, so the
        // first pass runs every branch in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 3, but the 0xb and 0xd tests both include 0x8, so a full pass also
                // refreshes the checked states and the enabled state, not only the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that every writer of mDirtyFlags holds.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the view model's, so callers can tell that the
        // variable was not taken.
        boolean variableSet = true;
        // 72: variable id of viewModel
        if (72 == variableId) {
            setViewModel((com.torberia.ar.modules.mine.account.TopUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.mine.account.TopUpViewModel ViewModel) {
        // Registers the model for change events in local slot 0 before storing it; its events
        // later arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 marks the whole model as changed, and both the 0xb and 0xd tests in
            // executeBindings include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only registered slot, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.mine.account.TopUpViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model field id to one dirty bit and returns true so that a rebind follows; an unknown
     * field id sets nothing and returns false.
     */
    private boolean onChangeViewModel(com.torberia.ar.modules.mine.account.TopUpViewModel ViewModel, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 52: selectAmount changed
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 4: canClick changed
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and zeroes it under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torberia.ar.modules.mine.account.TopUpViewModel viewModel = mViewModel;
        // These defaults hold when viewModel is null: canClick is false and selectAmount is 0, so
        // no item is checked and the confirm button is disabled.
        boolean viewModelCanClick = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt2ViewModelSelectAmount2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt6ViewModelSelectAmount6 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt4ViewModelSelectAmount4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt5ViewModelSelectAmount5 = false;
        int viewModelSelectAmount = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt1ViewModelSelectAmount1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt3ViewModelSelectAmount3 = false;

        // 0xf covers bits 0 to 3, so any dirty bit leads into the reads.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is bits 0, 2 and 3. For example, a canClick change sets 0x4: 0x4 & 0xd is
                // nonzero, so canClick is reread, while 0x4 & 0xb is 0, so selectAmount is
                // skipped.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canClick
                            viewModelCanClick = viewModel.isCanClick();
                        }
                }
                // 0xb is bits 0, 1 and 3. For example, with selectAmount 3 only the item3
                // comparison is true, and with a value outside 1 to 6 all six are false.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.selectAmount
                            viewModelSelectAmount = viewModel.getSelectAmount();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAmount) == 2
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt2ViewModelSelectAmount2 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAmount) == 2);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAmount) == 6
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt6ViewModelSelectAmount6 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAmount) == 6);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAmount) == 4
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt4ViewModelSelectAmount4 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAmount) == 4);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAmount) == 5
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt5ViewModelSelectAmount5 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAmount) == 5);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAmount) == 1
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt1ViewModelSelectAmount1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAmount) == 1);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectAmount) == 3
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt3ViewModelSelectAmount3 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectAmount) == 3);
                }
        }
        // Bit 3 is set only by invalidateAll, so listeners are attached only on a full pass; they
        // read mViewModel when clicked, not here.
        if ((dirtyFlags & 0x8L) != 0) {

            this.item1.setOnClickListener(mCallback1);
            this.item2.setOnClickListener(mCallback2);
            this.item3.setOnClickListener(mCallback3);
            this.item4.setOnClickListener(mCallback4);
            this.item5.setOnClickListener(mCallback5);
            this.item6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
        }
        // Writes all six checked states together, so at most one item shows as checked.
        if ((dirtyFlags & 0xbL) != 0) {

            this.item1.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt1ViewModelSelectAmount1);
            this.item2.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt2ViewModelSelectAmount2);
            this.item3.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt3ViewModelSelectAmount3);
            this.item4.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt4ViewModelSelectAmount4);
            this.item5.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt5ViewModelSelectAmount5);
            this.item6.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelSelectAmountInt6ViewModelSelectAmount6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The confirm button is enabled only while canClick is true; it stays disabled when no
            // model is set.
            this.mboundView7.setEnabled(viewModelCanClick);
        }
    }
    /**
     * Reads mViewModel once into a local so that the null check and the call use the same object;
     * a click while no model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torberia.ar.modules.mine.account.TopUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Ids 1 to 6 belong to item1 to item6 and pass the same number to onSelectAmount, the
            // value that executeBindings compares selectAmount against.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectAmount(1);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectAmount(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectAmount(3);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectAmount(4);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectAmount(5);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectAmount(6);
                }
                break;
            }
            // Id 7 belongs to the confirm button in slot 7.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.topUp();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.selectAmount
        flag 2 (0x4L): viewModel.canClick
        flag 3 (0x8L): null
    flag mapping end*/
}
