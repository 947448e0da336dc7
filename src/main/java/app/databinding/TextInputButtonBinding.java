/*
 * Concrete binding for a code-entry form: a text field two-way bound to a CodeInputViewModel's
 * code, and a submit button enabled only while isCodeValid holds that calls submitCode when
 * clicked. setViewModel subscribes to the model as observable slot 0, and its property changes
 * reach onFieldChange as dirty bits. executeBindings later snapshots and clears those bits and
 * updates only the matching views. User edits return through inputListener to setCode, and clicks
 * go through a PositionClickListener back to onClick here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.coupon.CodeInputViewModel;
import app.ui.click.PositionClickListener;

public class TextInputButtonBinding extends EditInputBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Slots 3 and 4 of the bindings array are the toolbar and text input layout found by id;
        // slots 1 and 2 hold the tagged input and button, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.text_input_layout, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the input's text changes and pushes the text into the current model with
        // setCode. It is skipped while no model is set, and it completes the two-way binding with
        // the setText in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            //         is viewModel.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CodeInputViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Listener Stubs
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    /**
     * Swaps the observed model in slot 0 and sets 0x1, so the next pass rereads both the code and
     * its validity; a null model leaves the text null and the button disabled.
     */
    @Override
    public void setViewModel(@Nullable CodeInputViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public TextInputButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }

    private TextInputButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
        );
        this.input.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        // Lets the binding be found from its root view. The PositionClickListener created next
        // reports clicks back to onClick with source id 1.
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which every mask in executeBindings contains, so the first pass sets the
     * text, attaches the watcher and click listener, and recomputes the button.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    /**
     * Variable id 130 is the only one accepted; any other id returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (130 == variableId) {
            setViewModel((CodeInputViewModel) variable);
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
                return onViewModelFieldChanged((CodeInputViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field ids 0, 60 and 13 set bits 0x1, 0x2 and 0x4, and returning true schedules a rebind; any
     * other id returns false and changes nothing.
     */
    private boolean onViewModelFieldChanged(CodeInputViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 60: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock so that changes reported during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.isCodeValid()
        boolean viewModelIsCodeValid = false;
        // viewModel
        CodeInputViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.code
        java.lang.String viewModelCode = null;

        // 0xb is 0x1 | 0x2 | 0x8, so a code change alone (0x2) refreshes the text but not the
        // button; 0xd is 0x1 | 0x4 | 0x8 and drives the validity check.
        if ((dirtyFlags & 0xbL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelIsCodeValid = viewModel.isCodeValid();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelCode);
        }
        // The watcher and click listener are attached only on the 0x8 pass, so replacing the model
        // never stacks extra listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.submitButton.setEnabled(viewModelIsCodeValid);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CodeInputViewModel viewModel = mViewModel;

        // sourceId is not consulted because a single listener feeds this method, and a click while
        // no model is set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submitCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.isCodeValid
        flag 3 (0x8L): null
    flag mapping end*/
}
