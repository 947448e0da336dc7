/*
 * Connects the edit-name screen's layout to an EditNameViewModel. The text field stays in sync
 * both ways with the model's userName. The OK button's enabled state follows canClick, and
 * clicking it calls save(). Model property changes reach onFieldChange, which only ORs a bit into
 * mDirtyFlags. requestRebind later runs executeBindings, which takes and clears those bits and
 * updates just the views whose masks they hit. Typed text flows back through editTextAttrChanged,
 * and that watcher and the click listener are attached only on a full invalidation, which the
 * constructor triggers once.
 */
package com.torberia.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class FragmentEditNameBindingImpl extends FragmentEditNameBinding implements com.torberia.ar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 3 to 5 in the array that
        // mapBindings fills. The constructor's casts show that slots 0 to 2 are the root, the OK
        // button and the text field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.text_input_layout, 4);
        sViewsWithIds.put(R.id.desc, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change once executeBindings has installed this as the field's watcher,
        // and copies the current text into the model. With no model bound, the typed text is not
        // stored anywhere and no error is raised.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            //         is viewModel.setUserName((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.torberia.ar.modules.mine.editname.EditNameViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setUserName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Bits of pending work: 0x1 is model replaced, 0x2 is canClick changed, 0x4 is userName
     * changed and 0x8 is full rebind. Starting at -1 sets every bit, so work counts as pending
     * until the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentEditNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a six-slot array, and the private constructor
        // casts each slot to its view type. The slot numbers used there must therefore agree with
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEditNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 holds the view model, which
        // setViewModel registers and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags used to locate these views once they are mapped. setRootTag then ties
        // this binding to the root view.
        this.edit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ok.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torberia.ar.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x8, and masks 0xb and 0xd both contain 0x8. So the first executeBindings
        // installs the listeners and also pushes the initial text and enabled state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone already forces every view refresh and
                // listener attachment in executeBindings.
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
        // viewModel
        if (72 == variableId) {
            // Any other id returns false and changes nothing, so a caller can tell the variable
            // does not belong to this layout.
            setViewModel((com.torberia.ar.modules.mine.editname.EditNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torberia.ar.modules.mine.editname.EditNameViewModel ViewModel) {
        // Registers the model in observed slot 0, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both masks 0xb and 0xd, so a new model refreshes both the text and the
            // button state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.phoneData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torberia.ar.modules.mine.editname.EditNameViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to its dirty bit and returns true to request a
     * rebind. An unlisted id returns false and schedules nothing.
     */
    private boolean onChangeViewModel(com.torberia.ar.modules.mine.editname.EditNameViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // viewModel.canClick
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // viewModel.userName
        else if (fieldId == 71) {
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
        // Takes and clears the bits under the same lock the setters use. A change that arrives
        // while this method runs then sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserName = null;
        boolean viewModelCanClick = false;
        com.torberia.ar.modules.mine.editname.EditNameViewModel viewModel = mViewModel;

        // With a null model the getters are skipped and the defaults null and false are bound.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb means full rebind, canClick or model. Example: a userName change alone gives
                // flags 0x4, and 0x4 & 0xb is 0, so isCanClick is not read and the button is left
                // alone.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canClick
                            viewModelCanClick = viewModel.isCanClick();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.getUserName();
                        }
                }
        }
        // 0xd means full rebind, userName or model. With flags 0x4, the model's current userName
        // is written into the field.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, viewModelUserName);
        }
        // Listeners are attached only on a full rebind, so partial rebinds never replace them.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.ok.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.ok.setEnabled(viewModelCanClick);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.torberia.ar.modules.mine.editname.EditNameViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // sourceId is not checked because mCallback1 is the only listener this binding creates.
        // With no model bound, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.save();
        }
    }
}
