/*
 * Concrete binding for an account-password form: it two-way binds a text field to a
 * WithdrawAccountViewModel's password and enables the submit button only while the model reports
 * isLengthValid. Setting the model registers it as observable slot 0, so its property changes
 * arrive in onFieldChange as bits in mDirtyFlags. Each setter or change then requests a rebind,
 * and executeBindings snapshots and clears the flags and updates only the views whose bits are
 * set. Text the user types flows back through inputListener into setPassword.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torberia.ar.BR;
import com.torberia.ar.R;

public class LevelAccountBinding extends LevelEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Views without a binding tag are found by id, and the value is their slot in the bindings
        // array, so slots 3 to 6 hold toolbar, top, account layout and bottom.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.torberia.ar.R.id.top, 4);
        sViewsWithIds.put(R.id.account_layout, 5);
        sViewsWithIds.put(com.torberia.ar.R.id.bottom, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        // Runs after the input's text changes. It writes the text to the current model's password
        // and does nothing while no model is set, closing the two-way loop with the setText in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of item.password
            //         is item.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.torberia.ar.modules.level.WithdrawAccountViewModel item = mItem;

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Subscribes to the new model as local field 0, replacing any earlier subscription in that
     * slot, then sets 0x1 so the next pass recomputes both the password text and the button state.
     */
    @Override
    public void setItem(@Nullable com.torberia.ar.modules.level.WithdrawAccountViewModel Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * mapBindings walks the inflated tree once and fills 7 slots: slot 0 is the root layout, slots
     * 1 and 2 are the tagged input and button, and slots 3 to 6 come from sViewsWithIds.
     */
    public LevelAccountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private LevelAccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.view.View) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.view.View) bindings[4]
        );
        // Clears the tags mapBindings used to locate these views. setRootTag then ties this
        // binding to its root view so it can be looked up from there.
        this.input.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x8, which every mask in executeBindings contains, so the next pass sets the text,
     * installs the watcher and recomputes the button even when no change was reported.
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
     * Only variable id 130 is accepted, and it goes to setItem; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (130 == variableId) {
            setItem((com.torberia.ar.modules.level.WithdrawAccountViewModel) variable);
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
                return onViewModelFieldChanged((com.torberia.ar.modules.level.WithdrawAccountViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field ids 0, 1 and 13 set bits 0x1, 0x2 and 0x4 and return true so a rebind is scheduled;
     * any other id returns false and leaves the views alone.
     */
    private boolean onViewModelFieldChanged(com.torberia.ar.modules.level.WithdrawAccountViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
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
        // Copy and clear under the lock, so a change that arrives while views are being updated
        // sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.password
        java.lang.String itemPassword = null;
        // item.isLengthValid
        boolean itemIsLengthValid = false;
        // item
        com.torberia.ar.modules.level.WithdrawAccountViewModel item = mItem;

        // 0xd is 0x1 | 0x4 | 0x8, covering a new model, an isLengthValid change or the first pass;
        // with a null model the value stays false and the button is disabled.
        if ((dirtyFlags & 0xdL) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemIsLengthValid = item.isLengthValid();
            }
        }
        // 0xb is 0x1 | 0x2 | 0x8. A password change alone (0x2) refreshes the text but skips the
        // button, which follows only when field 13 is reported.
        if ((dirtyFlags & 0xbL) != 0) {

            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemPassword = item.getPassword();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, itemPassword);
        }
        // The watcher is installed only on the 0x8 pass, so setItem never adds a second one.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.submitButton.setEnabled(itemIsLengthValid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.password
        flag 2 (0x4L): item.isLengthValid
        flag 3 (0x8L): null
    flag mapping end*/
}
