/*
 * Binds a login-form layout to a LoginViewModel. The view model is observed as local field 0, and
 * each property change it reports sets one bit in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears those bits, calls only the getters whose masks match,
 * and pushes the values into the views. Clicks come in through four PositionClickListener
 * instances and are routed by position either to the view model or to the click-listener variable.
 * Two inverse listeners copy typed phone and code text back into the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

import app.binding.BindingAdapters;
import app.ui.click.PositionClickListener;
import app.address2.LoginViewModel;

public class AddressEditBindingImpl extends LoginFormBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.phone_label, 9);
        sViewsWithIds.put(R.id.name_label, 10);
        sViewsWithIds.put(R.id.line_left, 11);
        sViewsWithIds.put(R.id.line_right, 12);
        sViewsWithIds.put(R.id.tc, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout footerLayout;
    /**
     * Bits: 0x1 view model, 0x2 click listener, 0x4 to 0x100 one per observed view-model property,
     * 0x200 full rebind. Starts at -1, so every bit is set until the constructor's invalidateAll
     * narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener fourthClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;

    public AddressEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indexes 0 to 13, filled from the layout tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14
                , sIncludes, sViewsWithIds));
    }
    private AddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        // Binding tags are cleared once the views are captured; setRootTag then attaches this
        // binding to the root view.
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (ConstraintLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.sendButton.setTag(null);
        this.codeInput.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // onClick decodes these positions: 1 is the send button, 2 the submit button, 3 the
        // close icon and 4 the avatar view. The field names do not follow that order.
        firstClickListener = new PositionClickListener(this, 1);
        fourthClickListener = new PositionClickListener(this, 4);
        secondClickListener = new PositionClickListener(this, 2);
        thirdClickListener = new PositionClickListener(this, 3);
        // Schedules the first full bind; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 alone is enough for a full rebind, because every mask tested in
            // executeBindings includes 0x200.
            mDirtyFlags = 0x200L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout does not use that
        // variable.
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (130 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings includes bit 0x2. onClick reads clickListener at click
            // time, so a new listener takes effect without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Registers the new view model as local field 0, so its property notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, because the constructor passes a count of 1. A true result
        // makes the base class schedule a rebind; false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginViewModel viewModel, int fieldId) {
        // Field id 0 is the all-properties notification and sets 0x1, which every view-model mask
        // includes, so every getter is read again. Each other id sets its own bit; for example, 72
        // sets 0x4, which only the 0x205 mask picks up.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // A property that no view reads returns false, so no rebind is scheduled.
        return false;
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Each case reads its target at click time and drops the click while that target is null.
        switch(viewId) {
            case 1: {
                LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerCodeRequest();
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                LoginViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.trackPageEnd();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and cleared under the lock, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // These defaults are what the views receive when the view model is null: disabled buttons,
        // an unselected avatar and null text.
        boolean viewModelIsUnionIdEmpty = false;
        boolean viewModelIsAgreed = false;
        java.lang.String viewModelName = null;
        boolean viewModelIsCodeButtonEnabled = false;
        boolean viewModelIsLoginEnabled = false;
        java.lang.String viewModelCodeHint = null;
        java.lang.String viewModelBackStack = null;

        // 0x3fd is every bit except 0x2, the click listener, which no view reads. For example, a
        // change to field 72 leaves dirtyFlags at 0x4. 0x4 & 0x205 is non-zero and every other
        // mask gives 0, so only goBack is called and only the phone input's text is set.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {

                    if(viewModel != null) {
                        viewModelIsLoginEnabled = viewModel.isLoginEnabled();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if(viewModel != null) {
                        viewModelName = viewModel.goBack();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if(viewModel != null) {
                        viewModelCodeHint = viewModel.trackPageStart();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if(viewModel != null) {
                        viewModelIsCodeButtonEnabled = viewModel.isCodeButtonEnabled();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if(viewModel != null) {
                        viewModelBackStack = viewModel.getButtonText();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if(viewModel != null) {
                        viewModelIsUnionIdEmpty = viewModel.isUnionIdEmpty();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if(viewModel != null) {
                        viewModelIsAgreed = viewModel.isAgreed();
                    }
            }
        }
        // Listeners and text watchers depend on no view-model value, so they are attached only on
        // a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {

            this.avatarView.setOnClickListener(fourthClickListener);
            this.submitButton.setOnClickListener(secondClickListener);
            // The inverse listener is passed as the text-attribute-changed argument, so each edit
            // of phoneInput runs phoneChangedListener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneChangedListener);
            this.sendButton.setOnClickListener(firstClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
            this.closeIcon.setOnClickListener(thirdClickListener);
        }
        // The view updates run in a different order from the reads, but each uses the same mask as
        // its read, so a view is touched only when its source property changed.
        if ((dirtyFlags & 0x301L) != 0) {

            this.avatarView.setSelected(viewModelIsAgreed);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            BindingAdapters.setGoneUnlessBoolean(this.footerLayout, viewModelIsUnionIdEmpty);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.submitButton.setEnabled(viewModelIsLoginEnabled);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // The library setText leaves the view alone when the new text equals the current text.
            // This keeps the write-back through phoneChangedListener from resetting the field
            // while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelName);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.sendButton.setEnabled(viewModelIsCodeButtonEnabled);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendButton, viewModelBackStack);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, viewModelCodeHint);
        }
    }
    // writes the phone input back to the view model
    private InverseBindingListener phoneChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text after each change; with no view model, the typed text stays
            // only in the view.
            java.lang.String viewModelName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            LoginViewModel viewModel = AddressEditBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setPhone(((java.lang.String) (viewModelName)));
            }
        }
    };
    // writes the code input back to the view model
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for codeInput, feeding setCode.
            java.lang.String viewModelName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            LoginViewModel viewModel = AddressEditBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.setCode(((java.lang.String) (viewModelName)));
            }
        }
    };
}
