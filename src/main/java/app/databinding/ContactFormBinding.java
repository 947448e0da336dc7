/*
 * Two-way binds a contact form to a VerifyCodeViewModel. setViewModel registers the model for
 * property changes and marks it dirty; onFieldChange turns each changed property into a dirty bit;
 * executeBindings reads only the properties whose bits are set and pushes them into two text
 * inputs and two buttons. In the other direction, text watchers copy edits in nameInput and
 * phoneInput back through setPhone and setCode, and two click listeners route button taps to
 * sendCode or submit. Every read and write of the dirty flags happens under the binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.ui.click.PositionClickListener;
import app.login.VerifyCodeViewModel;

public class ContactFormBinding extends EditFormBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These unbound views get slots 5 to 7, after the root in slot 0 and the four tagged views
        // in slots 1 to 4, so mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.phone_label, 6);
        sViewsWithIds.put(R.id.name_label, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ContactFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private ContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used by updateRegistration(0, ...)
        // for the view model.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (Button) bindings[4]
                , (TextInputEditText) bindings[1]
                , (TextView) bindings[6]
                , (MaterialButton) bindings[3]
                , (Toolbar) bindings[5]
                , (TextInputEditText) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings used to find these four views, so the views'
        // tag property no longer holds binding data.
        this.submitButton.setTag(null);
        this.nameInput.setTag(null);
        this.saveButton.setTag(null);
        this.phoneInput.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new PositionClickListener(this, 2);
        secondClickListener = new PositionClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-rebind bit: it alone gates attaching click listeners and text
            // watchers, and it is part of every other mask, so all views are refreshed on the next
            // pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 130 is the only variable id this layout accepts; any other id returns false so the
        // caller knows nothing was set.
        if (130 == variableId) {
            setViewModel((VerifyCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Maps a changed property id of the observed model to a dirty bit: 0 to 0x1, the same bit
     * setViewModel sets, which triggers every read; 72 to 0x2, 17 to 0x4, 94 to 0x8, 90 to 0x10
     * and 13 to 0x20. Returning true tells ViewDataBinding to schedule a rebind; unknown ids are
     * ignored.
     */
    private boolean handleFieldChange(VerifyCodeViewModel viewModel
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return handleFieldChange((VerifyCodeViewModel) object
                        , fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable VerifyCodeViewModel viewModel) {
        // Moves observation from any earlier model to this one under local slot 0, so its property
        // changes arrive in onFieldChange; a null model just drops the registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every read mask, so a new model refreshes all bound values on the next
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change arriving while views are
            // being set marks new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnNe0 = false;
        java.lang.String viewModelGetPhone = null;
        java.lang.String viewModelGetCode = null;
        java.lang.String androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnCo = null;
        boolean androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnSu0 = false;
        VerifyCodeViewModel viewModel = this.viewModel;

        // 0x7f covers every bit; each inner mask pairs one property bit with 0x1 (new model) and
        // 0x40 (full rebind). Example: if only the property mapped to 0x2 changed, only the 0x43
        // blocks run, reading getPhone and setting nameInput's text.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                // With no model bound, the reads fall back to false and null, so both buttons are
                // disabled and the texts are set to null instead of a NullPointerException being
                // thrown.
                androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnNe0 = viewModel != null ? viewModel.getBtnNext() : false;
            }
            if ((dirtyFlags & 0x43L) != 0) {

                // read viewModel.phone
                viewModelGetPhone = viewModel != null ? viewModel.getPhone() : null;
            }
            if ((dirtyFlags & 0x45L) != 0) {

                // read viewModel.code
                viewModelGetCode = viewModel != null ? viewModel.getCode() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {

                // read viewModel.btnCode
                androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnCo = viewModel != null ? viewModel.getBtnCode() : null;
            }
            if ((dirtyFlags & 0x49L) != 0) {

                // read viewModel.btnSubmit
                androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnSu0 = viewModel != null ? viewModel.getBtnSubmit() : false;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Watchers and listeners are attached only when 0x40 is set, which invalidateAll does
            // from the constructor, not on each property change.
            this.submitButton.setOnClickListener(firstClickListener);
            // Only the after-change callback is supplied; it is the inverse listener that writes
            // nameInput's text back into the model.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            this.saveButton.setOnClickListener(secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.submitButton.setEnabled(androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnNe0);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // nameInput shows the model's phone value, and its watcher writes edits back through
            // setPhone.
            TextViewBindingAdapter.setText(this.nameInput, viewModelGetPhone);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.saveButton.setEnabled(androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnSu0);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // saveButton's label comes from getBtnCode, while its enabled state comes from
            // getBtnSubmit.
            TextViewBindingAdapter.setText(this.saveButton, androidXDataBindingViewDatabindingSafeUnboxViewModelGetBtnCo);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // phoneInput shows the model's code value, written back through setCode by its
            // watcher.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelGetCode);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId,
                                               View callbackArg_0) {
        // viewModel
        VerifyCodeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;


        // sourceId is the id each PositionClickListener was built with: 1 for saveButton, 2 for
        // submitButton; a tap with no model bound does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendCode();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.submit();
                }
                break;
            }
        }
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each edit of nameInput and copies its text as a String into the model's phone
        // value; with no model bound the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            // is viewModel.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VerifyCodeViewModel viewModel = ContactFormBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same as the nameInput watcher, but reads phoneInput and writes the model's code value.
        @Override
        public void onChange() {
            // Inverse of viewModel.code
            // is viewModel.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VerifyCodeViewModel viewModel = ContactFormBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
