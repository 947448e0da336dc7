/*
 * Binds an account form to an AccountBindViewModel with two-way text binding. executeBindings
 * pushes the view model's account and name into two text inputs and its bind-enabled flag into the
 * submit button, and two InverseBindingListeners copy edited text back through the view model's
 * setters. The view model is registered as observable local field 0, so its property changes
 * arrive in onFieldChange and each sets one dirty bit. A rebind then touches only the affected
 * view. The submit button's listener calls the view model's bind method when a view model is set.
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

import com.google.android.material.button.MaterialButton;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.ui.click.PositionClickListener;
import com.torberia.ar.modules.level.AccountBindViewModel;

public class EditLevelBinding extends LevelInputBinding implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.name_layout, 5);
        sViewsWithIds.put(R.id.label_name, 6);
        sViewsWithIds.put(R.id.idcard_layout, 7);
        sViewsWithIds.put(R.id.label_idcard, 8);
    }

    /**
     * Bits: 0x1 the whole view model (a new instance or fieldId 0), 0x2 fieldId 77, 0x4 fieldId
     * 43, 0x8 fieldId 13, 0x10 full rebind. Each view's mask is 0x10 plus 0x1 plus that view's own
     * field bit.
     */
    private long mDirtyFlags = -1L;

    public EditLevelBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Nine slots: 0 to 3 are the root and the bound views, and 4 to 8 are the views listed in
        // sViewsWithIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final MaterialButton submitButton;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    @Override
    public final void onClick(int position, View v) {
        // Reads the view model at click time; with none set, the click does nothing.
        AccountBindViewModel handler = this.mLevel;

        boolean result = handler != null;
        if (result) {
            handler.bind();
        }
    }

    @Override
    public void setLevel(@Nullable AccountBindViewModel level) {
        // updateRegistration(0, ...) moves the observer for local field 0 onto the new view model,
        // so later property changes of this instance reach onChangeLevel.
        updateRegistration(0, level);
        this.mLevel = level;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set by a concurrent change for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountBindViewModel level = this.mLevel;

        String levelAlipayAccount = null;
        boolean tmpLevelCanBind = false;
        java.lang.String levelAlipayName = null;
        // 0x1f is the union of all bits. Each inner block reads only the getter for its own view,
        // and a null view model leaves false and null in place, which disables the button and
        // clears both inputs.
        if((dirtyFlags & 0x1fL) != 0) {
            // For example, a change with fieldId 13 sets 0x8. 0x8 & 0x19 is non-zero while 0x8 &
            // 0x13 and 0x8 & 0x15 are zero, so only isBindEnabled is read and only the button is
            // updated.
            if((dirtyFlags & 0x19L) != 0) {
                if(level != null) {
                    // read level.isBindEnabled()
                    tmpLevelCanBind = level.isBindEnabled();
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(level != null) {
                    // read level.alipayName
                    levelAlipayName = level.getAlipayName();
                }
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(level != null) {
                    // read level.alipayAccount
                    levelAlipayAccount = level.getAlipayAccount();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches,
            // so text written back by a watcher does not trigger another edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, levelAlipayAccount);
        }
        // The watchers and the click listener are attached only on a full rebind; they read the
        // current mLevel when they fire, so a later setLevel needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            // firstInput gets nameWatcher, which writes alipayAccount, and secondInput below gets
            // idCardWatcher, which writes alipayName.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
            this.submitButton.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, idCardWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.submitButton.setEnabled(tmpLevelCanBind);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, levelAlipayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested, so one pass binds all views and attaches the
            // listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 passed to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeLevel((AccountBindViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 130 maps to setLevel and any other id returns false; a value that is not an
        // AccountBindViewModel throws ClassCastException.
        if (130 == variableId) {
            setLevel((AccountBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private boolean onChangeLevel(AccountBindViewModel Level, int fieldId) {
        // Returns true when the change needs a rebind; an unlisted fieldId sets no bit and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private EditLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that updateRegistration(0, ...)
        // uses.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.firstInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.submitButton.setTag(null);
        this.secondInput.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first full bind has a listener to attach.
        clickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }
        /**
         * Field initializers run before the constructor body, so both watchers exist before any
         * bind can attach them.
         */
        private InverseBindingListener nameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of level.alipayAccount
                //         is level.setAlipayAccount((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
                // localize variables for thread safety
                AccountBindViewModel level = EditLevelBinding.this.mLevel;
                boolean levelJavaLangObjectNull = false;

                levelJavaLangObjectNull = (level) != (null);
                // With no view model set, the edited text is dropped instead of stored.
                if (levelJavaLangObjectNull) {

                    level.setAlipayAccount(((java.lang.String) (callbackArg0)));
                }
            }
        };
        /**
         * Same as nameWatcher, but reads secondInput and stores the text as alipayName.
         */
        private InverseBindingListener idCardWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of level.alipayName
                //         is level.setAlipayName((java.lang.String) callbackArg_0)
                java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
                // localize variables for thread safety
                AccountBindViewModel level = EditLevelBinding.this.mLevel;
                boolean levelJavaLangObjectNull = false;

                levelJavaLangObjectNull = (level) != (null);
                if (levelJavaLangObjectNull) {

                    level.setAlipayName(((java.lang.String) (callbackArg0)));
                }
            }
        };
}
