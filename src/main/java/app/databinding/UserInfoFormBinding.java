/*
 * Concrete binding for a personal-info form tied to an InfoFormViewModel. Three text fields show
 * the model's age, height and weight; the height and weight fields write edits back, and a submit
 * button is enabled only while isFormValid holds. setModel subscribes to the model as observable
 * slot 0, and each property change sets one dirty bit that executeBindings turns into an update of
 * just the matching view. Clicks on the submit button and two of the fields go through
 * PositionClickListener to onClick, which forwards them to the OnClickListener last given to
 * setClickListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import com.torberia.ar.BR;
import com.torberia.ar.R;
import app.selftest.InfoFormViewModel;

public class UserInfoFormBinding extends EditFormBinding2 implements PositionClickListener.ViewClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        // Ten views found by id fill slots 5 to 14 of the bindings array; slots 1 to 4 are the
        // tagged inputs and button, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.desc, 6);
        sViewsWithIds.put(R.id.form, 7);
        sViewsWithIds.put(R.id.name_star, 8);
        sViewsWithIds.put(R.id.name_label, 9);
        sViewsWithIds.put(R.id.name_input_layout, 10);
        sViewsWithIds.put(R.id.sex_star, 11);
        sViewsWithIds.put(R.id.sex_label, 12);
        sViewsWithIds.put(R.id.area_star, 13);
        sViewsWithIds.put(R.id.area_label, 14);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameInputListener = new androidx.databinding.InverseBindingListener() {
        // Runs when codeInput's text changes and stores the text with setHeight on the current
        // model, skipped while no model is set; it pairs with the setText of model.height in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of model.height
            //         is model.setHeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            InfoFormViewModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setHeight(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener areaInputListener = new androidx.databinding.InverseBindingListener() {
        // Same two-way step for addressInput, whose text is stored with setWeight and refreshed
        // from model.weight.
        @Override
        public void onChange() {
            // Inverse of model.weight
            //         is model.setWeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            InfoFormViewModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setWeight(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Listener Stubs
    @Nullable
    private final View.OnClickListener callback3Listener;
    @Nullable
    private final android.view.View.OnClickListener callback1Listener;
    @Nullable
    private final android.view.View.OnClickListener callback2Listener;

    public UserInfoFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 15 slots: the root, four tagged views and the ten views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }

    private UserInfoFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
        );
        // Clears the tags that mapBindings used to find these views. setRootTag then ties this
        // binding to its root view so it can be looked up from there.
        this.phoneInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeInput.setTag(null);
        this.submitButton.setTag(null);
        this.addressInput.setTag(null);
        setRootTag(root);
        // listeners
        callback3Listener = new PositionClickListener(this, 3);
        // Each listener carries the id that arrives as sourceId in onClick: 3 on
        // submitButton, 1 on addressInput, 2 on phoneInput.
        callback1Listener = new PositionClickListener(this, 1);
        callback2Listener = new PositionClickListener(this, 2);
        // Queues the first full pass, which attaches the listeners created above.
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every mask in executeBindings contains, so the first pass fills all
     * three fields, sets the button's enabled state and attaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
     * Id 61 goes to setClickListener and id 130 to setModel; any other id returns false and is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (130 == variableId) {
            setModel((InfoFormViewModel) variable);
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
                return onViewModelFieldChanged((InfoFormViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps model field ids to bits: 0 to 0x1, 57 to 0x4, 99 to 0x8, 9 to 0x10 and 13 to 0x20. For
     * example, a weight change arrives as id 99 and sets 0x8. Then only the 0x49 blocks run,
     * rereading getWeight and resetting addressInput's text.
     */
    private boolean onViewModelFieldChanged(InfoFormViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 57: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 99: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 9: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 13: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The listener is not observed, and no mask in executeBindings contains 0x2. A new listener
     * still takes effect because onClick reads mClickListener at click time.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }

    /**
     * Replaces the subscription in slot 0 and sets 0x1, which every mask contains, so all fields
     * and the button are rebound from the new model. With null, every text becomes null and the
     * button is disabled.
     */
    @Override
    public void setModel(@Nullable InfoFormViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and clear the flags under the lock, so a change reported mid-pass sets fresh bits
        // for another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.weight
        java.lang.String modelWeight = null;
        // model.height
        java.lang.String modelHeight = null;
        // model.isFormValid()
        boolean modelIsFormValid = false;
        // model.age
        java.lang.String modelAge = null;
        // model
        InfoFormViewModel model = mModel;

        // Each mask is 0x1 (new model) plus 0x40 (first pass) plus one property bit: 0x61 adds
        // isFormValid (0x20), 0x49 weight (0x8), 0x51 age (0x10) and 0x45 height (0x4).
        if ((dirtyFlags & 0x61L) != 0) {

            modelJavaLangObjectNull = (model) != (null);

            if (modelJavaLangObjectNull) {

                modelIsFormValid = model.isFormValid();
            }
        }
        if ((dirtyFlags & 0x49L) != 0) {

            modelJavaLangObjectNull = (model) != (null);

            if (modelJavaLangObjectNull) {

                modelWeight = model.getWeight();
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            modelJavaLangObjectNull = (model) != (null);

            if (modelJavaLangObjectNull) {

                modelAge = model.getAge();
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            modelJavaLangObjectNull = (model) != (null);

            if (modelJavaLangObjectNull) {

                modelHeight = model.getHeight();
            }
        }
        // Listeners are attached only on the 0x40 pass, so later model or listener changes never
        // stack duplicates. phoneInput gets only a click listener, so its text flows one way from
        // model.age.
        if ((dirtyFlags & 0x40L) != 0) {

            this.phoneInput.setOnClickListener(callback2Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputListener);
            this.submitButton.setOnClickListener(callback3Listener);
            this.addressInput.setOnClickListener(callback1Listener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, areaInputListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, modelAge);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, modelHeight);
        }
        // A height or weight edit alone does not refresh the button; it follows only when the
        // model reports isFormValid (id 13, bit 0x20).
        if ((dirtyFlags & 0x61L) != 0) {

            this.submitButton.setEnabled(modelIsFormValid);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, modelWeight);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        // All three source ids forward the clicked view to the same mClickListener, so that
        // listener can tell the three sources apart only from the view it receives. With no
        // listener set, the click is dropped.
        switch(sourceId) {
            case 3: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): model.height
        flag 3 (0x8L): model.weight
        flag 4 (0x10L): model.age
        flag 5 (0x20L): model.isFormValid()
        flag 6 (0x40L): null
    flag mapping end*/
}
